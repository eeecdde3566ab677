/*
 * Wraps a parsed boolean property-list value, returns it from getBool, and writes it back as a
 * self-closing true or false element after the inherited insertSpaces padding.
 */
package loaders.plistparser;

/**
 * Represents an &lt;false&gt;{@literal &}lt;true&gt; object in the
 * property list.
 */
class BoolObject extends PListObject<Boolean> {

    BoolObject(Boolean value) {
        super(value);
    }

    @Override
    public boolean getBool() throws PListException {
        return getValue();
    }

    @Override
    Type getType() {
        return Type.Bool;
    }

    @Override
    public void toString(StringBuffer sb, int level, int objectLevel) {
        insertSpaces(sb, level, objectLevel);
        // If the wrapped Boolean is null, unboxing it for this choice throws NullPointerException.
        sb.append(getValue() ? "<true />" : "<false />").append('\n');
    }
}
