/*
 * Binds LocalCategoryArticlesDataSource by handing the LocalCategoryArticlesDataSourceImpl from
 * its provider to DataModule.provideLocalCategoryArticlesDataSource. Consumers depend on the
 * interface, and this factory is where it is paired with the concrete class. Both the constructor
 * and create() only store the two references, and nothing is resolved until get() runs.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSource;
import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSourceImpl;

import javax.inject.Provider;

public final class DataModule_ProvideLocalCategoryArticlesDataSourceFactory
    implements Factory<LocalCategoryArticlesDataSource> {
  private final DataModule module;

  private final Provider<LocalCategoryArticlesDataSourceImpl> localCategoryArticlesDataSourceImplProvider;

  public DataModule_ProvideLocalCategoryArticlesDataSourceFactory(
      DataModule module,
      Provider<LocalCategoryArticlesDataSourceImpl> localCategoryArticlesDataSourceImplProvider) {
    this.module = module;
    this.localCategoryArticlesDataSourceImplProvider = localCategoryArticlesDataSourceImplProvider;
  }

  @Override
  public LocalCategoryArticlesDataSource get() {
    // The implementation is resolved at request time, so building this factory never triggers
    // construction of the data source.
    return provideLocalCategoryArticlesDataSource(
        module, localCategoryArticlesDataSourceImplProvider.get());
  }

  public static DataModule_ProvideLocalCategoryArticlesDataSourceFactory create(
      DataModule module,
      Provider<LocalCategoryArticlesDataSourceImpl> localCategoryArticlesDataSourceImplProvider) {
    return new DataModule_ProvideLocalCategoryArticlesDataSourceFactory(
        module, localCategoryArticlesDataSourceImplProvider);
  }

  public static LocalCategoryArticlesDataSource provideLocalCategoryArticlesDataSource(
      DataModule module,
      LocalCategoryArticlesDataSourceImpl localCategoryArticlesDataSourceImpl) {
    // The module method must not return null; if it does, the check throws instead of injecting a
    // missing data source.
    return Preconditions.checkNotNullFromProvides(
        module.provideLocalCategoryArticlesDataSource(localCategoryArticlesDataSourceImpl));
  }
}
