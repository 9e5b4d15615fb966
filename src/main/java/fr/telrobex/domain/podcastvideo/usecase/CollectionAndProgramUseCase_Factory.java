/*
 * Builds CollectionAndProgramUseCase objects for Dagger from a single
 * CollectionOrProgramRepository dependency. get() resolves the stored provider on each call and
 * forwards the value to newInstance, so the use case receives whichever repository implementation
 * the provider is bound to.
 */
package fr.telrobex.domain.podcastvideo.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramRepository;

import javax.inject.Provider;

public final class CollectionAndProgramUseCase_Factory implements Factory<CollectionAndProgramUseCase> {
  private final Provider<CollectionOrProgramRepository> collectionOrProgramRepositoryProvider;

  public CollectionAndProgramUseCase_Factory(
      Provider<CollectionOrProgramRepository> collectionOrProgramRepositoryProvider) {
    this.collectionOrProgramRepositoryProvider = collectionOrProgramRepositoryProvider;
  }

  @Override
  public CollectionAndProgramUseCase get() {
    // Resolved on each request, so each call constructs a new use case instance.
    return newInstance(collectionOrProgramRepositoryProvider.get());
  }

  public static CollectionAndProgramUseCase_Factory create(
      Provider<CollectionOrProgramRepository> collectionOrProgramRepositoryProvider) {
    return new CollectionAndProgramUseCase_Factory(collectionOrProgramRepositoryProvider);
  }

  public static CollectionAndProgramUseCase newInstance(
      CollectionOrProgramRepository collectionOrProgramRepository) {
    return new CollectionAndProgramUseCase(collectionOrProgramRepository);
  }
}
