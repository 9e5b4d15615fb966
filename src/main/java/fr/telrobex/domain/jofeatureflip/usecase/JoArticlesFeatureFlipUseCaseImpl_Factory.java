/*
 * Supplies JoArticlesFeatureFlipUseCaseImpl objects to Dagger, each built around an
 * IsJoFeatureEnableUseCase obtained from one stored provider. get resolves that provider and
 * forwards the result to newInstance, which runs the constructor.
 */
package fr.telrobex.domain.jofeatureflip.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoArticlesFeatureFlipUseCaseImpl_Factory implements Factory<JoArticlesFeatureFlipUseCaseImpl> {
  private final Provider<IsJoFeatureEnableUseCase> isFeatureEnableUseCaseProvider;

  public JoArticlesFeatureFlipUseCaseImpl_Factory(
      Provider<IsJoFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    this.isFeatureEnableUseCaseProvider = isFeatureEnableUseCaseProvider;
  }

  @Override
  public JoArticlesFeatureFlipUseCaseImpl get() {
    // The provider is resolved on every call, so two calls build two distinct objects, though they
    // may share the same dependency if the provider returns it.
    return newInstance(isFeatureEnableUseCaseProvider.get());
  }

  public static JoArticlesFeatureFlipUseCaseImpl_Factory create(
      Provider<IsJoFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    return new JoArticlesFeatureFlipUseCaseImpl_Factory(isFeatureEnableUseCaseProvider);
  }

  public static JoArticlesFeatureFlipUseCaseImpl newInstance(IsJoFeatureEnableUseCase isFeatureEnableUseCase) {
    return new JoArticlesFeatureFlipUseCaseImpl(isFeatureEnableUseCase);
  }
}
