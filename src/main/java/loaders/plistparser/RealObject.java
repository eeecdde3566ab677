/*
 * Wraps a parsed floating-point property-list value, which getReal unboxes and toString writes
 * between real tags after the inherited padding.
 */
package loaders.plistparser;

/**
 * Represents an &lt;real&gt; object in the
 * property list.
 */
class RealObject extends PListObject<Double> {

    RealObject(Double value) {
        super(value);
    }

    @Override
    public double getReal() throws PListException {
        return getValue();
    }

    @Override
    Type getType() {
        return Type.Real;
    }

    @Override
    public void toString(StringBuffer sb, int level, int objectLevel) {
        insertSpaces(sb, level, objectLevel);
        // Appending a Double uses Double.toString, so 2 prints as 2.0 and 10000000000 prints as
        // 1.0E10.
        sb.append("<real>").append(getValue()).append("</real>").append('\n');
    }
}
