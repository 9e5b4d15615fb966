/*
 * Builds MesNotificationViewModel instances from ten dependencies, each held behind a javax.inject
 * Provider so that nothing is resolved until a view model is requested. The constructor and the
 * static create method only store the providers. get() asks every provider for a value at call
 * time and passes the results, in a fixed order, to the static newInstance. newInstance is the
 * single place that calls the view model constructor. Callers that already hold the ten values can
 * use newInstance directly and skip the providers.
 */
package fr.telrobex.presentation.modules.mes_notifications;

import android.content.SharedPreferences;

import com.urbanairship.UAirship;

import dagger.internal.Factory;

import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCase;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetNotificationsScreenDataUseCase;
import fr.telrobex.domain.usecase.GetOnBoardingNotificationsScreenDataUseCase;
import fr.telrobex.domain.usecase.SetOnBoardingPushPreferencesUseCase;
import fr.telrobex.presentation.mappers.NotificationScreenMapper;
import fr.telrobex.presentation.mappers.OnBoardingNotificationScreenMapper;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the view model can be requested through get() wherever
 * a Provider of it is expected.
 */
public final class MesNotificationViewModel_Factory implements Factory<MesNotificationViewModel> {
  /**
   * The stored providers are never resolved eagerly; whether repeated get() calls share instances
   * depends on how each provider was bound, not on this class.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetNotificationsScreenDataUseCase> notificationsScreenDataUseCaseProvider;

  private final Provider<SetOnBoardingPushPreferencesUseCase> setOnBoardingPushPreferencesUseCaseProvider;

  private final Provider<GetOnBoardingNotificationsScreenDataUseCase> getOnBoardingNotificationsScreenDataUseCaseProvider;

  private final Provider<NotificationScreenMapper> mapperProvider;

  private final Provider<OnBoardingNotificationScreenMapper> onBoardingMapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<UAirship> airshipProvider;

  private final Provider<JoNotificationEventUseCase> joNotificationEventUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * Performs no null checks, so a null provider only fails later, with a NullPointerException
   * inside get().
   */
  public MesNotificationViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetNotificationsScreenDataUseCase> notificationsScreenDataUseCaseProvider,
      Provider<SetOnBoardingPushPreferencesUseCase> setOnBoardingPushPreferencesUseCaseProvider,
      Provider<GetOnBoardingNotificationsScreenDataUseCase> getOnBoardingNotificationsScreenDataUseCaseProvider,
      Provider<NotificationScreenMapper> mapperProvider,
      Provider<OnBoardingNotificationScreenMapper> onBoardingMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider, Provider<UAirship> airshipProvider,
      Provider<JoNotificationEventUseCase> joNotificationEventUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationsScreenDataUseCaseProvider = notificationsScreenDataUseCaseProvider;
    this.setOnBoardingPushPreferencesUseCaseProvider = setOnBoardingPushPreferencesUseCaseProvider;
    this.getOnBoardingNotificationsScreenDataUseCaseProvider = getOnBoardingNotificationsScreenDataUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.onBoardingMapperProvider = onBoardingMapperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.airshipProvider = airshipProvider;
    this.joNotificationEventUseCaseProvider = joNotificationEventUseCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in declaration order,
   * from shared preferences through to GetCurrentUseCase. Any creation side effect of an earlier
   * dependency therefore happens before later ones are built.
   */
  @Override
  public MesNotificationViewModel get() {
    // Each call yields a new view model because newInstance always invokes the constructor.
    return newInstance(sharedPreferencesProvider.get(), notificationsScreenDataUseCaseProvider.get(), setOnBoardingPushPreferencesUseCaseProvider.get(), getOnBoardingNotificationsScreenDataUseCaseProvider.get(), mapperProvider.get(), onBoardingMapperProvider.get(), trackingUseCaseProvider.get(), airshipProvider.get(), joNotificationEventUseCaseProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, kept so callers need not name the
   * constructor directly; the argument order must match the fields it fills.
   */
  public static MesNotificationViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetNotificationsScreenDataUseCase> notificationsScreenDataUseCaseProvider,
      Provider<SetOnBoardingPushPreferencesUseCase> setOnBoardingPushPreferencesUseCaseProvider,
      Provider<GetOnBoardingNotificationsScreenDataUseCase> getOnBoardingNotificationsScreenDataUseCaseProvider,
      Provider<NotificationScreenMapper> mapperProvider,
      Provider<OnBoardingNotificationScreenMapper> onBoardingMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider, Provider<UAirship> airshipProvider,
      Provider<JoNotificationEventUseCase> joNotificationEventUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new MesNotificationViewModel_Factory(sharedPreferencesProvider, notificationsScreenDataUseCaseProvider, setOnBoardingPushPreferencesUseCaseProvider, getOnBoardingNotificationsScreenDataUseCaseProvider, mapperProvider, onBoardingMapperProvider, trackingUseCaseProvider, airshipProvider, joNotificationEventUseCaseProvider, getCurrentUseCaseProvider);
  }

  /**
   * Every parameter has a distinct type, so passing values in the wrong order fails to compile
   * rather than silently misassigning a dependency.
   */
  public static MesNotificationViewModel newInstance(SharedPreferences sharedPreferences,
      GetNotificationsScreenDataUseCase notificationsScreenDataUseCase,
      SetOnBoardingPushPreferencesUseCase setOnBoardingPushPreferencesUseCase,
      GetOnBoardingNotificationsScreenDataUseCase getOnBoardingNotificationsScreenDataUseCase,
      NotificationScreenMapper mapper, OnBoardingNotificationScreenMapper onBoardingMapper,
      TrackingUseCase trackingUseCase, UAirship airship,
      JoNotificationEventUseCase joNotificationEventUseCase,
      GetCurrentUseCase getCurrentUseCase) {
    // Forwards the arguments unchanged and in the same order as the MesNotificationViewModel
    // constructor expects them.
    return new MesNotificationViewModel(sharedPreferences, notificationsScreenDataUseCase, setOnBoardingPushPreferencesUseCase, getOnBoardingNotificationsScreenDataUseCase, mapper, onBoardingMapper, trackingUseCase, airship, joNotificationEventUseCase, getCurrentUseCase);
  }
}
