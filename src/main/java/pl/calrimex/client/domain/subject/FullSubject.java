/*
 * Immutable subject value that adds an optional average to the inherited id and name.
 */
package pl.calrimex.client.domain.subject;

import com.google.common.base.Optional;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Average;

@Value.Immutable
public abstract class FullSubject extends BaseSubject {

    public abstract Optional<Average> average();

}
