/*
 * Dagger factory for RemoteArticlesDataSourceImpl: the ArticlesApi provider is stored at
 * construction and queried on every get(), and the result goes through newInstance to the
 * constructor.
 */
package fr.telrobex.data.articles.datasource.headline.remote;

import dagger.internal.Factory;

import fr.telrobex.data.articles.api.ArticlesApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RemoteArticlesDataSourceImpl_Factory implements Factory<RemoteArticlesDataSourceImpl> {
  private final Provider<ArticlesApi> articlesApiProvider;

  public RemoteArticlesDataSourceImpl_Factory(Provider<ArticlesApi> articlesApiProvider) {
    this.articlesApiProvider = articlesApiProvider;
  }

  @Override
  public RemoteArticlesDataSourceImpl get() {
    // Each call builds a new data source; whether the ArticlesApi is shared depends on the
    // provider given to create().
    return newInstance(articlesApiProvider.get());
  }

  public static RemoteArticlesDataSourceImpl_Factory create(Provider<ArticlesApi> articlesApiProvider) {
    return new RemoteArticlesDataSourceImpl_Factory(articlesApiProvider);
  }

  public static RemoteArticlesDataSourceImpl newInstance(ArticlesApi articlesApi) {
    return new RemoteArticlesDataSourceImpl(articlesApi);
  }
}
