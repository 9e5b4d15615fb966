/*
 * Builds MonEspaceViewModel instances from eight dependencies held behind javax.inject Providers.
 * The constructor and create only store the providers. get() resolves all eight at call time, left
 * to right, and hands them to the static newInstance, which calls the view model constructor.
 * newInstance can also be called directly with ready-made values.
 */
package fr.telrobex.presentation.modules.mon_espace;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetContactUrlUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetPrincipalOthersAndNotificationsUseCase;
import fr.telrobex.presentation.mappers.UserDataMapper;
import fr.telrobex.presentation.utils.ResourceProvider;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the view model is obtainable through a plain get() call.
 */
public final class MonEspaceViewModel_Factory implements Factory<MonEspaceViewModel> {
  private final Provider<Didomi> didomiProvider;

  private final Provider<GetContactUrlUseCase> getContactUrlUseCaseProvider;

  private final Provider<GetPrincipalOthersAndNotificationsUseCase> getPrincipalOthersAndNotificationsUseCaseProvider;

  private final Provider<UserDataMapper> mapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  /**
   * The field is named resourceProvider although it holds a Provider of ResourceProvider; get()
   * resolves it once per view model.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * The base URL is bound as a bare String, so its type alone does not distinguish it from any
   * other String dependency. Only the binding that supplies this provider decides which URL
   * arrives here.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * No null checks are made here, so a missing provider surfaces as a NullPointerException in
   * get().
   */
  public MonEspaceViewModel_Factory(Provider<Didomi> didomiProvider,
      Provider<GetContactUrlUseCase> getContactUrlUseCaseProvider,
      Provider<GetPrincipalOthersAndNotificationsUseCase> getPrincipalOthersAndNotificationsUseCaseProvider,
      Provider<UserDataMapper> mapperProvider, Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider, Provider<String> baseUrlProvider) {
    this.didomiProvider = didomiProvider;
    this.getContactUrlUseCaseProvider = getContactUrlUseCaseProvider;
    this.getPrincipalOthersAndNotificationsUseCaseProvider = getPrincipalOthersAndNotificationsUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public MonEspaceViewModel get() {
    // Each call builds a new view model and re-queries every provider, including the base URL
    // provider, so a provider that returns a different string changes only later instances.
    return newInstance(didomiProvider.get(), getContactUrlUseCaseProvider.get(), getPrincipalOthersAndNotificationsUseCaseProvider.get(), mapperProvider.get(), trackingUseCaseProvider.get(), resourceProvider.get(), getCurrentUseCaseProvider.get(), baseUrlProvider.get());
  }

  /**
   * Same effect as the constructor; the parameter order must match the field each argument is
   * meant to fill.
   */
  public static MonEspaceViewModel_Factory create(Provider<Didomi> didomiProvider,
      Provider<GetContactUrlUseCase> getContactUrlUseCaseProvider,
      Provider<GetPrincipalOthersAndNotificationsUseCase> getPrincipalOthersAndNotificationsUseCaseProvider,
      Provider<UserDataMapper> mapperProvider, Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider, Provider<String> baseUrlProvider) {
    return new MonEspaceViewModel_Factory(didomiProvider, getContactUrlUseCaseProvider, getPrincipalOthersAndNotificationsUseCaseProvider, mapperProvider, trackingUseCaseProvider, resourceProvider, getCurrentUseCaseProvider, baseUrlProvider);
  }

  /**
   * baseUrl is the only String parameter and comes last, matching the constructor's final
   * argument.
   */
  public static MonEspaceViewModel newInstance(Didomi didomi,
      GetContactUrlUseCase getContactUrlUseCase,
      GetPrincipalOthersAndNotificationsUseCase getPrincipalOthersAndNotificationsUseCase,
      UserDataMapper mapper, TrackingUseCase trackingUseCase, ResourceProvider resourceProvider,
      GetCurrentUseCase getCurrentUseCase, String baseUrl) {
    // Forwards all eight values unchanged, in the order the MonEspaceViewModel constructor
    // declares them.
    return new MonEspaceViewModel(didomi, getContactUrlUseCase, getPrincipalOthersAndNotificationsUseCase, mapper, trackingUseCase, resourceProvider, getCurrentUseCase, baseUrl);
  }
}
