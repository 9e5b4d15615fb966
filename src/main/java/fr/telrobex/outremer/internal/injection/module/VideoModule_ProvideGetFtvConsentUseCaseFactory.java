/*
 * Builds a GetFtvConsentUseCase from a Didomi instance and shared preferences by calling
 * VideoModule.provideGetFtvConsentUseCase. get() resolves the Didomi provider before the
 * preferences provider, then passes both to the static method. That method makes the module call
 * and rejects a null result with NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.usecase.GetFtvConsentUseCase;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class VideoModule_ProvideGetFtvConsentUseCaseFactory implements Factory<GetFtvConsentUseCase> {
  private final VideoModule module;

  private final Provider<Didomi> didomiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoModule_ProvideGetFtvConsentUseCaseFactory(VideoModule module,
      Provider<Didomi> didomiProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.didomiProvider = didomiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetFtvConsentUseCase get() {
    // Argument order fixes which provider runs first. The module receives Didomi first and
    // SharedPreferences second, matching the static method's parameter list.
    return provideGetFtvConsentUseCase(module, didomiProvider.get(), sharedPreferencesProvider.get());
  }

  public static VideoModule_ProvideGetFtvConsentUseCaseFactory create(VideoModule module,
      Provider<Didomi> didomiProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoModule_ProvideGetFtvConsentUseCaseFactory(module, didomiProvider, sharedPreferencesProvider);
  }

  public static GetFtvConsentUseCase provideGetFtvConsentUseCase(VideoModule instance,
      Didomi didomi, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetFtvConsentUseCase(didomi, sharedPreferences));
  }
}
