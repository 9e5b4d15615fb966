/*
 * Produces GetCollectionReplaysUseCase from a VideoUniverseRepository. get() pulls the repository
 * from its provider and delegates to the static method, which calls
 * DataModule.provideGetCollectionReplaysUseCase and checks the result. The program-replays factory
 * depends on the same repository type. Nothing is cached, so each get() resolves the repository
 * and calls the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.VideoUniverseRepository;
import fr.telrobex.domain.usecase.video.GetCollectionReplaysUseCase;

import javax.inject.Provider;

/**
 * Provide get collection replays use case.
 */

public final class DataModule_ProvideGetCollectionReplaysUseCaseFactory implements Factory<GetCollectionReplaysUseCase> {
  private final DataModule module;

  private final Provider<VideoUniverseRepository> videoUniverseRepositoryProvider;

  public DataModule_ProvideGetCollectionReplaysUseCaseFactory(DataModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    this.module = module;
    this.videoUniverseRepositoryProvider = videoUniverseRepositoryProvider;
  }

  @Override
  public GetCollectionReplaysUseCase get() {
    // The repository comes from the provider at call time, not at construction, so the constructor
    // and create() only store the provider.
    return provideGetCollectionReplaysUseCase(module, videoUniverseRepositoryProvider.get());
  }

  public static DataModule_ProvideGetCollectionReplaysUseCaseFactory create(DataModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    return new DataModule_ProvideGetCollectionReplaysUseCaseFactory(module, videoUniverseRepositoryProvider);
  }

  public static GetCollectionReplaysUseCase provideGetCollectionReplaysUseCase(DataModule instance,
      VideoUniverseRepository videoUniverseRepository) {
    // Throws NullPointerException if the module returns null for the use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCollectionReplaysUseCase(videoUniverseRepository));
  }
}
