package pl.calrimex.client.datamodel.announcement;

import com.google.common.base.Optional;

import org.immutables.value.Value;

import pl.calrimex.client.datamodel.Teacher;

/**
 * Represents an announcement to be displayed to the user.
 */
@Value.Immutable
public abstract class FullAnnouncement extends BaseAnnouncement {

  /**
   * @return teacher who added this announcement, if available
   */
  public abstract Optional<Teacher> addedBy();

  /**
   * @return name of the teacher who added this announcement or {@link Optional#absent()} if
   * empty
   */
  public Optional<String> addedByName() {
    // Without a linked teacher there is no name; with one, the result is that teacher's name(),
    // which is itself absent unless both first and last names are present.
    if (addedBy().isPresent()) {
      return addedBy().get().name();
    } else {
      return Optional.absent();
    }
  }
}
