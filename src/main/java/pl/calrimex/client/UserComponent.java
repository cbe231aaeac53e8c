/*
 * Subcomponent of one logged-in user: its database and data, the widget and the main screen.
 */
package pl.calrimex.client;

import dagger.Subcomponent;

import pl.calrimex.client.notification.CalrimexGcmListenerService;
import pl.calrimex.client.widget.LuckyNumberWidgetProvider;

@Subcomponent(modules = {
        UserModule.class
})
public interface UserComponent {
    void inject(CalrimexGcmListenerService service);

    void inject(LuckyNumberWidgetProvider provider);

    MainActivityComponent plus(MainActivityModule mainActivityModule);
}
