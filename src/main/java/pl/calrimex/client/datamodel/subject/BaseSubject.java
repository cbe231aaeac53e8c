/*
 * Declares the two attributes every subject shares: an id that serves as the persistence key, and
 * a name column.
 */
package pl.calrimex.client.datamodel.subject;

import io.requery.Column;
import io.requery.Key;
import io.requery.Superclass;

import org.immutables.value.Value;

import pl.calrimex.client.datamodel.Identifiable;

@Superclass
public abstract class BaseSubject implements Identifiable {

	@Key
	@Override
	@Value.Parameter
	public abstract String id();

	@Column
	@Value.Parameter
	public abstract String name();
}
