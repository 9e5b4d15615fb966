/*
 * Binds the GetPodcastRepository interface to DataModule.providePodcastRepository applied to a
 * GetPodcastRepositoryImpl from the held provider. The implementation is resolved only when get()
 * runs. The module result passes a null check before it is handed out.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.GetPodcastRepositoryImpl;
import fr.telrobex.domain.repository.GetPodcastRepository;

import javax.inject.Provider;

public final class DataModule_ProvidePodcastRepositoryFactory
    implements Factory<GetPodcastRepository> {
  private final DataModule module;

  private final Provider<GetPodcastRepositoryImpl> getPodcastRepositoryImplProvider;

  public DataModule_ProvidePodcastRepositoryFactory(
      DataModule module,
      Provider<GetPodcastRepositoryImpl> getPodcastRepositoryImplProvider) {
    this.module = module;
    this.getPodcastRepositoryImplProvider = getPodcastRepositoryImplProvider;
  }

  @Override
  public GetPodcastRepository get() {
    // No caching happens here; repeated calls ask the provider again and rerun the module method.
    return providePodcastRepository(module, getPodcastRepositoryImplProvider.get());
  }

  public static DataModule_ProvidePodcastRepositoryFactory create(
      DataModule module,
      Provider<GetPodcastRepositoryImpl> getPodcastRepositoryImplProvider) {
    return new DataModule_ProvidePodcastRepositoryFactory(module, getPodcastRepositoryImplProvider);
  }

  public static GetPodcastRepository providePodcastRepository(
      DataModule module, GetPodcastRepositoryImpl getPodcastRepositoryImpl) {
    // A null from the module method stops injection here with NullPointerException.
    return Preconditions
        .checkNotNullFromProvides(module.providePodcastRepository(getPodcastRepositoryImpl));
  }
}
