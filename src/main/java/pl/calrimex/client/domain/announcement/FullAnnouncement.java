/*
 * Adds an optional author Teacher to the announcement fields and derives the author's name from it
 * when the author is present.
 */
package pl.calrimex.client.domain.announcement;

import com.google.common.base.Optional;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Teacher;

@Value.Immutable
public abstract class FullAnnouncement extends BaseAnnouncement {

    public abstract Optional<Teacher> addedBy();

    public Optional<String> addedByName() {
        return addedBy().isPresent() ? addedBy().get().name() : Optional.<String>absent();
    }
}
