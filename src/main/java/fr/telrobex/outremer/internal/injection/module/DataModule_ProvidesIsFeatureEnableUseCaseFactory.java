/*
 * Binds the IsFeatureEnableUseCase interface to what DataModule.providesIsFeatureEnableUseCase
 * returns when given an IsFeatureEnableUseCaseImpl fetched from its provider.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCase;
import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCaseImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesIsFeatureEnableUseCaseFactory implements Factory<IsFeatureEnableUseCase> {
  private final DataModule module;

  /**
   * Consulted once per get() call, never in the constructor.
   */
  private final Provider<IsFeatureEnableUseCaseImpl> implProvider;

  public DataModule_ProvidesIsFeatureEnableUseCaseFactory(DataModule module,
      Provider<IsFeatureEnableUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IsFeatureEnableUseCase get() {
    // Fetches the implementation first, then hands it to the static helper, which callers already
    // holding an instance can use directly.
    return providesIsFeatureEnableUseCase(module, implProvider.get());
  }

  public static DataModule_ProvidesIsFeatureEnableUseCaseFactory create(DataModule module,
      Provider<IsFeatureEnableUseCaseImpl> implProvider) {
    return new DataModule_ProvidesIsFeatureEnableUseCaseFactory(module, implProvider);
  }

  public static IsFeatureEnableUseCase providesIsFeatureEnableUseCase(DataModule module,
      IsFeatureEnableUseCaseImpl impl) {
    // NullPointerException results if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providesIsFeatureEnableUseCase(impl));
  }
}
