/*
 * Common contract for entities that expose a String identifier through id().
 */
package pl.calrimex.client.datamodel;

public interface Identifiable {
    String id();
}
