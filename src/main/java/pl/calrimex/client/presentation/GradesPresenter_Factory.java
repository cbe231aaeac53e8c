/*
 * Dagger factory for GradesPresenter. It keeps a members injector and six providers. On each
 * request it constructs the presenter from the update helper, data, context, reader, main activity
 * and error handler, then runs member injection on the new object. The static create method wires
 * the same seven dependencies into a new factory.
 */
package pl.calrimex.client.presentation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.data.Reader;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.ui.MainActivityOps;

/**
 * Each get builds a new presenter: the six providers are asked once each, in constructor order,
 * and the result passes through the members injector before it is returned, so any member
 * injection runs after the constructor. Whether the dependencies are shared between presenters is
 * decided by the providers, not here.
 */
public final class GradesPresenter_Factory implements Factory<GradesPresenter> {
  private final MembersInjector<GradesPresenter> gradesPresenterMembersInjector;

  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<CalrimexData> dataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Reader> readerProvider;

  private final Provider<MainActivityOps> mainActivityProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public GradesPresenter_Factory(
      MembersInjector<GradesPresenter> gradesPresenterMembersInjector,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CalrimexData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Reader> readerProvider,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // These checks run only when the JVM has assertions enabled; with them off, a null argument is
    // stored anyway and shows up only when get uses it.
    assert gradesPresenterMembersInjector != null;
    this.gradesPresenterMembersInjector = gradesPresenterMembersInjector;
    assert updateHelperProvider != null;
    this.updateHelperProvider = updateHelperProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert readerProvider != null;
    this.readerProvider = readerProvider;
    assert mainActivityProvider != null;
    this.mainActivityProvider = mainActivityProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GradesPresenter get() {
    // injectMembers returns the instance it was given after injecting it, so the caller receives
    // the same object that the constructor built.
    return MembersInjectors.injectMembers(
        gradesPresenterMembersInjector,
        new GradesPresenter(
            updateHelperProvider.get(),
            dataProvider.get(),
            contextProvider.get(),
            readerProvider.get(),
            mainActivityProvider.get(),
            errorHandlerProvider.get()));
  }

  /**
   * This has the same effect as the constructor. The return type is the Factory interface, so
   * callers depend only on get.
   */
  public static Factory<GradesPresenter> create(
      MembersInjector<GradesPresenter> gradesPresenterMembersInjector,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CalrimexData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Reader> readerProvider,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new GradesPresenter_Factory(
        gradesPresenterMembersInjector,
        updateHelperProvider,
        dataProvider,
        contextProvider,
        readerProvider,
        mainActivityProvider,
        errorHandlerProvider);
  }
}
