/*
 * Declares IAnalytics as optional: this flavour has no analytics, so the application gets an
 * absent Optional<IAnalytics>.
 */
package pl.calrimex.client.analytics;

import dagger.BindsOptionalOf;
import dagger.Module;

@Module
public abstract class AnalyticsModule {
    @BindsOptionalOf
    abstract IAnalytics optionalAnalytics();
}
