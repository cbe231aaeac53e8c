/*
 * The grades screen: loads each subject's grades with its averages, refreshes them from the server
 * and opens a grade's details.
 */
package pl.calrimex.client.presentation;

import android.content.Context;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import pl.calrimex.client.R;
import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.data.Reader;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.domain.grade.FullGrade;
import pl.calrimex.client.ui.MainActivityOps;
import pl.calrimex.client.ui.grades.GradesFragment;
import pl.calrimex.client.ui.grades.GradesView;

/**
 * Attaching a view reads the stored grades through whenLoaded, which runs the read off the main
 * thread and passes the result to the view on the main thread only if one is still attached. A
 * refresh gives the server update of grades to the inherited refresh helper with load as its
 * follow-up, so after a refresh the list is read again from the store.
 */
public class GradesPresenter extends MainFragmentPresenter<GradesView> {
    private final UpdateHelper updateHelper;
    private final CalrimexData data;
    private final Context context;
    private final Reader reader;
    private final MainActivityOps mainActivity;
    private final ErrorHandler errorHandler;

    @Inject
    public GradesPresenter(UpdateHelper updateHelper, CalrimexData data, Context context, Reader reader,
                           MainActivityOps mainActivity, ErrorHandler errorHandler) {
        this.updateHelper = updateHelper;
        this.data = data;
        this.context = context;
        this.reader = reader;
        this.mainActivity = mainActivity;
        this.errorHandler = errorHandler;
    }

    @Override
    public void attachView(GradesView view) {
        super.attachView(view);
        // Each attach, first or repeated, starts a fresh read of the stored grades.
        load();
    }

    public void load() {
        whenLoaded(data.getGrades(), grades -> view.display(grades), errorHandler);
    }

    public void refresh() {
        refresh(updateHelper.updateGrades(), this::load, errorHandler);
    }

    public void showGrade(FullGrade grade) {
        // This calls the view directly, so it may only be called while a view is attached; after
        // detachView the field is null.
        view.displayGradeDetails(grade);
    }

    @Override
    public int getOrder() {
        // Second in order, after the timetable (1) and before announcements (3).
        return 2;
    }

    @Override
    public int getTitle() {
        return R.string.grades_title;
    }

    @Override
    public Fragment createFragment() {
        return new GradesFragment();
    }
}
