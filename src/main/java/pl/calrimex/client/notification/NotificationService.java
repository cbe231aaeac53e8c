/*
 * Holds what a push service needs to tell the user of new items. In this flavour no push service
 * reaches it (CalrimexGcmListenerService is empty), so it only keeps what its factory passes.
 */
package pl.calrimex.client.notification;

import android.content.Context;

import javax.inject.Inject;

import pl.calrimex.client.data.db.DatabaseManager;

public class NotificationService {
    private final Context context;
    private final DatabaseManager databaseManager;

    @Inject
    public NotificationService(Context context, DatabaseManager databaseManager) {
        this.context = context;
        this.databaseManager = databaseManager;
    }
}
