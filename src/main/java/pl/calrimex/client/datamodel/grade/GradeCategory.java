/*
 * Stored, immutable grade category; requery and Jackson create instances through
 * ImmutableGradeCategory because its generated attribute setters refuse direct writes.
 */
package pl.calrimex.client.datamodel.grade;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Persistable;

import org.immutables.value.Value;

@Entity(builder = ImmutableGradeCategory.Builder.class)
@Value.Immutable
@JsonDeserialize(as = ImmutableGradeCategory.class)
public abstract class GradeCategory extends BaseGradeCategory implements Persistable {

}
