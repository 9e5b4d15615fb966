/*
 * Builds VideoPlayerViewModel instances for Dagger from eleven javax.inject providers, one for
 * each constructor dependency. The providers are stored when the factory is created and are only
 * read when get() is called, so no dependency is resolved up front. Each get() pulls one value
 * from every provider and hands them to newInstance, which calls the view model constructor. Every
 * call therefore yields a fresh view model, even if a provider returns a shared dependency.
 * create() does the same wiring as the constructor, and newInstance lets callers pass ready-made
 * dependencies without any providers.
 */
package fr.telrobex.outremer.tv.videoplayer.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase;
import fr.telrobex.domain.videoplayer.FrontPageUseCase;
import fr.telrobex.outremer.mappers.NextToVideoItemMapper;
import fr.telrobex.outremer.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;
import fr.telrobex.outremer.usecase.GetFtvConsentUseCase;
import fr.telrobex.outremer.usecase.GetReplaysUseCase;

import javax.inject.Provider;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is obtained at get() time;
   * the field order mirrors the view model constructor's parameter order.
   */
  private final Provider<GetFtvConsentUseCase> getFtvConsentUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NextToVideoItemMapper> nextToVideoItemMapperProvider;

  private final Provider<GetReplaysUseCase> getReplaysUseCaseProvider;

  private final Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider;

  private final Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider;

  private final Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<FrontPageUseCase> frontPageUseCaseProvider;

  private final Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * Only stores the providers and invokes none of them, so a dependency that cannot be supplied
   * shows up on the first get(), not here. A null provider is not checked here and would throw a
   * NullPointerException when get() calls it.
   */
  public VideoPlayerViewModel_Factory(Provider<GetFtvConsentUseCase> getFtvConsentUseCaseProvider,
      Provider<Gson> gsonProvider,
      Provider<NextToVideoItemMapper> nextToVideoItemMapperProvider,
      Provider<GetReplaysUseCase> getReplaysUseCaseProvider,
      Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider,
      Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider,
      Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<FrontPageUseCase> frontPageUseCaseProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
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
    // Java evaluates arguments left to right, so providers are queried in the order listed. If one
    // throws, the providers after it are never asked and no view model is created. Whatever a
    // provider returns, including null, is passed on unchanged.
    return newInstance(getFtvConsentUseCaseProvider.get(), gsonProvider.get(), nextToVideoItemMapperProvider.get(), getReplaysUseCaseProvider.get(), getVideoFavoriteUseCaseProvider.get(), saveFavoriteProgramUseCaseProvider.get(), deleteProgramFavoriteUseCaseProvider.get(), trackingUseCaseProvider.get(), frontPageUseCaseProvider.get(), videoUniverseViewElementFactoryProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory on every call, each
   * holding its own set of providers.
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
    return new VideoPlayerViewModel_Factory(getFtvConsentUseCaseProvider, gsonProvider, nextToVideoItemMapperProvider, getReplaysUseCaseProvider, getVideoFavoriteUseCaseProvider, saveFavoriteProgramUseCaseProvider, deleteProgramFavoriteUseCaseProvider, trackingUseCaseProvider, frontPageUseCaseProvider, videoUniverseViewElementFactoryProvider, getCurrentUseCaseProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, with no provider involved;
   * get() delegates here, so both paths construct it the same way.
   */
  public static VideoPlayerViewModel newInstance(GetFtvConsentUseCase getFtvConsentUseCase,
      Gson gson, NextToVideoItemMapper nextToVideoItemMapper, GetReplaysUseCase getReplaysUseCase,
      GetVideoFavoriteUseCase getVideoFavoriteUseCase,
      SaveFavoriteProgramUseCase saveFavoriteProgramUseCase,
      DeleteProgramFavoriteUseCase deleteProgramFavoriteUseCase, TrackingUseCase trackingUseCase,
      FrontPageUseCase frontPageUseCase,
      VideoUniverseViewElementFactory videoUniverseViewElementFactory,
      GetCurrentUseCase getCurrentUseCase) {
    // The argument order must match the VideoPlayerViewModel constructor; since every parameter
    // has a distinct type, a mismatch shows up as a compile error rather than a silent swap.
    return new VideoPlayerViewModel(getFtvConsentUseCase, gson, nextToVideoItemMapper, getReplaysUseCase, getVideoFavoriteUseCase, saveFavoriteProgramUseCase, deleteProgramFavoriteUseCase, trackingUseCase, frontPageUseCase, videoUniverseViewElementFactory, getCurrentUseCase);
  }
}
