/*
 * Builds GetArticleContentFromJsonUseCase from a Gson instance. get() takes Gson from its provider
 * and passes it to DataModule.provideGetArticleContentFromJsonUseCase through the static method,
 * which also checks for null. The factory stores no result, so every get() repeats the lookup and
 * the module call.
 */
package fr.telrobex.outremer.internal.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.usecase.GetArticleContentFromJsonUseCase;

import javax.inject.Provider;

/**
 * Provide Get Article Content From Json Use Case use case.
 */

public final class DataModule_ProvideGetArticleContentFromJsonUseCaseFactory implements Factory<GetArticleContentFromJsonUseCase> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideGetArticleContentFromJsonUseCaseFactory(DataModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetArticleContentFromJsonUseCase get() {
    // Gson is resolved anew on each call, and any reuse depends only on how gsonProvider is bound.
    return provideGetArticleContentFromJsonUseCase(module, gsonProvider.get());
  }

  public static DataModule_ProvideGetArticleContentFromJsonUseCaseFactory create(DataModule module,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGetArticleContentFromJsonUseCaseFactory(module, gsonProvider);
  }

  public static GetArticleContentFromJsonUseCase provideGetArticleContentFromJsonUseCase(
      DataModule instance, Gson gson) {
    // A null use case from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGetArticleContentFromJsonUseCase(gson));
  }
}
