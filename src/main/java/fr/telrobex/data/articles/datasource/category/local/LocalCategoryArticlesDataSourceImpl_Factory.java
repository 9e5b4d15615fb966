/*
 * Supplies LocalCategoryArticlesDataSourceImpl instances to Dagger. The type has no dependencies,
 * so one shared factory object serves every caller, and each get() builds a new instance.
 */
package fr.telrobex.data.articles.datasource.category.local;

import dagger.internal.Factory;

public final class LocalCategoryArticlesDataSourceImpl_Factory implements Factory<LocalCategoryArticlesDataSourceImpl> {
  @Override
  public LocalCategoryArticlesDataSourceImpl get() {
    return newInstance();
  }

  public static LocalCategoryArticlesDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalCategoryArticlesDataSourceImpl newInstance() {
    return new LocalCategoryArticlesDataSourceImpl();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first create() call, through the JVM's lazy initialization of
     * InstanceHolder.
     */
    private static final LocalCategoryArticlesDataSourceImpl_Factory INSTANCE = new LocalCategoryArticlesDataSourceImpl_Factory();
  }
}
