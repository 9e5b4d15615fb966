/*
 * Builds FavoritesViewModel instances for Dagger from nine providers: the web view click event
 * source, several favorites use cases, the current-item use case, tracking, and two favorites
 * mappers. The providers are stored at construction and resolved only inside get(), which passes
 * the values to newInstance in the order the FavoritesViewModel constructor expects. newInstance
 * builds a view model from ready values, so it needs no provider.
 */
package fr.telrobex.presentation.favoris;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteByIdUseCase;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteByIdUseCase;
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;
import fr.telrobex.presentation.events.IWebViewClickEvent;
import fr.telrobex.presentation.favoris.mapper.FavoritesMapper;
import fr.telrobex.presentation.favoris.mapper.VideoFavoriteMapper;

import javax.inject.Provider;

/**
 * Nothing is cached, so each get() yields a new FavoritesViewModel. Whether its dependencies are
 * shared depends on how each binding is scoped.
 */
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<IWebViewClickEvent> webViewClickEventProvider;

  private final Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  private final Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider;

  private final Provider<DeleteProgramFavoriteByIdUseCase> deleteProgramFavoriteByIdUseCaseProvider;

  private final Provider<DeletePodcastFavoriteByIdUseCase> deletePodcastFavoriteByIdUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<FavoritesMapper> favoritesMapperProvider;

  private final Provider<VideoFavoriteMapper> videoFavoriteMapperProvider;

  /**
   * Last provider, matching the final GetCurrentUseCase parameter of newInstance.
   */
  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * Only stores the providers. No get() is called here, so building the factory does not build any
   * use case or mapper.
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

  /**
   * Each call resolves all nine providers in field order before construction. If any provider
   * throws, no view model is created and the exception reaches the caller.
   */
  @Override
  public FavoritesViewModel get() {
    // The argument order matches newInstance's parameter list. All nine types differ, so a
    // misplaced argument fails to compile instead of mixing dependencies.
    return newInstance(webViewClickEventProvider.get(), getFavoritesUseCaseProvider.get(), getVideoFavoriteUseCaseProvider.get(), deleteProgramFavoriteByIdUseCaseProvider.get(), deletePodcastFavoriteByIdUseCaseProvider.get(), trackingUseCaseProvider.get(), favoritesMapperProvider.get(), videoFavoriteMapperProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given providers. It returns a new factory on every call,
   * unlike the mapper factories, which share one instance.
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
   * Plain construction with no lookups, so a caller holding the nine values can build a view model
   * without a Dagger graph.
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
