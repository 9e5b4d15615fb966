/*
 * Supplies the ViewModelProvider.Factory for the onboarding summary to Dagger by calling
 * OnBoardingSummaryModule.provideOnBoardingSummaryViewModelFactory. The constructor or create
 * keeps the module and an OnBoardingSummaryViewModel Provider. get passes them to the static
 * method, which also guards against a null return.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.activities.OnBoardingSummaryViewModel;

import javax.inject.Provider;

public final class OnBoardingSummaryModule_ProvideOnBoardingSummaryViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final OnBoardingSummaryModule module;

  /**
   * Handed on unresolved, so no OnBoardingSummaryViewModel is built when this factory is built or
   * when get runs.
   */
  private final Provider<OnBoardingSummaryViewModel> onBoardingSummaryProvider;

  public OnBoardingSummaryModule_ProvideOnBoardingSummaryViewModelFactoryFactory(
      OnBoardingSummaryModule module,
      Provider<OnBoardingSummaryViewModel> onBoardingSummaryProvider) {
    this.module = module;
    this.onBoardingSummaryProvider = onBoardingSummaryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Delegates to the static method on every call, so each get asks the module for a fresh result
    // unless the module itself reuses one.
    return provideOnBoardingSummaryViewModelFactory(module, onBoardingSummaryProvider);
  }

  public static OnBoardingSummaryModule_ProvideOnBoardingSummaryViewModelFactoryFactory create(
      OnBoardingSummaryModule module,
      Provider<OnBoardingSummaryViewModel> onBoardingSummaryProvider) {
    return new OnBoardingSummaryModule_ProvideOnBoardingSummaryViewModelFactoryFactory(module, onBoardingSummaryProvider);
  }

  public static ViewModelProvider.Factory provideOnBoardingSummaryViewModelFactory(
      OnBoardingSummaryModule instance,
      Provider<OnBoardingSummaryViewModel> onBoardingSummaryProvider) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException here
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingSummaryViewModelFactory(onBoardingSummaryProvider));
  }
}
