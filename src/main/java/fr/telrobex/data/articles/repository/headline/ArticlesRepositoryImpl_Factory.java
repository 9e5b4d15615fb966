/*
 * Dagger factory for ArticlesRepositoryImpl, the headline-side counterpart, built from a remote
 * and a local articles data source plus an ArticlesMapper. The providers kept in final fields are
 * queried on every get(), so each call yields a new repository. newInstance accepts the resolved
 * objects directly.
 */
package fr.telrobex.data.articles.repository.headline;

import dagger.internal.Factory;

import fr.telrobex.data.articles.datasource.headline.local.LocalArticlesDataSource;
import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSource;
import fr.telrobex.data.articles.mapper.ArticlesMapper;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ArticlesRepositoryImpl_Factory implements Factory<ArticlesRepositoryImpl> {
  private final Provider<RemoteArticlesDataSource> remoteArticlesDataSourceProvider;

  private final Provider<LocalArticlesDataSource> localArticlesDataSourceProvider;

  private final Provider<ArticlesMapper> articlesMapperProvider;

  public ArticlesRepositoryImpl_Factory(Provider<RemoteArticlesDataSource> remoteArticlesDataSourceProvider, Provider<LocalArticlesDataSource> localArticlesDataSourceProvider, Provider<ArticlesMapper> articlesMapperProvider) {
    this.remoteArticlesDataSourceProvider = remoteArticlesDataSourceProvider;
    this.localArticlesDataSourceProvider = localArticlesDataSourceProvider;
    this.articlesMapperProvider = articlesMapperProvider;
  }

  @Override
  public ArticlesRepositoryImpl get() {
    // Arguments are evaluated left to right, so the remote source is resolved before the local one
    // and the mapper. A provider that throws stops the build before the constructor runs.
    return newInstance(remoteArticlesDataSourceProvider.get(), localArticlesDataSourceProvider.get(), articlesMapperProvider.get());
  }

  public static ArticlesRepositoryImpl_Factory create(Provider<RemoteArticlesDataSource> remoteArticlesDataSourceProvider, Provider<LocalArticlesDataSource> localArticlesDataSourceProvider, Provider<ArticlesMapper> articlesMapperProvider) {
    // Equivalent to calling the public constructor with the same three providers.
    return new ArticlesRepositoryImpl_Factory(remoteArticlesDataSourceProvider, localArticlesDataSourceProvider, articlesMapperProvider);
  }

  public static ArticlesRepositoryImpl newInstance(RemoteArticlesDataSource remoteArticlesDataSource, LocalArticlesDataSource localArticlesDataSource, ArticlesMapper articlesMapper) {
    return new ArticlesRepositoryImpl(remoteArticlesDataSource, localArticlesDataSource, articlesMapper);
  }
}
