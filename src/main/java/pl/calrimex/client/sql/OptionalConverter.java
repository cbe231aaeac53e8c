/*
 * Stores a Guava Optional in one text column: absent as NULL, present as the value's type name, a
 * colon and the value, for example "Integer:3" or "LocalDate:2017-09-01". The column's attribute
 * only knows the raw Optional class, so the stored type name is what brings an Optional<Integer>
 * back as an Integer rather than a String.
 */
package pl.calrimex.client.sql;

import com.google.common.base.Optional;

import io.requery.Converter;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

@SuppressWarnings("rawtypes")
public class OptionalConverter implements Converter<Optional, String> {

    @Override
    public Class<Optional> getMappedType() {
        return Optional.class;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    public Integer getPersistedSize() {
        return null;
    }

    @Override
    public String convertToPersisted(Optional value) {
        if (value == null || !value.isPresent()) {
            return null;
        }
        Object inner = value.get();
        if (inner instanceof String || inner instanceof Integer
                || inner instanceof LocalDate || inner instanceof LocalTime) {
            return inner.getClass().getSimpleName() + ":" + inner;
        }
        throw new IllegalArgumentException("Cannot store Optional of " + inner.getClass());
    }

    @Override
    public Optional convertToMapped(Class<? extends Optional> type, String value) {
        if (value == null) {
            return Optional.absent();
        }
        int colon = value.indexOf(':');
        String kind = value.substring(0, colon);
        String text = value.substring(colon + 1);
        switch (kind) {
            case "String":
                return Optional.of(text);
            case "Integer":
                return Optional.of(Integer.valueOf(text));
            case "LocalDate":
                return Optional.of(LocalDate.parse(text));
            case "LocalTime":
                return Optional.of(LocalTime.parse(text));
            default:
                throw new IllegalArgumentException("Unknown stored Optional: " + value);
        }
    }
}
