/*
 * A view that lists the fragment presenters available for selection and refreshes notification
 * options.
 */
package pl.calrimex.client.ui;

import java.util.List;

import pl.calrimex.client.presentation.MainFragmentPresenter;

public interface SettingsView extends View {
    void updateAvailableFragments(List<? extends MainFragmentPresenter> all);

    void updateAvailableNotifications();
}
