/*
 * Wraps a parsed string value that getString returns and that is written back between string tags.
 */
package loaders.plistparser;

class StringObject extends PListObject<String> {

    StringObject(String value) {
        super(value);
    }

    @Override
    Type getType() {
        return Type.String;
    }

    @Override
    public String getString() throws PListException {
        return getValue();
    }

    @Override
    public void toString(StringBuffer sb, int level, int objectLevel) {
        insertSpaces(sb, level, objectLevel);
        // The value is appended verbatim, and this method does no XML escaping.
        sb.append("<string>").append(getValue()).append("</string>").append('\n');
    }
}
