/*
 * Dagger factory for CategoryArticlesRepositoryImpl, which needs a remote category data source, a
 * local one and an ArticlesMapper. The three providers are stored at construction. get() queries
 * each of them and passes the results to newInstance, which calls the repository constructor with
 * the same arguments in the same order. create() and the public constructor are two
 * interchangeable ways to build the factory.
 */
package fr.telrobex.data.articles.repository.category;

import dagger.internal.Factory;

import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSource;
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSource;
import fr.telrobex.data.articles.mapper.ArticlesMapper;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CategoryArticlesRepositoryImpl_Factory implements Factory<CategoryArticlesRepositoryImpl> {
  private final Provider<RemoteCategoryArticlesDataSource> remoteCategoryArticlesDataSourceProvider;

  private final Provider<LocalCategoryArticlesDataSource> localCategoryArticlesDataSourceProvider;

  private final Provider<ArticlesMapper> articlesMapperProvider;

  public CategoryArticlesRepositoryImpl_Factory(Provider<RemoteCategoryArticlesDataSource> remoteCategoryArticlesDataSourceProvider, Provider<LocalCategoryArticlesDataSource> localCategoryArticlesDataSourceProvider, Provider<ArticlesMapper> articlesMapperProvider) {
    this.remoteCategoryArticlesDataSourceProvider = remoteCategoryArticlesDataSourceProvider;
    this.localCategoryArticlesDataSourceProvider = localCategoryArticlesDataSourceProvider;
    this.articlesMapperProvider = articlesMapperProvider;
  }

  @Override
  public CategoryArticlesRepositoryImpl get() {
    // Java evaluates arguments left to right, so the remote provider is queried first, then the
    // local one, then the mapper; every call produces a fresh repository.
    return newInstance(remoteCategoryArticlesDataSourceProvider.get(), localCategoryArticlesDataSourceProvider.get(), articlesMapperProvider.get());
  }

  public static CategoryArticlesRepositoryImpl_Factory create(Provider<RemoteCategoryArticlesDataSource> remoteCategoryArticlesDataSourceProvider, Provider<LocalCategoryArticlesDataSource> localCategoryArticlesDataSourceProvider, Provider<ArticlesMapper> articlesMapperProvider) {
    return new CategoryArticlesRepositoryImpl_Factory(remoteCategoryArticlesDataSourceProvider, localCategoryArticlesDataSourceProvider, articlesMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build a repository without any
   * providers.
   */
  public static CategoryArticlesRepositoryImpl newInstance(RemoteCategoryArticlesDataSource remoteCategoryArticlesDataSource, LocalCategoryArticlesDataSource localCategoryArticlesDataSource, ArticlesMapper articlesMapper) {
    return new CategoryArticlesRepositoryImpl(remoteCategoryArticlesDataSource, localCategoryArticlesDataSource, articlesMapper);
  }
}
