/*
 * Declares the singleton-scoped root component that combines ApplicationModule and AnalyticsModule
 * bindings with the base injection contract.
 */
package pl.calrimex.client;

import dagger.Component;

import javax.inject.Singleton;

import pl.calrimex.client.analytics.AnalyticsModule;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        AnalyticsModule.class
})
public interface ApplicationComponent extends BaseApplicationComponent {
}
