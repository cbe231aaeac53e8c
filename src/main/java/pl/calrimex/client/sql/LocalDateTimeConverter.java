/*
 * Stores a Joda LocalDateTime as its ISO text, for example "2017-01-31T08:15:00.000".
 */
package pl.calrimex.client.sql;

import io.requery.Converter;

import org.joda.time.LocalDateTime;

/**
 * Requery writes a date-time as text and parses it back, keeping null as null in both directions.
 * For four-digit years the text has a fixed width, so it sorts in time order.
 */
public class LocalDateTimeConverter implements Converter<LocalDateTime, String> {

    @Override
    public Class<LocalDateTime> getMappedType() {
        return LocalDateTime.class;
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
    public String convertToPersisted(LocalDateTime value) {
        return value == null ? null : value.toString();
    }

    @Override
    public LocalDateTime convertToMapped(Class<? extends LocalDateTime> type, String value) {
        return value == null ? null : LocalDateTime.parse(value);
    }
}
