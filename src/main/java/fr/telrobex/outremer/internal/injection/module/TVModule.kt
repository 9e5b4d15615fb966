/*
 * Dagger module that wires the TV screen: a ViewModel factory for TvViewModel, the video universe,
 * collection/program/diffusion, program grid and reminder use cases, and a set of named
 * configuration values. Data flows from an API or data source, through a mapper, into a repository
 * implementation, which is then exposed under its domain interface and wrapped by a use case. No
 * provider here carries a scope, so Dagger builds a new object for each injection of these types.
 */
package fr.telrobex.outremer.internal.injection.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import fr.telrobex.data.api.CollectionOrProgramOrDiffusionApi
import fr.telrobex.data.datasources.network.CollectionOrProgramOrDiffusionDataSource
import fr.telrobex.data.mappers.CollectionOrProgramOrDiffusionMapper
import fr.telrobex.data.programgrid.datasource.ProgramGridDataSource
import fr.telrobex.data.programgrid.datasource.ProgramGridDataSourceImpl
import fr.telrobex.data.programgrid.mapper.ProgramGridMapper
import fr.telrobex.data.programgrid.repository.ProgramGridRepositoryImpl
import fr.telrobex.data.programreminder.datasource.ProgramReminderDataSource
import fr.telrobex.data.programreminder.repository.ProgramReminderRepositoryImpl
import fr.telrobex.data.repositories.CollectionOrProgramOrDiffusionRepositoryImpl
import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramOrDiffusionRepository
import fr.telrobex.domain.podcastvideo.usecase.CollectionOrProgramOrDiffusionUseCase
import fr.telrobex.domain.programgrid.repository.ProgramGridRepository
import fr.telrobex.domain.programreminder.repository.ProgramReminderRepository
import fr.telrobex.domain.programreminder.usecase.ProgramReminderUseCase
import fr.telrobex.domain.repository.VideoUniverseRepository
import fr.telrobex.domain.usecase.video.GetVideoUniverseUseCase
import fr.telrobex.domain.usecase.video.RefreshVideoUniverseUseCase
import fr.telrobex.presentation.common.CompletableAsyncTransformer
import fr.telrobex.presentation.common.ObservableAsyncTransformer
import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

import javax.inject.Named
import javax.inject.Provider

@Module
class TVModule {

    @Provides
    fun provideTvViewModelFactory(
            tvWebViewProvider: Provider<TvViewModel>
    ): ViewModelProvider.Factory {
        // Construction is deferred: the provider's get is called only when ViewModelProvider asks
        // the factory for an instance.
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Matching is by exact Class equality, so any other ViewModel, including a
                // subclass of TvViewModel, reaches the else branch and throws. The unchecked cast
                // to T holds because that branch matches only when modelClass is TvViewModel's own
                // class.
                return when (modelClass) {
                    TvViewModel::class.java -> tvWebViewProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }

    @Provides
    fun provideGetVideoUniverseUseCase(
        videoUniverseRepository: VideoUniverseRepository
    ): GetVideoUniverseUseCase {
        // The get and refresh use cases take different transformer types (Observable here,
        // Completable for refresh) over the same repository type, and each receives a transformer
        // built for it alone.
        return GetVideoUniverseUseCase(ObservableAsyncTransformer(), videoUniverseRepository)
    }

    @Provides
    fun provideRefreshVideoUniverseUseCase(
        videoUniverseRepository: VideoUniverseRepository
    ): RefreshVideoUniverseUseCase {
        return RefreshVideoUniverseUseCase(CompletableAsyncTransformer(), videoUniverseRepository)
    }

    @Provides
    fun provideCollectionOrProgramOrDiffusionUseCase(
            collectionOrProgramOrDiffusionRepository: CollectionOrProgramOrDiffusionRepository
    ): CollectionOrProgramOrDiffusionUseCase {
        return CollectionOrProgramOrDiffusionUseCase(collectionOrProgramOrDiffusionRepository)
    }

    @Provides
    fun provideCollectionOrProgramOrDiffusionEntityModelMapper(): CollectionOrProgramOrDiffusionEntityModelMapper {
        return CollectionOrProgramOrDiffusionEntityModelMapper()
    }

    @Provides
    fun provideCollectionOrProgramOrDiffusionRepositoryImpl(
            collectionOrProgramOrDiffusionDataSource: CollectionOrProgramOrDiffusionDataSource,
            collectionOrProgramOrDiffusionMapper: CollectionOrProgramOrDiffusionMapper
    ): CollectionOrProgramOrDiffusionRepositoryImpl {
        // The concrete repository is a binding of its own, so code can inject either the
        // implementation or, through the next method, the interface.
        return CollectionOrProgramOrDiffusionRepositoryImpl(collectionOrProgramOrDiffusionDataSource, collectionOrProgramOrDiffusionMapper)
    }

    @Provides
    fun provideCollectionOrProgramOrDiffusionRepository(
            collectionOrProgramOrDiffusionRepositoryImpl: CollectionOrProgramOrDiffusionRepositoryImpl
    ): CollectionOrProgramOrDiffusionRepository {
        // The interface binding returns the implementation built above; because neither is scoped,
        // each request for the interface builds a new implementation.
        return collectionOrProgramOrDiffusionRepositoryImpl
    }

    @Provides
    fun provideCollectionOrProgramOrDiffusionDataSource(
            collectionOrProgramOrDiffusionApi: CollectionOrProgramOrDiffusionApi
    ): CollectionOrProgramOrDiffusionDataSource {
        return CollectionOrProgramOrDiffusionDataSource(collectionOrProgramOrDiffusionApi)
    }

    @Provides
    fun provideCollectionOrProgramOrDiffusionMapper(): CollectionOrProgramOrDiffusionMapper {
        return CollectionOrProgramOrDiffusionMapper()
    }

    /**
     * This repository takes the concrete ProgramGridDataSourceImpl, not the ProgramGridDataSource
     * interface bound further down.
     */
    @Provides
    fun provideProgramGridRepositoryImpl(
            programGridDataSource: ProgramGridDataSourceImpl,
            programGridMapper: ProgramGridMapper
    ): ProgramGridRepositoryImpl {
        return ProgramGridRepositoryImpl(programGridDataSource, programGridMapper)
    }

    @Provides
    fun provideProgramGridRepository(
        programGridRepositoryImpl: ProgramGridRepositoryImpl
    ): ProgramGridRepository {
        return programGridRepositoryImpl
    }

    @Provides
    fun provideGridProgramDataSource(
        programGridDataSourceImpl: ProgramGridDataSourceImpl
    ): ProgramGridDataSource {
        // Code that asks for the ProgramGridDataSource interface gets the same concrete type that
        // the grid repository receives directly.
        return programGridDataSourceImpl
    }

    @Provides
    fun provideProgramReminderRepository(
        programReminderDataSource: ProgramReminderDataSource
    ): ProgramReminderRepository {
        // Unlike the collection repository, this implementation is built inline, so
        // ProgramReminderRepositoryImpl itself has no binding and only the interface can be
        // injected.
        return ProgramReminderRepositoryImpl(programReminderDataSource)
    }

    @Provides
    fun provideProgramReminderUseCase(
        programReminderRepository: ProgramReminderRepository
    ): ProgramReminderUseCase {
        return ProgramReminderUseCase(programReminderRepository)
    }

    @Provides
    @Named("httpAccessUser")
    fun providesHttpAccessUser(): String {
        return ""
    }

    @Provides
    @Named("httpAccessPassword")
    fun providesHttpAccessPassword(): String {
        return ""
    }

    @Provides
    @Named("baseUrl")
    fun providesBaseUrl(): String {
        return "https://www.tv-site.example/"
    }

    @Provides
    @Named("baseYattaUrl")
    fun providesYattaUrl(): String {
        return "https://api.tv-site.example/"
    }

    /**
     * The value is fixed at false here, whatever build variant is compiled.
     */
    @Provides
    @Named("isDebug")
    fun providesIsDebug(): Boolean = false
}
