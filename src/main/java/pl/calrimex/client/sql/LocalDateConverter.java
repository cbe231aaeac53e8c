/*
 * Stores a Joda LocalDate as its ISO text, for example "2017-09-01", which sorts like the date.
 */
package pl.calrimex.client.sql;

import io.requery.Converter;

import org.joda.time.LocalDate;

/**
 * Requery calls this converter in both directions, turning a date into text before writing and
 * parsing the text back when reading. A null value stays null in each direction.
 */
public class LocalDateConverter implements Converter<LocalDate, String> {

    @Override
    public Class<LocalDate> getMappedType() {
        return LocalDate.class;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    public Integer getPersistedSize() {
        // Null sets no length for the text column.
        return null;
    }

    @Override
    public String convertToPersisted(LocalDate value) {
        return value == null ? null : value.toString();
    }

    @Override
    public LocalDate convertToMapped(Class<? extends LocalDate> type, String value) {
        return value == null ? null : LocalDate.parse(value);
    }
}
