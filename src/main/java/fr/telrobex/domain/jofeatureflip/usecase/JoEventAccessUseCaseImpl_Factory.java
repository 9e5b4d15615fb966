/*
 * Creates JoEventAccessUseCaseImpl objects for Dagger from an IsJoFeatureEnableUseCase provider
 * held in one final field. Each get call builds a new object through newInstance, which callers
 * can also invoke directly when they already have the dependency.
 */
package fr.telrobex.domain.jofeatureflip.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoEventAccessUseCaseImpl_Factory implements Factory<JoEventAccessUseCaseImpl> {
  private final Provider<IsJoFeatureEnableUseCase> isFeatureEnableUseCaseProvider;

  public JoEventAccessUseCaseImpl_Factory(
      Provider<IsJoFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    this.isFeatureEnableUseCaseProvider = isFeatureEnableUseCaseProvider;
  }

  @Override
  public JoEventAccessUseCaseImpl get() {
    // No caching: each call returns a new instance.
    return newInstance(isFeatureEnableUseCaseProvider.get());
  }

  public static JoEventAccessUseCaseImpl_Factory create(
      Provider<IsJoFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    return new JoEventAccessUseCaseImpl_Factory(isFeatureEnableUseCaseProvider);
  }

  public static JoEventAccessUseCaseImpl newInstance(IsJoFeatureEnableUseCase isFeatureEnableUseCase) {
    return new JoEventAccessUseCaseImpl(isFeatureEnableUseCase);
  }
}
