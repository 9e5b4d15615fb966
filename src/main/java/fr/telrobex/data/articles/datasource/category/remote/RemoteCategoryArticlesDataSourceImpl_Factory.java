/*
 * Supplies RemoteCategoryArticlesDataSourceImpl to Dagger, resolving its ArticlesApi dependency
 * through the provider the factory holds. get() fetches the API from that provider on each call
 * and passes it to newInstance, which calls the constructor.
 */
package fr.telrobex.data.articles.datasource.category.remote;

import dagger.internal.Factory;

import fr.telrobex.data.articles.api.ArticlesApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RemoteCategoryArticlesDataSourceImpl_Factory implements Factory<RemoteCategoryArticlesDataSourceImpl> {
  private final Provider<ArticlesApi> articlesApiProvider;

  public RemoteCategoryArticlesDataSourceImpl_Factory(Provider<ArticlesApi> articlesApiProvider) {
    this.articlesApiProvider = articlesApiProvider;
  }

  @Override
  public RemoteCategoryArticlesDataSourceImpl get() {
    return newInstance(articlesApiProvider.get());
  }

  public static RemoteCategoryArticlesDataSourceImpl_Factory create(Provider<ArticlesApi> articlesApiProvider) {
    return new RemoteCategoryArticlesDataSourceImpl_Factory(articlesApiProvider);
  }

  /**
   * Static entry that skips the provider, for callers that already hold an ArticlesApi.
   */
  public static RemoteCategoryArticlesDataSourceImpl newInstance(ArticlesApi articlesApi) {
    return new RemoteCategoryArticlesDataSourceImpl(articlesApi);
  }
}
