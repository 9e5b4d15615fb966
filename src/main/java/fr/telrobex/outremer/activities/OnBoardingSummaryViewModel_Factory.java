/*
 * Creates OnBoardingSummaryViewModel objects from four use case providers:
 * GetSummaryScreenDataUseCase, TrackingUseCase, SaveUserAndClearOnBoardingDataUserCase and
 * GetCurrentUseCase. get() resolves all four providers on every call and passes the results by
 * position to newInstance, which calls the view model constructor. create() is the static way to
 * build the factory from providers. The argument order in the constructor, get(), create() and
 * newInstance must stay aligned with the view model constructor, because the arguments are matched
 * by position.
 */
package fr.telrobex.outremer.activities;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetSummaryScreenDataUseCase;
import fr.telrobex.domain.usecase.SaveUserAndClearOnBoardingDataUserCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingSummaryViewModel_Factory implements Factory<OnBoardingSummaryViewModel> {
  private final Provider<GetSummaryScreenDataUseCase> getSummaryScreenDataUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<SaveUserAndClearOnBoardingDataUserCase> saveUserAndClearOnBoardingDataUserCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  public OnBoardingSummaryViewModel_Factory(
      Provider<GetSummaryScreenDataUseCase> getSummaryScreenDataUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<SaveUserAndClearOnBoardingDataUserCase> saveUserAndClearOnBoardingDataUserCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.getSummaryScreenDataUseCaseProvider = getSummaryScreenDataUseCaseProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.saveUserAndClearOnBoardingDataUserCaseProvider = saveUserAndClearOnBoardingDataUserCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public OnBoardingSummaryViewModel get() {
    // Fresh provider lookups on each call: every view model gets whatever the providers return at
    // that moment, which may be shared or new objects depending on their scope.
    return newInstance(getSummaryScreenDataUseCaseProvider.get(), trackingUseCaseProvider.get(), saveUserAndClearOnBoardingDataUserCaseProvider.get(), getCurrentUseCaseProvider.get());
  }

  public static OnBoardingSummaryViewModel_Factory create(
      Provider<GetSummaryScreenDataUseCase> getSummaryScreenDataUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<SaveUserAndClearOnBoardingDataUserCase> saveUserAndClearOnBoardingDataUserCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new OnBoardingSummaryViewModel_Factory(getSummaryScreenDataUseCaseProvider, trackingUseCaseProvider, saveUserAndClearOnBoardingDataUserCaseProvider, getCurrentUseCaseProvider);
  }

  public static OnBoardingSummaryViewModel newInstance(
      GetSummaryScreenDataUseCase getSummaryScreenDataUseCase, TrackingUseCase trackingUseCase,
      SaveUserAndClearOnBoardingDataUserCase saveUserAndClearOnBoardingDataUserCase,
      GetCurrentUseCase getCurrentUseCase) {
    // Argument order follows the view model constructor: summary data, tracking, save-and-clear,
    // then GetCurrentUseCase.
    return new OnBoardingSummaryViewModel(getSummaryScreenDataUseCase, trackingUseCase, saveUserAndClearOnBoardingDataUserCase, getCurrentUseCase);
  }
}
