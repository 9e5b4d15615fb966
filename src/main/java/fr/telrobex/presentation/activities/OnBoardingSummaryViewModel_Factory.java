/*
 * Creates OnBoardingSummaryViewModel instances from three use cases: GetSummaryScreenDataUseCase,
 * TrackingUseCase and SaveUserAndClearOnBoardingDataUserCase. The providers are captured at
 * construction. Every get call asks each provider again and passes the results, in constructor
 * order, to newInstance, the only place in this class that calls the view model constructor. The
 * static create method gives injection code a factory without calling the constructor directly.
 */
package fr.telrobex.presentation.activities;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetSummaryScreenDataUseCase;
import fr.telrobex.domain.usecase.SaveUserAndClearOnBoardingDataUserCase;

import javax.inject.Provider;

public final class OnBoardingSummaryViewModel_Factory implements Factory<OnBoardingSummaryViewModel> {
  private final Provider<GetSummaryScreenDataUseCase> getSummaryScreenDataUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<SaveUserAndClearOnBoardingDataUserCase> saveUserAndClearOnBoardingDataUserCaseProvider;

  public OnBoardingSummaryViewModel_Factory(
      Provider<GetSummaryScreenDataUseCase> getSummaryScreenDataUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<SaveUserAndClearOnBoardingDataUserCase> saveUserAndClearOnBoardingDataUserCaseProvider) {
    this.getSummaryScreenDataUseCaseProvider = getSummaryScreenDataUseCaseProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.saveUserAndClearOnBoardingDataUserCaseProvider = saveUserAndClearOnBoardingDataUserCaseProvider;
  }

  @Override
  public OnBoardingSummaryViewModel get() {
    // Resolves the providers in order: summary data, tracking, then save. If a provider throws,
    // creation stops before the view model is built.
    return newInstance(getSummaryScreenDataUseCaseProvider.get(), trackingUseCaseProvider.get(), saveUserAndClearOnBoardingDataUserCaseProvider.get());
  }

  public static OnBoardingSummaryViewModel_Factory create(
      Provider<GetSummaryScreenDataUseCase> getSummaryScreenDataUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<SaveUserAndClearOnBoardingDataUserCase> saveUserAndClearOnBoardingDataUserCaseProvider) {
    return new OnBoardingSummaryViewModel_Factory(getSummaryScreenDataUseCaseProvider, trackingUseCaseProvider, saveUserAndClearOnBoardingDataUserCaseProvider);
  }

  /**
   * Lets callers that already hold the three use cases build the view model without providers; the
   * argument order must match the view model constructor.
   */
  public static OnBoardingSummaryViewModel newInstance(
      GetSummaryScreenDataUseCase getSummaryScreenDataUseCase, TrackingUseCase trackingUseCase,
      SaveUserAndClearOnBoardingDataUserCase saveUserAndClearOnBoardingDataUserCase) {
    return new OnBoardingSummaryViewModel(getSummaryScreenDataUseCase, trackingUseCase, saveUserAndClearOnBoardingDataUserCase);
  }
}
