/*
 * Supplies the CollectionOrProgramOrDiffusionUseCase. get() takes the repository interface from
 * its Provider and hands it to the TVModule, and the returned use case is checked for null before
 * it leaves. It depends on the interface, the type
 * TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryFactory produces, not on the
 * implementation class.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramOrDiffusionRepository;
import fr.telrobex.domain.podcastvideo.usecase.CollectionOrProgramOrDiffusionUseCase;

import javax.inject.Provider;

public final class TVModule_ProvideCollectionOrProgramOrDiffusionUseCaseFactory implements Factory<CollectionOrProgramOrDiffusionUseCase> {
  private final TVModule module;

  /**
   * Resolved lazily, once per get() call, so the repository is not requested while the factory is
   * only being built.
   */
  private final Provider<CollectionOrProgramOrDiffusionRepository> collectionOrProgramOrDiffusionRepositoryProvider;

  public TVModule_ProvideCollectionOrProgramOrDiffusionUseCaseFactory(TVModule module,
      Provider<CollectionOrProgramOrDiffusionRepository> collectionOrProgramOrDiffusionRepositoryProvider) {
    this.module = module;
    this.collectionOrProgramOrDiffusionRepositoryProvider = collectionOrProgramOrDiffusionRepositoryProvider;
  }

  @Override
  public CollectionOrProgramOrDiffusionUseCase get() {
    return provideCollectionOrProgramOrDiffusionUseCase(module, collectionOrProgramOrDiffusionRepositoryProvider.get());
  }

  public static TVModule_ProvideCollectionOrProgramOrDiffusionUseCaseFactory create(
      TVModule module,
      Provider<CollectionOrProgramOrDiffusionRepository> collectionOrProgramOrDiffusionRepositoryProvider) {
    return new TVModule_ProvideCollectionOrProgramOrDiffusionUseCaseFactory(module, collectionOrProgramOrDiffusionRepositoryProvider);
  }

  public static CollectionOrProgramOrDiffusionUseCase provideCollectionOrProgramOrDiffusionUseCase(
      TVModule instance,
      CollectionOrProgramOrDiffusionRepository collectionOrProgramOrDiffusionRepository) {
    // NullPointerException is thrown here if the module method yields null, which keeps nulls out
    // of injected use cases.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramOrDiffusionUseCase(collectionOrProgramOrDiffusionRepository));
  }
}
