/*
 * Builds HomeViewModel instances for Dagger from twenty providers covering article, category,
 * video universe, JT, podcast, current and other-item, tracking and event use cases, plus several
 * mappers and one view element factory. The constructor only stores the providers. get() resolves
 * all of them and passes the results to newInstance, which calls the HomeViewModel constructor
 * with the same twenty values in the same order. Because nothing is resolved until get() runs,
 * creating the factory builds no use case. Each get() returns a new view model, and whether its
 * dependencies are shared follows each binding's scope.
 */
package fr.telrobex.presentation.home;

import dagger.internal.Factory;

import fr.telrobex.domain.articles.usecase.category.CategoryArticlesUseCase;
import fr.telrobex.domain.articles.usecase.eventarticlebloc.GetEventArticleUseCase;
import fr.telrobex.domain.articles.usecase.headline.GetArticlesUseCase;
import fr.telrobex.domain.articles.usecase.headline.GetJoArticlesUseCase;
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocModel;
import fr.telrobex.domain.featureflipping.model.EventAccessModel;
import fr.telrobex.domain.featureflipping.usecase.GetRemoteEventUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.JoEventAccessUseCase;
import fr.telrobex.domain.jt.usecase.JTUseCase;
import fr.telrobex.domain.toppodcasts.usecase.TopPodcastsUseCase;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetOthersUseCase;
import fr.telrobex.domain.videouniverse.usecase.VideoUniverseListUseCase;
import fr.telrobex.presentation.home.eventaccess.mapper.EventAccessMapper;
import fr.telrobex.presentation.home.eventaccess.mapper.JoEventAccessMapper;
import fr.telrobex.presentation.home.mapper.ArticleEntityModelMapper;
import fr.telrobex.presentation.home.mapper.AudioItemUniverseMapper;
import fr.telrobex.presentation.home.mapper.EventArticleBlocMapper;
import fr.telrobex.presentation.home.mapper.JTMapper;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;

import javax.inject.Provider;

/**
 * There are twenty providers, one per constructor argument of HomeViewModel. Adding a dependency
 * means changing the field list, constructor, create, get and newInstance together, keeping one
 * order across all five.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * First of the providers. Like every field here it is final and set once by the constructor, so
   * a factory always builds from the same providers.
   */
  private final Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

  private final Provider<ArticleEntityModelMapper> articleMapperProvider;

  private final Provider<VideoUniverseListUseCase> videoUniverseListUseCaseProvider;

  private final Provider<JTMapper> jTMapperProvider;

  private final Provider<JTUseCase> jtUseCaseProvider;

  private final Provider<CategoryArticlesUseCase> categoryArticlesUseCaseProvider;

  private final Provider<TopPodcastsUseCase> topPodcastsUseCaseProvider;

  private final Provider<AudioItemUniverseMapper> audioItemUniverseMapperProvider;

  /**
   * Named currentUseCaseProvider rather than after GetCurrentUseCase; newInstance receives it in
   * ninth position as currentUseCase.
   */
  private final Provider<GetCurrentUseCase> currentUseCaseProvider;

  private final Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

  private final Provider<GetOthersUseCase> getOthersUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<GetJoArticlesUseCase> getJoArticlesUseCaseProvider;

  private final Provider<JoEventAccessUseCase> joEventAccessUseCaseProvider;

  private final Provider<JoEventAccessMapper> joEventAccessMapperProvider;

  /**
   * Two providers share the GetRemoteEventUseCase class but differ in type argument:
   * EventAccessModel here and EventArticleBlocModel below. Dagger treats them as separate bindings
   * keyed by the full generic type.
   */
  private final Provider<GetRemoteEventUseCase<EventAccessModel>> getEventAccessUseCaseProvider;

  private final Provider<EventAccessMapper> eventAccessMapperProvider;

  /**
   * The type argument is checked at compile time, so passing this provider where the
   * EventAccessModel one is expected would not compile, even though both erase to the same class
   * at runtime.
   */
  private final Provider<GetRemoteEventUseCase<EventArticleBlocModel>> getEventArticleBlocUseCaseProvider;

  private final Provider<GetEventArticleUseCase> getEventArticleUseCaseProvider;

  /**
   * Filled from the constructor parameter named eventArticleBlocBlocMapperProvider. The parameter
   * name differs from the field, but both hold the same EventArticleBlocMapper provider.
   */
  private final Provider<EventArticleBlocMapper> eventArticleBlocMapperProvider;

  /**
   * Parameter order here is the order create() passes and newInstance expects. Most types are
   * distinct, so a swap usually fails to compile.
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
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetJoArticlesUseCase> getJoArticlesUseCaseProvider,
      Provider<JoEventAccessUseCase> joEventAccessUseCaseProvider,
      Provider<JoEventAccessMapper> joEventAccessMapperProvider,
      Provider<GetRemoteEventUseCase<EventAccessModel>> getEventAccessUseCaseProvider,
      Provider<EventAccessMapper> eventAccessMapperProvider,
      Provider<GetRemoteEventUseCase<EventArticleBlocModel>> getEventArticleBlocUseCaseProvider,
      Provider<GetEventArticleUseCase> getEventArticleUseCaseProvider,
      Provider<EventArticleBlocMapper> eventArticleBlocBlocMapperProvider) {
    // Each assignment copies one provider reference. No get() call happens until the factory's own
    // get() runs.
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
    this.getJoArticlesUseCaseProvider = getJoArticlesUseCaseProvider;
    this.joEventAccessUseCaseProvider = joEventAccessUseCaseProvider;
    this.joEventAccessMapperProvider = joEventAccessMapperProvider;
    this.getEventAccessUseCaseProvider = getEventAccessUseCaseProvider;
    this.eventAccessMapperProvider = eventAccessMapperProvider;
    this.getEventArticleBlocUseCaseProvider = getEventArticleBlocUseCaseProvider;
    this.getEventArticleUseCaseProvider = getEventArticleUseCaseProvider;
    // Stores the provider received under the longer parameter name into
    // eventArticleBlocMapperProvider, which get() reads last.
    this.eventArticleBlocMapperProvider = eventArticleBlocBlocMapperProvider;
  }

  /**
   * Resolves the twenty providers left to right, as Java evaluates arguments, then builds the view
   * model. An exception from any provider stops construction and reaches the caller before
   * HomeViewModel's constructor runs.
   */
  @Override
  public HomeViewModel get() {
    // For example, getEventAccessUseCaseProvider.get() returns a
    // GetRemoteEventUseCase<EventAccessModel> that lands in the sixteenth parameter,
    // getEventAccessUseCase, and the EventArticleBlocModel one lands in the eighteenth.
    return newInstance(getArticlesUseCaseProvider.get(), articleMapperProvider.get(), videoUniverseListUseCaseProvider.get(), jTMapperProvider.get(), jtUseCaseProvider.get(), categoryArticlesUseCaseProvider.get(), topPodcastsUseCaseProvider.get(), audioItemUniverseMapperProvider.get(), currentUseCaseProvider.get(), videoUniverseViewElementFactoryProvider.get(), getOthersUseCaseProvider.get(), trackingUseCaseProvider.get(), getJoArticlesUseCaseProvider.get(), joEventAccessUseCaseProvider.get(), joEventAccessMapperProvider.get(), getEventAccessUseCaseProvider.get(), eventAccessMapperProvider.get(), getEventArticleBlocUseCaseProvider.get(), getEventArticleUseCaseProvider.get(), eventArticleBlocMapperProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers on every call; no provider is resolved
   * here.
   */
  public static HomeViewModel_Factory create(Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<ArticleEntityModelMapper> articleMapperProvider,
      Provider<VideoUniverseListUseCase> videoUniverseListUseCaseProvider,
      Provider<JTMapper> jTMapperProvider, Provider<JTUseCase> jtUseCaseProvider,
      Provider<CategoryArticlesUseCase> categoryArticlesUseCaseProvider,
      Provider<TopPodcastsUseCase> topPodcastsUseCaseProvider,
      Provider<AudioItemUniverseMapper> audioItemUniverseMapperProvider,
      Provider<GetCurrentUseCase> currentUseCaseProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider,
      Provider<GetOthersUseCase> getOthersUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetJoArticlesUseCase> getJoArticlesUseCaseProvider,
      Provider<JoEventAccessUseCase> joEventAccessUseCaseProvider,
      Provider<JoEventAccessMapper> joEventAccessMapperProvider,
      Provider<GetRemoteEventUseCase<EventAccessModel>> getEventAccessUseCaseProvider,
      Provider<EventAccessMapper> eventAccessMapperProvider,
      Provider<GetRemoteEventUseCase<EventArticleBlocModel>> getEventArticleBlocUseCaseProvider,
      Provider<GetEventArticleUseCase> getEventArticleUseCaseProvider,
      Provider<EventArticleBlocMapper> eventArticleBlocBlocMapperProvider) {
    // Argument order must mirror the constructor. The two GetRemoteEventUseCase providers keep
    // their positions, sixteenth and eighteenth, across create, the constructor and newInstance.
    return new HomeViewModel_Factory(getArticlesUseCaseProvider, articleMapperProvider, videoUniverseListUseCaseProvider, jTMapperProvider, jtUseCaseProvider, categoryArticlesUseCaseProvider, topPodcastsUseCaseProvider, audioItemUniverseMapperProvider, currentUseCaseProvider, videoUniverseViewElementFactoryProvider, getOthersUseCaseProvider, trackingUseCaseProvider, getJoArticlesUseCaseProvider, joEventAccessUseCaseProvider, joEventAccessMapperProvider, getEventAccessUseCaseProvider, eventAccessMapperProvider, getEventArticleBlocUseCaseProvider, getEventArticleUseCaseProvider, eventArticleBlocBlocMapperProvider);
  }

  /**
   * Builds a HomeViewModel from already resolved values with no provider lookups, so a caller
   * holding all twenty dependencies can create one outside a Dagger component.
   */
  public static HomeViewModel newInstance(GetArticlesUseCase getArticlesUseCase,
      ArticleEntityModelMapper articleMapper,
      VideoUniverseListUseCase videoUniverseListUseCase, JTMapper jTMapper, JTUseCase jtUseCase,
      CategoryArticlesUseCase categoryArticlesUseCase, TopPodcastsUseCase topPodcastsUseCase,
      AudioItemUniverseMapper audioItemUniverseMapper, GetCurrentUseCase currentUseCase,
      VideoUniverseViewElementFactory videoUniverseViewElementFactory,
      GetOthersUseCase getOthersUseCase, TrackingUseCase trackingUseCase,
      GetJoArticlesUseCase getJoArticlesUseCase, JoEventAccessUseCase joEventAccessUseCase,
      JoEventAccessMapper joEventAccessMapper,
      GetRemoteEventUseCase<EventAccessModel> getEventAccessUseCase,
      EventAccessMapper eventAccessMapper,
      GetRemoteEventUseCase<EventArticleBlocModel> getEventArticleBlocUseCase,
      GetEventArticleUseCase getEventArticleUseCase,
      EventArticleBlocMapper eventArticleBlocBlocMapper) {
    // Passes the parameters straight through in declaration order; the last one,
    // eventArticleBlocBlocMapper, is the EventArticleBlocMapper.
    return new HomeViewModel(getArticlesUseCase, articleMapper, videoUniverseListUseCase, jTMapper, jtUseCase, categoryArticlesUseCase, topPodcastsUseCase, audioItemUniverseMapper, currentUseCase, videoUniverseViewElementFactory, getOthersUseCase, trackingUseCase, getJoArticlesUseCase, joEventAccessUseCase, joEventAccessMapper, getEventAccessUseCase, eventAccessMapper, getEventArticleBlocUseCase, getEventArticleUseCase, eventArticleBlocBlocMapper);
  }
}
