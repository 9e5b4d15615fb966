/*
 * Wires the favorites feature: a ViewModelProvider.Factory qualified "FavoritesFragment", a
 * binding that exposes FavoriteRepositoryImpl as the FavoritesRepository, and eight use cases
 * built on that repository. Four of the use cases get an ObservableAsyncTransformer and four a
 * CompletableAsyncTransformer. Each method creates a new transformer, so no transformer is shared
 * between use cases.
 */
package fr.telrobex.outremer.internal.injection.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import fr.telrobex.data.repositories.FavoriteRepositoryImpl
import fr.telrobex.domain.repository.FavoritesRepository
import fr.telrobex.domain.usecase.favorites.CheckFavoriteStatus
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteByIdUseCase
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteByIdUseCase
import fr.telrobex.domain.usecase.favorites.GetAudioFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.SaveFavoritePodcastUseCase
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase
import fr.telrobex.presentation.common.CompletableAsyncTransformer
import fr.telrobex.presentation.common.ObservableAsyncTransformer
import fr.telrobex.presentation.favoris.FavoritesViewModel

import javax.inject.Named
import javax.inject.Provider

@Module
class FavoritesModule {

    @Provides
    @Named("FavoritesFragment")
    fun provideFavoritesViewModelFactory(favoritesViewModelProvider: Provider<FavoritesViewModel>): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                when (modelClass) {
                    // when compares the requested class by equality, so only FavoritesViewModel
                    // itself matches, which keeps the unchecked cast sound. A subclass or any
                    // other ViewModel throws IllegalArgumentException. The provider is only asked
                    // when create runs, so the ViewModel is built on demand.
                    FavoritesViewModel::class.java -> favoritesViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
        }

    /**
     * Returns the implementation unchanged under its interface type, so every use case below
     * depends only on FavoritesRepository.
     */
    @Provides
    fun provideRadioRepository(favoriteRepositoryImpl: FavoriteRepositoryImpl): FavoritesRepository = favoriteRepositoryImpl

    /**
     * The repository passed in is the binding just above, and each use case gets its own newly
     * created transformer.
     */
    @Provides
    fun provideCheckFavoriteStatusUseCase(favoritesRepository: FavoritesRepository): CheckFavoriteStatus =
        CheckFavoriteStatus(ObservableAsyncTransformer(), favoritesRepository)

    @Provides
    fun provideGetFavoritesUseCase(favoritesRepository: FavoritesRepository): GetFavoritesUseCase =
        GetFavoritesUseCase(ObservableAsyncTransformer(), favoritesRepository)

    @Provides
    fun provideSaveFavoritePodcastUseCase(favoritesRepository: FavoritesRepository): SaveFavoritePodcastUseCase =
        SaveFavoritePodcastUseCase(CompletableAsyncTransformer(), favoritesRepository)

    @Provides
    fun provideSaveFavoriteProgramUseCase(favoritesRepository: FavoritesRepository): SaveFavoriteProgramUseCase =
        SaveFavoriteProgramUseCase(CompletableAsyncTransformer(), favoritesRepository)

    @Provides
    fun provideGetVideoFavoriteUseCase(favoritesRepository: FavoritesRepository): GetVideoFavoriteUseCase =
        GetVideoFavoriteUseCase(ObservableAsyncTransformer(), favoritesRepository)

    @Provides
    fun provideGetAudioFavoriteUseCase(favoritesRepository: FavoritesRepository): GetAudioFavoriteUseCase =
        GetAudioFavoriteUseCase(ObservableAsyncTransformer(), favoritesRepository)

    @Provides
    fun provideDeletePodcastFavoriteByIdUseCase(favoritesRepository: FavoritesRepository): DeletePodcastFavoriteByIdUseCase =
        DeletePodcastFavoriteByIdUseCase(CompletableAsyncTransformer(), favoritesRepository)

    @Provides
    fun provideDeleteProgramFavoriteByIdUseCase(favoritesRepository: FavoritesRepository): DeleteProgramFavoriteByIdUseCase =
        DeleteProgramFavoriteByIdUseCase(CompletableAsyncTransformer(), favoritesRepository)
}
