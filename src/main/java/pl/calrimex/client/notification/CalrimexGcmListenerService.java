/*
 * Empty class with no members, so it declares no behavior.
 */
package pl.calrimex.client.notification;

public class CalrimexGcmListenerService {
}
