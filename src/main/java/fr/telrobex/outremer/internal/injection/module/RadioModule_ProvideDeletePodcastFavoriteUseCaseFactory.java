/*
 * Builds a DeletePodcastFavoriteUseCase from RadioModule.provideDeletePodcastFavoriteUseCase,
 * giving it the FavoritesRepository obtained from favoritesRepositoryProvider. Each get() fetches
 * the repository first, then calls the module, and the result is checked for null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase;

import javax.inject.Provider;

public final class RadioModule_ProvideDeletePodcastFavoriteUseCaseFactory implements Factory<DeletePodcastFavoriteUseCase> {
  private final RadioModule module;

  /**
   * This is the same repository type the program-favorite factory takes, so both delete use cases
   * depend on one FavoritesRepository binding.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public RadioModule_ProvideDeletePodcastFavoriteUseCaseFactory(RadioModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public DeletePodcastFavoriteUseCase get() {
    // The repository is requested before the module method runs, so a failure there stops the call
    // early.
    return provideDeletePodcastFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static RadioModule_ProvideDeletePodcastFavoriteUseCaseFactory create(RadioModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new RadioModule_ProvideDeletePodcastFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static DeletePodcastFavoriteUseCase provideDeletePodcastFavoriteUseCase(
      RadioModule instance, FavoritesRepository favoritesRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeletePodcastFavoriteUseCase(favoritesRepository));
  }
}
