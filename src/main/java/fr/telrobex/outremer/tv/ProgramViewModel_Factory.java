/*
 * Builds ProgramViewModel instances from twelve providers, one for each constructor argument:
 * resources, Gson, the replay, collection and favorite use cases, the two entity-to-model mappers,
 * tracking, replay saving and the current-item use case. get() pulls a value from every provider
 * and hands them to newInstance, which calls the constructor in the same order. create is a static
 * alias for the constructor, and newInstance can be used on its own when the dependencies are
 * already in hand.
 */
package fr.telrobex.outremer.tv;

import com.google.gson.Gson;

import dagger.internal.Factory;

import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase;
import fr.telrobex.domain.usecase.video.GetCollectionReplaysUseCase;
import fr.telrobex.domain.usecase.video.GetProgramReplaysUseCase;
import fr.telrobex.outremer.mappers.CollectionReplaysEntityModelMapper;
import fr.telrobex.outremer.mappers.ReplaysEntityModelMapper;
import fr.telrobex.outremer.usecase.SaveReplaysUseCase;
import fr.telrobex.outremer.utils.ResourceProvider;

import javax.inject.Provider;

/**
 * Holds only providers and keeps no ViewModel, so it keeps no state between calls apart from what
 * the providers themselves cache.
 */
public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
  /**
   * Supplies the ResourceProvider passed as the first constructor argument; it is not itself an
   * android resource lookup.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GetProgramReplaysUseCase> getProgramReplaysUseCaseProvider;

  private final Provider<GetCollectionReplaysUseCase> getCollectionReplaysUseCaseProvider;

  private final Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider;

  private final Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider;

  private final Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider;

  /**
   * The plain mapper and the collection mapper are two separate bindings; they feed the eighth and
   * ninth constructor arguments respectively.
   */
  private final Provider<ReplaysEntityModelMapper> mapperProvider;

  private final Provider<CollectionReplaysEntityModelMapper> collectionMapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<SaveReplaysUseCase> saveReplaysUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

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
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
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
    this.getCurrentUseCaseProvider = getCurrentUseCaseProvider;
  }

  /**
   * Every call creates a new ProgramViewModel and resolves all twelve providers again, so calling
   * get() twice yields two distinct view models. Keeping a single instance per screen is left to
   * whoever calls this, for example a ViewModelProvider.
   */
  @Override
  public ProgramViewModel get() {
    // The arguments are fetched left to right, so if any provider throws, the ones after it are
    // never asked and no view model is built.
    return newInstance(resourceProvider.get(), gsonProvider.get(), getProgramReplaysUseCaseProvider.get(), getCollectionReplaysUseCaseProvider.get(), getVideoFavoriteUseCaseProvider.get(), saveFavoriteProgramUseCaseProvider.get(), deleteProgramFavoriteUseCaseProvider.get(), mapperProvider.get(), collectionMapperProvider.get(), trackingUseCaseProvider.get(), saveReplaysUseCaseProvider.get(), getCurrentUseCaseProvider.get());
  }

  /**
   * Exists so callers can obtain the factory through a static method with the same parameter order
   * as the constructor.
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
      Provider<GetCurrentUseCase> getCurrentUseCaseProvider) {
    return new ProgramViewModel_Factory(resourceProvider, gsonProvider, getProgramReplaysUseCaseProvider, getCollectionReplaysUseCaseProvider, getVideoFavoriteUseCaseProvider, saveFavoriteProgramUseCaseProvider, deleteProgramFavoriteUseCaseProvider, mapperProvider, collectionMapperProvider, trackingUseCaseProvider, saveReplaysUseCaseProvider, getCurrentUseCaseProvider);
  }

  /**
   * The parameter list must stay in the same order as the ProgramViewModel constructor, since
   * get() relies on this method to do the mapping from providers to arguments.
   */
  public static ProgramViewModel newInstance(ResourceProvider resourceProvider, Gson gson,
      GetProgramReplaysUseCase getProgramReplaysUseCase,
      GetCollectionReplaysUseCase getCollectionReplaysUseCase,
      GetVideoFavoriteUseCase getVideoFavoriteUseCase,
      SaveFavoriteProgramUseCase saveFavoriteProgramUseCase,
      DeleteProgramFavoriteUseCase deleteProgramFavoriteUseCase, ReplaysEntityModelMapper mapper,
      CollectionReplaysEntityModelMapper collectionMapper, TrackingUseCase trackingUseCase,
      SaveReplaysUseCase saveReplaysUseCase, GetCurrentUseCase getCurrentUseCase) {
    return new ProgramViewModel(resourceProvider, gson, getProgramReplaysUseCase, getCollectionReplaysUseCase, getVideoFavoriteUseCase, saveFavoriteProgramUseCase, deleteProgramFavoriteUseCase, mapper, collectionMapper, trackingUseCase, saveReplaysUseCase, getCurrentUseCase);
  }
}
