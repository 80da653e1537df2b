package datetime;

import org.joda.time.base.AbstractDuration;

/**
 * BaseDuration is an abstract duration that exposes its length
 * in milliseconds.
 */
public abstract class BaseDuration
        extends AbstractDuration {

    /**
     * Constructor.
     */
    protected BaseDuration() {
      // The length comes only from getMillis, which subclasses supply; no state is held here.
      super();
    }


    /**
     * Gets the total millisecond length of the duration.
     *
     * @return the total length of the time duration in milliseconds
     */
     public abstract long getMillis();

}
