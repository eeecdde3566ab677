/*
 * An ordered key-to-value map for a plist dict. The parser fills it through put. getString and
 * getPListArray read from it and throw PListException when the key is absent or the value has the
 * wrong type.
 */
package loaders.plistparser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A &lt;dict&gt;: keys mapped to values, in the order the file gives them.
 */
public class PListDict extends PListObject<Map<String, PListObject<?>>> {

    PListDict() {
        // LinkedHashMap keeps insertion order, so toString writes entries in file order; a
        // repeated key replaces the value but keeps its first position.
        super(new LinkedHashMap<String, PListObject<?>>());
    }

    void put(String key, PListObject<?> value) {
        getValue().put(key, value);
    }

    private PListObject<?> require(String key) throws PListException {
        PListObject<?> value = getValue().get(key);
        if (value == null) {
            throw new PListException("no key: " + key);
        }
        return value;
    }

    public String getString(String key) throws PListException {
        return require(key).getString();
    }

    public PListArray getPListArray(String key) throws PListException {
        PListObject<?> value = require(key);
        if (value.getType() != Type.Array) {
            throw new PListException("not an array: " + key);
        }
        return (PListArray) value;
    }

    @Override
    Type getType() {
        return Type.Dict;
    }

    @Override
    void toString(StringBuffer sb, int level, int objectLevel) {
        insertSpaces(sb, level, objectLevel);
        sb.append("<dict>").append('\n');
        for (Map.Entry<String, PListObject<?>> entry : getValue().entrySet()) {
            insertSpaces(sb, level + 1, objectLevel);
            sb.append("<key>").append(entry.getKey()).append("</key>").append('\n');
            // The value is written at the same depth as its key, one level inside the dict tags.
            entry.getValue().toString(sb, level + 1, objectLevel);
        }
        insertSpaces(sb, level, objectLevel);
        sb.append("</dict>").append('\n');
    }
}
