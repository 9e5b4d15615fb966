/*
 * Binds the ArticlesRepository interface for Dagger to the ArticlesRepositoryImpl instance
 * resolved from its provider, by passing that instance through
 * HomeModule.provideArticlesRepository. The module and provider are stored at construction. get()
 * resolves the implementation, and the static helper null-checks whatever the module returns.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.articles.repository.headline.ArticlesRepositoryImpl;
import fr.telrobex.domain.articles.repository.headline.ArticlesRepository;

import javax.inject.Provider;

public final class HomeModule_ProvideArticlesRepositoryFactory implements Factory<ArticlesRepository> {
  private final HomeModule module;

  private final Provider<ArticlesRepositoryImpl> articlesRepositoryImplProvider;

  public HomeModule_ProvideArticlesRepositoryFactory(HomeModule module,
      Provider<ArticlesRepositoryImpl> articlesRepositoryImplProvider) {
    this.module = module;
    this.articlesRepositoryImplProvider = articlesRepositoryImplProvider;
  }

  @Override
  public ArticlesRepository get() {
    // The implementation is resolved before the module is called, so any failure while building it
    // surfaces from this call rather than from inside HomeModule.
    return provideArticlesRepository(module, articlesRepositoryImplProvider.get());
  }

  public static HomeModule_ProvideArticlesRepositoryFactory create(HomeModule module,
      Provider<ArticlesRepositoryImpl> articlesRepositoryImplProvider) {
    return new HomeModule_ProvideArticlesRepositoryFactory(module, articlesRepositoryImplProvider);
  }

  public static ArticlesRepository provideArticlesRepository(HomeModule instance,
      ArticlesRepositoryImpl articlesRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideArticlesRepository(articlesRepositoryImpl));
  }
}
