/*
 * Produces JoNotificationEventUseCaseImpl objects for Dagger, wiring each one to an
 * IsJoFeatureEnableUseCase taken from the stored provider.
 */
package fr.telrobex.domain.jofeatureflip.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoNotificationEventUseCaseImpl_Factory implements Factory<JoNotificationEventUseCaseImpl> {
  /**
   * Kept as a provider rather than a resolved value, so the dependency is looked up each time get
   * runs and not when the factory is built.
   */
  private final Provider<IsJoFeatureEnableUseCase> isFeatureEnableUseCaseProvider;

  public JoNotificationEventUseCaseImpl_Factory(
      Provider<IsJoFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    this.isFeatureEnableUseCaseProvider = isFeatureEnableUseCaseProvider;
  }

  @Override
  public JoNotificationEventUseCaseImpl get() {
    return newInstance(isFeatureEnableUseCaseProvider.get());
  }

  public static JoNotificationEventUseCaseImpl_Factory create(
      Provider<IsJoFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    return new JoNotificationEventUseCaseImpl_Factory(isFeatureEnableUseCaseProvider);
  }

  public static JoNotificationEventUseCaseImpl newInstance(
      IsJoFeatureEnableUseCase isFeatureEnableUseCase) {
    return new JoNotificationEventUseCaseImpl(isFeatureEnableUseCase);
  }
}
