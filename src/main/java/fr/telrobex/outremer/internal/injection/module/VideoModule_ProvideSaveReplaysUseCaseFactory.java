/*
 * Supplies a SaveReplaysUseCase to the Dagger graph by taking a SharedPreferences and a Gson from
 * their providers and handing both to VideoModule.provideSaveReplaysUseCase. Whether the same
 * instance is reused depends on how the binding is scoped where this factory is wired, not on this
 * class.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.usecase.SaveReplaysUseCase;

import javax.inject.Provider;

public final class VideoModule_ProvideSaveReplaysUseCaseFactory implements Factory<SaveReplaysUseCase> {
  private final VideoModule module;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<Gson> gsonProvider;

  public VideoModule_ProvideSaveReplaysUseCaseFactory(VideoModule module,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SaveReplaysUseCase get() {
    // Every call resolves both providers again and builds through the module again, because
    // nothing is cached in this factory.
    return provideSaveReplaysUseCase(module, sharedPrefsProvider.get(), gsonProvider.get());
  }

  public static VideoModule_ProvideSaveReplaysUseCaseFactory create(VideoModule module,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<Gson> gsonProvider) {
    return new VideoModule_ProvideSaveReplaysUseCaseFactory(module, sharedPrefsProvider, gsonProvider);
  }

  public static SaveReplaysUseCase provideSaveReplaysUseCase(VideoModule module,
      SharedPreferences sharedPrefsProvider, Gson gsonProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideSaveReplaysUseCase(sharedPrefsProvider, gsonProvider));
  }
}
