/*
 * Announcement stored as a database entity and read from JSON; both go through the generated
 * ImmutableAnnouncement.
 */
package pl.calrimex.client.domain.announcement;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;

import org.immutables.value.Value;

@Value.Immutable
@Entity(builder = ImmutableAnnouncement.Builder.class)
@JsonDeserialize(as = ImmutableAnnouncement.class)
public abstract class Announcement extends BaseAnnouncement {
}
