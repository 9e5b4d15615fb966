/*
 * Produces the CollectionOrProgramOrDiffusionRepository by handing a repository implementation,
 * taken from a Provider, to the TVModule, which returns the repository interface. The constructor
 * only stores the module and the provider. The implementation is requested each time get() runs,
 * then passed to the static method, which calls the module and checks the result for null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.CollectionOrProgramOrDiffusionRepositoryImpl;
import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramOrDiffusionRepository;

import javax.inject.Provider;

public final class TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryFactory implements Factory<CollectionOrProgramOrDiffusionRepository> {
  private final TVModule module;

  /**
   * Held as a Provider rather than an instance, so the implementation is not resolved until get()
   * is called and is asked for again on every call.
   */
  private final Provider<CollectionOrProgramOrDiffusionRepositoryImpl> collectionOrProgramOrDiffusionRepositoryImplProvider;

  public TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryFactory(TVModule module,
      Provider<CollectionOrProgramOrDiffusionRepositoryImpl> collectionOrProgramOrDiffusionRepositoryImplProvider) {
    this.module = module;
    this.collectionOrProgramOrDiffusionRepositoryImplProvider = collectionOrProgramOrDiffusionRepositoryImplProvider;
  }

  @Override
  public CollectionOrProgramOrDiffusionRepository get() {
    return provideCollectionOrProgramOrDiffusionRepository(module, collectionOrProgramOrDiffusionRepositoryImplProvider.get());
  }

  public static TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryFactory create(
      TVModule module,
      Provider<CollectionOrProgramOrDiffusionRepositoryImpl> collectionOrProgramOrDiffusionRepositoryImplProvider) {
    return new TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryFactory(module, collectionOrProgramOrDiffusionRepositoryImplProvider);
  }

  public static CollectionOrProgramOrDiffusionRepository provideCollectionOrProgramOrDiffusionRepository(
      TVModule instance, CollectionOrProgramOrDiffusionRepositoryImpl collectionOrProgramOrDiffusionRepositoryImpl) {
    // A null from the module ends in a NullPointerException from checkNotNullFromProvides, so
    // callers never receive a null repository from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramOrDiffusionRepository(collectionOrProgramOrDiffusionRepositoryImpl));
  }
}
