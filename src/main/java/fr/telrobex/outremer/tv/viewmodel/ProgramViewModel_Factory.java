/*
 * Builds ProgramViewModel objects for Dagger from twelve dependencies. These include a Gson
 * instance, replay and favourite use cases, two replay mappers, tracking and a resource source.
 * The factory stores one Provider per dependency and defers every lookup to get(). get() resolves
 * all twelve, in the view model constructor's order, and hands them to newInstance, which alone
 * invokes the constructor. Building the factory through create() or the constructor only records
 * the providers.
 */
package fr.telrobex.outremer.tv.viewmodel;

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

public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
  /**
   * The field name matches the dependency's type name. resourceProvider.get() therefore yields a
   * ResourceProvider object, not a resource.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Gson is supplied like any other dependency. Whether every view model gets the same Gson
   * depends on how this provider is scoped.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<GetProgramReplaysUseCase> getProgramReplaysUseCaseProvider;

  private final Provider<GetCollectionReplaysUseCase> getCollectionReplaysUseCaseProvider;

  private final Provider<GetVideoFavoriteUseCase> getVideoFavoriteUseCaseProvider;

  private final Provider<SaveFavoriteProgramUseCase> saveFavoriteProgramUseCaseProvider;

  private final Provider<DeleteProgramFavoriteUseCase> deleteProgramFavoriteUseCaseProvider;

  /**
   * Despite the short name, this provider yields a ReplaysEntityModelMapper. It sits in the eighth
   * argument slot, just before the collection mapper.
   */
  private final Provider<ReplaysEntityModelMapper> mapperProvider;

  /**
   * This provider yields the CollectionReplaysEntityModelMapper, in the ninth argument slot.
   */
  private final Provider<CollectionReplaysEntityModelMapper> collectionMapperProvider;

  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<SaveReplaysUseCase> saveReplaysUseCaseProvider;

  private final Provider<GetCurrentUseCase> getCurrentUseCaseProvider;

  /**
   * Stores the providers without checking them. A null provider surfaces as a NullPointerException
   * only on the first get().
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

  @Override
  public ProgramViewModel get() {
    // Calls all twelve providers on each invocation, left to right. If one throws, the remaining
    // providers are skipped and no ProgramViewModel is built. Each successful call returns a new
    // view model, because newInstance uses new. Shared dependencies come only from provider
    // scoping.
    return newInstance(resourceProvider.get(), gsonProvider.get(), getProgramReplaysUseCaseProvider.get(), getCollectionReplaysUseCaseProvider.get(), getVideoFavoriteUseCaseProvider.get(), saveFavoriteProgramUseCaseProvider.get(), deleteProgramFavoriteUseCaseProvider.get(), mapperProvider.get(), collectionMapperProvider.get(), trackingUseCaseProvider.get(), saveReplaysUseCaseProvider.get(), getCurrentUseCaseProvider.get());
  }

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
    // Returns a fresh factory per call, since it must keep the specific providers given. The
    // argument order matches the constructor above one-for-one.
    return new ProgramViewModel_Factory(resourceProvider, gsonProvider, getProgramReplaysUseCaseProvider, getCollectionReplaysUseCaseProvider, getVideoFavoriteUseCaseProvider, saveFavoriteProgramUseCaseProvider, deleteProgramFavoriteUseCaseProvider, mapperProvider, collectionMapperProvider, trackingUseCaseProvider, saveReplaysUseCaseProvider, getCurrentUseCaseProvider);
  }

  /**
   * Builds a ProgramViewModel directly from resolved objects and bypasses the providers. The
   * parameter order must match both the ProgramViewModel constructor and the argument list in
   * get(), or get() will pass each value into the wrong slot.
   */
  public static ProgramViewModel newInstance(ResourceProvider resourceProvider, Gson gson,
      GetProgramReplaysUseCase getProgramReplaysUseCase,
      GetCollectionReplaysUseCase getCollectionReplaysUseCase,
      GetVideoFavoriteUseCase getVideoFavoriteUseCase,
      SaveFavoriteProgramUseCase saveFavoriteProgramUseCase,
      DeleteProgramFavoriteUseCase deleteProgramFavoriteUseCase,
      ReplaysEntityModelMapper mapper, CollectionReplaysEntityModelMapper collectionMapper,
      TrackingUseCase trackingUseCase, SaveReplaysUseCase saveReplaysUseCase,
      GetCurrentUseCase getCurrentUseCase) {
    return new ProgramViewModel(resourceProvider, gson, getProgramReplaysUseCase, getCollectionReplaysUseCase, getVideoFavoriteUseCase, saveFavoriteProgramUseCase, deleteProgramFavoriteUseCase, mapper, collectionMapper, trackingUseCase, saveReplaysUseCase, getCurrentUseCase);
  }
}
