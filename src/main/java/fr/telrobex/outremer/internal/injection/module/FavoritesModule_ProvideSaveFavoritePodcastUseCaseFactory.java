/*
 * Supplies a SaveFavoritePodcastUseCase to Dagger by pulling a FavoritesRepository from its
 * provider and handing it to FavoritesModule's provide method. The create method or the
 * constructor wires the module and provider once. Each get() call then resolves the repository
 * afresh and delegates to the static helper, which rejects a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.SaveFavoritePodcastUseCase;

import javax.inject.Provider;

public final class FavoritesModule_ProvideSaveFavoritePodcastUseCaseFactory implements Factory<SaveFavoritePodcastUseCase> {
  private final FavoritesModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesModule_ProvideSaveFavoritePodcastUseCaseFactory(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public SaveFavoritePodcastUseCase get() {
    // Nothing is cached here: each call asks the provider again, so whether callers share one use
    // case depends wholly on how that provider is scoped.
    return provideSaveFavoritePodcastUseCase(module, favoritesRepositoryProvider.get());
  }

  public static FavoritesModule_ProvideSaveFavoritePodcastUseCaseFactory create(
      FavoritesModule module, Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesModule_ProvideSaveFavoritePodcastUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static SaveFavoritePodcastUseCase provideSaveFavoritePodcastUseCase(
      FavoritesModule instance, FavoritesRepository favoritesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveFavoritePodcastUseCase(favoritesRepository));
  }
}
