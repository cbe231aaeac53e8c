/*
 * Analytics the application may be given; this flavour binds none (AnalyticsModule).
 */
package pl.calrimex.client.analytics;

public interface IAnalytics {
}
