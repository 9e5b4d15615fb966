/*
 * Produces GetPodcastDetailsUseCase from a GetPodcastRepository. get() resolves the repository
 * from its provider and passes it through the static method to
 * DataModule.provideGetPodcastDetailsUseCase, which is also where the null check sits. The factory
 * holds only the module and the provider and keeps no result between calls.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.GetPodcastRepository;
import fr.telrobex.domain.usecase.radio.GetPodcastDetailsUseCase;

import javax.inject.Provider;

/**
 * Provide get podcast details use case.
 */

public final class DataModule_ProvideGetPodcastDetailsUseCaseFactory implements Factory<GetPodcastDetailsUseCase> {
  private final DataModule module;

  private final Provider<GetPodcastRepository> getPodcastRepositoryProvider;

  public DataModule_ProvideGetPodcastDetailsUseCaseFactory(DataModule module,
      Provider<GetPodcastRepository> getPodcastRepositoryProvider) {
    this.module = module;
    this.getPodcastRepositoryProvider = getPodcastRepositoryProvider;
  }

  @Override
  public GetPodcastDetailsUseCase get() {
    // Each call fetches the repository from the provider again, so whether instances are shared
    // depends only on that provider's binding.
    return provideGetPodcastDetailsUseCase(module, getPodcastRepositoryProvider.get());
  }

  public static DataModule_ProvideGetPodcastDetailsUseCaseFactory create(DataModule module,
      Provider<GetPodcastRepository> getPodcastRepositoryProvider) {
    return new DataModule_ProvideGetPodcastDetailsUseCaseFactory(module, getPodcastRepositoryProvider);
  }

  public static GetPodcastDetailsUseCase provideGetPodcastDetailsUseCase(DataModule instance,
      GetPodcastRepository getPodcastRepository) {
    // A null result from the module causes NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPodcastDetailsUseCase(getPodcastRepository));
  }
}
