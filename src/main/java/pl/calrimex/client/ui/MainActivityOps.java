/*
 * Operations that presenters can call on the main screen: navigation, snackbars, menu actions,
 * back arrow, progress dialog and unregistering.
 */
package pl.calrimex.client.ui;

import java.util.List;

public interface MainActivityOps {
    void navigateToLogin();

    void showSnackBar(int text, int duration);

    void finish();

    void displayMenuActions(List<? extends MenuAction> menuActions);

    void setBackArrow(boolean visible);

    void updateMenu();

    void unregisterGCM();

    void hideProgressDialog();

    ProgressReporter displayProgressDialog();
}
