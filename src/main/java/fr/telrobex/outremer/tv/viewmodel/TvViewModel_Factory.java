/*
 * Builds TvViewModel objects for Dagger from fifteen dependencies. These cover video-universe
 * refresh and lookup, the program grid, reminders, tracking, several entity mappers and four
 * view-element factories. Each dependency is held as a Provider and left unresolved until get()
 * runs, so the factory can exist before any of them are built. get() draws one value from each
 * provider, in the view model constructor's order, and passes them to newInstance. newInstance is
 * the only place a TvViewModel is constructed. create() and the public constructor both just
 * record the fifteen providers.
 */
package fr.telrobex.outremer.tv.viewmodel;

import dagger.internal.Factory;

import fr.telrobex.domain.podcastvideo.usecase.CollectionAndProgramUseCase;
import fr.telrobex.domain.programgrid.usecase.ProgramGridUseCase;
import fr.telrobex.domain.programreminder.usecase.ProgramReminderUseCase;
import fr.telrobex.domain.programreminder.usecase.ReminderConfirmationUseCase;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.video.GetVideoUniverseUseCase;
import fr.telrobex.domain.usecase.video.RefreshVideoUniverseUseCase;
import fr.telrobex.outremer.mappers.CollectionAndProgramEntityModelMapper;
import fr.telrobex.outremer.mappers.EPGVideoItemModelMapper;
import fr.telrobex.outremer.mappers.ProgramEntityMapper;
import fr.telrobex.outremer.tv.epg.viewelement.factory.DirectViewElementFactory;
import fr.telrobex.outremer.tv.epg.viewelement.factory.ProgramViewElementFactory;
import fr.telrobex.outremer.tv.epg.viewelement.factory.ReminderConfirmationFactory;
import fr.telrobex.outremer.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;

import javax.inject.Provider;

public final class TvViewModel_Factory implements Factory<TvViewModel> {
  /**
   * Every field below is final, set once in the constructor and read only in get(). The fields
   * carry no other state, so one factory can produce any number of view models.
   */
  private final Provider<RefreshVideoUniverseUseCase> refreshVideoUniverseUseCaseProvider;

  private final Provider<ProgramGridUseCase> programGridUseCaseProvider;

  private final Provider<EPGVideoItemModelMapper> epgVideoItemModelMapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  private final Provider<GetVideoUniverseUseCase> getVideoUniverseUseCaseProvider;

  private final Provider<CollectionAndProgramUseCase> collectionAndProgramUseCaseProvider;

  /**
   * This is the same mapper type that VideoItemViewElementFactoryImpl_Factory supplies to element
   * factories. Here it goes straight into the view model as the eighth argument.
   */
  private final Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider;

  private final Provider<ProgramReminderUseCase> programReminderUseCaseProvider;

  private final Provider<ReminderConfirmationUseCase> reminderConfirmationUseCaseProvider;

  /**
   * Four of the fifteen dependencies are view-element factories: this one and those for programs,
   * directs and the video universe. Each arrives through its own provider.
   */
  private final Provider<ReminderConfirmationFactory> reminderConfirmationFactoryProvider;

  private final Provider<ProgramViewElementFactory> programViewElementFactoryProvider;

  private final Provider<ProgramEntityMapper> programEntityMapperProvider;

  private final Provider<DirectViewElementFactory> directViewElementFactoryProvider;

  private final Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

  /**
   * Stores the providers as given, with no null checks. A missing provider fails only when get()
   * dereferences it, not here.
   */
  public TvViewModel_Factory(
      Provider<RefreshVideoUniverseUseCase> refreshVideoUniverseUseCaseProvider,
      Provider<ProgramGridUseCase> programGridUseCaseProvider,
      Provider<EPGVideoItemModelMapper> epgVideoItemModelMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<GetVideoUniverseUseCase> getVideoUniverseUseCaseProvider,
      Provider<CollectionAndProgramUseCase> collectionAndProgramUseCaseProvider,
      Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider,
      Provider<ProgramReminderUseCase> programReminderUseCaseProvider,
      Provider<ReminderConfirmationUseCase> reminderConfirmationUseCaseProvider,
      Provider<ReminderConfirmationFactory> reminderConfirmationFactoryProvider,
      Provider<ProgramViewElementFactory> programViewElementFactoryProvider,
      Provider<ProgramEntityMapper> programEntityMapperProvider,
      Provider<DirectViewElementFactory> directViewElementFactoryProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider) {
    this.refreshVideoUniverseUseCaseProvider = refreshVideoUniverseUseCaseProvider;
    this.programGridUseCaseProvider = programGridUseCaseProvider;
    this.epgVideoItemModelMapperProvider = epgVideoItemModelMapperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
    this.getVideoUniverseUseCaseProvider = getVideoUniverseUseCaseProvider;
    this.collectionAndProgramUseCaseProvider = collectionAndProgramUseCaseProvider;
    this.collectionAndProgramEntityModelMapperProvider = collectionAndProgramEntityModelMapperProvider;
    this.programReminderUseCaseProvider = programReminderUseCaseProvider;
    this.reminderConfirmationUseCaseProvider = reminderConfirmationUseCaseProvider;
    this.reminderConfirmationFactoryProvider = reminderConfirmationFactoryProvider;
    this.programViewElementFactoryProvider = programViewElementFactoryProvider;
    this.programEntityMapperProvider = programEntityMapperProvider;
    this.directViewElementFactoryProvider = directViewElementFactoryProvider;
    this.videoUniverseViewElementFactoryProvider = videoUniverseViewElementFactoryProvider;
  }

  @Override
  public TvViewModel get() {
    // Resolves all fifteen providers on every call, left to right as Java evaluates arguments. Any
    // construction those providers trigger happens in that order. If a provider throws, the
    // providers after it are not called and no TvViewModel results. Each successful call yields a
    // new view model, because newInstance uses new. Whether use cases or mappers are shared
    // between view models depends only on each provider's scoping.
    return newInstance(refreshVideoUniverseUseCaseProvider.get(), programGridUseCaseProvider.get(), epgVideoItemModelMapperProvider.get(), trackingUseCaseProvider.get(), getCurrentUseCaseProvider.get(), getVideoUniverseUseCaseProvider.get(), collectionAndProgramUseCaseProvider.get(), collectionAndProgramEntityModelMapperProvider.get(), programReminderUseCaseProvider.get(), reminderConfirmationUseCaseProvider.get(), reminderConfirmationFactoryProvider.get(), programViewElementFactoryProvider.get(), programEntityMapperProvider.get(), directViewElementFactoryProvider.get(), videoUniverseViewElementFactoryProvider.get());
  }

  public static TvViewModel_Factory create(
      Provider<RefreshVideoUniverseUseCase> refreshVideoUniverseUseCaseProvider,
      Provider<ProgramGridUseCase> programGridUseCaseProvider,
      Provider<EPGVideoItemModelMapper> epgVideoItemModelMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<GetVideoUniverseUseCase> getVideoUniverseUseCaseProvider,
      Provider<CollectionAndProgramUseCase> collectionAndProgramUseCaseProvider,
      Provider<CollectionAndProgramEntityModelMapper> collectionAndProgramEntityModelMapperProvider,
      Provider<ProgramReminderUseCase> programReminderUseCaseProvider,
      Provider<ReminderConfirmationUseCase> reminderConfirmationUseCaseProvider,
      Provider<ReminderConfirmationFactory> reminderConfirmationFactoryProvider,
      Provider<ProgramViewElementFactory> programViewElementFactoryProvider,
      Provider<ProgramEntityMapper> programEntityMapperProvider,
      Provider<DirectViewElementFactory> directViewElementFactoryProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider) {
    // Creates a new factory each time, since it must carry the specific providers passed in,
    // unlike the no-argument factories that return one shared instance.
    return new TvViewModel_Factory(refreshVideoUniverseUseCaseProvider, programGridUseCaseProvider, epgVideoItemModelMapperProvider, trackingUseCaseProvider, getCurrentUseCaseProvider, getVideoUniverseUseCaseProvider, collectionAndProgramUseCaseProvider, collectionAndProgramEntityModelMapperProvider, programReminderUseCaseProvider, reminderConfirmationUseCaseProvider, reminderConfirmationFactoryProvider, programViewElementFactoryProvider, programEntityMapperProvider, directViewElementFactoryProvider, videoUniverseViewElementFactoryProvider);
  }

  /**
   * Constructs a TvViewModel from already-resolved objects, with no providers involved. The
   * fifteen parameters are positional and must stay in the same order as the TvViewModel
   * constructor, the fields in the constructor above and the calls in get(). A dependency added to
   * the view model needs a matching slot in all four places.
   */
  public static TvViewModel newInstance(RefreshVideoUniverseUseCase refreshVideoUniverseUseCase,
      ProgramGridUseCase programGridUseCase, EPGVideoItemModelMapper epgVideoItemModelMapper,
      TrackingUseCase trackingUseCase, GetCurrentUseCase getCurrentUseCase,
      GetVideoUniverseUseCase getVideoUniverseUseCase,
      CollectionAndProgramUseCase collectionAndProgramUseCase,
      CollectionAndProgramEntityModelMapper collectionAndProgramEntityModelMapper,
      ProgramReminderUseCase programReminderUseCase,
      ReminderConfirmationUseCase reminderConfirmationUseCase,
      ReminderConfirmationFactory reminderConfirmationFactory,
      ProgramViewElementFactory programViewElementFactory, ProgramEntityMapper programEntityMapper,
      DirectViewElementFactory directViewElementFactory,
      VideoUniverseViewElementFactory videoUniverseViewElementFactory) {
    return new TvViewModel(refreshVideoUniverseUseCase, programGridUseCase, epgVideoItemModelMapper, trackingUseCase, getCurrentUseCase, getVideoUniverseUseCase, collectionAndProgramUseCase, collectionAndProgramEntityModelMapper, programReminderUseCase, reminderConfirmationUseCase, reminderConfirmationFactory, programViewElementFactory, programEntityMapper, directViewElementFactory, videoUniverseViewElementFactory);
  }
}
