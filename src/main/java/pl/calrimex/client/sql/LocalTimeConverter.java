/*
 * Stores a Joda LocalTime as its ISO text, for example "08:00:00.000".
 */
package pl.calrimex.client.sql;

import io.requery.Converter;

import org.joda.time.LocalTime;

public class LocalTimeConverter implements Converter<LocalTime, String> {

    @Override
    public Class<LocalTime> getMappedType() {
        return LocalTime.class;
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
    public String convertToPersisted(LocalTime value) {
        return value == null ? null : value.toString();
    }

    @Override
    public LocalTime convertToMapped(Class<? extends LocalTime> type, String value) {
        return value == null ? null : LocalTime.parse(value);
    }
}
