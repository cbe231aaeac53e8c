/*
 * Stores a unit's lesson ranges as one text, "from-to" per range joined with ";", each end in ISO
 * form or empty when absent, for example "08:00:00.000-08:45:00.000;08:55:00.000-".
 */
package pl.calrimex.client.data.db;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import io.requery.Converter;

import java.util.List;

import org.joda.time.LocalTime;

import pl.calrimex.client.domain.ImmutableLessonRange;
import pl.calrimex.client.domain.LessonRange;

@SuppressWarnings("unchecked")
public class LessonRangesConverter implements Converter<List<LessonRange>, String> {

    @Override
    public Class<List<LessonRange>> getMappedType() {
        // A class literal for List<LessonRange> cannot be written, so the raw List class is cast.
        return (Class) List.class;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    public Integer getPersistedSize() {
        // null declares no size for the column.
        return null;
    }

    @Override
    public String convertToPersisted(List<LessonRange> value) {
        // A null list is stored as null, but convertToMapped reads null back as an empty list, the
        // same result as an empty list stored as "".
        if (value == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (LessonRange range : value) {
            // A separator goes before every range except the first.
            if (text.length() > 0) {
                text.append(';');
            }
            text.append(range.from().isPresent() ? range.from().get().toString() : "")
                    .append('-')
                    .append(range.to().isPresent() ? range.to().get().toString() : "");
        }
        return text.toString();
    }

    @Override
    public List<LessonRange> convertToMapped(Class<? extends List<LessonRange>> type, String value) {
        ImmutableList.Builder<LessonRange> ranges = ImmutableList.builder();
        if (value == null || value.isEmpty()) {
            return ranges.build();
        }
        for (String range : value.split(";")) {
            // Limit -1 keeps a trailing empty part, so "08:55:00.000-" splits into "08:55:00.000"
            // and "", and ends[1] exists. LocalTime text contains no '-', so the split finds only
            // the separator.
            String[] ends = range.split("-", -1);
            ranges.add(ImmutableLessonRange.of(time(ends[0]), time(ends[1])));
        }
        return ranges.build();
    }

    private static Optional<LocalTime> time(String text) {
        // An empty end reads back as absent. Any other text is parsed as an ISO local time.
        return text.isEmpty() ? Optional.<LocalTime>absent() : Optional.of(LocalTime.parse(text));
    }
}
