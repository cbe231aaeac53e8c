/*
 * The attendances screen: loads the student's attendances (newest first), refreshes them from the
 * server and shows one attendance's details.
 */
package pl.calrimex.client.presentation;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

import pl.calrimex.client.R;
import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.domain.attendance.FullAttendance;
import pl.calrimex.client.ui.MainActivityOps;
import pl.calrimex.client.ui.attendances.AttendanceFragment;
import pl.calrimex.client.ui.attendances.AttendancesView;

public class AttendancesPresenter extends MainFragmentPresenter<AttendancesView> {
    private final UpdateHelper updateHelper;
    private final CalrimexData data;
    private final ErrorHandler errorHandler;

    /**
     * The main activity is part of the factory's contract; this screen reaches it only through
     * the error handler.
     */
    @Inject
    public AttendancesPresenter(MainActivityOps mainActivity, UpdateHelper updateHelper, CalrimexData data,
                                ErrorHandler errorHandler) {
        this.updateHelper = updateHelper;
        this.data = data;
        this.errorHandler = errorHandler;
    }

    @Override
    public void attachView(AttendancesView view) {
        super.attachView(view);
        load();
    }

    public void load() {
        whenLoaded(data.getAttendances(), attendances -> view.display(attendances), errorHandler);
    }

    /**
     * Updates the attendances from the server and shows them again; offline, the stored ones.
     */
    public void refresh() {
        refresh(updateHelper.updateAttendances(), this::load, errorHandler);
    }

    public void showDetails(FullAttendance attendance) {
        if (view != null) {
            view.displayPopup(attendance);
        }
    }

    @Override
    public int getOrder() {
        return 4;
    }

    @Override
    public int getTitle() {
        return R.string.attendances_title;
    }

    @Override
    public Fragment createFragment() {
        return new AttendanceFragment();
    }
}
