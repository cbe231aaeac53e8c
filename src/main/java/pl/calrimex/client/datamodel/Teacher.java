/*
 * Immutable teacher record that Jackson builds through the generated ImmutableTeacher and requery
 * stores as an entity keyed by id; name() derives a display name from the two optional name parts.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import java.io.Serializable;

import org.immutables.value.Value;

/**
 * Represents a teacher.
 */
@Entity(builder = ImmutableTeacher.Builder.class)
@JsonDeserialize(as = ImmutableTeacher.class)
@Value.Immutable
public abstract class Teacher implements Persistable, Serializable, Identifiable {
  @Override
  @Key
  public abstract String id();

  /**
   * @return teacher's first name
   */
  public abstract Optional<String> firstName();

  /**
   * @return teacher's last name
   */
  public abstract Optional<String> lastName();

  /**
   * @return whether this teacher is the school's administrator
   */
  @Value.Default
  @JsonProperty("IsSchoolAdministrator")
  public Boolean schoolAdministrator() {
    // Immutables uses this when no value is given, so a teacher without the IsSchoolAdministrator
    // field counts as not an administrator.
    return false;
  }

  /**
   * @return teacher's full name
   */
  public Optional<String> name() {
    // Both parts must be present; first "X" and last "Y" give "X Y", and if either is missing the
    // result is absent, never a partial name.
    if (firstName().isPresent() && lastName().isPresent()) {
      return Optional.of(firstName().get() + " " + lastName().get());
    } else {
      return Optional.absent();
    }
  }
}
