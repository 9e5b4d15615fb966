/*
 * Supplies SplashViewModel instances built from SharedPreferences, a ResetCurrentUseCase and a
 * Gson object, each taken from its provider on every get() call. create() wraps the three
 * providers into a factory. newInstance() builds the view model from objects that are already
 * resolved, and get() delegates to it.
 */
package fr.telrobex.outremer.activities;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.usecase.ResetCurrentUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // No caching: two get() calls give two view models, which share the preferences and Gson
    // objects only if their providers return the same ones.
    return newInstance(sharedPreferencesProvider.get(), resetCurrentUseCaseProvider.get(), gsonProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ResetCurrentUseCase> resetCurrentUseCaseProvider, Provider<Gson> gsonProvider) {
    return new SplashViewModel_Factory(sharedPreferencesProvider, resetCurrentUseCaseProvider, gsonProvider);
  }

  public static SplashViewModel newInstance(SharedPreferences sharedPreferences,
      ResetCurrentUseCase resetCurrentUseCase, Gson gson) {
    return new SplashViewModel(sharedPreferences, resetCurrentUseCase, gson);
  }
}
