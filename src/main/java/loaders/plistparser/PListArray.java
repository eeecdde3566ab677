/*
 * Holds parsed values in file order. The parser appends with add, callers read by index, and
 * toString writes the element back as indented XML.
 */
package loaders.plistparser;

import java.util.ArrayList;
import java.util.List;

/**
 * An &lt;array&gt;: values in the order the file gives them.
 */
public class PListArray extends PListObject<List<PListObject<?>>> {

    PListArray() {
        super(new ArrayList<PListObject<?>>());
    }

    void add(PListObject<?> value) {
        getValue().add(value);
    }

    public int size() {
        return getValue().size();
    }

    public PListObject<?> get(int index) {
        return getValue().get(index);
    }

    @Override
    Type getType() {
        return Type.Array;
    }

    @Override
    void toString(StringBuffer sb, int level, int objectLevel) {
        insertSpaces(sb, level, objectLevel);
        sb.append("<array>").append('\n');
        // Each child is written one level deeper, so every nesting adds objectLevel more spaces.
        for (PListObject<?> value : getValue()) {
            value.toString(sb, level + 1, objectLevel);
        }
        insertSpaces(sb, level, objectLevel);
        sb.append("</array>").append('\n');
    }
}
