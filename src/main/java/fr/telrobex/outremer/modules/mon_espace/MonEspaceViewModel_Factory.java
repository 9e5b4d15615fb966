/*
 * Builds MonEspaceViewModel instances for Dagger. Seven providers are stored at construction. get
 * resolves each one in order and hands the results to newInstance, which calls the view model's
 * constructor. create is a static wrapper for the constructor, and newInstance can be called on
 * its own with dependencies already resolved. Whether view models share a dependency is decided by
 * each provider, since get asks every provider again on each call.
 */
package fr.telrobex.outremer.modules.mon_espace;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetContactUrlUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetPrincipalOthersAndNotificationsUseCase;
import fr.telrobex.outremer.mappers.UserDataMapper;
import fr.telrobex.outremer.utils.ResourceProvider;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class MonEspaceViewModel_Factory implements Factory<MonEspaceViewModel> {
  private final Provider<Didomi> didomiProvider;

  private final Provider<GetContactUrlUseCase> getContactUrlUseCaseProvider;

  private final Provider<GetPrincipalOthersAndNotificationsUseCase> getPrincipalOthersAndNotificationsUseCaseProvider;

  private final Provider<UserDataMapper> mapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  /**
   * This is a Provider of ResourceProvider, so resourceProvider.get() returns the ResourceProvider
   * object itself, not a resource.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  public MonEspaceViewModel_Factory(Provider<Didomi> didomiProvider,
      Provider<GetContactUrlUseCase> getContactUrlUseCaseProvider,
      Provider<GetPrincipalOthersAndNotificationsUseCase> getPrincipalOthersAndNotificationsUseCaseProvider,
      Provider<UserDataMapper> mapperProvider, Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.didomiProvider = didomiProvider;
    this.getContactUrlUseCaseProvider = getContactUrlUseCaseProvider;
    this.getPrincipalOthersAndNotificationsUseCaseProvider = getPrincipalOthersAndNotificationsUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public MonEspaceViewModel get() {
    // Arguments are evaluated left to right; an exception from one provider means the later
    // providers are never asked and no view model is built.
    return newInstance(didomiProvider.get(), getContactUrlUseCaseProvider.get(), getPrincipalOthersAndNotificationsUseCaseProvider.get(), mapperProvider.get(), trackingUseCaseProvider.get(), resourceProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching; each call returns a new factory.
   */
  public static MonEspaceViewModel_Factory create(Provider<Didomi> didomiProvider,
      Provider<GetContactUrlUseCase> getContactUrlUseCaseProvider,
      Provider<GetPrincipalOthersAndNotificationsUseCase> getPrincipalOthersAndNotificationsUseCaseProvider,
      Provider<UserDataMapper> mapperProvider, Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new MonEspaceViewModel_Factory(didomiProvider, getContactUrlUseCaseProvider, getPrincipalOthersAndNotificationsUseCaseProvider, mapperProvider, trackingUseCaseProvider, resourceProvider, getCurrentUseCaseProvider);
  }

  /**
   * Parameter order must match MonEspaceViewModel's constructor; all seven types are distinct, so
   * a reordering is caught at compile time.
   */
  public static MonEspaceViewModel newInstance(Didomi didomi,
      GetContactUrlUseCase getContactUrlUseCase,
      GetPrincipalOthersAndNotificationsUseCase getPrincipalOthersAndNotificationsUseCase,
      UserDataMapper mapper, TrackingUseCase trackingUseCase, ResourceProvider resourceProvider,
      GetCurrentUseCase getCurrentUseCase) {
    return new MonEspaceViewModel(didomi, getContactUrlUseCase, getPrincipalOthersAndNotificationsUseCase, mapper, trackingUseCase, resourceProvider, getCurrentUseCase);
  }
}
