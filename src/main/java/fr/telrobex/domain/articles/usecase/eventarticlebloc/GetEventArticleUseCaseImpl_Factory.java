/*
 * Produces GetEventArticleUseCaseImpl objects for Dagger, wiring in a CategoryArticlesRepository
 * taken from the single stored provider. The constructor and create() only keep the provider.
 * get() resolves it and calls the use-case constructor, so each call yields a new use case.
 */
package fr.telrobex.domain.articles.usecase.eventarticlebloc;

import dagger.internal.Factory;

import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository;

import javax.inject.Provider;

public final class GetEventArticleUseCaseImpl_Factory implements Factory<GetEventArticleUseCaseImpl> {
  private final Provider<CategoryArticlesRepository> categoryArticlesRepositoryProvider;

  public GetEventArticleUseCaseImpl_Factory(
      Provider<CategoryArticlesRepository> categoryArticlesRepositoryProvider) {
    this.categoryArticlesRepositoryProvider = categoryArticlesRepositoryProvider;
  }

  @Override
  public GetEventArticleUseCaseImpl get() {
    return newInstance(categoryArticlesRepositoryProvider.get());
  }

  public static GetEventArticleUseCaseImpl_Factory create(
      Provider<CategoryArticlesRepository> categoryArticlesRepositoryProvider) {
    return new GetEventArticleUseCaseImpl_Factory(categoryArticlesRepositoryProvider);
  }

  /**
   * Takes a repository that is already resolved, so the use case can be built without any
   * provider.
   */
  public static GetEventArticleUseCaseImpl newInstance(
      CategoryArticlesRepository categoryArticlesRepository) {
    return new GetEventArticleUseCaseImpl(categoryArticlesRepository);
  }
}
