/*
 * Builds IsJoFeatureEnableUseCaseImpl objects for Dagger from two injected providers, one for a
 * FeatureExclusionRepository and one for an IsFeatureEnableUseCase. The constructor and create
 * only store the providers. Each get call asks both providers for a dependency and hands the
 * results to newInstance, which calls the implementation's constructor.
 */
package fr.telrobex.domain.jofeatureflip.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.featureflipping.repository.FeatureExclusionRepository;
import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCase;

import javax.inject.Provider;

public final class IsJoFeatureEnableUseCaseImpl_Factory implements Factory<IsJoFeatureEnableUseCaseImpl> {
  private final Provider<FeatureExclusionRepository> featureExclusionRepositoryProvider;

  private final Provider<IsFeatureEnableUseCase> isFeatureEnableUseCaseProvider;

  public IsJoFeatureEnableUseCaseImpl_Factory(
      Provider<FeatureExclusionRepository> featureExclusionRepositoryProvider,
      Provider<IsFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    this.featureExclusionRepositoryProvider = featureExclusionRepositoryProvider;
    this.isFeatureEnableUseCaseProvider = isFeatureEnableUseCaseProvider;
  }

  @Override
  public IsJoFeatureEnableUseCaseImpl get() {
    // Both dependencies are fetched again on each call and nothing is cached here, so whether
    // instances are shared depends only on the providers passed in.
    return newInstance(featureExclusionRepositoryProvider.get(), isFeatureEnableUseCaseProvider.get());
  }

  public static IsJoFeatureEnableUseCaseImpl_Factory create(
      Provider<FeatureExclusionRepository> featureExclusionRepositoryProvider,
      Provider<IsFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    return new IsJoFeatureEnableUseCaseImpl_Factory(featureExclusionRepositoryProvider, isFeatureEnableUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the object without any
   * provider.
   */
  public static IsJoFeatureEnableUseCaseImpl newInstance(
      FeatureExclusionRepository featureExclusionRepository,
      IsFeatureEnableUseCase isFeatureEnableUseCase) {
    return new IsJoFeatureEnableUseCaseImpl(featureExclusionRepository, isFeatureEnableUseCase);
  }
}
