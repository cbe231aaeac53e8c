/*
 * Holds one account builder, and the private constructor blocks outside instantiation.
 */
package pl.calrimex.client.domain;

public class MeType_CalrimexAccountType {

    protected ImmutableCalrimexAccount.Builder builder = CalrimexAccount.builder();

    private MeType_CalrimexAccountType() {}
}
