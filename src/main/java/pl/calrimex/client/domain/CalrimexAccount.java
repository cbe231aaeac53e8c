/*
 * A user account, embedded in Me's row with account_ columns; the login is the key.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Embedded;
import io.requery.Key;

import org.immutables.value.Value;

@Embedded
@Value.Immutable
@JsonDeserialize(as = ImmutableCalrimexAccount.class)
public abstract class CalrimexAccount {

    @Key
    public abstract String login();

    public abstract String firstName();

    public abstract String lastName();

    public static ImmutableCalrimexAccount.Builder builder() {
        return ImmutableCalrimexAccount.builder();
    }
}
