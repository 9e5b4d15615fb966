/*
 * Supplies the CategoryArticlesRepository binding by passing an instance from the
 * CategoryArticlesRepositoryImpl provider to DataModule.provideCategoryArticlesRepository. get()
 * only resolves that dependency and then delegates to the static provide method, so the call can
 * also be made without a factory instance. create() simply wraps the constructor. The factory
 * caches nothing: each get() asks the provider again and calls the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.articles.repository.category.CategoryArticlesRepositoryImpl;
import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository;

import javax.inject.Provider;

public final class DataModule_ProvideCategoryArticlesRepositoryFactory implements Factory<CategoryArticlesRepository> {
  private final DataModule module;

  private final Provider<CategoryArticlesRepositoryImpl> categoryArticlesRepositoryImplProvider;

  public DataModule_ProvideCategoryArticlesRepositoryFactory(DataModule module,
      Provider<CategoryArticlesRepositoryImpl> categoryArticlesRepositoryImplProvider) {
    this.module = module;
    this.categoryArticlesRepositoryImplProvider = categoryArticlesRepositoryImplProvider;
  }

  @Override
  public CategoryArticlesRepository get() {
    return provideCategoryArticlesRepository(module, categoryArticlesRepositoryImplProvider.get());
  }

  public static DataModule_ProvideCategoryArticlesRepositoryFactory create(DataModule module,
      Provider<CategoryArticlesRepositoryImpl> categoryArticlesRepositoryImplProvider) {
    return new DataModule_ProvideCategoryArticlesRepositoryFactory(module, categoryArticlesRepositoryImplProvider);
  }

  /**
   * Throws a NullPointerException instead of returning null when the module method yields null, so
   * users of the binding never receive null.
   */
  public static CategoryArticlesRepository provideCategoryArticlesRepository(DataModule instance,
      CategoryArticlesRepositoryImpl categoryArticlesRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryArticlesRepository(categoryArticlesRepositoryImpl));
  }
}
