/*
 * Wraps a parsed date value, returns it from getDate, and writes it inside date tags after the
 * inherited insertSpaces padding.
 */
package loaders.plistparser;

import java.util.Date;

/**
 * Represents an &lt;date&gt; object in the
 * property list.
 */
class DateObject extends PListObject<Date> {

    DateObject(Date value) {
        super(value);
    }

    @Override
    public Date getDate() throws PListException {
        return getValue();
    }

    @Override
    Type getType() {
        return Type.Date;
    }

    @Override
    void toString(StringBuffer sb, int level, int objectLevel) {
        insertSpaces(sb, level, objectLevel);
        // Date.toString formats the instant in the JVM's default time zone, so the written text
        // depends on that zone.
        sb.append("<date>").append(getValue().toString()).append("</date>").append('\n');
    }
}
