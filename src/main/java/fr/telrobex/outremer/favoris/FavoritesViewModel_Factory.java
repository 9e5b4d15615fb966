/*
 * Builds FavoritesViewModel objects for Dagger from nine dependencies, each held as its own
 * Provider. The factory resolves none of them until get() is called, so creating the factory has
 * no effect on the use cases, mappers or click-event source it wraps. Each get() asks every
 * provider for a value and passes the results, in constructor order, to newInstance. newInstance
 * holds the only call to the view model constructor.
 */
package fr.telrobex.outremer.favoris;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteByIdUseCase;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteByIdUseCase;
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;
import fr.telrobex.outremer.events.IWebViewClickEvent;
import fr.telrobex.outremer.favoris.mapper.FavoritesMapper;
import fr.telrobex.outremer.favoris.mapper.VideoFavoriteMapper;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  /**
   * Each provider field is read only in get(). A null provider is stored without any check and
   * fails with a NullPointerException only when get() dereferences it.
   */
  private final Provider<IWebViewClickEvent> webViewClickEventProvider;

  private final Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  private final Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider;

  private final Provider<DeleteProgramFavoriteByIdUseCase> deleteProgramFavoriteByIdUseCaseProvider;

  private final Provider<DeletePodcastFavoriteByIdUseCase> deletePodcastFavoriteByIdUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<FavoritesMapper> favoritesMapperProvider;

  private final Provider<VideoFavoriteMapper> videoFavoriteMapperProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * The parameter lists of this constructor, create() and newInstance(), and the argument list in
   * get(), are all positional. Adding or removing a view model dependency means changing each of
   * them at the same position.
   */
  public FavoritesViewModel_Factory(Provider<IWebViewClickEvent> webViewClickEventProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider,
      Provider<DeleteProgramFavoriteByIdUseCase> deleteProgramFavoriteByIdUseCaseProvider,
      Provider<DeletePodcastFavoriteByIdUseCase> deletePodcastFavoriteByIdUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<FavoritesMapper> favoritesMapperProvider,
      Provider<VideoFavoriteMapper> videoFavoriteMapperProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.webViewClickEventProvider = webViewClickEventProvider;
    this.getFavoritesUseCaseProvider = getFavoritesUseCaseProvider;
    this.getVideoFavoriteUseCaseProvider = getVideoFavoriteUseCaseProvider;
    this.deleteProgramFavoriteByIdUseCaseProvider = deleteProgramFavoriteByIdUseCaseProvider;
    this.deletePodcastFavoriteByIdUseCaseProvider = deletePodcastFavoriteByIdUseCaseProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.favoritesMapperProvider = favoritesMapperProvider;
    this.videoFavoriteMapperProvider = videoFavoriteMapperProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Every provider is asked again on each call, left to right as Java evaluates arguments. The
    // view model itself is always new, because newInstance uses new. Whether two view models share
    // a use case or mapper depends on how each provider is scoped. If a provider throws, the later
    // ones are not called and no view model is built.
    return newInstance(webViewClickEventProvider.get(), getFavoritesUseCaseProvider.get(), getVideoFavoriteUseCaseProvider.get(), deleteProgramFavoriteByIdUseCaseProvider.get(), deletePodcastFavoriteByIdUseCaseProvider.get(), trackingUseCaseProvider.get(), favoritesMapperProvider.get(), videoFavoriteMapperProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one, because each factory carries the
   * providers passed in here.
   */
  public static FavoritesViewModel_Factory create(
      Provider<IWebViewClickEvent> webViewClickEventProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider,
      Provider<DeleteProgramFavoriteByIdUseCase> deleteProgramFavoriteByIdUseCaseProvider,
      Provider<DeletePodcastFavoriteByIdUseCase> deletePodcastFavoriteByIdUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<FavoritesMapper> favoritesMapperProvider,
      Provider<VideoFavoriteMapper> videoFavoriteMapperProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new FavoritesViewModel_Factory(webViewClickEventProvider, getFavoritesUseCaseProvider, getVideoFavoriteUseCaseProvider, deleteProgramFavoriteByIdUseCaseProvider, deletePodcastFavoriteByIdUseCaseProvider, trackingUseCaseProvider, favoritesMapperProvider, videoFavoriteMapperProvider, getCurrentUseCaseProvider);
  }

  /**
   * Lets a caller that already holds resolved objects skip the providers entirely. get() routes
   * through here, so construction happens in one place.
   */
  public static FavoritesViewModel newInstance(IWebViewClickEvent webViewClickEvent,
      GetFavoritesUseCase getFavoritesUseCase, GetVideoFavoriteUseCase getVideoFavoriteUseCase,
      DeleteProgramFavoriteByIdUseCase deleteProgramFavoriteByIdUseCase,
      DeletePodcastFavoriteByIdUseCase deletePodcastFavoriteByIdUseCase,
      TrackingUseCase trackingUseCase, FavoritesMapper favoritesMapper,
      VideoFavoriteMapper videoFavoriteMapper, GetCurrentUseCase getCurrentUseCase) {
    return new FavoritesViewModel(webViewClickEvent, getFavoritesUseCase, getVideoFavoriteUseCase, deleteProgramFavoriteByIdUseCase, deletePodcastFavoriteByIdUseCase, trackingUseCase, favoritesMapper, videoFavoriteMapper, getCurrentUseCase);
  }
}
