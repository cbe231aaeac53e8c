/*
 * Asks every lucky number widget on the home screen to show the data anew.
 */
package pl.calrimex.client.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Lets other code refresh the widgets without knowing their ids.
 */
public class WidgetUpdater {
    /**
     * Used both to look up the widget ids and to send the broadcast.
     */
    private final Context context;

    @Inject
    public WidgetUpdater(Context context) {
        this.context = context;
    }

    /**
     * Sends the same ACTION_APPWIDGET_UPDATE broadcast the system uses, with all current widget
     * ids, so LuckyNumberWidgetProvider.onUpdate redraws each of them. With no widgets placed, the
     * id array is empty.
     */
    public void updateWidgets() {
        int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, LuckyNumberWidgetProvider.class));
        context.sendBroadcast(new Intent(context, LuckyNumberWidgetProvider.class)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }
}
