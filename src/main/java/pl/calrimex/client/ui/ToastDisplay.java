/*
 * Shows short messages that outlive the screen that asked for them.
 */
package pl.calrimex.client.ui;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ToastDisplay {
    private final Context context;

    @Inject
    public ToastDisplay(Context context) {
        this.context = context;
    }

    public void show(@StringRes int text, Object... formatArgs) {
        Toast.makeText(context, context.getString(text, formatArgs), Toast.LENGTH_SHORT).show();
    }
}
