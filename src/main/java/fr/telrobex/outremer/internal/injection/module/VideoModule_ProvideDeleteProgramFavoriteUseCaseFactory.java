/*
 * Supplies a DeleteProgramFavoriteUseCase built by VideoModule from a FavoritesRepository.
 * Construction only stores the module and the provider. get() asks the provider for the repository
 * and passes it to the static provideDeleteProgramFavoriteUseCase. That method calls the module
 * and throws NullPointerException through checkNotNullFromProvides when the module returns null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;

import javax.inject.Provider;

public final class VideoModule_ProvideDeleteProgramFavoriteUseCaseFactory implements Factory<DeleteProgramFavoriteUseCase> {
  private final VideoModule module;

  /**
   * The repository is resolved inside get(), not at construction, so it need not exist when this
   * factory is created.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public VideoModule_ProvideDeleteProgramFavoriteUseCaseFactory(VideoModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public DeleteProgramFavoriteUseCase get() {
    return provideDeleteProgramFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static VideoModule_ProvideDeleteProgramFavoriteUseCaseFactory create(VideoModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new VideoModule_ProvideDeleteProgramFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static DeleteProgramFavoriteUseCase provideDeleteProgramFavoriteUseCase(VideoModule instance,
      FavoritesRepository favoritesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteProgramFavoriteUseCase(favoritesRepository));
  }
}
