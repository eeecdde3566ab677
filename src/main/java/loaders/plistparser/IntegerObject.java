/*
 * Wraps a parsed integer property-list value, which getInt unboxes and toString writes between
 * integer tags after the inherited padding.
 */
package loaders.plistparser;

/**
 * Represents an &lt;integer&gt; object in the
 * property list.
 *
 */
class IntegerObject extends PListObject<Integer> {

    IntegerObject(Integer value) {
        super(value);
    }

    @Override
    public int getInt() throws PListException {
        // Auto-unboxing turns the stored Integer into an int, so only values within int range can
        // be held here.
        return getValue();
    }

    @Override
    Type getType() {
        return Type.Int;
    }

    @Override
    void toString(StringBuffer sb, int level, int objectLevel) {
        insertSpaces(sb, level, objectLevel);
        sb.append("<integer>").append(getValue()).append("</integer>").append('\n');
    }
}
