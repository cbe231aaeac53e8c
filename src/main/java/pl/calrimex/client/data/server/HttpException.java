/*
 * A failed request to the server, carrying the URL that was requested.
 */
package pl.calrimex.client.data.server;

public class HttpException extends RuntimeException {
    private final String url;

    public HttpException(String message, String url) {
        super(message + " (" + url + ")");
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
