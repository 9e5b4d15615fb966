/*
 * Hands out CollectionOrProgramOrDiffusionUseCase objects to Dagger, each built around a
 * CollectionOrProgramOrDiffusionRepository from the one stored provider. get looks up the
 * repository on every call and forwards it to newInstance, which runs the use case constructor.
 * create is a static shortcut for the constructor.
 */
package fr.telrobex.domain.podcastvideo.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramOrDiffusionRepository;

import javax.inject.Provider;

public final class CollectionOrProgramOrDiffusionUseCase_Factory implements Factory<CollectionOrProgramOrDiffusionUseCase> {
  private final Provider<CollectionOrProgramOrDiffusionRepository> collectionOrProgramOrDiffusionRepositoryProvider;

  public CollectionOrProgramOrDiffusionUseCase_Factory(
      Provider<CollectionOrProgramOrDiffusionRepository> collectionOrProgramOrDiffusionRepositoryProvider) {
    this.collectionOrProgramOrDiffusionRepositoryProvider = collectionOrProgramOrDiffusionRepositoryProvider;
  }

  @Override
  public CollectionOrProgramOrDiffusionUseCase get() {
    // The repository is obtained only at this point, so any exception from the provider surfaces
    // when get is called, not when the factory is created.
    return newInstance(collectionOrProgramOrDiffusionRepositoryProvider.get());
  }

  public static CollectionOrProgramOrDiffusionUseCase_Factory create(
      Provider<CollectionOrProgramOrDiffusionRepository> collectionOrProgramOrDiffusionRepositoryProvider) {
    return new CollectionOrProgramOrDiffusionUseCase_Factory(
        collectionOrProgramOrDiffusionRepositoryProvider);
  }

  public static CollectionOrProgramOrDiffusionUseCase newInstance(
      CollectionOrProgramOrDiffusionRepository collectionOrProgramOrDiffusionRepository) {
    return new CollectionOrProgramOrDiffusionUseCase(collectionOrProgramOrDiffusionRepository);
  }
}
