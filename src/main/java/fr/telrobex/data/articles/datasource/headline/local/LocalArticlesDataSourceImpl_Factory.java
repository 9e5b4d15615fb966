/*
 * Dagger factory for LocalArticlesDataSourceImpl, which takes no dependencies: create() hands out
 * one shared factory, and every get() constructs a new data source.
 */
package fr.telrobex.data.articles.datasource.headline.local;

import dagger.internal.Factory;

public final class LocalArticlesDataSourceImpl_Factory implements Factory<LocalArticlesDataSourceImpl> {
  @Override
  public LocalArticlesDataSourceImpl get() {
    return newInstance();
  }

  public static LocalArticlesDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalArticlesDataSourceImpl newInstance() {
    return new LocalArticlesDataSourceImpl();
  }

  /**
   * The holder class puts off building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final LocalArticlesDataSourceImpl_Factory INSTANCE = new LocalArticlesDataSourceImpl_Factory();
  }
}
