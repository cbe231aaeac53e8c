/*
 * The settings screen: which screen the main screen opens with, and the notification switch with
 * the notification types. The choices are kept in PreferencesManager.
 */
package pl.calrimex.client.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import pl.calrimex.client.R;
import pl.calrimex.client.presentation.MainFragmentPresenter;
import pl.calrimex.client.presentation.SettingsPresenter;
import pl.calrimex.client.util.CalrimexConstants;
import pl.calrimex.client.util.PreferencesManager;

public class SettingsFragment extends Fragment implements SettingsView {
    @Inject
    SettingsPresenter presenter;

    private PreferencesManager preferences;
    private RadioGroup initialFragment;
    private Switch notifications;
    private CheckBox[] notificationTypes;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) getActivity()).getComponent().inject(this);
        preferences = new PreferencesManager(context);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View root = inflater.inflate(R.layout.fragment_settings, container, false);
        initialFragment = (RadioGroup) root.findViewById(R.id.settings_initial_fragment);
        notifications = (Switch) root.findViewById(R.id.settings_notifications);
        notifications.setOnCheckedChangeListener((button, checked) -> {
            preferences.setNotificationsEnabled(checked);
            updateAvailableNotifications();
        });
        LinearLayout types = (LinearLayout) root.findViewById(R.id.settings_notification_types);
        String[] names = getResources().getStringArray(R.array.settings_notification_types);
        notificationTypes = new CheckBox[CalrimexConstants.NOTIFICATION_TYPES.length];
        for (int i = 0; i < notificationTypes.length; i++) {
            String type = CalrimexConstants.NOTIFICATION_TYPES[i];
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(names[i]);
            checkBox.setOnCheckedChangeListener((button, checked) -> {
                Set<String> enabled = new HashSet<>(preferences.getEnabledNotificationTypes());
                if (checked) {
                    enabled.add(type);
                } else {
                    enabled.remove(type);
                }
                preferences.setEnabledNotificationTypes(enabled);
            });
            types.addView(checkBox);
            notificationTypes[i] = checkBox;
        }
        presenter.attachView(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void updateAvailableFragments(List<? extends MainFragmentPresenter> all) {
        initialFragment.setOnCheckedChangeListener(null);
        initialFragment.removeAllViews();
        int chosen = preferences.getInitialFragment();
        RadioButton checked = null;
        for (MainFragmentPresenter fragmentPresenter : all) {
            RadioButton button = new RadioButton(getContext());
            button.setText(fragmentPresenter.getTitle());
            button.setTag(fragmentPresenter.getTitle());
            initialFragment.addView(button);
            if (checked == null || fragmentPresenter.getTitle() == chosen) {
                checked = button;
            }
        }
        if (checked != null) {
            initialFragment.check(checked.getId());
        }
        initialFragment.setOnCheckedChangeListener((group, id) ->
                preferences.setInitialFragment((Integer) group.findViewById(id).getTag()));
    }

    @Override
    public void updateAvailableNotifications() {
        boolean enabled = preferences.isNotificationsEnabled();
        notifications.setChecked(enabled);
        Set<String> types = preferences.getEnabledNotificationTypes();
        for (int i = 0; i < notificationTypes.length; i++) {
            notificationTypes[i].setChecked(types.contains(CalrimexConstants.NOTIFICATION_TYPES[i]));
            notificationTypes[i].setEnabled(enabled);
        }
    }
}
