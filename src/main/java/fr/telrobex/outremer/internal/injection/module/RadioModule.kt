/*
 * Dagger bindings for the radio and podcast screens: two ViewModel factories, plus the use cases,
 * the episode item factory and the audio service settings that those screens inject. Both
 * factories have the type ViewModelProvider.Factory, so each one is bound under its own name. On
 * every create call, a factory takes its view model from its Provider, so the ViewModelProvider
 * that calls it decides how long one instance lives. Each favorite deletion use case is built with
 * its own new CompletableAsyncTransformer and the FavoritesRepository from the graph.
 */
package fr.telrobex.outremer.internal.injection.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import fr.telrobex.domain.radio.repository.RadioUniverseRepository
import fr.telrobex.domain.radio.usecase.RadioUniverseUseCase
import fr.telrobex.domain.repository.FavoritesRepository
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase
import fr.telrobex.presentation.common.CompletableAsyncTransformer
import fr.telrobex.presentation.radio.RadioViewModel
import fr.telrobex.presentation.radio.podcast.viewelement.factory.PodcastEpisodeItemFactory
import fr.telrobex.presentation.radio.podcast.viewmodel.PodcastViewModel

import javax.inject.Named
import javax.inject.Provider

@Module
class RadioModule {

    /**
     * The name qualifier is the only thing that tells this factory apart from the podcast one, so
     * every injection site must use the same name.
     */
    @Provides
    @Named("RadioFragment")
    fun provideRadioViewModelFactory(radioWebViewProvider: Provider<RadioViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The match is on the exact class, so a subclass or any other ViewModel throws
                // IllegalArgumentException. For RadioViewModel::class.java, the cast to T holds
                // because T is then that class.
                return when (modelClass) {
                    RadioViewModel::class.java -> radioWebViewProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }

    @Provides
    @Named("PodcastActivity")
    fun providePodcastViewModelFactory(viewModelProvider: Provider<PodcastViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    // The same rule applies here: only PodcastViewModel::class.java itself is
                    // served.
                    PodcastViewModel::class.java -> viewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }

    /**
     * Unlike the favorite use cases below, this one is built without a transformer.
     */
    @Provides
    fun provideGetRadioUniverseUseCase(radioUniverseRepository: RadioUniverseRepository): RadioUniverseUseCase =
        RadioUniverseUseCase(radioUniverseRepository)

    @Provides
    fun providePodcastEpisodeItemFactory(): PodcastEpisodeItemFactory = PodcastEpisodeItemFactory()

    /**
     * Each time this use case is provided, it gets a new CompletableAsyncTransformer; the program
     * variant below is built the same way.
     */
    @Provides
    fun provideDeletePodcastFavoriteUseCase(favoritesRepository: FavoritesRepository): DeletePodcastFavoriteUseCase =
        DeletePodcastFavoriteUseCase(CompletableAsyncTransformer(), favoritesRepository)

    @Provides
    fun provideDeleteProgramFavoriteUseCase(favoritesRepository: FavoritesRepository): DeleteProgramFavoriteUseCase =
        DeleteProgramFavoriteUseCase(CompletableAsyncTransformer(), favoritesRepository)

    /**
     * The base address of the audio API. It ends with a slash, which Retrofit requires of a base
     * URL.
     */
    @Provides
    @Named("baseAudioMeansUrl")
    fun providesBaseAudioMeansUrl(): String = "https://pub-api.audiomeans.fr/api/v1/"

    @Provides
    @Named("audioMeansBearerToken")
    fun providesAudioMeansBearerToken(): String = ""
}
