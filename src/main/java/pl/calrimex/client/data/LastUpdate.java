/*
 * Immutable, persistable record of the date a named table was last updated locally, keyed by name;
 * of() derives that name from a class through CalrimexUtils.getClassId.
 */
package pl.calrimex.client.data;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;
import org.joda.time.LocalDate;

import pl.calrimex.client.util.CalrimexUtils;

/**
 * Saves the latest date when the table was updated locally.
 */
@Entity(builder = ImmutableLastUpdate.Builder.class)
@Value.Immutable
public abstract class LastUpdate implements Persistable {


    /**
     * Double quotes make SQL read date as an identifier rather than a keyword.
     */
    @Value.Parameter
    @Column(name = "\"date\"")
    public abstract LocalDate date();

    @Key
    @Value.Parameter
    public abstract String name();

    public static LastUpdate of(Class clazz, LocalDate date) {
        return ImmutableLastUpdate.of(CalrimexUtils.getClassId(clazz), date);
    }

}
