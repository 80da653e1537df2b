package datetime;

import org.joda.convert.ToString;

/**
 * Readable instant that reads single field values from its chronology.
 */
public abstract class AbstractFieldAccessor extends AbstractReadableInstant {

    /**
     * Constructor for subclasses to call.
     */
    protected AbstractFieldAccessor() {
      super();
    }
    /**
     * Reads the day of month from this instant's own chronology, so the same millis can give a
     * different day under another chronology.
     */
    public int getFieldValue(){
      return this.getChronology().dayOfMonth().get(getMillis());
    }
    public int getSecondFieldValue(){
      return this.getChronology().secondOfMinute().get(getMillis());
    }
    @Override
    @ToString
    public String toString() {
      return super.toString();
    }
}
