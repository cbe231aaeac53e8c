/*
 * Drawer, toolbar and fragment navigation operations. The drawer is set up from the user's data
 * together with an optional lucky number, which may be absent.
 */
package pl.calrimex.client.ui;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.google.common.base.Optional;

import pl.calrimex.client.domain.LuckyNumber;
import pl.calrimex.client.domain.Me;
import pl.calrimex.client.presentation.FragmentPresenter;

public interface NavigationOps {
    /**
     * The title may be null, so callers must handle that case.
     */
    @Nullable
    Integer getInitialFragmentTitle();

    Fragment getCurrentFragment();

    void setupDrawer(Me me, Optional<LuckyNumber> luckyNumber);

    void setupToolbar();

    void displayFragment(FragmentPresenter presenter);
}
