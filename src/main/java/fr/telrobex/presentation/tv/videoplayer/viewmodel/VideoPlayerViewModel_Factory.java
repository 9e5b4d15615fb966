/*
 * Builds VideoPlayerViewModel objects for Dagger from eleven providers: several use cases, a Gson
 * instance, a mapper and a view element factory. The constructor and create only store the
 * providers; get resolves each of them once, in declaration order, and hands the values to
 * newInstance, which passes them to the view model constructor in that same order. newInstance
 * also serves callers that already hold resolved dependencies and need no providers. Every get
 * returns a new view model, while whether its dependencies are shared depends on each provider.
 */
package fr.telrobex.presentation.tv.videoplayer.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase;
import fr.telrobex.domain.videoplayer.FrontPageUseCase;
import fr.telrobex.presentation.mappers.NextToVideoItemMapper;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;
import fr.telrobex.presentation.usecase.GetFtvConsentUseCase;
import fr.telrobex.presentation.usecase.GetReplaysUseCase;

import javax.inject.Provider;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  /**
   * All eleven dependency types differ, so a misordered argument in get or newInstance fails to
   * compile instead of silently swapping values.
   */
  private final Provider<GetFtvConsentUseCase> getFtvConsentUseCaseProvider;

  /**
   * Whatever Gson the graph binds reaches the view model unchanged; this class adds no
   * configuration.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<NextToVideoItemMapper> nextToVideoItemMapperProvider;

  private final Provider<GetReplaysUseCase> getReplaysUseCaseProvider;

  private final Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider;

  private final Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider;

  private final Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<FrontPageUseCase> frontPageUseCaseProvider;

  private final Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

  /**
   * Last in every parameter list; adding a dependency means extending the fields, both parameter
   * lists of the constructor and create, the calls in get, and newInstance together.
   */
  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  public VideoPlayerViewModel_Factory(
      Provider<GetFtvConsentUseCase> getFtvConsentUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<NextToVideoItemMapper> nextToVideoItemMapperProvider,
      Provider<GetReplaysUseCase> getReplaysUseCaseProvider,
      Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider,
      Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider,
      Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<FrontPageUseCase> frontPageUseCaseProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    // No provider is resolved while storing, so building this factory creates none of the
    // dependencies.
    this.getFtvConsentUseCaseProvider = getFtvConsentUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.nextToVideoItemMapperProvider = nextToVideoItemMapperProvider;
    this.getReplaysUseCaseProvider = getReplaysUseCaseProvider;
    this.getVideoFavoriteUseCaseProvider = getVideoFavoriteUseCaseProvider;
    this.saveFavoriteProgramUseCaseProvider = saveFavoriteProgramUseCaseProvider;
    this.deleteProgramFavoriteUseCaseProvider = deleteProgramFavoriteUseCaseProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.frontPageUseCaseProvider = frontPageUseCaseProvider;
    this.videoUniverseViewElementFactoryProvider = videoUniverseViewElementFactoryProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // Each provider's get runs exactly once per call, left to right, so a provider that creates a
    // fresh object does so for every view model.
    return newInstance(getFtvConsentUseCaseProvider.get(), gsonProvider.get(), nextToVideoItemMapperProvider.get(), getReplaysUseCaseProvider.get(), getVideoFavoriteUseCaseProvider.get(), saveFavoriteProgramUseCaseProvider.get(), deleteProgramFavoriteUseCaseProvider.get(), trackingUseCaseProvider.get(), frontPageUseCaseProvider.get(), videoUniverseViewElementFactoryProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Wraps the providers without resolving them; nothing is created until get runs.
   */
  public static VideoPlayerViewModel_Factory create(
      Provider<GetFtvConsentUseCase> getFtvConsentUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<NextToVideoItemMapper> nextToVideoItemMapperProvider,
      Provider<GetReplaysUseCase> getReplaysUseCaseProvider,
      Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider,
      Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider,
      Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<FrontPageUseCase> frontPageUseCaseProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    // Argument order here must match the constructor's parameter order above.
    return new VideoPlayerViewModel_Factory(getFtvConsentUseCaseProvider, gsonProvider, nextToVideoItemMapperProvider, getReplaysUseCaseProvider, getVideoFavoriteUseCaseProvider, saveFavoriteProgramUseCaseProvider, deleteProgramFavoriteUseCaseProvider, trackingUseCaseProvider, frontPageUseCaseProvider, videoUniverseViewElementFactoryProvider, getCurrentUseCaseProvider);
  }

  /**
   * Performs no checks of its own; every argument reaches the view model constructor exactly as
   * given.
   */
  public static VideoPlayerViewModel newInstance(GetFtvConsentUseCase getFtvConsentUseCase,
      Gson gson, NextToVideoItemMapper nextToVideoItemMapper, GetReplaysUseCase getReplaysUseCase,
      GetVideoFavoriteUseCase getVideoFavoriteUseCase,
      SaveFavoriteProgramUseCase saveFavoriteProgramUseCase,
      DeleteProgramFavoriteUseCase deleteProgramFavoriteUseCase, TrackingUseCase trackingUseCase,
      FrontPageUseCase frontPageUseCase,
      VideoUniverseViewElementFactory videoUniverseViewElementFactory,
      GetCurrentUseCase getCurrentUseCase) {
    // Always constructs a new view model; no instance is cached or reused by this factory.
    return new VideoPlayerViewModel(getFtvConsentUseCase, gson, nextToVideoItemMapper, getReplaysUseCase, getVideoFavoriteUseCase, saveFavoriteProgramUseCase, deleteProgramFavoriteUseCase, trackingUseCase, frontPageUseCase, videoUniverseViewElementFactory, getCurrentUseCase);
  }
}
