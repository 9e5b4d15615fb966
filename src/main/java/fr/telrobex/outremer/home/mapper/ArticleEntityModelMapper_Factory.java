/*
 * Supplies ArticleEntityModelMapper objects through Dagger's Factory interface. create always
 * returns one shared factory kept in a lazily loaded holder class, while get and newInstance build
 * a new mapper on each call.
 */
package fr.telrobex.outremer.home.mapper;

import dagger.internal.Factory;

public final class ArticleEntityModelMapper_Factory implements Factory<ArticleEntityModelMapper> {
  @Override
  public ArticleEntityModelMapper get() {
    return newInstance();
  }

  public static ArticleEntityModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleEntityModelMapper newInstance() {
    return new ArticleEntityModelMapper();
  }

  private static final class InstanceHolder {
    private static final ArticleEntityModelMapper_Factory INSTANCE = new ArticleEntityModelMapper_Factory();
  }
}
