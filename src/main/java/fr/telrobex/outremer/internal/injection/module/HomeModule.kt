/*
 * Wires the home screen: an unqualified ViewModelProvider.Factory that only builds HomeViewModel,
 * a base URL string qualified "baseUrl", and a run of bindings that expose concrete classes under
 * their interface types. Those bindings cover the articles, video universe, program replays and JT
 * path data sources and repositories. They also cover the Jo feature-flip, event access, event
 * article bloc and event article use cases. Each implementation is obtained from the graph and
 * returned unchanged, so none of these methods adds behaviour of its own.
 */
package fr.telrobex.outremer.internal.injection.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import fr.telrobex.data.articles.datasource.headline.local.LocalArticlesDataSource
import fr.telrobex.data.articles.datasource.headline.local.LocalArticlesDataSourceImpl
import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSource
import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSourceImpl
import fr.telrobex.data.articles.repository.headline.ArticlesRepositoryImpl
import fr.telrobex.data.jt.jtpath.datasource.JtPathDataSource
import fr.telrobex.data.jt.jtpath.datasource.JtPathDataSourceImpl
import fr.telrobex.data.jt.jtpath.repository.JtPathRepositoryImpl
import fr.telrobex.data.jt.programreplays.datasource.ProgramReplaysDataSource
import fr.telrobex.data.jt.programreplays.datasource.ProgramReplaysDataSourceImpl
import fr.telrobex.data.jt.programreplays.repository.ProgramReplaysRepositoryImpl
import fr.telrobex.data.videouniverse.datasource.local.LocalVideoUniverseListDataSource
import fr.telrobex.data.videouniverse.datasource.local.LocalVideoUniverseListDataSourceImpl
import fr.telrobex.data.videouniverse.datasource.remote.RemoteVideoUniverseListDataSource
import fr.telrobex.data.videouniverse.datasource.remote.RemoteVideoUniverseListDataSourceImpl
import fr.telrobex.data.videouniverse.repository.VideoUniverseListRepositoryImpl
import fr.telrobex.domain.articles.repository.headline.ArticlesRepository
import fr.telrobex.domain.articles.usecase.eventarticlebloc.GetEventArticleUseCase
import fr.telrobex.domain.articles.usecase.eventarticlebloc.GetEventArticleUseCaseImpl
import fr.telrobex.domain.articles.usecase.headline.GetJoArticlesUseCase
import fr.telrobex.domain.articles.usecase.headline.GetJoArticlesUseCaseImpl
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocModel
import fr.telrobex.domain.eventarticlebloc.usecase.GetEventArticleBlocUseCaseImpl
import fr.telrobex.domain.featureflipping.model.EventAccessModel
import fr.telrobex.domain.featureflipping.usecase.GetEventAccessUseCaseImpl
import fr.telrobex.domain.featureflipping.usecase.GetRemoteEventUseCase
import fr.telrobex.domain.jofeatureflip.usecase.JoArticlesFeatureFlipUseCase
import fr.telrobex.domain.jofeatureflip.usecase.JoArticlesFeatureFlipUseCaseImpl
import fr.telrobex.domain.jofeatureflip.usecase.JoEventAccessUseCase
import fr.telrobex.domain.jofeatureflip.usecase.JoEventAccessUseCaseImpl
import fr.telrobex.domain.jt.repository.JtPathRepository
import fr.telrobex.domain.jt.repository.ProgramReplaysRepository
import fr.telrobex.domain.videouniverse.repository.VideoUniverseListRepository
import fr.telrobex.presentation.home.HomeViewModel

import javax.inject.Named
import javax.inject.Provider

@Module
class HomeModule {

    @Provides
    fun provideHomeViewModelFactory(homeViewModelProvider: Provider<HomeViewModel>): ViewModelProvider.Factory {
        // This factory carries no qualifier, unlike the favorites one, so it answers any injection
        // of a plain ViewModelProvider.Factory in a graph where this module is installed.
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    // Only an exact match on HomeViewModel's class passes the when, which keeps
                    // the unchecked cast sound. Any other class, subclasses included, throws
                    // IllegalArgumentException. Each create call takes a HomeViewModel from the
                    // provider.
                    HomeViewModel::class.java -> homeViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }

    /**
     * The return type is inferred as String, so consumers must inject a String qualified
     * "baseUrl". Changing the expression's type would change the binding key and break them.
     */
    @Provides
    @Named("baseUrl")
    fun providesBaseUrl() = "https://news.example/"

    /**
     * Pass-through bindings like this one let consumers depend on the interface while the graph
     * builds the implementation from its own dependencies. The instance is shared only if the
     * implementation's binding is scoped.
     */
    @Provides
    fun provideRemoteArticlesDataSource(remoteArticlesDataSourceImpl: RemoteArticlesDataSourceImpl): RemoteArticlesDataSource =
        remoteArticlesDataSourceImpl

    @Provides
    fun provideLocalArticlesDataSource(localArticlesDataSourceImpl: LocalArticlesDataSourceImpl): LocalArticlesDataSource =
        localArticlesDataSourceImpl

    @Provides
    fun provideArticlesRepository(articlesRepositoryImpl: ArticlesRepositoryImpl): ArticlesRepository = articlesRepositoryImpl

    /**
     * The video universe bindings follow the same pattern as the articles ones: one interface each
     * for the remote and local data sources, and one for the repository.
     */
    @Provides
    fun provideRemoteVideoUniverseListDataSource(remoteVideoUniverseListDataSource: RemoteVideoUniverseListDataSourceImpl): RemoteVideoUniverseListDataSource =
        remoteVideoUniverseListDataSource

    @Provides
    fun provideLocalVideoUniverseListDataSource(localVideoUniverseListDataSource: LocalVideoUniverseListDataSourceImpl): LocalVideoUniverseListDataSource =
        localVideoUniverseListDataSource

    @Provides
    fun provideVideoUniverseListRepository(videoUniverseListRepositoryImpl: VideoUniverseListRepositoryImpl): VideoUniverseListRepository =
        videoUniverseListRepositoryImpl

    /**
     * Program replays and JT path each have a single data source binding rather than a remote and
     * local pair.
     */
    @Provides
    fun provideProgramReplaysDataSource(programReplaysDataSourceImpl: ProgramReplaysDataSourceImpl): ProgramReplaysDataSource =
        programReplaysDataSourceImpl

    @Provides
    fun provideProgramReplaysRepository(programReplaysRepositoryImpl: ProgramReplaysRepositoryImpl): ProgramReplaysRepository =
        programReplaysRepositoryImpl

    @Provides
    fun provideJtPathDataSource(jtPathDataSourceImpl: JtPathDataSourceImpl): JtPathDataSource = jtPathDataSourceImpl

    @Provides
    fun provideJtPathRepository(jtPathRepositoryImpl: JtPathRepositoryImpl): JtPathRepository = jtPathRepositoryImpl

    @Provides
    fun provideGetJoArticlesFeatureFlipUseCase(impl: JoArticlesFeatureFlipUseCaseImpl): JoArticlesFeatureFlipUseCase = impl

    @Provides
    fun provideGetJoArticlesUseCase(impl: GetJoArticlesUseCaseImpl): GetJoArticlesUseCase = impl

    @Provides
    fun providesJoEventAccessUseCase(impl: JoEventAccessUseCaseImpl): JoEventAccessUseCase = impl

    /**
     * GetRemoteEventUseCase is bound twice with different type arguments. These are distinct keys,
     * so both bindings coexist without qualifiers, and an injection site must name
     * EventAccessModel here or EventArticleBlocModel below to get the right one.
     */
    @Provides
    fun providesGetEventAccessUseCase(impl: GetEventAccessUseCaseImpl): GetRemoteEventUseCase<EventAccessModel> = impl

    @Provides
    fun providesGetEventArticleBlocUseCase(impl: GetEventArticleBlocUseCaseImpl): GetRemoteEventUseCase<EventArticleBlocModel> = impl

    /**
     * Binds the event article use case to its implementation. It is a separate key from the
     * GetRemoteEventUseCase<EventArticleBlocModel> binding above.
     */
    @Provides
    fun providesGetEventArticleUseCase(impl: GetEventArticleUseCaseImpl): GetEventArticleUseCase = impl
}
