/*
 * Persistable grade category whose columns come from BaseGradeCategory; requery builds it via
 * ImmutableGradeCategory.Builder, and Jackson deserializes into ImmutableGradeCategory.
 */
package pl.calrimex.client.domain.grade;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Persistable;

import org.immutables.value.Value;

@Value.Immutable
@Entity(builder = ImmutableGradeCategory.Builder.class)
@JsonDeserialize(as = ImmutableGradeCategory.class)
public abstract class GradeCategory extends BaseGradeCategory implements Persistable {
}
