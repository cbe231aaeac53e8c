/*
 * An HttpException carrying the fixed message "Server Offline" and the requested URL.
 */
package pl.calrimex.client.data.server;

public class OfflineException extends HttpException {
    public OfflineException(String url) {
        super("Server Offline",url);
    }
}
