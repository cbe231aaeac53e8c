/*
 * Makes the shared grade fields a stored entity, which requery and Jackson both build through the
 * generated ImmutableGrade builder.
 */
package pl.calrimex.client.datamodel.grade;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Persistable;

import org.immutables.value.Value;

@Entity(builder = ImmutableGrade.Builder.class)
@Value.Immutable
@JsonDeserialize(as = ImmutableGrade.class)
public abstract class Grade extends BaseGrade implements Persistable {

}
