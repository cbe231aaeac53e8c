/*
 * Base for subject types, holding a string id marked as the storage key and a stored name.
 */
package pl.calrimex.client.domain.subject;

import io.requery.Column;
import io.requery.Key;
import io.requery.Superclass;

import org.immutables.value.Value;

@Superclass
public abstract class BaseSubject {

    @Key
    @Value.Parameter
    public abstract String id();

    @Column
    @Value.Parameter
    public abstract String name();

}
