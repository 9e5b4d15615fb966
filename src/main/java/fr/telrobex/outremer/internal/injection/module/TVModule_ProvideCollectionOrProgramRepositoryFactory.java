/*
 * Supplies the CollectionOrProgramRepository binding by resolving a
 * CollectionAndProgramRepositoryImpl from its Provider and passing it to
 * TVModule.provideCollectionOrProgramRepository. Only the module and the Provider are stored, so
 * the implementation and whatever it depends on are not built until get() runs. No result is kept,
 * so every get() resolves the implementation and calls the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.CollectionAndProgramRepositoryImpl;
import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramRepository;

import javax.inject.Provider;

public final class TVModule_ProvideCollectionOrProgramRepositoryFactory implements Factory<CollectionOrProgramRepository> {
  private final TVModule module;

  private final Provider<CollectionAndProgramRepositoryImpl> collectionAndProgramRepositoryImplProvider;

  public TVModule_ProvideCollectionOrProgramRepositoryFactory(TVModule module,
      Provider<CollectionAndProgramRepositoryImpl> collectionAndProgramRepositoryImplProvider) {
    this.module = module;
    this.collectionAndProgramRepositoryImplProvider = collectionAndProgramRepositoryImplProvider;
  }

  @Override
  public CollectionOrProgramRepository get() {
    // Resolution happens here, at request time, rather than when the factory is constructed.
    return provideCollectionOrProgramRepository(module, collectionAndProgramRepositoryImplProvider.get());
  }

  public static TVModule_ProvideCollectionOrProgramRepositoryFactory create(TVModule module,
      Provider<CollectionAndProgramRepositoryImpl> collectionAndProgramRepositoryImplProvider) {
    return new TVModule_ProvideCollectionOrProgramRepositoryFactory(module, collectionAndProgramRepositoryImplProvider);
  }

  public static CollectionOrProgramRepository provideCollectionOrProgramRepository(TVModule instance,
      CollectionAndProgramRepositoryImpl collectionAndProgramRepositoryImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing repository fails at this point instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramRepository(collectionAndProgramRepositoryImpl));
  }
}
