/*
 * Exposes a JoArticlesFeatureFlipUseCase to Dagger by resolving JoArticlesFeatureFlipUseCaseImpl
 * from implProvider and passing it to HomeModule.provideGetJoArticlesFeatureFlipUseCase.
 * Construction captures the module and provider. get() supplies the resolved implementation, and
 * the static method null-checks the module's result before returning it.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.jofeatureflip.usecase.JoArticlesFeatureFlipUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.JoArticlesFeatureFlipUseCaseImpl;

import javax.inject.Provider;

public final class HomeModule_ProvideGetJoArticlesFeatureFlipUseCaseFactory implements Factory<JoArticlesFeatureFlipUseCase> {
  private final HomeModule module;

  /**
   * Yields the concrete implementation; each get() on this factory pulls exactly one value from it
   * and keeps none afterwards.
   */
  private final Provider<JoArticlesFeatureFlipUseCaseImpl> implProvider;

  public HomeModule_ProvideGetJoArticlesFeatureFlipUseCaseFactory(HomeModule module,
      Provider<JoArticlesFeatureFlipUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public JoArticlesFeatureFlipUseCase get() {
    return provideGetJoArticlesFeatureFlipUseCase(module, implProvider.get());
  }

  public static HomeModule_ProvideGetJoArticlesFeatureFlipUseCaseFactory create(
      HomeModule module, Provider<JoArticlesFeatureFlipUseCaseImpl> implProvider) {
    return new HomeModule_ProvideGetJoArticlesFeatureFlipUseCaseFactory(module, implProvider);
  }

  public static JoArticlesFeatureFlipUseCase provideGetJoArticlesFeatureFlipUseCase(
      HomeModule instance, JoArticlesFeatureFlipUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetJoArticlesFeatureFlipUseCase(impl));
  }
}
