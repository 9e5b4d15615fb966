package fr.telrobex.outremer.internal.injection.component;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.DoubleCheck;

import fr.telrobex.data.api.ApiService;
import fr.telrobex.data.api.CollectionOrProgramOrDiffusionApi;
import fr.telrobex.data.articles.api.ArticlesApi;
import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSource;
import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSourceImpl_Factory;
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSource;
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSourceImpl_Factory;
import fr.telrobex.data.articles.mapper.ArticlesMapper_Factory;
import fr.telrobex.data.articles.repository.category.CategoryArticlesRepositoryImpl;
import fr.telrobex.data.articles.repository.category.CategoryArticlesRepositoryImpl_Factory;
import fr.telrobex.data.audioplayer.datasource.AudioPlayerDataSource;
import fr.telrobex.data.datasources.network.GetPodcastDetailsDataSource;
import fr.telrobex.data.datasources.network.GetPodcastDetailsDataSource_Factory;
import fr.telrobex.data.datasources.network.GetPodcastReplaysDataSource;
import fr.telrobex.data.datasources.network.GetPodcastReplaysDataSource_Factory;
import fr.telrobex.data.db.FavoritesDatabase;
import fr.telrobex.data.jt.programreplays.api.ProgramReplaysApi;
import fr.telrobex.data.mappers.PodcastMapper_Factory;
import fr.telrobex.data.mappers.PodcastReplaysMapper_Factory;
import fr.telrobex.data.mappers.favorites.AudioDataEntityMapper;
import fr.telrobex.data.mappers.favorites.AudioDataEntityMapper_Factory;
import fr.telrobex.data.mappers.favorites.AudioEntityDataMapper;
import fr.telrobex.data.mappers.favorites.AudioEntityDataMapper_Factory;
import fr.telrobex.data.mappers.favorites.VideoDataEntityMapper_Factory;
import fr.telrobex.data.mappers.favorites.VideoEntityDataMapper_Factory;
import fr.telrobex.data.programgrid.api.ProgramGridApi;
import fr.telrobex.data.programreminder.datasource.ProgramReminderDataSource;
import fr.telrobex.data.radio.api.RadioUniverseApi;
import fr.telrobex.data.radio.datasource.RadioUniverseDataSource;
import fr.telrobex.data.radio.datasource.RadioUniverseDataSourceImpl;
import fr.telrobex.data.radio.datasource.RadioUniverseDataSourceImpl_Factory;
import fr.telrobex.data.radio.mapper.RadioUniverseMapper_Factory;
import fr.telrobex.data.radio.repository.RadioUniverseRepositoryImpl;
import fr.telrobex.data.radio.repository.RadioUniverseRepositoryImpl_Factory;
import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway;
import fr.telrobex.data.remoteconfig.mapper.CurrentTerritoryMapper;
import fr.telrobex.data.remoteconfig.mapper.EventAccessEntityMapper;
import fr.telrobex.data.remoteconfig.mapper.EventAccessEntityMapper_Factory;
import fr.telrobex.data.repositories.GetPodcastRepositoryImpl;
import fr.telrobex.data.repositories.GetPodcastRepositoryImpl_Factory;
import fr.telrobex.data.toppodcast.api.TopPodcastApi;
import fr.telrobex.data.toppodcast.datasource.local.LocalTopPodcastsDataSource;
import fr.telrobex.data.toppodcast.datasource.local.LocalTopPodcastsDataSourceImpl_Factory;
import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSource;
import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSourceImpl_Factory;
import fr.telrobex.data.toppodcast.mapper.PodcastsMapper_Factory;
import fr.telrobex.data.toppodcast.repository.TopPodcastsRepositoryImpl_Factory;
import fr.telrobex.data.videouniverse.api.VideoUniverseListApi;
import fr.telrobex.data.weather.api.WeatherApi;
import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSource;
import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSourceImpl;
import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSourceImpl_Factory;
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSource;
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSourceImpl_Factory;
import fr.telrobex.data.weather.repository.WeatherRepositoryImpl_Factory;
import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository;
import fr.telrobex.domain.audioplayer.repository.AudioPlayerRepository;
import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase;
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocWithExclusionModel;
import fr.telrobex.domain.featureflipping.model.EventAccessWithExclusionModel;
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository;
import fr.telrobex.domain.radio.repository.RadioUniverseRepository;
import fr.telrobex.domain.repository.GetPodcastRepository;
import fr.telrobex.domain.repository.VideoUniverseRepository;
import fr.telrobex.domain.room.AudioCache;
import fr.telrobex.domain.room.VideoCache;
import fr.telrobex.domain.toppodcasts.repository.TopPodcastsRepository;
import fr.telrobex.domain.usecase.radio.GetPodcastDetailsUseCase;
import fr.telrobex.domain.usecase.video.GetCollectionReplaysUseCase;
import fr.telrobex.domain.usecase.video.GetProgramReplaysUseCase;
import fr.telrobex.domain.weather.repository.WeatherRepository;
import fr.telrobex.domain.weather.usecase.HasStoredHistoryUseCase;
import fr.telrobex.outremer.LaPremiereApplication;
import fr.telrobex.outremer.internal.injection.module.CMPModule;
import fr.telrobex.outremer.internal.injection.module.DataModule;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideAddSearchHistoryEntryUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideArticleApiFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideAudioPlayerDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideAudioPlayerRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideAudioPlayerUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideCategoryArticlesRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideCollectionAndProgramApiFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideEventAccessRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideEventArticleBlocRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideFavoriteAudioCacheFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideFavoriteVideoCacheFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideGetCollectionReplaysUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideGetPodcastDetailsUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideGetProgramReplaysUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideImageLoaderFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideLocalCategoryArticlesDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideLocalTopPodcastsDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideLocalWeatherDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvidePlayerStateChangedEventFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvidePodcastPlayerStateEventFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvidePodcastRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideProgramGridApiFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideProgramReminderDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideProgramReplaysApiFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideRadioUniverseApiFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideRadioUniverseDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideRadioUniverseRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideRemoteCategoryArticlesDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideRemoteTopPodcastsDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideRemoteWeatherDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideRoomDatabaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideTopPodcastApiFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideTopPodcastsRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideVideoItemViewElementFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideVideoUniverseApiFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideWeatherApiFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideWeatherRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.TrackingModule;
import fr.telrobex.outremer.internal.injection.module.UserDataModule;
import fr.telrobex.presentation.common.GlideImageLoader;
import fr.telrobex.presentation.common.ImageLoader;
import fr.telrobex.presentation.events.IPlayerStateChangedEvent;
import fr.telrobex.presentation.events.IPodcastPlayerStateEvent;
import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper_Factory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoItemViewElementFactory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoItemViewElementFactoryImpl_Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated Dagger component for the app.
 */
public final class DaggerAppComponent {
  /**
   * Holds one Provider per binding. Fields wrapped in DoubleCheck return a single instance for the
   * life of this component. All other fields run their factory again on every get(), so a new
   * object may come back each time.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Read by the room database wiring in initialize2 but never assigned there. It must already be
     * set when that method runs.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Read by the program reminder and local weather wiring. Both bindings therefore get their
     * preferences from this one provider.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<WeatherApi> provideWeatherApiProvider;

    private Provider<RemoteWeatherDataSource> provideRemoteWeatherDataSourceProvider;

    private Provider<LocalWeatherDataSourceImpl> localWeatherDataSourceImplProvider;

    private Provider<LocalWeatherDataSource> provideLocalWeatherDataSourceProvider;

    private Provider<WeatherRepository> provideWeatherRepositoryProvider;

    /**
     * Built from the weather repository. It can only be assigned after
     * provideWeatherRepositoryProvider.
     */
    private Provider<HasStoredHistoryUseCase>
        provideAddSearchHistoryEntryUseCaseProvider;

    private Provider<GlideImageLoader> glideImageLoaderProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    /**
     * Both favorites caches are built over this provider. Because it is scoped, they use the same
     * database object.
     */
    private Provider<FavoritesDatabase> provideRoomDatabaseProvider;

    private Provider<VideoCache> provideFavoriteVideoCacheProvider;

    private Provider<AudioEntityDataMapper> audioEntityDataMapperProvider;

    private Provider<AudioDataEntityMapper> audioDataEntityMapperProvider;

    private Provider<AudioCache> provideFavoriteAudioCacheProvider;

    private Provider<VideoItemViewElementFactory>
        provideVideoItemViewElementFactoryProvider;

    private Provider<GetProgramReplaysUseCase> provideGetProgramReplaysUseCaseProvider;

    private Provider<GetCollectionReplaysUseCase>
        provideGetCollectionReplaysUseCaseProvider;

    private Provider<GetPodcastDetailsDataSource> getPodcastDetailsDataSourceProvider;

    private Provider<GetPodcastReplaysDataSource>
        getPodcastReplaysDataSourceProvider;

    private Provider<GetPodcastRepositoryImpl> getPodcastRepositoryImplProvider;

    private Provider<GetPodcastRepository> providePodcastRepositoryProvider;

    private Provider<GetPodcastDetailsUseCase>
        provideGetPodcastDetailsUseCaseProvider;

    private Provider<IPlayerStateChangedEvent>
        providePlayerStateChangedEventProvider;

    private Provider<IPodcastPlayerStateEvent>
        providePodcastPlayerStateEventProvider;

    private Provider<AudioPlayerDataSource> provideAudioPlayerDataSourceProvider;

    private Provider<AudioPlayerRepository> provideAudioPlayerRepositoryProvider;

    private Provider<AudioPlayerUseCase> provideAudioPlayerUseCaseProvider;

    private Provider<ArticlesApi> provideArticleApiProvider;

    private Provider<ApiService> provideApiProvider;

    private Provider<VideoUniverseListApi> provideVideoUniverseApiProvider;

    private Provider<VideoUniverseRepository> provideVideoUniverseRepositoryProvider;

    private Provider<ProgramReplaysApi> provideProgramReplaysApiProvider;

    private Provider<RemoteCategoryArticlesDataSource>
        provideRemoteCategoryArticlesDataSourceProvider;

    private Provider<LocalCategoryArticlesDataSource>
        provideLocalCategoryArticlesDataSourceProvider;

    private Provider<CategoryArticlesRepositoryImpl>
        categoryArticlesRepositoryImplProvider;

    private Provider<CategoryArticlesRepository>
        provideCategoryArticlesRepositoryProvider;

    private Provider<TopPodcastApi> provideTopPodcastApiProvider;

    private Provider<RemoteTopPodcastsDataSource>
        provideRemoteTopPodcastsDataSourceProvider;

    private Provider<LocalTopPodcastsDataSource>
        provideLocalTopPodcastsDataSourceProvider;

    private Provider<TopPodcastsRepository> provideTopPodcastsRepositoryProvider;

    private Provider<CurrentTerritoryMapper> provideCurrentTerritoryMapperProvider;

    private Provider<EventAccessEntityMapper> eventAccessEntityMapperProvider;

    /**
     * Holds a builder, not a finished client. Every API binding in initialize2 receives this
     * provider alongside the retrofit factory.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

    private Provider<RemoteConfigGateway> provideRemoteConfigGatewayProvider;

    private Provider<RemoteEventRepository<EventAccessWithExclusionModel>>
        provideEventAccessRepositoryProvider;

    private Provider<RemoteEventRepository<
            EventArticleBlocWithExclusionModel>>
        provideEventArticleBlocRepositoryProvider;

    private Provider<RadioUniverseApi> provideRadioUniverseApiProvider;

    private Provider<RadioUniverseDataSourceImpl> radioUniverseDataSourceImplProvider;

    private Provider<RadioUniverseDataSource> provideRadioUniverseDataSourceProvider;

    private Provider<RadioUniverseRepositoryImpl> radioUniverseRepositoryImplProvider;

    private Provider<RadioUniverseRepository> provideRadioUniverseRepositoryProvider;

    private Provider<ProgramGridApi> provideProgramGridApiProvider;

    private Provider<CollectionOrProgramOrDiffusionApi>
        provideCollectionAndProgramApiProvider;

    private Provider<ProgramReminderDataSource>
        provideProgramReminderDataSourceProvider;

    /**
     * Wires image loading, favorites cache, podcast, audio player, article,
     * top podcast, event, radio, program and weather providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final DataModule dataModuleParam, final UserDataModule userDataModuleParam, final CMPModule cmpModuleParam, final TrackingModule trackingModuleParam, final LaPremiereApplication mApplicationParam) {

      // Each provider passed into a factory here must already be assigned, because the factory
      // keeps the reference it is given. A field that is still null at this point stays null
      // inside that factory and fails on its first get(). Several fields are read here but never
      // assigned here: glideImageLoaderProvider, provideContextProvider, provideApiProvider,
      // retrofitFactoryProvider, provideOkHttpClientProvider, provideRemoteConfigGatewayProvider,
      // provideCurrentTerritoryMapperProvider, provideSharedPreferencesProvider and
      // provideVideoUniverseRepositoryProvider. All of them must be set before this method is
      // called.
      this.provideImageLoaderProvider = DoubleCheck.provider(DataModule_ProvideImageLoaderFactory.create(dataModuleParam, glideImageLoaderProvider));
      // Wrapped in DoubleCheck, so the module is asked for the database only once. Both favorites
      // caches below receive this same provider.
      this.provideRoomDatabaseProvider = DoubleCheck.provider(DataModule_ProvideRoomDatabaseFactory.create(dataModuleParam, provideContextProvider));
      // The four mapper bindings are scoped as well, so each cache reuses one mapper pair rather
      // than getting new mappers.
      this.videoEntityDataMapperProvider = DoubleCheck.provider(VideoEntityDataMapper_Factory.create());
      this.videoDataEntityMapperProvider = DoubleCheck.provider(VideoDataEntityMapper_Factory.create());
      // Needs the database and both video mappers assigned on the lines above, since it captures
      // those providers now.
      this.provideFavoriteVideoCacheProvider = DoubleCheck.provider(DataModule_ProvideFavoriteVideoCacheFactory.create(dataModuleParam, provideRoomDatabaseProvider, videoEntityDataMapperProvider, videoDataEntityMapperProvider));
      this.audioEntityDataMapperProvider = DoubleCheck.provider(AudioEntityDataMapper_Factory.create());
      this.audioDataEntityMapperProvider = DoubleCheck.provider(AudioDataEntityMapper_Factory.create());
      // Same shape as the video cache, using the audio mappers. The ordering rule is the same.
      this.provideFavoriteAudioCacheProvider = DoubleCheck.provider(DataModule_ProvideFavoriteAudioCacheFactory.create(dataModuleParam, provideRoomDatabaseProvider, audioEntityDataMapperProvider, audioDataEntityMapperProvider));
      // Not scoped, so each get() builds a new impl over a mapper taken from the no-arg factory.
      this.videoItemViewElementFactoryImplProvider = VideoItemViewElementFactoryImpl_Factory.create(CollectionOrProgramOrDiffusionEntityModelMapper_Factory.create());
      // Not scoped either, so the module method runs on every request.
      this.provideVideoItemViewElementFactoryProvider = DataModule_ProvideVideoItemViewElementFactoryFactory.create(dataModuleParam, videoItemViewElementFactoryImplProvider);
      // Both replay use cases capture provideVideoUniverseRepositoryProvider, which this method
      // does not assign.
      this.provideGetProgramReplaysUseCaseProvider = DataModule_ProvideGetProgramReplaysUseCaseFactory.create(dataModuleParam, provideVideoUniverseRepositoryProvider);
      this.provideGetCollectionReplaysUseCaseProvider = DataModule_ProvideGetCollectionReplaysUseCaseFactory.create(dataModuleParam, provideVideoUniverseRepositoryProvider);
      // These two data sources are unscoped. They are only pulled when the scoped repository below
      // is first built, so a single pair ends up backing it.
      this.getPodcastDetailsDataSourceProvider = GetPodcastDetailsDataSource_Factory.create(provideApiProvider);
      this.getPodcastReplaysDataSourceProvider = GetPodcastReplaysDataSource_Factory.create(provideApiProvider);
      // DoubleCheck gives one repository impl per component. The interface binding on the next
      // line is unscoped and calls the module with that same impl on each request.
      this.getPodcastRepositoryImplProvider = DoubleCheck.provider(GetPodcastRepositoryImpl_Factory.create(getPodcastDetailsDataSourceProvider, getPodcastReplaysDataSourceProvider, PodcastMapper_Factory.create(), PodcastReplaysMapper_Factory.create()));
      this.providePodcastRepositoryProvider = DataModule_ProvidePodcastRepositoryFactory.create(dataModuleParam, getPodcastRepositoryImplProvider);
      this.provideGetPodcastDetailsUseCaseProvider = DataModule_ProvideGetPodcastDetailsUseCaseFactory.create(dataModuleParam, providePodcastRepositoryProvider);
      // Scoped so every consumer of the player state event and the podcast player state event gets
      // the same object. Without scoping, each consumer would hold its own instance and see no
      // shared state.
      this.providePlayerStateChangedEventProvider = DoubleCheck.provider(DataModule_ProvidePlayerStateChangedEventFactory.create(dataModuleParam));
      this.providePodcastPlayerStateEventProvider = DoubleCheck.provider(DataModule_ProvidePodcastPlayerStateEventFactory.create(dataModuleParam));
      // Every level of the audio player chain is scoped, giving one data source, one repository
      // and one use case per component. Keep the order, because each layer captures the provider
      // assigned just before it.
      this.provideAudioPlayerDataSourceProvider = DoubleCheck.provider(DataModule_ProvideAudioPlayerDataSourceFactory.create(dataModuleParam));
      this.provideAudioPlayerRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAudioPlayerRepositoryFactory.create(dataModuleParam, provideAudioPlayerDataSourceProvider));
      this.provideAudioPlayerUseCaseProvider = DoubleCheck.provider(DataModule_ProvideAudioPlayerUseCaseFactory.create(dataModuleParam, provideAudioPlayerRepositoryProvider));
      // The retrofit API bindings are unscoped. Each get() calls the module with the current
      // retrofit factory and OkHttp builder providers, so instances are shared only if the module
      // itself returns a shared one.
      this.provideArticleApiProvider = DataModule_ProvideArticleApiFactory.create(dataModuleParam, retrofitFactoryProvider, provideOkHttpClientProvider);
      this.provideVideoUniverseApiProvider = DataModule_ProvideVideoUniverseApiFactory.create(dataModuleParam, retrofitFactoryProvider, provideOkHttpClientProvider);
      this.provideProgramReplaysApiProvider = DataModule_ProvideProgramReplaysApiFactory.create(dataModuleParam, retrofitFactoryProvider, provideOkHttpClientProvider);
      // The impl is unscoped, but the scoped wrapper on the next line calls it only once.
      this.remoteCategoryArticlesDataSourceImplProvider = RemoteCategoryArticlesDataSourceImpl_Factory.create(provideArticleApiProvider);
      this.provideRemoteCategoryArticlesDataSourceProvider = DoubleCheck.provider(DataModule_ProvideRemoteCategoryArticlesDataSourceFactory.create(dataModuleParam, remoteCategoryArticlesDataSourceImplProvider));
      // Scoping the local source keeps a single local store for every article repository built
      // from this component.
      this.provideLocalCategoryArticlesDataSourceProvider = DoubleCheck.provider(DataModule_ProvideLocalCategoryArticlesDataSourceFactory.create(dataModuleParam, LocalCategoryArticlesDataSourceImpl_Factory.create()));
      // Unscoped: each get() makes a new repository, yet all of them share the single remote and
      // local sources above.
      this.categoryArticlesRepositoryImplProvider = CategoryArticlesRepositoryImpl_Factory.create(provideRemoteCategoryArticlesDataSourceProvider, provideLocalCategoryArticlesDataSourceProvider, ArticlesMapper_Factory.create());
      this.provideCategoryArticlesRepositoryProvider = DataModule_ProvideCategoryArticlesRepositoryFactory.create(dataModuleParam, categoryArticlesRepositoryImplProvider);
      this.provideTopPodcastApiProvider = DataModule_ProvideTopPodcastApiFactory.create(dataModuleParam, retrofitFactoryProvider, provideOkHttpClientProvider);
      // Follows the article pattern: an unscoped impl wrapped once by a scoped data source
      // binding.
      this.remoteTopPodcastsDataSourceImplProvider = RemoteTopPodcastsDataSourceImpl_Factory.create(provideTopPodcastApiProvider);
      this.provideRemoteTopPodcastsDataSourceProvider = DoubleCheck.provider(DataModule_ProvideRemoteTopPodcastsDataSourceFactory.create(dataModuleParam, remoteTopPodcastsDataSourceImplProvider));
      this.provideLocalTopPodcastsDataSourceProvider = DoubleCheck.provider(DataModule_ProvideLocalTopPodcastsDataSourceFactory.create(dataModuleParam, LocalTopPodcastsDataSourceImpl_Factory.create()));
      // Same rule as the article repository. Each get() makes a new repository, while the remote
      // and local sources are shared.
      this.topPodcastsRepositoryImplProvider = TopPodcastsRepositoryImpl_Factory.create(provideRemoteTopPodcastsDataSourceProvider, provideLocalTopPodcastsDataSourceProvider, PodcastsMapper_Factory.create());
      this.provideTopPodcastsRepositoryProvider = DataModule_ProvideTopPodcastsRepositoryFactory.create(dataModuleParam, topPodcastsRepositoryImplProvider);
      // Needs provideCurrentTerritoryMapperProvider already set. The article bloc repository two
      // lines down takes that mapper directly instead of an access entity mapper.
      this.eventAccessEntityMapperProvider = EventAccessEntityMapper_Factory.create(provideCurrentTerritoryMapperProvider);
      this.provideEventAccessRepositoryProvider = DataModule_ProvideEventAccessRepositoryFactory.create(dataModuleParam, provideRemoteConfigGatewayProvider, eventAccessEntityMapperProvider);
      this.provideEventArticleBlocRepositoryProvider = DataModule_ProvideEventArticleBlocRepositoryFactory.create(dataModuleParam, provideRemoteConfigGatewayProvider, provideCurrentTerritoryMapperProvider);
      // Nothing on the radio chain is scoped. Each repository request rebuilds the API, the data
      // source, the repository impl and the mapper.
      this.provideRadioUniverseApiProvider = DataModule_ProvideRadioUniverseApiFactory.create(dataModuleParam, retrofitFactoryProvider, provideOkHttpClientProvider);
      this.radioUniverseDataSourceImplProvider = RadioUniverseDataSourceImpl_Factory.create(provideRadioUniverseApiProvider);
      this.provideRadioUniverseDataSourceProvider = DataModule_ProvideRadioUniverseDataSourceFactory.create(dataModuleParam, radioUniverseDataSourceImplProvider);
      this.radioUniverseRepositoryImplProvider = RadioUniverseRepositoryImpl_Factory.create(provideRadioUniverseDataSourceProvider, RadioUniverseMapper_Factory.create());
      this.provideRadioUniverseRepositoryProvider = DataModule_ProvideRadioUniverseRepositoryFactory.create(dataModuleParam, radioUniverseRepositoryImplProvider);
      this.provideProgramGridApiProvider = DataModule_ProvideProgramGridApiFactory.create(dataModuleParam, retrofitFactoryProvider, provideOkHttpClientProvider);
      this.provideCollectionAndProgramApiProvider = DataModule_ProvideCollectionAndProgramApiFactory.create(dataModuleParam, retrofitFactoryProvider, provideOkHttpClientProvider);
      // Program reminders and the local weather source share provideSharedPreferencesProvider, so
      // both read the same preferences binding.
      this.provideProgramReminderDataSourceProvider = DataModule_ProvideProgramReminderDataSourceFactory.create(dataModuleParam, provideSharedPreferencesProvider);
      // The weather chain must keep this order: API, remote source, local source, repository, then
      // the use case that depends on the repository.
      this.provideWeatherApiProvider = DataModule_ProvideWeatherApiFactory.create(dataModuleParam, retrofitFactoryProvider, provideOkHttpClientProvider);
      this.remoteWeatherDataSourceImplProvider = RemoteWeatherDataSourceImpl_Factory.create(provideWeatherApiProvider);
      // The remote and local weather sources are scoped, but the repository a few lines down is
      // not. Repositories are therefore new per get() but share these two sources.
      this.provideRemoteWeatherDataSourceProvider = DoubleCheck.provider(DataModule_ProvideRemoteWeatherDataSourceFactory.create(dataModuleParam, remoteWeatherDataSourceImplProvider));
      this.localWeatherDataSourceImplProvider = LocalWeatherDataSourceImpl_Factory.create(provideSharedPreferencesProvider);
      this.provideLocalWeatherDataSourceProvider = DoubleCheck.provider(DataModule_ProvideLocalWeatherDataSourceFactory.create(dataModuleParam, localWeatherDataSourceImplProvider));
      this.weatherRepositoryImplProvider = WeatherRepositoryImpl_Factory.create(provideRemoteWeatherDataSourceProvider, provideLocalWeatherDataSourceProvider);
      this.provideWeatherRepositoryProvider = DataModule_ProvideWeatherRepositoryFactory.create(dataModuleParam, weatherRepositoryImplProvider);
      // Must stay last, because it captures provideWeatherRepositoryProvider from the line above.
      // It is unscoped, so each request builds a new use case.
      this.provideAddSearchHistoryEntryUseCaseProvider = DataModule_ProvideAddSearchHistoryEntryUseCaseFactory.create(dataModuleParam, provideWeatherRepositoryProvider);
    }
  }
}
