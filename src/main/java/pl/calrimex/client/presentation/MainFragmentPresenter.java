/*
 * Base for main-screen presenters that each report a position, plus a helper that turns an
 * unordered set of them into a list ascending by that position.
 */
package pl.calrimex.client.presentation;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import pl.calrimex.client.ui.MainView;

public abstract class MainFragmentPresenter<T extends MainView> extends FragmentPresenter<T>{
	/**
	 * For example, presenters reporting 3, 1 and 2 come back ordered 1, 2, 3. An empty set yields
	 * an empty list. Presenters with equal positions have no defined relative order, because the
	 * set supplies none.
	 */
	public static List<MainFragmentPresenter> sorted(Set<MainFragmentPresenter> presenters){
		return StreamSupport.stream(presenters)
				.sorted(Ordering.natural().onResultOf(new Function<MainFragmentPresenter, Integer>(){
					@Override
					public Integer apply(MainFragmentPresenter presenter){
						return presenter.getOrder();
					}
				}))
				.collect(Collectors.toList());
	}

	public abstract int getOrder();

	/**
	 * Runs the update behind the view's refreshing indicator, then loads again; on an error the
	 * error handler reports it and, offline, loads what is stored.
	 */
	protected void refresh(Single<?> update, Runnable load, ErrorHandler errorHandler) {
		setRefreshing(true);
		update.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(changes -> {
					setRefreshing(false);
					load.run();
				}, throwable -> {
					setRefreshing(false);
					errorHandler.handler(load).accept(throwable);
				});
	}

	private void setRefreshing(boolean refreshing) {
		if (view != null) {
			view.setRefreshing(refreshing);
		}
	}
}
