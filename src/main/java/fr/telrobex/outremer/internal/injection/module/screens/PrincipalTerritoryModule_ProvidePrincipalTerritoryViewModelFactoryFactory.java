/*
 * Supplies the ViewModelProvider.Factory for the principal territory screen to Dagger by
 * delegating to PrincipalTerritoryModule.providePrincipalTerritoryViewModelFactory. The
 * constructor keeps the module and a PrincipalTerritoryViewModel Provider. get routes both through
 * the static provide method, which refuses a null result.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.modules.principal.PrincipalTerritoryViewModel;

import javax.inject.Provider;

public final class PrincipalTerritoryModule_ProvidePrincipalTerritoryViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final PrincipalTerritoryModule module;

  /**
   * Passed on without calling get, so no PrincipalTerritoryViewModel exists until the returned
   * factory asks for one.
   */
  private final Provider<PrincipalTerritoryViewModel> principalViewModelProvider;

  public PrincipalTerritoryModule_ProvidePrincipalTerritoryViewModelFactoryFactory(
      PrincipalTerritoryModule module,
      Provider<PrincipalTerritoryViewModel> principalViewModelProvider) {
    this.module = module;
    this.principalViewModelProvider = principalViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each invocation reaches the module again, because this class holds no cached factory.
    return providePrincipalTerritoryViewModelFactory(module, principalViewModelProvider);
  }

  public static PrincipalTerritoryModule_ProvidePrincipalTerritoryViewModelFactoryFactory create(
      PrincipalTerritoryModule module,
      Provider<PrincipalTerritoryViewModel> principalViewModelProvider) {
    return new PrincipalTerritoryModule_ProvidePrincipalTerritoryViewModelFactoryFactory(module, principalViewModelProvider);
  }

  public static ViewModelProvider.Factory providePrincipalTerritoryViewModelFactory(
      PrincipalTerritoryModule instance,
      Provider<PrincipalTerritoryViewModel> principalViewModelProvider) {
    // A null from the module triggers NullPointerException in checkNotNullFromProvides instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePrincipalTerritoryViewModelFactory(principalViewModelProvider));
  }
}
