/*
 * Holds one CalrimexAccount builder per instance behind a private constructor.
 */
package pl.calrimex.client.datamodel;

public class MeType_CalrimexAccountType {
    protected ImmutableCalrimexAccount.Builder builder = CalrimexAccount.builder();
    private MeType_CalrimexAccountType() {}
}
