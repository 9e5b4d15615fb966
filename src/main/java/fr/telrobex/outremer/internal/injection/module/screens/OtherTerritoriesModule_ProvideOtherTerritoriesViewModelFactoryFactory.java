/*
 * Supplies the ViewModelProvider.Factory for the other-territories screen to Dagger through
 * OtherTerritoriesModule.provideOtherTerritoriesViewModelFactory. The module and an
 * OtherTerritoriesViewModel Provider are stored once at construction. Each get sends them to the
 * static provide method, which checks the result is not null.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesViewModel;

import javax.inject.Provider;

public final class OtherTerritoriesModule_ProvideOtherTerritoriesViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final OtherTerritoriesModule module;

  /**
   * Stored as a Provider, not an instance, so creating this factory does not create the view
   * model.
   */
  private final Provider<OtherTerritoriesViewModel> otherTerritoriesViewModelProvider;

  public OtherTerritoriesModule_ProvideOtherTerritoriesViewModelFactoryFactory(
      OtherTerritoriesModule module,
      Provider<OtherTerritoriesViewModel> otherTerritoriesViewModelProvider) {
    this.module = module;
    this.otherTerritoriesViewModelProvider = otherTerritoriesViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Runs the module method on each call, and no result is kept between calls.
    return provideOtherTerritoriesViewModelFactory(module, otherTerritoriesViewModelProvider);
  }

  public static OtherTerritoriesModule_ProvideOtherTerritoriesViewModelFactoryFactory create(
      OtherTerritoriesModule module,
      Provider<OtherTerritoriesViewModel> otherTerritoriesViewModelProvider) {
    // The static create method builds the same object as the constructor.
    return new OtherTerritoriesModule_ProvideOtherTerritoriesViewModelFactoryFactory(module, otherTerritoriesViewModelProvider);
  }

  public static ViewModelProvider.Factory provideOtherTerritoriesViewModelFactory(
      OtherTerritoriesModule instance,
      Provider<OtherTerritoriesViewModel> otherTerritoriesViewModelProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so the
    // failure shows up at this provide step.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherTerritoriesViewModelFactory(otherTerritoriesViewModelProvider));
  }
}
