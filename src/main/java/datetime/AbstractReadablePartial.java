/*
 * Shared base for partials that gets field types, indexes and the field count from
 * getChronology(). It builds get, equality, hashing and toString on those lookups and on getValue.
 */
package datetime;

import time.DateTimeFieldType;
import time.ReadablePartial;

import format.PartialToStringFormatter;

import org.joda.convert.ToString;

/**
 * The AbstractReadablePartial class provides a skeleton for
 * ReadablePartial implementations.
 * <p>
 * Because ReadablePartial is an interface, this class allows implementations
 * to share code.
 */
public abstract class AbstractReadablePartial implements ReadablePartial {

    /**
     * Constructor for subclasses to call.
     */
    protected AbstractReadablePartial() {
      super();
    }

    @Override
    public int get(DateTimeFieldType type) {
        // A field type the chronology does not hold gives index -1, and 0 is then returned instead
        // of throwing.
        final int index = indexOf(type);
        if (index == -1) {
            return 0;
        }
        return getValue(index);
    }
    @Override
    public DateTimeFieldType getFieldType(final int index) {
        return getChronology().getFieldType(index);
    }
    public int indexOf(final DateTimeFieldType fieldType) {
        return getChronology().indexOf(fieldType);
    }
    @Override
    public boolean equals(final Object partial) {
      if (this == partial) {
          return true;
      }
      if (!(partial instanceof ReadablePartial)) {
          return false;
      }
      final ReadablePartial other = (ReadablePartial) partial;
      if (size() != other.size()) {
          return false;
      }
      final int size = size();
      for (int i = 0; i < size; i++) {
          // Field types are compared by reference. Two partials match only when each position has
          // the same value and the same field-type instance.
          if (getValue(i) != other.getValue(i) ||
                  getFieldType(i) != other.getFieldType(i)) {
              return false;
          }
      }
      return true;
    }
    @Override
    public int hashCode() {
        final int size = size();
        int hash = 17;
        for (int i = 0; i < size; i++) {
            // The multiplier 27 makes field order matter. For example, a first field with value 5
            // gives 27*17+5 = 464, before that field type's hash is mixed in.
            hash = 27 * hash + getValue(i);
            hash = 27 * hash + getFieldType(i).hashCode();
        }
        return hash;
    }
    @Override
    public int size() {
        return getChronology().fieldCount();
    }

    @Override
    @ToString
    public String toString() {
        return PartialToStringFormatter.getInstance().format(this);
    }

}
