/*
 * Injection contract for the main screen with one inject overload per UI target, so the
 * compile-time argument type picks which members injector runs.
 */
package pl.calrimex.client;

import pl.calrimex.client.ui.MainActivity;
import pl.calrimex.client.ui.SettingsFragment;
import pl.calrimex.client.ui.announcements.AnnouncementsFragment;
import pl.calrimex.client.ui.attendances.AttendanceFragment;
import pl.calrimex.client.ui.grades.GradesFragment;
import pl.calrimex.client.ui.timetable.TimetableFragment;

/**
 * Each overload fills the given object's injected members from the activity, user and application
 * providers.
 */
public interface BaseMainActivityComponent {
    void inject(MainActivity mainActivity);

    void inject(SettingsFragment fragment);

    void inject(TimetableFragment fragment);

    void inject(GradesFragment fragment);

    void inject(AnnouncementsFragment fragment);

    void inject(AttendanceFragment fragment);
}
