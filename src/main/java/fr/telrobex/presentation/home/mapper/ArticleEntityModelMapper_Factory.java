/*
 * Builds ArticleEntityModelMapper objects, which EventArticleBlocMapper_Factory receives through a
 * Provider. The factory holds no state, is shared, and makes a new mapper on each get().
 */
package fr.telrobex.presentation.home.mapper;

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
    /**
     * Class initialization makes this assignment run once, even when several threads reach it
     * together.
     */
    private static final ArticleEntityModelMapper_Factory INSTANCE = new ArticleEntityModelMapper_Factory();
  }
}
