/*
 * Binds the login of the user whose component this is; the user's database is named after it.
 */
package pl.calrimex.client;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {
    private final String login;

    public UserModule(String login) {
        this.login = login;
    }

    @Provides
    String provideLogin() {
        return login;
    }
}
