/*
 * Application-wide bindings: the application Context and the server client.
 */
package pl.calrimex.client;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import pl.calrimex.client.data.server.APIClient;
import pl.calrimex.client.data.server.IAPIClient;

/**
 * MainApplication.onCreate builds this module with itself, so every Context the graph injects is
 * the application object, which outlives any single activity.
 */
@Module
public class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    IAPIClient provideAPIClient(APIClient apiClient) {
        return apiClient;
    }
}
