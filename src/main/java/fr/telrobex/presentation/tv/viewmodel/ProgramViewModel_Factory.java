/*
 * Builds ProgramViewModel instances for Dagger by holding one javax.inject Provider for each
 * constructor dependency and resolving them all on demand. The factory is made through create or
 * the constructor, which only store the providers. Each get call then pulls one value from every
 * provider and passes them to newInstance, which calls the ProgramViewModel constructor.
 * newInstance can also be called directly with ready-made dependencies, skipping the providers.
 * The factory keeps no state beyond its thirteen final provider references, which are fixed at
 * construction.
 */
package fr.telrobex.presentation.tv.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase;
import fr.telrobex.domain.usecase.video.GetCollectionReplaysUseCase;
import fr.telrobex.domain.usecase.video.GetProgramReplaysUseCase;
import fr.telrobex.presentation.mappers.CollectionReplaysEntityModelMapper;
import fr.telrobex.presentation.mappers.ReplaysEntityModelMapper;
import fr.telrobex.presentation.usecase.SaveReplaysUseCase;
import fr.telrobex.presentation.utils.ResourceProvider;

import javax.inject.Provider;

public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
  /**
   * Each provider field is read only inside get and never touched at construction, so a null
   * provider fails with a NullPointerException on the first get rather than when the factory is
   * built.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GetProgramReplaysUseCase> getProgramReplaysUseCaseProvider;

  private final Provider<GetCollectionReplaysUseCase> getCollectionReplaysUseCaseProvider;

  private final Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider;

  private final Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider;

  private final Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider;

  private final Provider<ReplaysEntityModelMapper> mapperProvider;

  private final Provider<CollectionReplaysEntityModelMapper> collectionMapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<SaveReplaysUseCase> saveReplaysUseCaseProvider;

  /**
   * The baseYattaUrl string comes through a provider like the service objects, so its value is
   * read again on every get call instead of being captured once when the factory is created.
   */
  private final Provider<String> baseYattaUrlProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * Stores the thirteen providers as given, with no checks. The parameter order here matches
   * create and newInstance, and all three must stay in step with the ProgramViewModel constructor
   * because get forwards its arguments by position.
   */
  public ProgramViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<Gson> gsonProvider,
      Provider<GetProgramReplaysUseCase> getProgramReplaysUseCaseProvider,
      Provider<GetCollectionReplaysUseCase> getCollectionReplaysUseCaseProvider,
      Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider,
      Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider,
      Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider,
      Provider<ReplaysEntityModelMapper> mapperProvider,
      Provider<CollectionReplaysEntityModelMapper> collectionMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<SaveReplaysUseCase> saveReplaysUseCaseProvider,
      Provider<String> baseYattaUrlProvider, Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    this.resourceProvider = resourceProvider;
    this.gsonProvider = gsonProvider;
    this.getProgramReplaysUseCaseProvider = getProgramReplaysUseCaseProvider;
    this.getCollectionReplaysUseCaseProvider = getCollectionReplaysUseCaseProvider;
    this.getVideoFavoriteUseCaseProvider = getVideoFavoriteUseCaseProvider;
    this.saveFavoriteProgramUseCaseProvider = saveFavoriteProgramUseCaseProvider;
    this.deleteProgramFavoriteUseCaseProvider = deleteProgramFavoriteUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.collectionMapperProvider = collectionMapperProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.saveReplaysUseCaseProvider = saveReplaysUseCaseProvider;
    this.baseYattaUrlProvider = baseYattaUrlProvider;
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  @Override
  public ProgramViewModel get() {
    // Java evaluates arguments left to right, so resourceProvider is asked first and
    // getCurrentUseCaseProvider last. If any provider throws, the later ones are not called and no
    // view model is built. Whether each call returns a shared or a fresh object depends on how
    // that provider is bound, so two get calls may or may not share dependencies.
    return newInstance(resourceProvider.get(), gsonProvider.get(), getProgramReplaysUseCaseProvider.get(), getCollectionReplaysUseCaseProvider.get(), getVideoFavoriteUseCaseProvider.get(), saveFavoriteProgramUseCaseProvider.get(), deleteProgramFavoriteUseCaseProvider.get(), mapperProvider.get(), collectionMapperProvider.get(), trackingUseCaseProvider.get(), saveReplaysUseCaseProvider.get(), baseYattaUrlProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on every call, wrapping the
   * same thirteen providers in the same order.
   */
  public static ProgramViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<Gson> gsonProvider,
      Provider<GetProgramReplaysUseCase> getProgramReplaysUseCaseProvider,
      Provider<GetCollectionReplaysUseCase> getCollectionReplaysUseCaseProvider,
      Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider,
      Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider,
      Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider,
      Provider<ReplaysEntityModelMapper> mapperProvider,
      Provider<CollectionReplaysEntityModelMapper> collectionMapperProvider,
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<SaveReplaysUseCase> saveReplaysUseCaseProvider,
      Provider<String> baseYattaUrlProvider, Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new ProgramViewModel_Factory(resourceProvider, gsonProvider, getProgramReplaysUseCaseProvider, getCollectionReplaysUseCaseProvider, getVideoFavoriteUseCaseProvider, saveFavoriteProgramUseCaseProvider, deleteProgramFavoriteUseCaseProvider, mapperProvider, collectionMapperProvider, trackingUseCaseProvider, saveReplaysUseCaseProvider, baseYattaUrlProvider, getCurrentUseCaseProvider);
  }

  /**
   * Builds a view model straight from concrete dependencies, with no providers involved. The
   * caller must supply the arguments in the same order that get uses and the ProgramViewModel
   * constructor expects.
   */
  public static ProgramViewModel newInstance(ResourceProvider resourceProvider, Gson gson,
      GetProgramReplaysUseCase getProgramReplaysUseCase,
      GetCollectionReplaysUseCase getCollectionReplaysUseCase,
      GetVideoFavoriteUseCase getVideoFavoriteUseCase,
      SaveFavoriteProgramUseCase saveFavoriteProgramUseCase,
      DeleteProgramFavoriteUseCase deleteProgramFavoriteUseCase, ReplaysEntityModelMapper mapper,
      CollectionReplaysEntityModelMapper collectionMapper, TrackingUseCase trackingUseCase,
      SaveReplaysUseCase saveReplaysUseCase, String baseYattaUrl,
      GetCurrentUseCase getCurrentUseCase) {
    return new ProgramViewModel(resourceProvider, gson, getProgramReplaysUseCase, getCollectionReplaysUseCase, getVideoFavoriteUseCase, saveFavoriteProgramUseCase, deleteProgramFavoriteUseCase, mapper, collectionMapper, trackingUseCase, saveReplaysUseCase, baseYattaUrl, getCurrentUseCase);
  }
}
