/*
 * Creates GetArticlesUseCase instances from an ArticlesRepository supplied through a stored
 * provider. get() resolves the provider and forwards the result to newInstance(), so a new use
 * case is built on each call. The repository's own lifetime is left to its binding.
 */
package fr.telrobex.domain.articles.usecase.headline;

import dagger.internal.Factory;

import fr.telrobex.domain.articles.repository.headline.ArticlesRepository;

import javax.inject.Provider;

public final class GetArticlesUseCase_Factory implements Factory<GetArticlesUseCase> {
  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public GetArticlesUseCase_Factory(Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public GetArticlesUseCase get() {
    return newInstance(articlesRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, and nothing is held statically.
   */
  public static GetArticlesUseCase_Factory create(
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new GetArticlesUseCase_Factory(articlesRepositoryProvider);
  }

  public static GetArticlesUseCase newInstance(ArticlesRepository articlesRepository) {
    return new GetArticlesUseCase(articlesRepository);
  }
}
