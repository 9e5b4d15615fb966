/*
 * Builds MesNotificationViewModel instances for Dagger. The constructor, or create, stores nine
 * providers. Each call to get asks every provider for a value and passes the results in a fixed
 * order to newInstance, which calls the view model's constructor. Because get asks the providers
 * again on every call, whether two view models share a dependency is decided by how each provider
 * is scoped, not by this factory. newInstance can also be called on its own with dependencies
 * already in hand, which skips the providers entirely.
 */
package fr.telrobex.outremer.modules.mes_notifications;

import android.content.SharedPreferences;

import com.urbanairship.UAirship;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetNotificationsScreenDataUseCase;
import fr.telrobex.domain.usecase.GetOnBoardingNotificationsScreenDataUseCase;
import fr.telrobex.domain.usecase.SetOnBoardingPushPreferencesUseCase;
import fr.telrobex.outremer.mappers.NotificationScreenMapper;
import fr.telrobex.outremer.mappers.OnBoardingNotificationScreenMapper;

import javax.inject.Provider;

public final class MesNotificationViewModel_Factory implements Factory<MesNotificationViewModel> {
  /**
   * Each field holds a Provider rather than a value, so the dependency is not resolved when the
   * factory is built but later, inside get.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetNotificationsScreenDataUseCase> notificationsScreenDataUseCaseProvider;

  private final Provider<SetOnBoardingPushPreferencesUseCase> setOnBoardingPushPreferencesUseCaseProvider;

  private final Provider<GetOnBoardingNotificationsScreenDataUseCase> getOnBoardingNotificationsScreenDataUseCaseProvider;

  private final Provider<NotificationScreenMapper> mapperProvider;

  private final Provider<OnBoardingNotificationScreenMapper> onBoardingMapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  /**
   * Supplies the UAirship instance for the view model; get passes on whatever this provider
   * returns without checking it.
   */
  private final Provider<UAirship> airshipProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building a factory resolves no dependency
   * and creates no view model.
   */
  public MesNotificationViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetNotificationsScreenDataUseCase> notificationsScreenDataUseCaseProvider,
      Provider<SetOnBoardingPushPreferencesUseCase> setOnBoardingPushPreferencesUseCaseProvider,
      Provider<GetOnBoardingNotificationsScreenDataUseCase> getOnBoardingNotificationsScreenDataUseCaseProvider,
      Provider<NotificationScreenMapper> mapperProvider,
      Provider<OnBoardingNotificationScreenMapper> onBoardingMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider, Provider<UAirship> airshipProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationsScreenDataUseCaseProvider = notificationsScreenDataUseCaseProvider;
    this.setOnBoardingPushPreferencesUseCaseProvider = setOnBoardingPushPreferencesUseCaseProvider;
    this.getOnBoardingNotificationsScreenDataUseCaseProvider = getOnBoardingNotificationsScreenDataUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.onBoardingMapperProvider = onBoardingMapperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.airshipProvider = airshipProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public MesNotificationViewModel get() {
    // Java evaluates these arguments left to right, so providers are asked in declaration order;
    // if one throws, the providers after it are never asked and no view model is created.
    return newInstance(sharedPreferencesProvider.get(), notificationsScreenDataUseCaseProvider.get(), setOnBoardingPushPreferencesUseCaseProvider.get(), getOnBoardingNotificationsScreenDataUseCaseProvider.get(), mapperProvider.get(), onBoardingMapperProvider.get(), trackingUseCaseProvider.get(), airshipProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that caches nothing, so each call returns a new factory
   * wrapping the given providers.
   */
  public static MesNotificationViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetNotificationsScreenDataUseCase> notificationsScreenDataUseCaseProvider,
      Provider<SetOnBoardingPushPreferencesUseCase> setOnBoardingPushPreferencesUseCaseProvider,
      Provider<GetOnBoardingNotificationsScreenDataUseCase> getOnBoardingNotificationsScreenDataUseCaseProvider,
      Provider<NotificationScreenMapper> mapperProvider,
      Provider<OnBoardingNotificationScreenMapper> onBoardingMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider, Provider<UAirship> airshipProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new MesNotificationViewModel_Factory(sharedPreferencesProvider, notificationsScreenDataUseCaseProvider, setOnBoardingPushPreferencesUseCaseProvider, getOnBoardingNotificationsScreenDataUseCaseProvider, mapperProvider, onBoardingMapperProvider, trackingUseCaseProvider, airshipProvider, getCurrentUseCaseProvider);
  }

  /**
   * The parameter order must match MesNotificationViewModel's constructor exactly; the two mappers
   * and the several use cases have distinct types, so a mismatch fails to compile rather than
   * swapping values silently.
   */
  public static MesNotificationViewModel newInstance(SharedPreferences sharedPreferences,
      GetNotificationsScreenDataUseCase notificationsScreenDataUseCase,
      SetOnBoardingPushPreferencesUseCase setOnBoardingPushPreferencesUseCase,
      GetOnBoardingNotificationsScreenDataUseCase getOnBoardingNotificationsScreenDataUseCase,
      NotificationScreenMapper mapper, OnBoardingNotificationScreenMapper onBoardingMapper,
      TrackingUseCase trackingUseCase, UAirship airship, GetCurrentUseCase getCurrentUseCase) {
    return new MesNotificationViewModel(sharedPreferences, notificationsScreenDataUseCase, setOnBoardingPushPreferencesUseCase, getOnBoardingNotificationsScreenDataUseCase, mapper, onBoardingMapper, trackingUseCase, airship, getCurrentUseCase);
  }
}
