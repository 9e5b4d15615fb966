/*
 * Builds OtherTerritoriesViewModel instances from eight providers: four use cases for onboarding,
 * saving, screen data and the current state, a screen-data mapper, a Didomi instance, tracking,
 * and an UAirship instance. The constructor and create only store the providers, so nothing is
 * resolved until get runs. Each get call pulls one value from every provider and hands them to
 * newInstance, which calls the view model's constructor. Each call therefore yields a new view
 * model object.
 */
package fr.telrobex.presentation.modules.other_territories;

import com.urbanairship.UAirship;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetOthersScreenDataUseCase;
import fr.telrobex.domain.usecase.SaveOthersUseCase;
import fr.telrobex.domain.usecase.UpdateOnBoardingOthersUseCase;
import fr.telrobex.presentation.mappers.OthersScreenDataMapper;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class OtherTerritoriesViewModel_Factory implements Factory<OtherTerritoriesViewModel> {
  /**
   * The only state is these eight final provider references, set once in the constructor, so one
   * factory can be asked for view models any number of times.
   */
  private final Provider<UpdateOnBoardingOthersUseCase> updateOnBoardingOthersUseCaseProvider;

  private final Provider<SaveOthersUseCase> saveOthersUseCaseProvider;

  private final Provider<GetOthersScreenDataUseCase> getOthersScreenDataUseCaseProvider;

  private final Provider<OthersScreenDataMapper> mapperProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  private final Provider<UAirship> airshipProvider;

  public OtherTerritoriesViewModel_Factory(
      Provider<UpdateOnBoardingOthersUseCase> updateOnBoardingOthersUseCaseProvider,
      Provider<SaveOthersUseCase> saveOthersUseCaseProvider,
      Provider<GetOthersScreenDataUseCase> getOthersScreenDataUseCaseProvider,
      Provider<OthersScreenDataMapper> mapperProvider, Provider<Didomi> didomiProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider, Provider<UAirship> airshipProvider) {
    this.updateOnBoardingOthersUseCaseProvider = updateOnBoardingOthersUseCaseProvider;
    this.saveOthersUseCaseProvider = saveOthersUseCaseProvider;
    this.getOthersScreenDataUseCaseProvider = getOthersScreenDataUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.didomiProvider = didomiProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
    this.airshipProvider = airshipProvider;
  }

  /**
   * Providers are resolved left to right in the argument order, starting with the
   * update-onboarding use case and ending with the airship. If any provider throws, the later ones
   * are not asked and no view model is built.
   */
  @Override
  public OtherTerritoriesViewModel get() {
    return newInstance(updateOnBoardingOthersUseCaseProvider.get(), saveOthersUseCaseProvider.get(), getOthersScreenDataUseCaseProvider.get(), mapperProvider.get(), didomiProvider.get(), trackingUseCaseProvider.get(), getCurrentUseCaseProvider.get(), airshipProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns a new factory on each
   * call.
   */
  public static OtherTerritoriesViewModel_Factory create(
      Provider<UpdateOnBoardingOthersUseCase> updateOnBoardingOthersUseCaseProvider,
      Provider<SaveOthersUseCase> saveOthersUseCaseProvider,
      Provider<GetOthersScreenDataUseCase> getOthersScreenDataUseCaseProvider,
      Provider<OthersScreenDataMapper> mapperProvider, Provider<Didomi> didomiProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider, Provider<UAirship> airshipProvider) {
    return new OtherTerritoriesViewModel_Factory(updateOnBoardingOthersUseCaseProvider, saveOthersUseCaseProvider, getOthersScreenDataUseCaseProvider, mapperProvider, didomiProvider, trackingUseCaseProvider, getCurrentUseCaseProvider, airshipProvider);
  }

  /**
   * Builds the view model straight from values, with no providers involved. The argument order
   * must match the view model constructor. Several parameters are distinct use-case types, so a
   * change to that constructor's order has to be mirrored here and in get.
   */
  public static OtherTerritoriesViewModel newInstance(
      UpdateOnBoardingOthersUseCase updateOnBoardingOthersUseCase,
      SaveOthersUseCase saveOthersUseCase,
      GetOthersScreenDataUseCase getOthersScreenDataUseCase, OthersScreenDataMapper mapper,
      Didomi didomi, TrackingUseCase trackingUseCase, GetCurrentUseCase getCurrentUseCase,
      UAirship airship) {
    // The view model receives the values as passed, and this method adds no checks or defaults.
    return new OtherTerritoriesViewModel(updateOnBoardingOthersUseCase, saveOthersUseCase, getOthersScreenDataUseCase, mapper, didomi, trackingUseCase, getCurrentUseCase, airship);
  }
}
