/*
 * Base of the presenters behind the main screen's fragments: it holds the attached view and tells
 * the main screen how to show its screen (title, fragment).
 */
package pl.calrimex.client.presentation;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import pl.calrimex.client.ui.View;

public abstract class FragmentPresenter<T extends View> {
    protected T view;

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * The screen's name, shown in the toolbar, the drawer and the settings.
     */
    @StringRes
    public abstract int getTitle();

    /**
     * A new fragment that shows this presenter's screen.
     */
    public abstract Fragment createFragment();
}
