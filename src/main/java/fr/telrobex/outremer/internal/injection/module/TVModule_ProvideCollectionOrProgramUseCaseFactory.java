/*
 * Supplies a CollectionAndProgramUseCase to Dagger by taking a CollectionOrProgramRepository from
 * its provider and passing it to TVModule's provideCollectionOrProgramUseCase. get() and the
 * static provide method follow the same path, and the static one can be used when the caller
 * already holds a repository.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramRepository;
import fr.telrobex.domain.podcastvideo.usecase.CollectionAndProgramUseCase;

import javax.inject.Provider;

public final class TVModule_ProvideCollectionOrProgramUseCaseFactory implements Factory<CollectionAndProgramUseCase> {
  private final TVModule module;

  private final Provider<CollectionOrProgramRepository> collectionOrProgramRepositoryProvider;

  public TVModule_ProvideCollectionOrProgramUseCaseFactory(TVModule module,
      Provider<CollectionOrProgramRepository> collectionOrProgramRepositoryProvider) {
    this.module = module;
    this.collectionOrProgramRepositoryProvider = collectionOrProgramRepositoryProvider;
  }

  @Override
  public CollectionAndProgramUseCase get() {
    // The repository provider is consulted on each get(), so the scoping of that binding decides
    // whether use cases share one repository.
    return provideCollectionOrProgramUseCase(module, collectionOrProgramRepositoryProvider.get());
  }

  public static TVModule_ProvideCollectionOrProgramUseCaseFactory create(TVModule module,
      Provider<CollectionOrProgramRepository> collectionOrProgramRepositoryProvider) {
    return new TVModule_ProvideCollectionOrProgramUseCaseFactory(module, collectionOrProgramRepositoryProvider);
  }

  public static CollectionAndProgramUseCase provideCollectionOrProgramUseCase(TVModule instance,
      CollectionOrProgramRepository collectionOrProgramRepository) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramUseCase(collectionOrProgramRepository));
  }
}
