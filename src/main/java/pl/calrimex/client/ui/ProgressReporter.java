/*
 * A progress dialog that is showing: the task reports what it is doing through it.
 */
package pl.calrimex.client.ui;

import android.support.annotation.StringRes;

public interface ProgressReporter {
    void setMessage(@StringRes int message);
}
