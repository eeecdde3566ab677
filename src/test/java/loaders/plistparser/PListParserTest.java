/*
 * Tests PListParser on plist documents built in memory. A dict holding a words array of dicts must
 * be read back by key. Malformed or missing input must raise PListException.
 */
package loaders.plistparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PListParserTest {
    /**
     * Wraps body in the XML header, the plist doctype and the root element, then returns its UTF-8
     * bytes as a stream, so each test supplies only the inner elements.
     */
    private static InputStream plist(String body) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n"
                + "<plist version=\"1.0\">" + body + "</plist>";
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readsWordsArrayOfDicts() throws Exception {
        PListDict root = (PListDict) PListParser.parse(plist("<dict><key>words</key><array>"
                + "<dict><key>Katakana</key><string>حصان</string><key>Romaji</key><string>Hesan</string>"
                + "<key>English</key><string>Horse</string></dict>"
                + "<dict><key>Katakana</key><string>بجعة</string><key>Romaji</key><string>bajaah</string>"
                + "<key>English</key><string>Swan</string></dict></array></dict>"));
        PListArray words = root.getPListArray("words");
        assertEquals(2, words.size());
        PListDict second = (PListDict) words.get(1);
        assertEquals("بجعة", second.getString("Katakana"));
        assertEquals("bajaah", second.getString("Romaji"));
        assertEquals("Swan", second.getString("English"));
    }

    @Test
    public void badInputGivesPListException() throws Exception {
        // The three bodies are an unclosed dict, a words key with no value, and a words value that
        // is a string, not an array. Each must throw PListException, whether during parse or on
        // getPListArray, since both sit inside the try.
        String[] bad = {"<dict><key>words</key>", "<dict><key>words</key></dict>", "<dict><key>words</key><string>x</string></dict>"};
        for (String body : bad) {
            try {
                ((PListDict) PListParser.parse(plist(body))).getPListArray("words");
                fail(body);
            } catch (PListException expected) {
            }
        }
        try {
            // A null stream must raise PListException rather than any other exception.
            PListParser.parse(null); // a missing asset
            fail();
        } catch (PListException expected) {
        }
    }
}
