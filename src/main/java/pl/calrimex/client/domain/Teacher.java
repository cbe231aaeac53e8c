/*
 * Immutable persistable teacher keyed by a string id, with optional first and last names, an
 * administrator flag and a derived full name.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
@Entity(builder = ImmutableTeacher.Builder.class)
@JsonDeserialize(as = ImmutableTeacher.class)
public abstract class Teacher implements Persistable, Serializable, Identifiable {

    @Override
    @Key
    public abstract String id();

    @JsonProperty("IsSchoolAdministrator")
    @Value.Default
    public Boolean schoolAdministrator() {
        return false;
    }

    public Optional<String> name() {
        // Joins both names with one space, so X and Y give "X Y". If either name is absent, the
        // result is absent.
        return firstName().isPresent() && lastName().isPresent()
                ? Optional.of(firstName().get() + " " + lastName().get())
                : Optional.<String>absent();
    }

    public abstract Optional<String> firstName();

    public abstract Optional<String> lastName();
}
