/*
 * Dagger factory for the dependency-free ArticlesMapper; create() returns one holder-initialized
 * factory, and each get() yields a fresh mapper.
 */
package fr.telrobex.data.articles.mapper;

import dagger.internal.Factory;

public final class ArticlesMapper_Factory implements Factory<ArticlesMapper> {
  @Override
  public ArticlesMapper get() {
    return newInstance();
  }

  public static ArticlesMapper_Factory create() {
    // Returns the same factory object on every call.
    return InstanceHolder.INSTANCE;
  }

  public static ArticlesMapper newInstance() {
    return new ArticlesMapper();
  }

  private static final class InstanceHolder {
    private static final ArticlesMapper_Factory INSTANCE = new ArticlesMapper_Factory();
  }
}
