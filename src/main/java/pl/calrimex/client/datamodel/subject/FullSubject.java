/*
 * Adds an optional average to the base subject. The generated immutable class leaves it absent
 * unless it is set.
 */
package pl.calrimex.client.datamodel.subject;

import com.google.common.base.Optional;

import org.immutables.value.Value;

import pl.calrimex.client.datamodel.Average;

@Value.Immutable
public abstract class FullSubject extends BaseSubject {
	public abstract com.google.common.base.Optional<Average> average();
}
