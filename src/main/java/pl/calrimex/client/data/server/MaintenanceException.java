/*
 * An HttpException carrying the fixed message "Maintenance" and the requested URL.
 */
package pl.calrimex.client.data.server;

public class MaintenanceException extends HttpException {
    public MaintenanceException(String url) {
        super("Maintenance",url);
    }
}
