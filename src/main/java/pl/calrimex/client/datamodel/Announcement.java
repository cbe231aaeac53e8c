/*
 * An immutable announcement that Jackson decodes from JSON and requery stores as an entity.
 * Immutables generates the implementation and its builder. compareTo orders announcements by start
 * date.
 */
package pl.calrimex.client.datamodel;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import java.io.Serializable;

import org.immutables.value.Value;
import org.joda.time.LocalDate;

import pl.calrimex.client.api.IdDeserializer;

@Entity
@Value.Style(builder = "new")
@JsonDeserialize(as = ImmutableAnnouncement.class)
@Value.Immutable
public abstract class Announcement implements Comparable<Announcement>, Identifiable, Persistable, Serializable {
    @Key
    @Override
    public abstract String id();

    /**
     * Start and end dates are read from plain year-month-day strings, with no time part.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public abstract LocalDate startDate();

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public abstract LocalDate endDate();

    public abstract String subject();

    public abstract String content();

    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String addedBy();

    // Newest start date first
    @Override
    public int compareTo(@NonNull Announcement another) {
        // Comparing the other date against this one reverses the natural order. If this starts a
        // day after another, another's date is earlier, the result is negative, and this sorts
        // first.
        return another.startDate().compareTo(startDate());
    }

    /**
     * Lets callers create the generated builder with new Announcement.Builder().
     */
    public static class Builder extends ImmutableAnnouncement.Builder {
    }
}
