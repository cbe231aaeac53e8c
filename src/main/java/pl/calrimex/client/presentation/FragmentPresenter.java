/*
 * Base of the presenters behind the main screen's fragments: it holds the attached view and tells
 * the main screen how to show its screen (title, fragment).
 */
package pl.calrimex.client.presentation;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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
     * Loads off the main thread and shows the result while a view is attached.
     */
    protected <D> void whenLoaded(Single<D> loading, Consumer<D> show, Consumer<? super Throwable> onError) {
        loading.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    if (view != null) {
                        show.accept(loaded);
                    }
                }, onError);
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
