/*
 * Builds TvViewModel objects from twelve providers, one for each TvViewModel constructor argument.
 * The constructor only stores the providers. Each get() call then asks every provider for a value,
 * in the declared order, and hands the results to newInstance, which calls the TvViewModel
 * constructor. Whether a provider hands back a shared object or a fresh one is decided by whatever
 * supplies that provider, not by this class. create is the static way to build the factory itself,
 * and newInstance builds a TvViewModel from dependencies that are already resolved.
 */
package fr.telrobex.outremer.tv;

import dagger.internal.Factory;

import fr.telrobex.domain.podcastvideo.usecase.CollectionAndProgramUseCase;
import fr.telrobex.domain.programgrid.usecase.ProgramGridUseCase;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.video.GetVideoUniverseUseCase;
import fr.telrobex.domain.usecase.video.RefreshVideoUniverseUseCase;
import fr.telrobex.outremer.mappers.CollectionAndProgramEntityModelMapper;
import fr.telrobex.outremer.mappers.EPGVideoItemModelMapper;
import fr.telrobex.outremer.mappers.ProgramEntityMapper;
import fr.telrobex.outremer.tv.epg.viewelement.factory.DirectViewElementFactory;
import fr.telrobex.outremer.tv.epg.viewelement.factory.ProgramViewElementFactory;
import fr.telrobex.outremer.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;

import javax.inject.Provider;

/**
 * The suppression applies to the whole class, so any raw or unchecked use added here later will
 * also compile without a warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TvViewModel_Factory implements Factory<TvViewModel> {
  // Each provider field is final and set once in the constructor; get() dereferences all twelve on
  // every call, so a null provider only fails when get() runs.
  private final Provider<RefreshVideoUniverseUseCase> refreshVideoUniverseUseCaseProvider;

  private final Provider<ProgramGridUseCase> programGridUseCaseProvider;

  private final Provider<EPGVideoItemModelMapper> epgVideoItemModelMapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  private final Provider<GetVideoUniverseUseCase> getVideoUniverseUseCaseProvider;

  private final Provider<CollectionAndProgramUseCase> collectionAndProgramUseCaseProvider;

  private final Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider;

  private final Provider<ProgramViewElementFactory> programViewElementFactoryProvider;

  private final Provider<ProgramEntityMapper> programEntityMapperProvider;

  private final Provider<DirectViewElementFactory> directViewElementFactoryProvider;

  private final Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

  // Nothing is resolved here, so building the factory creates none of the use cases, mappers or
  // view-element factories; they are obtained lazily at each get().
  public TvViewModel_Factory(
      Provider<RefreshVideoUniverseUseCase> refreshVideoUniverseUseCaseProvider,
      Provider<ProgramGridUseCase> programGridUseCaseProvider,
      Provider<EPGVideoItemModelMapper> epgVideoItemModelMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<GetVideoUniverseUseCase> getVideoUniverseUseCaseProvider,
      Provider<CollectionAndProgramUseCase> collectionAndProgramUseCaseProvider,
      Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider,
      Provider<ProgramViewElementFactory> programViewElementFactoryProvider,
      Provider<ProgramEntityMapper> programEntityMapperProvider,
      Provider<DirectViewElementFactory> directViewElementFactoryProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider) {
    // The assignments do no checks, so a null provider passes unnoticed until its get() is called.
    this.refreshVideoUniverseUseCaseProvider = refreshVideoUniverseUseCaseProvider;
    this.programGridUseCaseProvider = programGridUseCaseProvider;
    this.epgVideoItemModelMapperProvider = epgVideoItemModelMapperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
    this.getVideoUniverseUseCaseProvider = getVideoUniverseUseCaseProvider;
    this.collectionAndProgramUseCaseProvider = collectionAndProgramUseCaseProvider;
    this.collectionAndProgramEntityModelMapperProvider = collectionAndProgramEntityModelMapperProvider;
    this.programViewElementFactoryProvider = programViewElementFactoryProvider;
    this.programEntityMapperProvider = programEntityMapperProvider;
    this.directViewElementFactoryProvider = directViewElementFactoryProvider;
    this.videoUniverseViewElementFactoryProvider = videoUniverseViewElementFactoryProvider;
  }

  @Override
  public TvViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order. If any
    // provider throws, the providers after it are not called and no TvViewModel is built. Two
    // get() calls give two distinct TvViewModel objects, because newInstance always uses new.
    return newInstance(refreshVideoUniverseUseCaseProvider.get(), programGridUseCaseProvider.get(), epgVideoItemModelMapperProvider.get(), trackingUseCaseProvider.get(), getCurrentUseCaseProvider.get(), getVideoUniverseUseCaseProvider.get(), collectionAndProgramUseCaseProvider.get(), collectionAndProgramEntityModelMapperProvider.get(), programViewElementFactoryProvider.get(), programEntityMapperProvider.get(), directViewElementFactoryProvider.get(), videoUniverseViewElementFactoryProvider.get());
  }

  // Static counterpart of the constructor that returns a new factory on every call; nothing is
  // cached here, unlike the no-argument factories that keep a single instance.
  public static TvViewModel_Factory create(
      Provider<RefreshVideoUniverseUseCase> refreshVideoUniverseUseCaseProvider,
      Provider<ProgramGridUseCase> programGridUseCaseProvider,
      Provider<EPGVideoItemModelMapper> epgVideoItemModelMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<GetVideoUniverseUseCase> getVideoUniverseUseCaseProvider,
      Provider<CollectionAndProgramUseCase> collectionAndProgramUseCaseProvider,
      Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider,
      Provider<ProgramViewElementFactory> programViewElementFactoryProvider,
      Provider<ProgramEntityMapper> programEntityMapperProvider,
      Provider<DirectViewElementFactory> directViewElementFactoryProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider) {
    return new TvViewModel_Factory(refreshVideoUniverseUseCaseProvider, programGridUseCaseProvider, epgVideoItemModelMapperProvider, trackingUseCaseProvider, getCurrentUseCaseProvider, getVideoUniverseUseCaseProvider, collectionAndProgramUseCaseProvider, collectionAndProgramEntityModelMapperProvider, programViewElementFactoryProvider, programEntityMapperProvider, directViewElementFactoryProvider, videoUniverseViewElementFactoryProvider);
  }

  // Skips the providers entirely. The caller passes dependencies that are already resolved, and
  // the TvViewModel is built with exactly those objects in the same order.
  public static TvViewModel newInstance(RefreshVideoUniverseUseCase refreshVideoUniverseUseCase,
      ProgramGridUseCase programGridUseCase, EPGVideoItemModelMapper epgVideoItemModelMapper,
      TrackingUseCase trackingUseCase, GetCurrentUseCase getCurrentUseCase,
      GetVideoUniverseUseCase getVideoUniverseUseCase,
      CollectionAndProgramUseCase collectionAndProgramUseCase,
      CollectionAndProgramEntityModelMapper collectionAndProgramEntityModelMapper,
      ProgramViewElementFactory programViewElementFactory,
      ProgramEntityMapper programEntityMapper, DirectViewElementFactory directViewElementFactory,
      VideoUniverseViewElementFactory videoUniverseViewElementFactory) {
    return new TvViewModel(refreshVideoUniverseUseCase, programGridUseCase, epgVideoItemModelMapper, trackingUseCase, getCurrentUseCase, getVideoUniverseUseCase, collectionAndProgramUseCase, collectionAndProgramEntityModelMapper, programViewElementFactory, programEntityMapper, directViewElementFactory, videoUniverseViewElementFactory);
  }
}
