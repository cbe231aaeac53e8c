/*
 * The timetable: the school week with today first, scrolled to today; more weeks as the list
 * reaches its end, a lesson's details on a tap, and pull to refresh of the first shown week.
 */
package pl.calrimex.client.presentation;

import android.support.v4.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import pl.calrimex.client.R;
import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.domain.lesson.EnrichedLesson;
import pl.calrimex.client.ui.MainActivityOps;
import pl.calrimex.client.ui.timetable.TimetableFragment;
import pl.calrimex.client.ui.timetable.TimetableView;

public class TimetablePresenter extends MainFragmentPresenter<TimetableView> {
    private final UpdateHelper updateHelper;
    private final CalrimexData data;
    private final ErrorHandler errorHandler;
    private LocalDate firstMonday;
    private LocalDate nextMonday;
    private boolean loadingMore;

    @Inject
    public TimetablePresenter(MainActivityOps mainActivity, UpdateHelper updateHelper, CalrimexData data,
                              ErrorHandler errorHandler) {
        this.updateHelper = updateHelper;
        this.data = data;
        this.errorHandler = errorHandler;
    }

    @Override
    public void attachView(TimetableView view) {
        super.attachView(view);
        load();
    }

    /**
     * Shows the week that contains today, scrolled to today.
     */
    public void load() {
        LocalDate today = LocalDate.now();
        firstMonday = today.withDayOfWeek(DateTimeConstants.MONDAY);
        nextMonday = firstMonday.plusWeeks(1);
        loadingMore = false;
        whenLoaded(data.getSchoolWeek(firstMonday), week -> {
            view.display(Collections.singletonList(week));
            view.scrollToDay(today);
        }, errorHandler);
    }

    /**
     * Adds the week after the last shown one; ignored while one is loading.
     */
    public void loadMore() {
        if (loadingMore || view == null) {
            return;
        }
        loadingMore = true;
        view.setProgress(true);
        LocalDate monday = nextMonday;
        data.getSchoolWeek(monday)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(week -> {
                    if (!monday.equals(nextMonday)) {
                        return; // the list was loaded anew meanwhile
                    }
                    loadingMore = false;
                    nextMonday = monday.plusWeeks(1);
                    if (view != null) {
                        view.setProgress(false);
                        view.displayMore(week);
                    }
                }, throwable -> {
                    loadingMore = false;
                    if (view != null) {
                        view.setProgress(false);
                    }
                    errorHandler.accept(throwable);
                });
    }

    /**
     * Updates the first shown week from the server, then shows it again.
     */
    public void refresh() {
        refresh(updateHelper.updateTimetable(firstMonday), this::load, errorHandler);
    }

    public void showDetails(EnrichedLesson lesson) {
        whenLoaded(data.getFullLesson(lesson), fullLesson -> view.displayDetails(fullLesson), errorHandler);
    }

    @Override
    public int getOrder() {
        return 1;
    }

    @Override
    public int getTitle() {
        return R.string.timetable;
    }

    @Override
    public Fragment createFragment() {
        return new TimetableFragment();
    }
}
