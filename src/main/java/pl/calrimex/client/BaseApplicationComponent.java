/*
 * Application-level injection contract, where plus() derives a user-level child component from a
 * UserModule.
 */
package pl.calrimex.client;

import pl.calrimex.client.ui.LoginActivity;

public interface BaseApplicationComponent {

    void inject(MainApplication mainApplication);

    void inject(LoginActivity loginActivity);

    UserComponent plus(final UserModule userModule);
}
