package datetime;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

import java.io.Serializable;

/**
 * BaseDateTime is an abstract implementation of ReadableDateTime that stores
 * data in <code>long</code> and {@link Chronology} fields.
 */
public abstract class BaseDateTime
        extends AbstractFieldAccessor implements Serializable {

    /** The chronology in use */
    private volatile Chronology chronology;
    /** The millis from 1970-01-01T00:00:00Z */
    private volatile long millis;

    //-----------------------------------------------------------------------
    /**
     * Constructs an instance set to the current millisecond time
     * using the default chronology.
     */
    public BaseDateTime() {
        // The clock is read once, and the default chronology is kept for the life of the instance.
        this(DateTimeUtils.currentTimeMillis(), ISOChronology.getInstance());
    }

    /**
     * Switches the chronology to UTC when the datetime is at the extremes
     * of millisecond time.
     */
    private void normalizeChronology() {
        // Only the exact values Long.MIN_VALUE and Long.MAX_VALUE switch to UTC; a value one off
        // keeps the original chronology.
        if ((this.millis == Long.MIN_VALUE) || (this.millis == Long.MAX_VALUE)) {
            this.chronology = this.chronology.withUTC();
        }
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the milliseconds of the datetime instant from the Java epoch
     * of 1970-01-01T00:00:00Z.
     *
     * @return the number of milliseconds since 1970-01-01T00:00:00Z
     */
    public long getMillis() {
      return this.millis;
    }

    /**
     * Gets the chronology of the datetime.
     *
     * @return the Chronology that the datetime is using
     */
    public Chronology getChronology() {
      return this.chronology;
    }

    //-----------------------------------------------------------------------
    /**
     * Allows subclasses to change the chronology.
     *
     * @param chronology  the proposed chronology
     * @return the assigned chronology
     */
    protected Chronology assignChronology(Chronology chronology){
      // Subclasses may override this to substitute a chronology; the base version only passes it
      // through DateTimeUtils.getChronology.
      return DateTimeUtils.getChronology(chronology);
    }

    /**
     * Allows subclasses to change the milliseconds.
     *
     * @param instant  the updated instant millis
     */
    protected void setMillis(long instant) {
        // Uses the current chronology, but normalizeChronology is not rerun here, so reaching an
        // extreme through this setter keeps the chronology.
        this.millis = adjustMillis(instant, this.chronology);
    }

    //-----------------------------------------------------------------------
    /**
     * Constructs an instance set to the specified millisecond datetime
     * using the chronology for the specified time zone.
     *
     * @param instant  the milliseconds from 1970-01-01T00:00:00Z
     * @param zone  the zone to use
     */
    public BaseDateTime(long instant, DateTimeZone zone) {
        this(instant, ISOChronology.getInstance(zone));
    }

    //-----------------------------------------------------------------------
    /**
     * Constructs an instance set to the specified millisecond datetime
     * using the specified chronology.
     * <p>
     * Once the chronology has been set, it is switched to UTC if the
     * instant is at the extremes of millisecond time.
     *
     * @param instant  the milliseconds from 1970-01-01T00:00:00Z
     * @param chronology  the chronology to use
     */
    public BaseDateTime(long instant, Chronology chronology) {
        super();
        // The chronology is assigned first because adjustMillis receives it, and normalization
        // runs last because it tests the final millis.
        this.chronology = assignChronology(chronology);
        this.millis = adjustMillis(instant, this.chronology);
        normalizeChronology();
    }

		/**
		 * Hook for subclasses; the base version returns the instant unchanged. It is called from
		 * the constructor, before subclass fields are initialised.
		 */
		protected long adjustMillis(long instant, Chronology chronology) {
			return instant;
		}

}
