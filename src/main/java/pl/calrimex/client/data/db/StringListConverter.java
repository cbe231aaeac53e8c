/*
 * Stores a list of strings, such as comment ids, as one comma-separated text; an empty list is the
 * empty text. The strings themselves must not contain commas.
 */
package pl.calrimex.client.data.db;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;

import io.requery.Converter;

import java.util.List;

@SuppressWarnings("unchecked")
public class StringListConverter implements Converter<List<String>, String> {

    @Override
    public Class<List<String>> getMappedType() {
        return (Class) List.class;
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
    public String convertToPersisted(List<String> value) {
        return value == null ? null : Joiner.on(',').join(value);
    }

    @Override
    public List<String> convertToMapped(Class<? extends List<String>> type, String value) {
        if (value == null || value.isEmpty()) {
            return ImmutableList.of();
        }
        return Splitter.on(',').splitToList(value);
    }
}
