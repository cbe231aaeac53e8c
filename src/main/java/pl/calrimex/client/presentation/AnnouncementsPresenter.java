/*
 * The announcements screen: loads the announcements (newest first), refreshes them from the
 * server and opens one in the details view.
 */
package pl.calrimex.client.presentation;

import android.content.Context;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import pl.calrimex.client.R;
import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.ui.MainActivityOps;
import pl.calrimex.client.ui.announcements.AnnouncementItem;
import pl.calrimex.client.ui.announcements.AnnouncementsFragment;
import pl.calrimex.client.ui.announcements.AnnouncementsView;

/**
 * Each load reads the stored announcements through whenLoaded, so the read runs on an IO thread
 * and the list reaches the view on the main thread only while a view is still attached. A refresh
 * hands the server update to the inherited refresh helper, with load as the step that follows, so
 * after a refresh the list is read again from the store.
 */
public class AnnouncementsPresenter extends MainFragmentPresenter<AnnouncementsView> {
    private final MainActivityOps mainActivity;
    private final UpdateHelper updateHelper;
    private final CalrimexData data;
    private final ErrorHandler errorHandler;
    private final Context context;

    @Inject
    public AnnouncementsPresenter(MainActivityOps mainActivity, UpdateHelper updateHelper, CalrimexData data,
                                  ErrorHandler errorHandler, Context context) {
        this.mainActivity = mainActivity;
        this.updateHelper = updateHelper;
        this.data = data;
        this.errorHandler = errorHandler;
        this.context = context;
    }

    @Override
    public void attachView(AnnouncementsView view) {
        super.attachView(view);
        // Loading on attach means each new or re-attached view gets a fresh read without asking
        // for one.
        load();
    }

    public void load() {
        whenLoaded(data.getAnnouncements(), announcements -> view.display(announcements), errorHandler);
    }

    public void refresh() {
        refresh(updateHelper.updateAnnouncements(), this::load, errorHandler);
    }

    public void showDetails(AnnouncementItem item) {
        // A tap can arrive after detachView has cleared the field; the details are then dropped.
        if (view != null) {
            view.displayDetails(item);
        }
    }

    @Override
    public int getOrder() {
        // This value ranks the screen among the main screens, where the timetable returns 1,
        // grades 2 and attendances 4.
        return 3;
    }

    @Override
    public int getTitle() {
        return R.string.announcements_title;
    }

    @Override
    public Fragment createFragment() {
        return new AnnouncementsFragment();
    }
}
