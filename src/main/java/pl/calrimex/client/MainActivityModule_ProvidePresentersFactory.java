/*
 * Builds the fragment presenter set by fetching the attendances, announcements, timetable and
 * grades presenters and passing them to MainActivityModule.providePresenters. The component wraps
 * this factory in DoubleCheck and feeds the result into a SetFactory. The set is therefore
 * assembled once per activity component, and the presenters inside are the same cached instances
 * injected into the individual fragments. A null set from the module throws NullPointerException
 * in get().
 */
package pl.calrimex.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import pl.calrimex.client.presentation.AnnouncementsPresenter;
import pl.calrimex.client.presentation.AttendancesPresenter;
import pl.calrimex.client.presentation.GradesPresenter;
import pl.calrimex.client.presentation.MainFragmentPresenter;
import pl.calrimex.client.presentation.TimetablePresenter;

public final class MainActivityModule_ProvidePresentersFactory
    implements Factory<Set<MainFragmentPresenter>> {
  private final MainActivityModule module;

  private final Provider<AttendancesPresenter> attendancesPresenterProvider;

  private final Provider<AnnouncementsPresenter> announcementsPresenterProvider;

  private final Provider<TimetablePresenter> timetablePresenterProvider;

  private final Provider<GradesPresenter> gradesPresenterProvider;

  /**
   * Every argument is required, and the asserts check this only when Java assertions are enabled.
   * Without them, a null provider surfaces only when get() calls it.
   */
  public MainActivityModule_ProvidePresentersFactory(
      MainActivityModule module,
      Provider<AttendancesPresenter> attendancesPresenterProvider,
      Provider<AnnouncementsPresenter> announcementsPresenterProvider,
      Provider<TimetablePresenter> timetablePresenterProvider,
      Provider<GradesPresenter> gradesPresenterProvider) {
    assert module != null;
    this.module = module;
    assert attendancesPresenterProvider != null;
    this.attendancesPresenterProvider = attendancesPresenterProvider;
    assert announcementsPresenterProvider != null;
    this.announcementsPresenterProvider = announcementsPresenterProvider;
    assert timetablePresenterProvider != null;
    this.timetablePresenterProvider = timetablePresenterProvider;
    assert gradesPresenterProvider != null;
    this.gradesPresenterProvider = gradesPresenterProvider;
  }

  /**
   * Providers are resolved in the module method's parameter order: attendances, announcements,
   * timetable, grades. The parameters have distinct types, so a misordered call fails at compile
   * time rather than at runtime.
   */
  @Override
  public Set<MainFragmentPresenter> get() {
    return Preconditions.checkNotNull(
        module.providePresenters(
            attendancesPresenterProvider.get(),
            announcementsPresenterProvider.get(),
            timetablePresenterProvider.get(),
            gradesPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component. It keeps the providers unresolved, so no presenter
   * is created until get() runs.
   */
  public static Factory<Set<MainFragmentPresenter>> create(
      MainActivityModule module,
      Provider<AttendancesPresenter> attendancesPresenterProvider,
      Provider<AnnouncementsPresenter> announcementsPresenterProvider,
      Provider<TimetablePresenter> timetablePresenterProvider,
      Provider<GradesPresenter> gradesPresenterProvider) {
    return new MainActivityModule_ProvidePresentersFactory(
        module,
        attendancesPresenterProvider,
        announcementsPresenterProvider,
        timetablePresenterProvider,
        gradesPresenterProvider);
  }

  /**
   * Makes the same module call with already-built presenters, without the null check.
   */
  public static Set<MainFragmentPresenter> proxyProvidePresenters(
      MainActivityModule instance,
      AttendancesPresenter attendancesPresenter,
      AnnouncementsPresenter announcementsPresenter,
      TimetablePresenter timetablePresenter,
      GradesPresenter gradesPresenter) {
    return instance.providePresenters(
        attendancesPresenter, announcementsPresenter, timetablePresenter, gradesPresenter);
  }
}
