/*
 * An interface with no methods that MainView and SettingsView both extend.
 */
package pl.calrimex.client.ui;

public interface View{
}
