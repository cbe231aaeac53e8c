/*
 * Builds the object graph in three nested layers. This component owns the context, API client,
 * preferences and toast providers. UserComponentImpl, made by plus(UserModule), adds the
 * login-dependent database and data providers. MainActivityComponentImpl, made by
 * plus(MainActivityModule), adds presenters and fragment injectors. Each layer's initialize()
 * wires providers in dependency order, and inner layers read their parent's provider fields
 * directly. DoubleCheck providers cache their first instance for the life of the component object
 * that holds them, while the others produce a new value on every get().
 */
package pl.calrimex.client;

import android.content.Context;

import com.google.common.base.Optional;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import pl.calrimex.client.analytics.IAnalytics;
import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.data.CalrimexData_Factory;
import pl.calrimex.client.data.Reader;
import pl.calrimex.client.data.Reader_Factory;
import pl.calrimex.client.data.ServerFallbackStrategy;
import pl.calrimex.client.data.ServerFallbackStrategy_Factory;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.data.UpdateHelper_Factory;
import pl.calrimex.client.data.db.DatabaseManager;
import pl.calrimex.client.data.db.DatabaseManager_Factory;
import pl.calrimex.client.data.server.APIClient;
import pl.calrimex.client.data.server.APIClient_Factory;
import pl.calrimex.client.data.server.IAPIClient;
import pl.calrimex.client.notification.CalrimexGcmListenerService;
import pl.calrimex.client.presentation.AnnouncementsPresenter;
import pl.calrimex.client.presentation.AnnouncementsPresenter_Factory;
import pl.calrimex.client.presentation.AttendancesPresenter;
import pl.calrimex.client.presentation.AttendancesPresenter_Factory;
import pl.calrimex.client.presentation.ErrorHandler;
import pl.calrimex.client.presentation.ErrorHandler_Factory;
import pl.calrimex.client.presentation.GradesPresenter;
import pl.calrimex.client.presentation.GradesPresenter_Factory;
import pl.calrimex.client.presentation.MainActivityPresenter;
import pl.calrimex.client.presentation.MainActivityPresenter_Factory;
import pl.calrimex.client.presentation.MainFragmentPresenter;
import pl.calrimex.client.presentation.MainNavigationPresenter;
import pl.calrimex.client.presentation.MainNavigationPresenter_Factory;
import pl.calrimex.client.presentation.SettingsPresenter;
import pl.calrimex.client.presentation.SettingsPresenter_Factory;
import pl.calrimex.client.presentation.TimetablePresenter;
import pl.calrimex.client.presentation.TimetablePresenter_Factory;
import pl.calrimex.client.ui.LoginActivity;
import pl.calrimex.client.ui.LoginActivity_MembersInjector;
import pl.calrimex.client.ui.MainActivity;
import pl.calrimex.client.ui.MainActivityOps;
import pl.calrimex.client.ui.MainActivity_MembersInjector;
import pl.calrimex.client.ui.NavigationOps;
import pl.calrimex.client.ui.SettingsFragment;
import pl.calrimex.client.ui.SettingsFragment_MembersInjector;
import pl.calrimex.client.ui.ToastDisplay;
import pl.calrimex.client.ui.ToastDisplay_Factory;
import pl.calrimex.client.ui.announcements.AnnouncementsFragment;
import pl.calrimex.client.ui.announcements.AnnouncementsFragment_MembersInjector;
import pl.calrimex.client.ui.attendances.AttendanceFragment;
import pl.calrimex.client.ui.attendances.AttendanceFragment_MembersInjector;
import pl.calrimex.client.ui.grades.GradesFragment;
import pl.calrimex.client.ui.grades.GradesFragment_MembersInjector;
import pl.calrimex.client.ui.timetable.TimetableFragment;
import pl.calrimex.client.ui.timetable.TimetableFragment_MembersInjector;
import pl.calrimex.client.util.PreferencesManager;
import pl.calrimex.client.util.PreferencesManager_Factory;
import pl.calrimex.client.widget.LuckyNumberWidgetProvider;
import pl.calrimex.client.widget.LuckyNumberWidgetProvider_MembersInjector;
import pl.calrimex.client.widget.WidgetUpdater;
import pl.calrimex.client.widget.WidgetUpdater_Factory;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Fills LoginActivity's members from the concrete APIClient provider rather than the IAPIClient
   * binding.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<IAPIClient> provideAPIClientProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Cached once per application component, so LoginActivity and every IAPIClient lookup share one
   * APIClient instance.
   */
  private Provider<APIClient> aPIClientProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<ToastDisplay> toastDisplayProvider;

  private MembersInjector<MainApplication> mainApplicationMembersInjector;

  /**
   * Always holds the shared absent Optional, so MainApplication never receives an analytics
   * instance from this component.
   */
  private Provider<Optional<IAnalytics>> optionalOfIAnalyticsProvider;

  /**
   * Reachable only through Builder.build(), which guarantees that applicationModule is set before
   * initialize() reads it.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create() call captures the provider field as it is at that moment.
   * Every provider must be assigned before a later factory receives it. Moving aPIClientProvider
   * below loginActivityMembersInjector or provideAPIClientProvider would hand them null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not cached, so each get() asks ApplicationModule for the Context again.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    this.aPIClientProvider =
        DoubleCheck.provider(
            APIClient_Factory.create(
                (MembersInjector) MembersInjectors.noOp(), provideContextProvider));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create((Provider) aPIClientProvider);

    this.optionalOfIAnalyticsProvider = absentGuavaOptionalProvider();

    this.mainApplicationMembersInjector =
        MainApplication_MembersInjector.create(optionalOfIAnalyticsProvider);

    // Uncached wrapper over the cached aPIClientProvider. Each get() runs provideAPIClient again,
    // but always on the same APIClient instance.
    this.provideAPIClientProvider =
        ApplicationModule_ProvideAPIClientFactory.create(builder.applicationModule, aPIClientProvider);

    // Both providers are cached per application component and reused by every user and activity
    // component made from it.
    this.preferencesManagerProvider =
        DoubleCheck.provider(PreferencesManager_Factory.create(provideContextProvider));

    this.toastDisplayProvider =
        DoubleCheck.provider(ToastDisplay_Factory.create(provideContextProvider));
  }

  /**
   * LoginActivity is the only UI class this layer injects directly, and it needs no user
   * component.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MainApplication mainApplication) {
    mainApplicationMembersInjector.injectMembers(mainApplication);
  }

  /**
   * Each call builds a new UserComponentImpl with its own cached providers. Two calls therefore
   * yield separate DatabaseManager and CalrimexData instances, while both share this component's
   * APIClient, preferences and toast display.
   */
  @Override
  public UserComponent plus(UserModule userModule) {
    return new UserComponentImpl(userModule);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if applicationModule() was never called; passing null to
     * applicationModule() fails earlier through checkNotNull.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  /**
   * Inner, non-static class, so it can read the outer component's provider fields, such as
   * provideContextProvider and provideAPIClientProvider. The outer constructor has already set
   * these fields.
   */
  private final class UserComponentImpl implements UserComponent {
    private MembersInjector<LuckyNumberWidgetProvider> luckyNumberWidgetProviderMembersInjector;

    private Provider<DatabaseManager> databaseManagerProvider;

    /**
     * Not cached, so every get() asks UserModule for the login again.
     */
    private Provider<String> provideLoginProvider;

    private Provider<ServerFallbackStrategy> serverFallbackStrategyProvider;

    private Provider<CalrimexData> calrimexDataProvider;

    private Provider<UpdateHelper> updateHelperProvider;

    private Provider<Reader> readerProvider;

    private final UserModule userModule;

    @SuppressWarnings("unchecked")
    private UserComponentImpl(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      initialize();
    }

    /**
     * Follows the same ordering rule as the outer initialize. databaseManagerProvider must precede
     * serverFallbackStrategyProvider and updateHelperProvider, and serverFallbackStrategyProvider
     * must precede calrimexDataProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideLoginProvider = UserModule_ProvideLoginFactory.create(userModule);

      this.databaseManagerProvider =
          DoubleCheck.provider(
              DatabaseManager_Factory.create(provideContextProvider, provideLoginProvider));

      // CalrimexData depends on ServerFallbackStrategy, which combines the shared IAPIClient binding
      // with this user's DatabaseManager.
      this.serverFallbackStrategyProvider =
          DoubleCheck.provider(
              ServerFallbackStrategy_Factory.create(provideAPIClientProvider, databaseManagerProvider));

      this.calrimexDataProvider =
          DoubleCheck.provider(CalrimexData_Factory.create(serverFallbackStrategyProvider));

      this.luckyNumberWidgetProviderMembersInjector =
          LuckyNumberWidgetProvider_MembersInjector.create((Provider) calrimexDataProvider);

      // UpdateHelper uses the same per-user DatabaseManager instance as ServerFallbackStrategy,
      // because both read the cached databaseManagerProvider.
      this.updateHelperProvider =
          DoubleCheck.provider(
              UpdateHelper_Factory.create(databaseManagerProvider, provideAPIClientProvider));

      this.readerProvider =
          DoubleCheck.provider(Reader_Factory.create(provideContextProvider));
    }

    /**
     * The service gets no members from this component, because the no-op injector leaves it
     * unchanged.
     */
    @Override
    public void inject(CalrimexGcmListenerService service) {
      ((MembersInjector) MembersInjectors.noOp())
          .injectMembers(service);
    }

    @Override
    public void inject(LuckyNumberWidgetProvider provider) {
      luckyNumberWidgetProviderMembersInjector.injectMembers(provider);
    }

    /**
     * Builds a new activity-level component on each call. Its cached presenters last only as long
     * as that object, while user-level providers such as calrimexDataProvider stay shared across
     * activity components.
     */
    @Override
    public MainActivityComponent plus(MainActivityModule mainActivityModule) {
      return new MainActivityComponentImpl(mainActivityModule);
    }

    /**
     * Inner class of UserComponentImpl, so it reads the user fields (updateHelperProvider,
     * calrimexDataProvider, readerProvider, databaseManagerProvider) and, through that class, the
     * application fields.
     */
    private final class MainActivityComponentImpl implements MainActivityComponent {
      private Provider<Set<MainFragmentPresenter>> setOfMainFragmentPresenterProvider;

      private Provider<ErrorHandler> errorHandlerProvider;

      private Provider<MainActivityOps> provideMainActivityProvider;

      private Provider<NavigationOps> provideNavigationOpsProvider;

      private MembersInjector<MainActivity> mainActivityMembersInjector;

      private Provider<Set<MainFragmentPresenter>> providePresentersProvider;

      private Provider<AnnouncementsPresenter> announcementsPresenterProvider;

      private Provider<AttendancesPresenter> attendancesPresenterProvider;

      private Provider<TimetablePresenter> timetablePresenterProvider;

      private Provider<GradesPresenter> gradesPresenterProvider;

      private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

      private MembersInjector<TimetableFragment> timetableFragmentMembersInjector;

      private MembersInjector<GradesFragment> gradesFragmentMembersInjector;

      private MembersInjector<AnnouncementsFragment> announcementsFragmentMembersInjector;

      private MembersInjector<AttendanceFragment> attendanceFragmentMembersInjector;

      private Provider<SettingsPresenter> settingsPresenterProvider;

      private Provider<MainNavigationPresenter> mainNavigationPresenterProvider;

      private Provider<WidgetUpdater> widgetUpdaterProvider;

      private Provider<MainActivityPresenter> mainActivityPresenterProvider;

      private final MainActivityModule mainActivityModule;

      @SuppressWarnings("unchecked")
      private MainActivityComponentImpl(MainActivityModule mainActivityModule) {
        this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
        initialize();
      }

      /**
       * The four presenter providers must be set before providePresentersProvider. That must
       * precede the set provider, which in turn must precede the settings, navigation and main
       * activity presenters and the MainActivity injector.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {

        // Cached, so every presenter and error handler in this component sees the same
        // MainActivityOps.
        this.provideMainActivityProvider =
            DoubleCheck.provider(MainActivityModule_ProvideMainActivityFactory.create(mainActivityModule));

        // Not cached, so each presenter's first creation gets its own ErrorHandler, and all of
        // them wrap the one cached MainActivityOps.
        this.errorHandlerProvider =
            ErrorHandler_Factory.create(provideMainActivityProvider);

        this.provideNavigationOpsProvider =
            DoubleCheck.provider(MainActivityModule_ProvideNavigationOpsFactory.create(mainActivityModule));

        this.attendancesPresenterProvider =
            DoubleCheck.provider(
                AttendancesPresenter_Factory.create(
                    (MembersInjector) MembersInjectors.noOp(),
                    provideMainActivityProvider,
                    updateHelperProvider,
                    calrimexDataProvider,
                    errorHandlerProvider));

        this.announcementsPresenterProvider =
            DoubleCheck.provider(
                AnnouncementsPresenter_Factory.create(
                    (MembersInjector) MembersInjectors.noOp(),
                    provideMainActivityProvider,
                    updateHelperProvider,
                    calrimexDataProvider,
                    errorHandlerProvider,
                    provideContextProvider));

        this.timetablePresenterProvider =
            DoubleCheck.provider(
                TimetablePresenter_Factory.create(
                    (MembersInjector) MembersInjectors.noOp(),
                    provideMainActivityProvider,
                    updateHelperProvider,
                    calrimexDataProvider,
                    errorHandlerProvider));

        this.gradesPresenterProvider =
            DoubleCheck.provider(
                GradesPresenter_Factory.create(
                    (MembersInjector) MembersInjectors.noOp(),
                    updateHelperProvider,
                    calrimexDataProvider,
                    provideContextProvider,
                    readerProvider,
                    provideMainActivityProvider,
                    errorHandlerProvider));

        // Cached, so the module's presenter set is built once per activity component from the four
        // cached presenters.
        this.providePresentersProvider =
            DoubleCheck.provider(
                MainActivityModule_ProvidePresentersFactory.create(
                    mainActivityModule,
                    attendancesPresenterProvider,
                    announcementsPresenterProvider,
                    timetablePresenterProvider,
                    gradesPresenterProvider));

        // Sized for zero single-element contributions and one collection contribution. Each get()
        // takes the cached set from providePresentersProvider, so the same four presenter
        // instances come back every time.
        this.setOfMainFragmentPresenterProvider =
            SetFactory.<MainFragmentPresenter>builder(0, 1)
                .addCollectionProvider(providePresentersProvider)
                .build();

        // SettingsPresenter receives the full fragment presenter set plus the per-user
        // DatabaseManager.
        this.settingsPresenterProvider =
            DoubleCheck.provider(
                SettingsPresenter_Factory.create(
                    (MembersInjector) MembersInjectors.noOp(),
                    setOfMainFragmentPresenterProvider,
                    databaseManagerProvider));

        // Not cached, so each get() creates a MainNavigationPresenter. Its only consumer in this
        // wiring is the cached mainActivityPresenterProvider, so one instance is made per
        // component.
        this.mainNavigationPresenterProvider =
            MainNavigationPresenter_Factory.create(
                provideNavigationOpsProvider,
                calrimexDataProvider,
                setOfMainFragmentPresenterProvider,
                settingsPresenterProvider,
                preferencesManagerProvider,
                errorHandlerProvider);

        this.settingsFragmentMembersInjector =
            SettingsFragment_MembersInjector.create((Provider) settingsPresenterProvider);

        this.timetableFragmentMembersInjector =
            TimetableFragment_MembersInjector.create((Provider) timetablePresenterProvider);

        this.gradesFragmentMembersInjector =
            GradesFragment_MembersInjector.create((Provider) gradesPresenterProvider);

        this.announcementsFragmentMembersInjector =
            AnnouncementsFragment_MembersInjector.create((Provider) announcementsPresenterProvider);

        this.attendanceFragmentMembersInjector =
            AttendanceFragment_MembersInjector.create((Provider) attendancesPresenterProvider);

        // Not cached; WidgetUpdater depends only on the application Context.
        this.widgetUpdaterProvider =
            WidgetUpdater_Factory.create(provideContextProvider);

        this.mainActivityPresenterProvider =
            DoubleCheck.provider(
                MainActivityPresenter_Factory.create(
                    databaseManagerProvider,
                    provideMainActivityProvider,
                    updateHelperProvider,
                    readerProvider,
                    preferencesManagerProvider,
                    toastDisplayProvider,
                    errorHandlerProvider,
                    mainNavigationPresenterProvider,
                    widgetUpdaterProvider));

        // MainActivity receives its presenter, the fragment presenter set and the settings
        // presenter. The settings presenter is the same cached instance given to SettingsFragment
        // and MainNavigationPresenter.
        this.mainActivityMembersInjector =
            MainActivity_MembersInjector.create(
                (Provider) mainActivityPresenterProvider,
                (Provider) setOfMainFragmentPresenterProvider,
                (Provider) settingsPresenterProvider);
      }

      /**
       * Each inject resolves presenters from this component's cached providers, so a fragment
       * injected twice through the same component gets the same presenter.
       */
      @Override
      public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
      }

      @Override
      public void inject(SettingsFragment fragment) {
        settingsFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(TimetableFragment fragment) {
        timetableFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(GradesFragment fragment) {
        gradesFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(AnnouncementsFragment fragment) {
        announcementsFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(AttendanceFragment fragment) {
        attendanceFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * One shared provider holds Optional.absent() and is reused for every type T, because an absent
   * Optional carries no value of any type.
   */
  private static final Provider ABSENT_GUAVA_OPTIONAL_PROVIDER =
      InstanceFactory.create(Optional.absent());

  /**
   * The unchecked cast holds for any T, since the stored value is always absent.
   */
  @SuppressWarnings("unchecked")
  private static <T> Provider<Optional<T>> absentGuavaOptionalProvider() {
    return (Provider<Optional<T>>) ABSENT_GUAVA_OPTIONAL_PROVIDER;
  }
}
