/*
 * Builds HomeViewModel instances from twelve dependencies: use cases, mappers and a view-element
 * factory. The constructor only stores one Provider per dependency, and nothing is fetched until
 * get() runs. get() then calls every provider once and passes the twelve results to newInstance,
 * which calls the HomeViewModel constructor. create is a static shortcut for the constructor.
 * newInstance can be called directly when the dependencies are already built, skipping the
 * providers.
 */
package fr.telrobex.outremer.home;

import dagger.internal.Factory;

import fr.telrobex.domain.articles.usecase.category.CategoryArticlesUseCase;
import fr.telrobex.domain.articles.usecase.headline.GetArticlesUseCase;
import fr.telrobex.domain.jt.usecase.JTUseCase;
import fr.telrobex.domain.toppodcasts.usecase.TopPodcastsUseCase;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetOthersUseCase;
import fr.telrobex.domain.videouniverse.usecase.VideoUniverseListUseCase;
import fr.telrobex.outremer.home.mapper.ArticleEntityModelMapper;
import fr.telrobex.outremer.home.mapper.AudioItemUniverseMapper;
import fr.telrobex.outremer.home.mapper.JTMapper;
import fr.telrobex.outremer.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * There is one final provider per HomeViewModel constructor parameter, and these fields are the
   * factory's only state. Every get() therefore reads the same twelve providers.
   */
  private final Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

  private final Provider<ArticleEntityModelMapper> articleMapperProvider;

  private final Provider<VideoUniverseListUseCase> videoUniverseListUseCaseProvider;

  private final Provider<JTMapper> jTMapperProvider;

  private final Provider<JTUseCase> jtUseCaseProvider;

  private final Provider<CategoryArticlesUseCase> categoryArticlesUseCaseProvider;

  private final Provider<TopPodcastsUseCase> topPodcastsUseCaseProvider;

  private final Provider<AudioItemUniverseMapper> audioItemUniverseMapperProvider;

  private final Provider<GetCurrentUseCase> currentUseCaseProvider;

  private final Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

  private final Provider<GetOthersUseCase> getOthersUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  /**
   * Providers are stored exactly as given, with no null check. A null provider is only noticed
   * when get() calls it and throws a NullPointerException.
   */
  public HomeViewModel_Factory(Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<ArticleEntityModelMapper> articleMapperProvider,
      Provider<VideoUniverseListUseCase> videoUniverseListUseCaseProvider,
      Provider<JTMapper> jTMapperProvider, Provider<JTUseCase> jtUseCaseProvider,
      Provider<CategoryArticlesUseCase> categoryArticlesUseCaseProvider,
      Provider<TopPodcastsUseCase> topPodcastsUseCaseProvider,
      Provider<AudioItemUniverseMapper> audioItemUniverseMapperProvider,
      Provider<GetCurrentUseCase> currentUseCaseProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider,
      Provider<GetOthersUseCase> getOthersUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider) {
    this.getArticlesUseCaseProvider = getArticlesUseCaseProvider;
    this.articleMapperProvider = articleMapperProvider;
    this.videoUniverseListUseCaseProvider = videoUniverseListUseCaseProvider;
    this.jTMapperProvider = jTMapperProvider;
    this.jtUseCaseProvider = jtUseCaseProvider;
    this.categoryArticlesUseCaseProvider = categoryArticlesUseCaseProvider;
    this.topPodcastsUseCaseProvider = topPodcastsUseCaseProvider;
    this.audioItemUniverseMapperProvider = audioItemUniverseMapperProvider;
    this.currentUseCaseProvider = currentUseCaseProvider;
    this.videoUniverseViewElementFactoryProvider = videoUniverseViewElementFactoryProvider;
    this.getOthersUseCaseProvider = getOthersUseCaseProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are read left to right, in the order of the HomeViewModel constructor parameters.
    // Each get() asks every provider again, so whether two view models share a dependency depends
    // on how that provider is bound, not on this factory.
    return newInstance(getArticlesUseCaseProvider.get(), articleMapperProvider.get(), videoUniverseListUseCaseProvider.get(), jTMapperProvider.get(), jtUseCaseProvider.get(), categoryArticlesUseCaseProvider.get(), topPodcastsUseCaseProvider.get(), audioItemUniverseMapperProvider.get(), currentUseCaseProvider.get(), videoUniverseViewElementFactoryProvider.get(), getOthersUseCaseProvider.get(), trackingUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the mapper factories in this package, which hand
   * out one shared instance.
   */
  public static HomeViewModel_Factory create(
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<ArticleEntityModelMapper> articleMapperProvider,
      Provider<VideoUniverseListUseCase> videoUniverseListUseCaseProvider,
      Provider<JTMapper> jTMapperProvider, Provider<JTUseCase> jtUseCaseProvider,
      Provider<CategoryArticlesUseCase> categoryArticlesUseCaseProvider,
      Provider<TopPodcastsUseCase> topPodcastsUseCaseProvider,
      Provider<AudioItemUniverseMapper> audioItemUniverseMapperProvider,
      Provider<GetCurrentUseCase> currentUseCaseProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider,
      Provider<GetOthersUseCase> getOthersUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider) {
    return new HomeViewModel_Factory(getArticlesUseCaseProvider, articleMapperProvider, videoUniverseListUseCaseProvider, jTMapperProvider, jtUseCaseProvider, categoryArticlesUseCaseProvider, topPodcastsUseCaseProvider, audioItemUniverseMapperProvider, currentUseCaseProvider, videoUniverseViewElementFactoryProvider, getOthersUseCaseProvider, trackingUseCaseProvider);
  }

  /**
   * Takes ready dependencies, so a HomeViewModel can be built without providers. The argument
   * order must stay aligned with the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(GetArticlesUseCase getArticlesUseCase,
      ArticleEntityModelMapper articleMapper,
      VideoUniverseListUseCase videoUniverseListUseCase, JTMapper jTMapper, JTUseCase jtUseCase,
      CategoryArticlesUseCase categoryArticlesUseCase, TopPodcastsUseCase topPodcastsUseCase,
      AudioItemUniverseMapper audioItemUniverseMapper, GetCurrentUseCase currentUseCase,
      VideoUniverseViewElementFactory videoUniverseViewElementFactory,
      GetOthersUseCase getOthersUseCase, TrackingUseCase trackingUseCase) {
    return new HomeViewModel(getArticlesUseCase, articleMapper, videoUniverseListUseCase, jTMapper, jtUseCase, categoryArticlesUseCase, topPodcastsUseCase, audioItemUniverseMapper, currentUseCase, videoUniverseViewElementFactory, getOthersUseCase, trackingUseCase);
  }
}
