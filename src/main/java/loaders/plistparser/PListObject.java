package loaders.plistparser;

import java.util.Date;

/**
 * One value of a property list. The typed getters throw PListException unless the value is of
 * that type; each leaf class overrides its own getter.
 */
public abstract class PListObject<T> {

    enum Type {
        Bool, Date, Int, Real, String, Key, Array, Dict
    }

    private final T value;

    PListObject(T value) {
        this.value = value;
    }

    T getValue() {
        return value;
    }

    abstract Type getType();

    /**
     * Appends this value as plist XML, indented by level steps of objectLevel spaces.
     */
    abstract void toString(StringBuffer sb, int level, int objectLevel);

    void insertSpaces(StringBuffer sb, int level, int objectLevel) {
        for (int i = 0; i < level * objectLevel; i++) {
            sb.append(' ');
        }
    }

    public boolean getBool() throws PListException {
        throw new PListException("not a bool: " + getType());
    }

    public Date getDate() throws PListException {
        throw new PListException("not a date: " + getType());
    }

    public int getInt() throws PListException {
        throw new PListException("not an integer: " + getType());
    }

    public double getReal() throws PListException {
        throw new PListException("not a real: " + getType());
    }

    public String getString() throws PListException {
        throw new PListException("not a string: " + getType());
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        toString(sb, 0, 2);
        return sb.toString();
    }
}
