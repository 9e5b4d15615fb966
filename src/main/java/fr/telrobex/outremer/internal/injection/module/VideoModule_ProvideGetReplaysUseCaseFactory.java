/*
 * Creates a GetReplaysUseCase from shared preferences and a Gson instance through
 * VideoModule.provideGetReplaysUseCase. The constructor stores the providers. get() resolves the
 * preferences and then Gson, and delegates to the static method, which returns the module's use
 * case after checkNotNullFromProvides rules out null.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.usecase.GetReplaysUseCase;

import javax.inject.Provider;

public final class VideoModule_ProvideGetReplaysUseCaseFactory implements Factory<GetReplaysUseCase> {
  private final VideoModule module;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  /**
   * Gson reaches the use case only through the module method; this class does no serialization
   * itself.
   */
  private final Provider<Gson> gsonProvider;

  public VideoModule_ProvideGetReplaysUseCaseFactory(VideoModule module,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetReplaysUseCase get() {
    return provideGetReplaysUseCase(module, sharedPrefsProvider.get(), gsonProvider.get());
  }

  public static VideoModule_ProvideGetReplaysUseCaseFactory create(VideoModule module,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<Gson> gsonProvider) {
    return new VideoModule_ProvideGetReplaysUseCaseFactory(module, sharedPrefsProvider, gsonProvider);
  }

  public static GetReplaysUseCase provideGetReplaysUseCase(VideoModule instance,
      SharedPreferences sharedPrefs, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetReplaysUseCase(sharedPrefs, gson));
  }
}
