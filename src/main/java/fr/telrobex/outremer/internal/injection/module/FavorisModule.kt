/*
 * Supplies Dagger with the favorites feature's graph. One FavoritesRepository binding feeds eight
 * use cases, and a qualified ViewModel factory hands out FavorisViewModel. The four query use
 * cases receive an ObservableAsyncTransformer, while the four save and delete use cases receive a
 * CompletableAsyncTransformer.
 */
package fr.telrobex.outremer.internal.injection.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import fr.telrobex.data.repositories.FavoriteRepositoryImpl
import fr.telrobex.domain.repository.FavoritesRepository
import fr.telrobex.domain.usecase.favorites.CheckFavoriteStatus
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.GetAudioFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.SaveFavoritePodcastUseCase
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase
import fr.telrobex.outremer.common.CompletableAsyncTransformer
import fr.telrobex.outremer.common.ObservableAsyncTransformer
import fr.telrobex.outremer.favoris.FavorisViewModel

import javax.inject.Named
import javax.inject.Provider

@Module
class FavorisModule {

    /**
     * Injection sites must ask for ViewModelProvider.Factory with the same FavorisFragment name,
     * or Dagger will not match this binding; the Provider defers getting the ViewModel until
     * create runs.
     */
    @Provides
    @Named("FavorisFragment")
    fun provideFavorisViewModelFactory(favorisViewModelProvider: Provider<FavorisViewModel>): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                when {
                    // Only an exact class match is served; a subclass or any other ViewModel class
                    // falls through to the exception below.
                    modelClass == FavorisViewModel::class.java -> {
                        // The unchecked cast holds because modelClass was just compared equal to
                        // FavorisViewModel's class.
                        favorisViewModelProvider.get() as T
                    }
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
        }

    /**
     * Binds the domain interface to its data-layer implementation, so the use cases below depend
     * only on FavoritesRepository.
     */
    @Provides
    fun provideRadioRepository(favoriteRepositoryImpl: FavoriteRepositoryImpl): FavoritesRepository = favoriteRepositoryImpl

    /**
     * Each transformer is created in place rather than injected, so each provider call makes a new
     * instance, and using a different transformer means editing these providers.
     */
    @Provides
    fun provideCheckFavoriteStatusUseCase(favoritesRepository: FavoritesRepository): CheckFavoriteStatus =
        CheckFavoriteStatus(ObservableAsyncTransformer(),favoritesRepository)

    @Provides
    fun provideGetFavoritesUseCase(favoritesRepository: FavoritesRepository): GetFavoritesUseCase =
        GetFavoritesUseCase(ObservableAsyncTransformer(),favoritesRepository)

    @Provides
    fun provideSaveFavoritePodcastUseCase(favoritesRepository: FavoritesRepository): SaveFavoritePodcastUseCase =
        SaveFavoritePodcastUseCase(CompletableAsyncTransformer(),favoritesRepository)

    @Provides
    fun provideSaveFavoriteProgramUseCase(favoritesRepository: FavoritesRepository): SaveFavoriteProgramUseCase =
        SaveFavoriteProgramUseCase(CompletableAsyncTransformer(),favoritesRepository)

    @Provides
    fun provideGetVideoFavoriteUseCase(favoritesRepository: FavoritesRepository): GetVideoFavoriteUseCase =
        GetVideoFavoriteUseCase(ObservableAsyncTransformer(),favoritesRepository)

    @Provides
    fun provideGetAudioFavoriteUseCase(favoritesRepository: FavoritesRepository): GetAudioFavoriteUseCase =
        GetAudioFavoriteUseCase(ObservableAsyncTransformer(),favoritesRepository)

    @Provides
    fun provideDeletePodcastFavoriteUseCase(favoritesRepository: FavoritesRepository): DeletePodcastFavoriteUseCase =
        DeletePodcastFavoriteUseCase(CompletableAsyncTransformer(),favoritesRepository)

    @Provides
    fun provideDeleteProgramFavoriteUseCase(favoritesRepository: FavoritesRepository): DeleteProgramFavoriteUseCase =
        DeleteProgramFavoriteUseCase(CompletableAsyncTransformer(),favoritesRepository)
}
