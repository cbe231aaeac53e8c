/*
 * Immutable pair of an entity and whether it was added or changed, both given as constructor
 * parameters.
 */
package pl.calrimex.client.sql;

import io.requery.Persistable;

import org.immutables.value.Value;

@Value.Immutable
public abstract class EntityChange<T extends Persistable> {

	public enum Type {
		ADDED, CHANGED
	}

	@Value.Parameter
	public abstract Type type();

	@Value.Parameter
	public abstract T entity();
}
