/*
 * Supplies a ViewModelProvider.Factory for the MonEspace screen to Dagger by delegating to
 * MonEspaceModule.provideMonEspaceViewModelFactory. The constructor or create stores the module
 * and the MonEspaceViewModel Provider. get forwards both to the static provide method, which
 * rejects a null result.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.modules.mon_espace.MonEspaceViewModel;

import javax.inject.Provider;

public final class MonEspaceModule_ProvideMonEspaceViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MonEspaceModule module;

  /**
   * Kept as a Provider and never resolved here, so building this factory does not create a view
   * model.
   */
  private final Provider<MonEspaceViewModel> monEspaceViewModelProvider;

  public MonEspaceModule_ProvideMonEspaceViewModelFactoryFactory(MonEspaceModule module,
      Provider<MonEspaceViewModel> monEspaceViewModelProvider) {
    this.module = module;
    this.monEspaceViewModelProvider = monEspaceViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call runs the module method again, because nothing is cached in this class.
    return provideMonEspaceViewModelFactory(module, monEspaceViewModelProvider);
  }

  public static MonEspaceModule_ProvideMonEspaceViewModelFactoryFactory create(
      MonEspaceModule module, Provider<MonEspaceViewModel> monEspaceViewModelProvider) {
    return new MonEspaceModule_ProvideMonEspaceViewModelFactoryFactory(module, monEspaceViewModelProvider);
  }

  public static ViewModelProvider.Factory provideMonEspaceViewModelFactory(MonEspaceModule instance,
      Provider<MonEspaceViewModel> monEspaceViewModelProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMonEspaceViewModelFactory(monEspaceViewModelProvider));
  }
}
