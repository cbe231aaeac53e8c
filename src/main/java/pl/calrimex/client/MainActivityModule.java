/*
 * Bindings of one main screen: the activity as MainActivityOps and NavigationOps, and the screen
 * presenters it navigates between.
 */
package pl.calrimex.client;

import dagger.Module;
import dagger.Provides;

import java.util.HashSet;
import java.util.Set;

import pl.calrimex.client.presentation.AnnouncementsPresenter;
import pl.calrimex.client.presentation.AttendancesPresenter;
import pl.calrimex.client.presentation.GradesPresenter;
import pl.calrimex.client.presentation.MainFragmentPresenter;
import pl.calrimex.client.presentation.TimetablePresenter;
import pl.calrimex.client.ui.MainActivity;
import pl.calrimex.client.ui.MainActivityOps;
import pl.calrimex.client.ui.NavigationOps;

/**
 * Wraps a single MainActivity instance, so each MainActivityComponent built from it serves exactly
 * that activity.
 */
@Module
public class MainActivityModule {
    private final MainActivity mainActivity;

    public MainActivityModule(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Provides
    @MainActivityScope
    MainActivityOps provideMainActivity() {
        return mainActivity;
    }

    /**
     * The same activity object as provideMainActivity returns, so code injected with
     * MainActivityOps and code injected with NavigationOps reach one instance.
     */
    @Provides
    @MainActivityScope
    NavigationOps provideNavigationOps() {
        return mainActivity;
    }

    /**
     * Scoped, so within one MainActivityComponent every injection point shares this one set. Being
     * a HashSet, its iteration order does not follow the order of the add calls below, so code
     * walking it must not rely on attendances coming first.
     */
    @Provides
    @MainActivityScope
    Set<MainFragmentPresenter> providePresenters(AttendancesPresenter attendancesPresenter,
                                                 AnnouncementsPresenter announcementsPresenter,
                                                 TimetablePresenter timetablePresenter,
                                                 GradesPresenter gradesPresenter) {
        Set<MainFragmentPresenter> presenters = new HashSet<>();
        presenters.add(attendancesPresenter);
        presenters.add(announcementsPresenter);
        presenters.add(timetablePresenter);
        presenters.add(gradesPresenter);
        return presenters;
    }
}
