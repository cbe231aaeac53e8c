/*
 * Exposes DefaultAPIClient's behaviour as the injectable, single-instance IAPIClient, built from
 * an Android Context.
 */
package pl.calrimex.client.data.server;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class APIClient extends DefaultAPIClient implements IAPIClient {
    @Inject
    public APIClient(Context _context) {
        super(_context);
    }
}
