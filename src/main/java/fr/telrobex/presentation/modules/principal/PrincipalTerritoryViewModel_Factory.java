/*
 * Builds PrincipalTerritoryViewModel instances from eight providers: a Didomi instance, use cases
 * that reset onboarding state, save an added principal, update principal and others, fetch screen
 * data and get the current state, plus tracking and a screen-data mapper. The constructor and
 * create only store the providers. Every get call resolves each provider once and passes the
 * values to newInstance, which calls the view model constructor. A new view model object results
 * each time, while the dependencies it holds are whatever the providers return.
 */
package fr.telrobex.presentation.modules.principal;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetPrincipalScreenDataUseCase;
import fr.telrobex.domain.usecase.ResetOnBoardingStateUseCase;
import fr.telrobex.domain.usecase.SaveAddedPrincipalUseCase;
import fr.telrobex.domain.usecase.UpdatePrincipalAndOthersUseCase;
import fr.telrobex.presentation.mappers.PrincipalScreenDataMapper;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class PrincipalTerritoryViewModel_Factory implements Factory<PrincipalTerritoryViewModel> {
  /**
   * Unlike the other-territories factory, the Didomi provider comes first here, and the
   * constructor, create, get and newInstance all keep that order.
   */
  private final Provider<Didomi> didomiProvider;

  private final Provider<ResetOnBoardingStateUseCase> resetOnBoardingStateUseCaseProvider;

  private final Provider<SaveAddedPrincipalUseCase> saveAddedPrincipalUseCaseProvider;

  private final Provider<UpdatePrincipalAndOthersUseCase> updatePrincipalAndOthersUseCaseProvider;

  private final Provider<GetPrincipalScreenDataUseCase> getPrincipalScreenDataUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  private final Provider<PrincipalScreenDataMapper> mapperProvider;

  /**
   * Stores the providers without calling them, so building the factory has no cost and cannot fail
   * on a missing dependency.
   */
  public PrincipalTerritoryViewModel_Factory(Provider<Didomi> didomiProvider,
      Provider<ResetOnBoardingStateUseCase> resetOnBoardingStateUseCaseProvider,
      Provider<SaveAddedPrincipalUseCase> saveAddedPrincipalUseCaseProvider,
      Provider<UpdatePrincipalAndOthersUseCase> updatePrincipalAndOthersUseCaseProvider,
      Provider<GetPrincipalScreenDataUseCase> getPrincipalScreenDataUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<PrincipalScreenDataMapper> mapperProvider) {
    this.didomiProvider = didomiProvider;
    this.resetOnBoardingStateUseCaseProvider = resetOnBoardingStateUseCaseProvider;
    this.saveAddedPrincipalUseCaseProvider = saveAddedPrincipalUseCaseProvider;
    this.updatePrincipalAndOthersUseCaseProvider = updatePrincipalAndOthersUseCaseProvider;
    this.getPrincipalScreenDataUseCaseProvider = getPrincipalScreenDataUseCaseProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Resolution runs in argument order, from the Didomi provider through to the mapper. An
   * exception from any provider stops the sequence before the view model constructor is reached.
   */
  @Override
  public PrincipalTerritoryViewModel get() {
    return newInstance(didomiProvider.get(), resetOnBoardingStateUseCaseProvider.get(), saveAddedPrincipalUseCaseProvider.get(), updatePrincipalAndOthersUseCaseProvider.get(), getPrincipalScreenDataUseCaseProvider.get(), trackingUseCaseProvider.get(), getCurrentUseCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a fresh factory on each call.
   */
  public static PrincipalTerritoryViewModel_Factory create(Provider<Didomi> didomiProvider,
      Provider<ResetOnBoardingStateUseCase> resetOnBoardingStateUseCaseProvider,
      Provider<SaveAddedPrincipalUseCase> saveAddedPrincipalUseCaseProvider,
      Provider<UpdatePrincipalAndOthersUseCase> updatePrincipalAndOthersUseCaseProvider,
      Provider<GetPrincipalScreenDataUseCase> getPrincipalScreenDataUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<PrincipalScreenDataMapper> mapperProvider) {
    return new PrincipalTerritoryViewModel_Factory(didomiProvider, resetOnBoardingStateUseCaseProvider, saveAddedPrincipalUseCaseProvider, updatePrincipalAndOthersUseCaseProvider, getPrincipalScreenDataUseCaseProvider, trackingUseCaseProvider, getCurrentUseCaseProvider, mapperProvider);
  }

  /**
   * Builds the view model directly from already-resolved values. The parameter order mirrors the
   * view model constructor exactly, so reordering that constructor requires the same change here
   * and in get.
   */
  public static PrincipalTerritoryViewModel newInstance(Didomi didomi,
      ResetOnBoardingStateUseCase resetOnBoardingStateUseCase,
      SaveAddedPrincipalUseCase saveAddedPrincipalUseCase,
      UpdatePrincipalAndOthersUseCase updatePrincipalAndOthersUseCase,
      GetPrincipalScreenDataUseCase getPrincipalScreenDataUseCase, TrackingUseCase trackingUseCase,
      GetCurrentUseCase getCurrentUseCase, PrincipalScreenDataMapper mapper) {
    // Values are forwarded unchanged, with no null checks or defaults added at this level.
    return new PrincipalTerritoryViewModel(didomi, resetOnBoardingStateUseCase, saveAddedPrincipalUseCase, updatePrincipalAndOthersUseCase, getPrincipalScreenDataUseCase, trackingUseCase, getCurrentUseCase, mapper);
  }
}
