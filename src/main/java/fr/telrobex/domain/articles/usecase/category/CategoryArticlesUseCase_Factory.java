/*
 * Supplies CategoryArticlesUseCase instances to Dagger from one stored CategoryArticlesRepository
 * provider. The provider is read only inside get(), which passes the repository to newInstance().
 * Each get() call therefore builds a new use case, whatever lifetime the repository binding has.
 */
package fr.telrobex.domain.articles.usecase.category;

import dagger.internal.Factory;

import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository;

import javax.inject.Provider;

public final class CategoryArticlesUseCase_Factory implements Factory<CategoryArticlesUseCase> {
  private final Provider<CategoryArticlesRepository> categoryArticlesRepositoryProvider;

  public CategoryArticlesUseCase_Factory(
      Provider<CategoryArticlesRepository> categoryArticlesRepositoryProvider) {
    this.categoryArticlesRepositoryProvider = categoryArticlesRepositoryProvider;
  }

  @Override
  public CategoryArticlesUseCase get() {
    // The repository is fetched from the provider on every call and is not cached in this factory.
    return newInstance(categoryArticlesRepositoryProvider.get());
  }

  public static CategoryArticlesUseCase_Factory create(
      Provider<CategoryArticlesRepository> categoryArticlesRepositoryProvider) {
    return new CategoryArticlesUseCase_Factory(categoryArticlesRepositoryProvider);
  }

  public static CategoryArticlesUseCase newInstance(
      CategoryArticlesRepository categoryArticlesRepository) {
    return new CategoryArticlesUseCase(categoryArticlesRepository);
  }
}
