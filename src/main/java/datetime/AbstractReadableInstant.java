package datetime;

import org.joda.time.ReadableInstant;
import org.joda.time.field.FieldUtils;
import org.joda.time.format.ISODateTimeFormat;

import org.joda.convert.ToString;

/**
 * The AbstractReadableInstant class provides a base for
 * ReadableInstant implementations.
 * <p>
 * AbstractReadableInstant uses getMillis() and getChronology() to implement
 * comparison, equality, hashing and formatting.
 * <p>
 * The constructor is protected, and a public constructor is not provided.
 */
public abstract class AbstractReadableInstant implements ReadableInstant {

    /**
     * Constructor for subclasses to call.
     */
    protected AbstractReadableInstant() {
      super();
    }

//-----------------------------------------------------------------------
    /**
     * Compares this object with the specified object for order. Returns a
     * negative integer, zero, or a positive integer as this object is
     * earlier than, equal to, or later than the specified object.
     * <p>
     * The comparison is based on the millisecond instant only.
     *
     * @param other  the instant to compare against
     * @return -1, 0 or 1
     */
    @Override
    public int compareTo(final ReadableInstant other) {
        // Same-object shortcut; the result matches what the millis comparison below would give.
        if (this == other){
          return 0;
        }
        // Only millis are compared, so instants with equal millis but different chronologies
        // compare as 0 even though equals returns false.
        final long otherValue = other.getMillis();
        final long thisValue = this.getMillis();
        if (thisValue == otherValue){
          return 0;
        }
        // Compared explicitly because returning the difference cast to int would overflow for
        // instants far apart.
        if (thisValue < otherValue){
          return -1;
        }
        return 1;
    }

    /**
     * Is this instant equal to the instant passed in comparing all fields.
     * <p>
     * The comparison compares the millisecond instant and chronology.
     *
     * @param obj  the object to check against, null returns false
     * @return true if equal, both millisecond instant and chronology
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj){
          return true;
        }
        // Any ReadableInstant implementation can be equal, not only subclasses of this class.
        if ((obj instanceof ReadableInstant) == false){
          return false;
        }
        final ReadableInstant other = (ReadableInstant) obj;
        if (this.getMillis() != other.getMillis()){
          return false;
        }
        if (FieldUtils.equals(this.getChronology(), other.getChronology()) == false){
          return false;
        }
        return true;
    }

    /**
     * Gets a hash code for the instant compatible with equals.
     *
     * @return a hash code
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit millis into 32 bits, then adds the chronology hash so that equal
        // instants always hash alike.
        return (int) (getMillis() ^ (getMillis() >>> 32)) + getChronology().hashCode();
    }

    /**
     * Get the value as a String in the ISO8601 format.
     *
     * @return the formatted value
     */
     @Override
     @ToString
     public String toString() {
         return ISODateTimeFormat.dateTime().print(this);
    }

}
