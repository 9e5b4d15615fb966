/*
 * Supplies ViewModel factories for the video player and program screens, plus use cases for
 * consent, replays, front page and favorites, and three fixed named strings. Both factories share
 * the ViewModelProvider.Factory type, so @Named qualifiers tell them apart. Each factory holds a
 * Provider and calls get() only inside create, so the view model is built when ViewModelProvider
 * first asks for it, and ViewModelProvider then keeps it in the owner's store. No provider is
 * scoped, so every injection of a use case builds a new one with a new transformer.
 */
package fr.telrobex.outremer.internal.injection.module

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import fr.telrobex.domain.repository.FavoritesRepository
import fr.telrobex.domain.repository.VideoUniverseRepository
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase
import fr.telrobex.domain.videoplayer.FrontPageUseCase
import fr.telrobex.presentation.common.CompletableAsyncTransformer
import fr.telrobex.presentation.common.ObservableAsyncTransformer
import fr.telrobex.presentation.common.SingleAsyncTransformer
import fr.telrobex.presentation.tv.videoplayer.viewmodel.VideoPlayerViewModel
import fr.telrobex.presentation.tv.viewmodel.ProgramViewModel
import fr.telrobex.presentation.usecase.GetFtvConsentUseCase
import fr.telrobex.presentation.usecase.GetReplaysUseCase
import fr.telrobex.presentation.usecase.SaveReplaysUseCase

import io.didomi.sdk.Didomi

import javax.inject.Named
import javax.inject.Provider

@Module
class VideoModule {

    @Provides
    @Named("VideoPlayerActivity")
    fun provideVideoPlayerViewModelFactory(videoPlayerViewModelProvider: Provider<VideoPlayerViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Matching uses exact class equality, so a subclass or any other ViewModel falls
                // through to the exception below. The unchecked cast holds because modelClass was
                // just compared to VideoPlayerViewModel.
                if (modelClass == VideoPlayerViewModel::class.java) {
                    return videoPlayerViewModelProvider.get() as T
                }
                throw IllegalArgumentException("modelClass $modelClass not handled")
            }
        }
    }

    @Provides
    @Named("ProgramActivity")
    fun provideProgramViewModelFactory(programViewModelProvider: Provider<ProgramViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Same pattern as the video player factory: only ProgramViewModel is accepted, and
                // each create call asks the Provider for an instance.
                if (modelClass == ProgramViewModel::class.java) {
                    return programViewModelProvider.get() as T
                }
                throw IllegalArgumentException("modelClass $modelClass not handled")
            }
        }
    }

    @Provides
    fun provideGetFtvConsentUseCase(didomi: Didomi, sharedPreferences: SharedPreferences): GetFtvConsentUseCase =
        GetFtvConsentUseCase(SingleAsyncTransformer(), didomi, sharedPreferences)

    /**
     * The save and get replay use cases receive the same SharedPreferences and Gson bindings.
     */
    @Provides
    fun provideSaveReplaysUseCase(sharedPrefs: SharedPreferences, gson: Gson): SaveReplaysUseCase =
        SaveReplaysUseCase(CompletableAsyncTransformer(), sharedPrefs, gson)

    @Provides
    fun provideGetReplaysUseCase(sharedPrefs: SharedPreferences, gson: Gson): GetReplaysUseCase =
        GetReplaysUseCase(SingleAsyncTransformer(), sharedPrefs, gson)

    @Provides
    fun provideFrontPageUseCase(videoUniverseRepository: VideoUniverseRepository): FrontPageUseCase =
        FrontPageUseCase(ObservableAsyncTransformer(), videoUniverseRepository)

    /**
     * Both favorite-deletion use cases share the FavoritesRepository binding and take the
     * Completable transformer.
     */
    @Provides
    fun provideDeletePodcastFavoriteUseCase(favoritesRepository: FavoritesRepository): DeletePodcastFavoriteUseCase =
        DeletePodcastFavoriteUseCase(CompletableAsyncTransformer(), favoritesRepository)

    @Provides
    fun provideDeleteProgramFavoriteUseCase(favoritesRepository: FavoritesRepository): DeleteProgramFavoriteUseCase =
        DeleteProgramFavoriteUseCase(CompletableAsyncTransformer(), favoritesRepository)

    @Provides
    @Named("flavor")
    fun providesFlavor(): String = "prod"

    @Provides
    @Named("versionName")
    fun providesVersionName(): String = "3.9.0"

    @Provides
    @Named("baseYattaUrl")
    fun providesYattaUrl(): String = "https://api-mobile.mediaservice.example/"
}
