/*
 * Turns an XML property list stream into a tree of PListObject values through a DOM parse. parse
 * builds the document, closes the stream, unwraps the plist root and passes the single value to
 * parseValue. parseValue dispatches on the tag name and recurses through arrays and parseDict.
 * Read errors, bad numbers or dates, unknown tags and misplaced keys are all reported as
 * PListException, so callers handle one exception type.
 */
package loaders.plistparser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads an XML property list (dict, array, key, string, integer, real, true, false, date).
 */
public class PListParser {

    private PListParser() {
    }

    /**
     * Returns the top value of the list. A null stream, malformed XML or an element this parser
     * does not know gives PListException.
     */
    public static PListObject<?> parse(InputStream in) throws PListException {
        if (in == null) {
            throw new PListException("no input stream");
        }
        Document document;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // The DOCTYPE names Apple's DTD by URL: never fetch it.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            // Report malformed XML only through the exception, not on stderr.
            builder.setErrorHandler(new DefaultHandler());
            document = builder.parse(in);
        } catch (Exception e) {
            throw new PListException("cannot read plist: " + e);
        } finally {
            // The stream is closed whether parsing succeeds or fails, so callers cannot reuse it
            // afterwards.
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
        Element root = document.getDocumentElement();
        // A document whose root is not plist is also accepted, and its root element itself is
        // treated as the value.
        if ("plist".equals(root.getTagName())) {
            List<Element> children = childElements(root);
            // An empty plist and one with two top-level values both fail here.
            if (children.size() != 1) {
                throw new PListException("plist must hold one value");
            }
            root = children.get(0);
        }
        return parseValue(root);
    }

    private static List<Element> childElements(Element parent) {
        List<Element> elements = new ArrayList<>();
        // Only element nodes count, so whitespace text and comments between tags are skipped.
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                elements.add((Element) node);
            }
        }
        return elements;
    }

    private static PListObject<?> parseValue(Element element) throws PListException {
        String tag = element.getTagName();
        // getTextContent joins all descendant text; strings keep it untrimmed, while numbers and
        // dates are trimmed before parsing.
        String text = element.getTextContent();
        try {
            switch (tag) {
                case "dict":
                    return parseDict(element);
                case "array":
                    PListArray array = new PListArray();
                    for (Element child : childElements(element)) {
                        PListObject<?> value = parseValue(child);
                        // A key is valid only as the first of a dict pair, so one found inside an
                        // array is rejected.
                        if (value.getType() == PListObject.Type.Key) {
                            throw new PListException("key outside a dict");
                        }
                        array.add(value);
                    }
                    return array;
                case "key":
                    return new Key(text);
                case "string":
                    return new StringObject(text);
                case "integer":
                    // Integer.valueOf limits values to the int range: 3000000000 throws
                    // NumberFormatException, which becomes a PListException below.
                    return new IntegerObject(Integer.valueOf(text.trim()));
                case "real":
                    return new RealObject(Double.valueOf(text.trim()));
                case "true":
                    return new BoolObject(Boolean.TRUE);
                case "false":
                    return new BoolObject(Boolean.FALSE);
                case "date":
                    // Dates are read in this one fixed pattern as UTC, independent of the device's
                    // locale and time zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return new DateObject(format.parse(text.trim()));
                default:
                    throw new PListException("unknown element: " + tag);
            }
        } catch (NumberFormatException | ParseException e) {
            throw new PListException("bad " + tag + ": " + text);
        }
    }

    private static PListDict parseDict(Element element) throws PListException {
        PListDict dict = new PListDict();
        List<Element> children = childElements(element);
        // Children must pair up: key, string, key gives a size of 3 and fails here.
        if (children.size() % 2 != 0) {
            throw new PListException("dict key without a value");
        }
        for (int i = 0; i < children.size(); i += 2) {
            PListObject<?> key = parseValue(children.get(i));
            PListObject<?> value = parseValue(children.get(i + 1));
            // The first element of each pair must be a key and the second a non-key value; a key
            // repeated later in the dict overwrites the earlier value.
            if (key.getType() != PListObject.Type.Key || value.getType() == PListObject.Type.Key) {
                throw new PListException("dict entries must be key then value");
            }
            dict.put(key.getString(), value);
        }
        return dict;
    }
}
