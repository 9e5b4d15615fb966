/*
 * Builds EventArticleBlocMapper objects around an ArticleEntityModelMapper taken from the stored
 * Provider. The dependency is fetched each time get() runs, not when the factory is made.
 */
package fr.telrobex.presentation.home.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventArticleBlocMapper_Factory implements Factory<EventArticleBlocMapper> {
  /**
   * This field makes the factory carry state, so create() returns a new factory per call instead
   * of a shared holder instance.
   */
  private final Provider<ArticleEntityModelMapper> articleMapperProvider;

  public EventArticleBlocMapper_Factory(Provider<ArticleEntityModelMapper> articleMapperProvider) {
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public EventArticleBlocMapper get() {
    // Whether the mapper passed in is shared or fresh depends on the binding behind the provider.
    return newInstance(articleMapperProvider.get());
  }

  public static EventArticleBlocMapper_Factory create(
      Provider<ArticleEntityModelMapper> articleMapperProvider) {
    return new EventArticleBlocMapper_Factory(articleMapperProvider);
  }

  public static EventArticleBlocMapper newInstance(ArticleEntityModelMapper articleMapper) {
    return new EventArticleBlocMapper(articleMapper);
  }
}
