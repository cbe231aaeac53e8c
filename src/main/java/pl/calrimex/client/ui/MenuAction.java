/*
 * A menu entry with a string-resource label, an enabled flag and an action.
 */
package pl.calrimex.client.ui;

import android.support.annotation.StringRes;

public interface MenuAction {
    @StringRes
    int getName();
    boolean isEnabled();
    void run();
}
