/*
 * Builds a DeleteProgramFavoriteUseCase by passing the FavoritesRepository from
 * favoritesRepositoryProvider to RadioModule.provideDeleteProgramFavoriteUseCase. It mirrors the
 * podcast-favorite factory in shape and input type. It differs only in the module method it calls
 * and the use case it returns.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;

import javax.inject.Provider;

public final class RadioModule_ProvideDeleteProgramFavoriteUseCaseFactory implements Factory<DeleteProgramFavoriteUseCase> {
  private final RadioModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public RadioModule_ProvideDeleteProgramFavoriteUseCaseFactory(RadioModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public DeleteProgramFavoriteUseCase get() {
    // The repository is pulled from its provider on each call and handed straight to the static
    // helper.
    return provideDeleteProgramFavoriteUseCase(module, favoritesRepositoryProvider.get());
  }

  public static RadioModule_ProvideDeleteProgramFavoriteUseCaseFactory create(RadioModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new RadioModule_ProvideDeleteProgramFavoriteUseCaseFactory(module, favoritesRepositoryProvider);
  }

  public static DeleteProgramFavoriteUseCase provideDeleteProgramFavoriteUseCase(
      RadioModule instance, FavoritesRepository favoritesRepository) {
    // A null use case from the module is rejected with NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteProgramFavoriteUseCase(favoritesRepository));
  }
}
