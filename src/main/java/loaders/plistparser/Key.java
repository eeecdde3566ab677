/*
 * Holds a dictionary key string that getString exposes, while its toString appends nothing at all,
 * so this type adds no text of its own to serialized output.
 */
package loaders.plistparser;

/**
 * Represents an &lt;key&gt; object in the
 * property list.
 */
class Key extends PListObject<String> {

    Key(String key) {
        super(key);
    }

    @Override
    public String getString() throws PListException {
        return getValue();
    }

    @Override
    Type getType() {
        return Type.Key;
    }

    @Override
    public void toString(StringBuffer sb, int level, int objectLevel) {
    }
}
