/*
 * Builds TvViewModel instances for Dagger from sixteen javax.inject providers, one for each
 * constructor dependency. The dependencies cover video universe loading and refresh, the program
 * grid, reminders and their confirmation, tracking, several mappers and view-element factories,
 * and the baseYattaUrl string. create or the constructor stores the providers. Each get call then
 * resolves every provider and hands the results to newInstance, which invokes the TvViewModel
 * constructor. newInstance can also be used on its own when the dependencies are already built. No
 * state is kept beyond the final provider references, so the factory holds no view model between
 * calls.
 */
package fr.telrobex.presentation.tv.viewmodel;

import dagger.internal.Factory;

import fr.telrobex.domain.podcastvideo.usecase.CollectionOrProgramOrDiffusionUseCase;
import fr.telrobex.domain.programgrid.usecase.ProgramGridUseCase;
import fr.telrobex.domain.programreminder.usecase.ProgramReminderUseCase;
import fr.telrobex.domain.programreminder.usecase.ReminderConfirmationUseCase;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.video.GetVideoUniverseUseCase;
import fr.telrobex.domain.usecase.video.RefreshVideoUniverseUseCase;
import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper;
import fr.telrobex.presentation.mappers.EPGVideoItemModelMapper;
import fr.telrobex.presentation.mappers.ProgramEntityMapper;
import fr.telrobex.presentation.tv.epg.viewelement.factory.DirectViewElementFactory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.ProgramViewElementFactory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.ReminderConfirmationFactory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;

import javax.inject.Provider;

/**
 * Implements Factory, which extends javax.inject.Provider, so this object can itself be passed
 * wherever a Provider of TvViewModel is expected. Each get on it produces a new TvViewModel.
 */
public final class TvViewModel_Factory implements Factory<TvViewModel> {
  /**
   * None of these provider fields is used outside get, and nothing is resolved when the factory is
   * built. A null provider only shows up as a NullPointerException at the first get.
   */
  private final Provider<RefreshVideoUniverseUseCase> refreshVideoUniverseUseCaseProvider;

  private final Provider<ProgramGridUseCase> programGridUseCaseProvider;

  private final Provider<EPGVideoItemModelMapper> epgVideoItemModelMapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  private final Provider<GetVideoUniverseUseCase> getVideoUniverseUseCaseProvider;

  private final Provider<CollectionOrProgramOrDiffusionUseCase> collectionOrProgramOrDiffusionUseCaseProvider;

  /**
   * The collectionOrProgramOrDiffusion use case and its entity mapper are separate providers. Each
   * get resolves them independently and passes them as two distinct constructor arguments, seventh
   * and eighth.
   */
  private final Provider<CollectionOrProgramOrDiffusionEntityModelMapper> collectionOrProgramOrDiffusionEntityModelMapperProvider;

  private final Provider<ProgramReminderUseCase> programReminderUseCaseProvider;

  private final Provider<ReminderConfirmationUseCase> reminderConfirmationUseCaseProvider;

  /**
   * ReminderConfirmationUseCase and ReminderConfirmationFactory are different types with similar
   * names, and they fill the tenth and eleventh constructor slots in that order.
   */
  private final Provider<ReminderConfirmationFactory> reminderConfirmationFactoryProvider;

  /**
   * Like the reminder confirmation factory, the program, direct and video universe view-element
   * factories are dependencies supplied to the view model. They are unrelated to this class's own
   * Factory role, and each is fetched from its provider on every get.
   */
  private final Provider<ProgramViewElementFactory> programViewElementFactoryProvider;

  private final Provider<ProgramEntityMapper> programEntityMapperProvider;

  private final Provider<DirectViewElementFactory> directViewElementFactoryProvider;

  private final Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

  /**
   * The only String dependency, placed last in every parameter list. It is read from its provider
   * on each get rather than stored as a value.
   */
  private final Provider<String> baseYattaUrlProvider;

  /**
   * Keeps the sixteen providers exactly as passed, without validation. The parameter order here,
   * in create and in newInstance must stay aligned with the TvViewModel constructor, because get
   * forwards values purely by position.
   */
  public TvViewModel_Factory(
      Provider<RefreshVideoUniverseUseCase> refreshVideoUniverseUseCaseProvider,
      Provider<ProgramGridUseCase> programGridUseCaseProvider,
      Provider<EPGVideoItemModelMapper> epgVideoItemModelMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<GetVideoUniverseUseCase> getVideoUniverseUseCaseProvider,
      Provider<CollectionOrProgramOrDiffusionUseCase> collectionOrProgramOrDiffusionUseCaseProvider,
      Provider<CollectionOrProgramOrDiffusionEntityModelMapper> collectionOrProgramOrDiffusionEntityModelMapperProvider,
      Provider<ProgramReminderUseCase> programReminderUseCaseProvider,
      Provider<ReminderConfirmationUseCase> reminderConfirmationUseCaseProvider,
      Provider<ReminderConfirmationFactory> reminderConfirmationFactoryProvider,
      Provider<ProgramViewElementFactory> programViewElementFactoryProvider,
      Provider<ProgramEntityMapper> programEntityMapperProvider,
      Provider<DirectViewElementFactory> directViewElementFactoryProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider,
      Provider<String> baseYattaUrlProvider) {
    this.refreshVideoUniverseUseCaseProvider = refreshVideoUniverseUseCaseProvider;
    this.programGridUseCaseProvider = programGridUseCaseProvider;
    this.epgVideoItemModelMapperProvider = epgVideoItemModelMapperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
    this.getVideoUniverseUseCaseProvider = getVideoUniverseUseCaseProvider;
    this.collectionOrProgramOrDiffusionUseCaseProvider = collectionOrProgramOrDiffusionUseCaseProvider;
    this.collectionOrProgramOrDiffusionEntityModelMapperProvider = collectionOrProgramOrDiffusionEntityModelMapperProvider;
    this.programReminderUseCaseProvider = programReminderUseCaseProvider;
    this.reminderConfirmationUseCaseProvider = reminderConfirmationUseCaseProvider;
    this.reminderConfirmationFactoryProvider = reminderConfirmationFactoryProvider;
    this.programViewElementFactoryProvider = programViewElementFactoryProvider;
    this.programEntityMapperProvider = programEntityMapperProvider;
    this.directViewElementFactoryProvider = directViewElementFactoryProvider;
    this.videoUniverseViewElementFactoryProvider = videoUniverseViewElementFactoryProvider;
    this.baseYattaUrlProvider = baseYattaUrlProvider;
  }

  @Override
  public TvViewModel get() {
    // Java evaluates these arguments left to right, so refreshVideoUniverseUseCaseProvider is
    // resolved first and baseYattaUrlProvider last. An exception from any provider stops the
    // remaining calls and no TvViewModel is created. Whether repeated get calls share dependency
    // objects depends on how each provider is bound, not on this factory.
    return newInstance(refreshVideoUniverseUseCaseProvider.get(), programGridUseCaseProvider.get(), epgVideoItemModelMapperProvider.get(), trackingUseCaseProvider.get(), getCurrentUseCaseProvider.get(), getVideoUniverseUseCaseProvider.get(), collectionOrProgramOrDiffusionUseCaseProvider.get(), collectionOrProgramOrDiffusionEntityModelMapperProvider.get(), programReminderUseCaseProvider.get(), reminderConfirmationUseCaseProvider.get(), reminderConfirmationFactoryProvider.get(), programViewElementFactoryProvider.get(), programEntityMapperProvider.get(), directViewElementFactoryProvider.get(), videoUniverseViewElementFactoryProvider.get(), baseYattaUrlProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on every call, wrapping the
   * same sixteen providers in the same order.
   */
  public static TvViewModel_Factory create(
      Provider<RefreshVideoUniverseUseCase> refreshVideoUniverseUseCaseProvider,
      Provider<ProgramGridUseCase> programGridUseCaseProvider,
      Provider<EPGVideoItemModelMapper> epgVideoItemModelMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider,
      Provider<GetVideoUniverseUseCase> getVideoUniverseUseCaseProvider,
      Provider<CollectionOrProgramOrDiffusionUseCase> collectionOrProgramOrDiffusionUseCaseProvider,
      Provider<CollectionOrProgramOrDiffusionEntityModelMapper> collectionOrProgramOrDiffusionEntityModelMapperProvider,
      Provider<ProgramReminderUseCase> programReminderUseCaseProvider,
      Provider<ReminderConfirmationUseCase> reminderConfirmationUseCaseProvider,
      Provider<ReminderConfirmationFactory> reminderConfirmationFactoryProvider,
      Provider<ProgramViewElementFactory> programViewElementFactoryProvider,
      Provider<ProgramEntityMapper> programEntityMapperProvider,
      Provider<DirectViewElementFactory> directViewElementFactoryProvider,
      Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider,
      Provider<String> baseYattaUrlProvider) {
    return new TvViewModel_Factory(refreshVideoUniverseUseCaseProvider, programGridUseCaseProvider, epgVideoItemModelMapperProvider, trackingUseCaseProvider, getCurrentUseCaseProvider, getVideoUniverseUseCaseProvider, collectionOrProgramOrDiffusionUseCaseProvider, collectionOrProgramOrDiffusionEntityModelMapperProvider, programReminderUseCaseProvider, reminderConfirmationUseCaseProvider, reminderConfirmationFactoryProvider, programViewElementFactoryProvider, programEntityMapperProvider, directViewElementFactoryProvider, videoUniverseViewElementFactoryProvider, baseYattaUrlProvider);
  }

  /**
   * Creates a TvViewModel from already-built dependencies without touching any provider. Callers
   * must pass the sixteen arguments in the order the TvViewModel constructor declares them.
   */
  public static TvViewModel newInstance(RefreshVideoUniverseUseCase refreshVideoUniverseUseCase,
      ProgramGridUseCase programGridUseCase, EPGVideoItemModelMapper epgVideoItemModelMapper,
      TrackingUseCase trackingUseCase, GetCurrentUseCase getCurrentUseCase,
      GetVideoUniverseUseCase getVideoUniverseUseCase,
      CollectionOrProgramOrDiffusionUseCase collectionOrProgramOrDiffusionUseCase,
      CollectionOrProgramOrDiffusionEntityModelMapper collectionOrProgramOrDiffusionEntityModelMapper,
      ProgramReminderUseCase programReminderUseCase,
      ReminderConfirmationUseCase reminderConfirmationUseCase,
      ReminderConfirmationFactory reminderConfirmationFactory,
      ProgramViewElementFactory programViewElementFactory,
      ProgramEntityMapper programEntityMapper, DirectViewElementFactory directViewElementFactory,
      VideoUniverseViewElementFactory videoUniverseViewElementFactory, String baseYattaUrl) {
    // A pure pass-through. Every parameter goes to the TvViewModel constructor unchanged and in
    // its declared position, with no defaults or conversions applied.
    return new TvViewModel(refreshVideoUniverseUseCase, programGridUseCase, epgVideoItemModelMapper, trackingUseCase, getCurrentUseCase, getVideoUniverseUseCase, collectionOrProgramOrDiffusionUseCase, collectionOrProgramOrDiffusionEntityModelMapper, programReminderUseCase, reminderConfirmationUseCase, reminderConfirmationFactory, programViewElementFactory, programEntityMapper, directViewElementFactory, videoUniverseViewElementFactory, baseYattaUrl);
  }
}
