/*
 * App widget with today's lucky number of the logged-in user, read through CalrimexData; without
 * a logged-in user it asks the user to log in.
 */
package pl.calrimex.client.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import pl.calrimex.client.MainApplication;
import pl.calrimex.client.R;
import pl.calrimex.client.UserComponent;
import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.util.CalrimexUtils;

/**
 * Only onUpdate fills data, through userComponent.inject, and only when a user component exists;
 * before that call, or with no one logged in, data is never read.
 */
public class LuckyNumberWidgetProvider extends AppWidgetProvider {
    /**
     * Set by LuckyNumberWidgetProvider_MembersInjector, which assigns it directly, so it stays
     * package-visible rather than private.
     */
    @Inject
    CalrimexData data;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A null user component means no one is logged in, so every widget shows the log-in prompt
        // and the method returns before data is touched.
        UserComponent userComponent = ((MainApplication) context.getApplicationContext()).getUserComponent();
        if (userComponent == null) {
            show(context, appWidgetManager, appWidgetIds, context.getString(R.string.widget_log_in));
            return;
        }
        // Has to run before the query below, since data is unset until this call.
        userComponent.inject(this);
        // The query runs on the io scheduler and the result is shown on the main thread. An empty
        // Optional shows the no-lucky-number text. An error is only logged, so show is not called
        // and the widgets keep whatever text they had.
        data.getLuckyNumber(LocalDate.now())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(luckyNumber -> show(context, appWidgetManager, appWidgetIds, luckyNumber.isPresent()
                                ? String.valueOf(luckyNumber.get().luckyNumber())
                                : context.getString(R.string.widget_no_lucky_number)),
                        throwable -> CalrimexUtils.logError("Widget update failed: " + throwable));
    }

    /**
     * One RemoteViews with the single text replaces the layout of all listed widgets in one
     * updateAppWidget call.
     */
    private static void show(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, String text) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_lucky_number);
        views.setTextViewText(R.id.widget_lucky_number, text);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
