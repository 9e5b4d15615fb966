/*
 * Binds IsJoFeatureEnableUseCase by obtaining an IsJoFeatureEnableUseCaseImpl from its provider
 * and passing it to DataModule.providesIsJoFeatureEnableUseCase, whose return is checked for null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.jofeatureflip.usecase.IsJoFeatureEnableUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.IsJoFeatureEnableUseCaseImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesIsJoFeatureEnableUseCaseFactory implements Factory<IsJoFeatureEnableUseCase> {
  private final DataModule module;

  /**
   * Left unresolved until get(), so the implementation is requested only on demand.
   */
  private final Provider<IsJoFeatureEnableUseCaseImpl> implProvider;

  public DataModule_ProvidesIsJoFeatureEnableUseCaseFactory(DataModule module,
      Provider<IsJoFeatureEnableUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IsJoFeatureEnableUseCase get() {
    // No caching: two calls give two provider lookups and two module calls.
    return providesIsJoFeatureEnableUseCase(module, implProvider.get());
  }

  public static DataModule_ProvidesIsJoFeatureEnableUseCaseFactory create(DataModule module,
      Provider<IsJoFeatureEnableUseCaseImpl> implProvider) {
    // Equivalent to the constructor; wiring code can use either.
    return new DataModule_ProvidesIsJoFeatureEnableUseCaseFactory(module, implProvider);
  }

  public static IsJoFeatureEnableUseCase providesIsJoFeatureEnableUseCase(DataModule module,
      IsJoFeatureEnableUseCaseImpl impl) {
    // A null from the module is turned into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesIsJoFeatureEnableUseCase(impl));
  }
}
