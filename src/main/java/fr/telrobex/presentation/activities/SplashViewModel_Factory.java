/*
 * Builds SplashViewModel instances from SharedPreferences, a ResetCurrentUseCase and a Gson
 * instance, each taken from its provider when get is called. The providers are stored once at
 * construction. Only newInstance calls the view model constructor, and both get and outside
 * callers go through it.
 */
package fr.telrobex.presentation.activities;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.usecase.ResetCurrentUseCase;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ResetCurrentUseCase> resetCurrentUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  public SplashViewModel_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ResetCurrentUseCase> resetCurrentUseCaseProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resetCurrentUseCaseProvider = resetCurrentUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SplashViewModel get() {
    // Resolves preferences, the reset use case, then Gson, in the order the constructor expects.
    return newInstance(sharedPreferencesProvider.get(), resetCurrentUseCaseProvider.get(), gsonProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ResetCurrentUseCase> resetCurrentUseCaseProvider, Provider<Gson> gsonProvider) {
    return new SplashViewModel_Factory(sharedPreferencesProvider, resetCurrentUseCaseProvider, gsonProvider);
  }

  /**
   * Builds the view model directly from values the caller already holds, with no providers
   * involved.
   */
  public static SplashViewModel newInstance(SharedPreferences sharedPreferences,
      ResetCurrentUseCase resetCurrentUseCase, Gson gson) {
    return new SplashViewModel(sharedPreferences, resetCurrentUseCase, gson);
  }
}
