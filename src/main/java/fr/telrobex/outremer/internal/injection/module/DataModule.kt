/*
 * Wires the app's data layer into the Dagger graph: the application context, the Room favorites
 * database, shared preferences, HTTP clients with Retrofit service interfaces, Firebase Remote
 * Config, and the repositories, data sources, use cases and event objects built on them. Each
 * network provider gets a fresh OkHttpClient.Builder from provideOkHttpClient, adds any
 * interceptors, builds the client and hands it to RetrofitFactory with a base URL and a call
 * adapter factory. All of those clients share one on-disk response cache held in the companion
 * object. Providers marked @Singleton yield one instance per component, while the others run again
 * on every injection. Many methods only bind an interface to an implementation that Dagger
 * constructs itself.
 */
package fr.telrobex.outremer.internal.injection.module

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.urbanairship.UAirship

import dagger.Module
import dagger.Provides

import fr.telrobex.data.api.ApiService
import fr.telrobex.data.api.CollectionOrProgramOrDiffusionApi
import fr.telrobex.data.articleeventbloc.repository.EventArticleBlocRepositoryImpl
import fr.telrobex.data.articles.api.ArticlesApi
import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSource
import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSourceImpl
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSource
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSourceImpl
import fr.telrobex.data.articles.repository.category.CategoryArticlesRepositoryImpl
import fr.telrobex.data.audioplayer.datasource.AudioPlayerDataSource
import fr.telrobex.data.audioplayer.datasource.AudioPlayerDataSourceImpl
import fr.telrobex.data.audioplayer.repository.AudioPlayerRepositoryImpl
import fr.telrobex.data.db.FavoritesDatabase
import fr.telrobex.data.db.MIGRATION_1_2
import fr.telrobex.data.db.RoomFavoriteAudioCache
import fr.telrobex.data.db.RoomFavoriteVideoCache
import fr.telrobex.data.jt.programreplays.api.ProgramReplaysApi
import fr.telrobex.data.mappers.favorites.AudioDataEntityMapper
import fr.telrobex.data.mappers.favorites.AudioEntityDataMapper
import fr.telrobex.data.mappers.favorites.VideoDataEntityMapper
import fr.telrobex.data.mappers.favorites.VideoEntityDataMapper
import fr.telrobex.data.network.adapter.NetworkResultCallAdapterFactory
import fr.telrobex.data.programgrid.api.ProgramGridApi
import fr.telrobex.data.programreminder.datasource.ProgramReminderDataSource
import fr.telrobex.data.programreminder.datasource.ProgramReminderDataSourceImpl
import fr.telrobex.data.radio.api.RadioUniverseApi
import fr.telrobex.data.radio.datasource.RadioUniverseDataSource
import fr.telrobex.data.radio.datasource.RadioUniverseDataSourceImpl
import fr.telrobex.data.radio.repository.RadioUniverseRepositoryImpl
import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway
import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGatewayImpl
import fr.telrobex.data.remoteconfig.mapper.CurrentTerritoryMapper
import fr.telrobex.data.remoteconfig.mapper.EventAccessEntityMapper
import fr.telrobex.data.remoteconfig.repository.EventAccessRepositoryImpl
import fr.telrobex.data.remoteconfig.repository.FeatureExclusionRepositoryImpl
import fr.telrobex.data.repositories.GetPodcastRepositoryImpl
import fr.telrobex.data.repositories.VideoUniverseRepositoryImpl
import fr.telrobex.data.toppodcast.api.TopPodcastApi
import fr.telrobex.data.toppodcast.datasource.local.LocalTopPodcastsDataSource
import fr.telrobex.data.toppodcast.datasource.local.LocalTopPodcastsDataSourceImpl
import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSource
import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSourceImpl
import fr.telrobex.data.toppodcast.repository.TopPodcastsRepositoryImpl
import fr.telrobex.data.videouniverse.api.VideoUniverseListApi
import fr.telrobex.data.weather.api.WeatherApi
import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSource
import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSourceImpl
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSource
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSourceImpl
import fr.telrobex.data.weather.repository.WeatherRepositoryImpl
import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository
import fr.telrobex.domain.audioplayer.repository.AudioPlayerRepository
import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocWithExclusionModel
import fr.telrobex.domain.featureflipping.model.EventAccessWithExclusionModel
import fr.telrobex.domain.featureflipping.repository.FeatureExclusionRepository
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository
import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCase
import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCaseImpl
import fr.telrobex.domain.jofeatureflip.usecase.IsJoFeatureEnableUseCase
import fr.telrobex.domain.jofeatureflip.usecase.IsJoFeatureEnableUseCaseImpl
import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCase
import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCaseImpl
import fr.telrobex.domain.radio.repository.RadioUniverseRepository
import fr.telrobex.domain.repository.GetPodcastRepository
import fr.telrobex.domain.repository.VideoUniverseRepository
import fr.telrobex.domain.room.AudioCache
import fr.telrobex.domain.room.VideoCache
import fr.telrobex.domain.toppodcasts.repository.TopPodcastsRepository
import fr.telrobex.domain.usecase.radio.GetPodcastDetailsUseCase
import fr.telrobex.domain.usecase.video.GetCollectionReplaysUseCase
import fr.telrobex.domain.usecase.video.GetProgramReplaysUseCase
import fr.telrobex.domain.usecase.video.OneShotVideoUniverseUseCase
import fr.telrobex.domain.weather.repository.WeatherRepository
import fr.telrobex.domain.weather.usecase.HasStoredHistoryUseCase
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.outremer.R
import fr.telrobex.outremer.internal.network.RetrofitFactory
import fr.telrobex.presentation.common.GlideImageLoader
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.common.SingleAsyncTransformer
import fr.telrobex.presentation.events.BottomBarClickEvent
import fr.telrobex.presentation.events.IBottomBarClickEvent
import fr.telrobex.presentation.events.INotificationReceivedStore
import fr.telrobex.presentation.events.INotifyHeaderRemoved
import fr.telrobex.presentation.events.INotifyLoadingComplete
import fr.telrobex.presentation.events.IOnToolbarClickedEvent
import fr.telrobex.presentation.events.IPianoImpressionEvent
import fr.telrobex.presentation.events.IPlayerStateChangedEvent
import fr.telrobex.presentation.events.IPodcastPlayerStateEvent
import fr.telrobex.presentation.events.IProgramItemClickEvent
import fr.telrobex.presentation.events.ITerritoryChangedEvent
import fr.telrobex.presentation.events.IUploadFileEvent
import fr.telrobex.presentation.events.IWebViewClickEvent
import fr.telrobex.presentation.events.NotificationReceivedStore
import fr.telrobex.presentation.events.NotifyHeaderRemoved
import fr.telrobex.presentation.events.NotifyLoadingComplete
import fr.telrobex.presentation.events.OnToolbarClickedEvent
import fr.telrobex.presentation.events.PianoImpressionEvent
import fr.telrobex.presentation.events.PlayerStateChangedEvent
import fr.telrobex.presentation.events.PodcastPlayerStateEvent
import fr.telrobex.presentation.events.ProgramItemClickEvent
import fr.telrobex.presentation.events.TerritoryChangedEvent
import fr.telrobex.presentation.events.UploadFileEvent
import fr.telrobex.presentation.events.WebViewClickEvent
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoItemViewElementFactory
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoItemViewElementFactoryImpl
import fr.telrobex.presentation.usecase.GetArticleContentFromJsonUseCase

import java.io.File

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import timber.log.Timber

@Module
class DataModule {
  /**
   * Returns the application context rather than any activity context, so the many singletons below
   * that take a Context stay tied to the process lifetime instead of holding on to a screen.
   */
  @Provides
  @Singleton
  fun provideContext(application: LaPremiereApplication): Context {
    return application.applicationContext
  }

  @Provides
  @Singleton
  fun provideRoomDatabase(context: Context): FavoritesDatabase {
    // One database per component, because this provider is @Singleton. Room needs a migration path
    // from the stored schema version to the current one, and MIGRATION_1_2 supplies the step from
    // version 1 to 2. A future version bump needs another migration added here, or opening the
    // database fails at runtime.
    return Room.databaseBuilder(context, FavoritesDatabase::class.java, "favorites_db")
      .addMigrations(
        MIGRATION_1_2
      )
      .build()
  }

  @Provides
  @Singleton
  fun provideSharedPreferences(context: Context): SharedPreferences {
    // Uses packageName + "_preferences" in private mode, which is the same file name Android's
    // default shared preferences use. Data written through that default API and data written
    // through this instance therefore live in one file.
    return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
  }

  /**
   * Exposes the shared-preferences-backed implementation under the domain interface, so consumers
   * depend only on KeyValueProvider.
   */
  @Provides
  @Singleton
  fun provideKeyValueProvider(sharedPrefsKeyValueProvider: SharedPrefsKeyValueProvider): KeyValueProvider {
    return sharedPrefsKeyValueProvider
  }

  /**
   * Deliberately unscoped: every injection point receives its own builder. Interceptors that one
   * API provider adds therefore never leak into another provider's client, while the cache set
   * here is still common to all of them.
   */
  @Provides
  fun provideOkHttpClient(context: Context): OkHttpClient.Builder {
    // The Stetho interceptor is a network interceptor, so it sees requests after the application
    // interceptors added by the API providers below have run.
    val okHttpBuilder = OkHttpClient.Builder()
      .addNetworkInterceptor(StethoInterceptor())

    // All builders share one Cache object, which points at a single directory under the app cache
    // dir.
    val cacheDir = File(context.cacheDir, "HttpResponseCache")
    // The size works out to 20 * 1024 = 20480 as Int, then times 1024L, giving 20,971,520 bytes
    // (20 MiB) as a Long. sharedCache only uses the directory and size on its first call, and
    // later calls get back that same Cache.
    okHttpBuilder.cache(sharedCache(cacheDir, 20 * 1024 * 1024.toLong()))

    return okHttpBuilder
  }

  /**
   * Unlike the other API providers, this one uses the RxJava2 call adapter, so the methods of
   * ApiService must return RxJava 2 types.
   */
  @Provides
  fun provideApi(retrofitFactory: RetrofitFactory, okHttpBuilder: OkHttpClient.Builder): ApiService {
    val callAdapterFactory = RxJava2CallAdapterFactory.create()
    // The builder is built without extra interceptors, so this client carries only the Stetho
    // interceptor and the shared cache.
    val client = okHttpBuilder.build()
    // Retrofit resolves relative endpoint paths against this base URL, which must end in a slash.
    return retrofitFactory.create("http://localhost/", callAdapterFactory, client)
      .create(ApiService::class.java)
  }

  /**
   * Uses NetworkResultCallAdapterFactory, so the return types in RadioUniverseApi must be ones
   * that factory can adapt.
   */
  @Provides
  fun provideRadioUniverseApi(retrofitFactory: RetrofitFactory, okHttpBuilder: OkHttpClient.Builder): RadioUniverseApi {
    okHttpBuilder.addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
    return retrofitFactory.create(
      "https://pub-api.audiomeans.fr/api/v1/",
      NetworkResultCallAdapterFactory.create(),
      okHttpBuilder.build()
    ).create(RadioUniverseApi::class.java)
  }

  /**
   * The builder comes in untouched, so this client has only the defaults from provideOkHttpClient.
   * The same base URL and adapter factory are repeated for the replays, grid and video universe
   * APIs below.
   */
  @Provides
  fun provideCollectionAndProgramApi(retrofitFactory: RetrofitFactory, okHttpBuilder: OkHttpClient.Builder): CollectionOrProgramOrDiffusionApi {
    return retrofitFactory.create(
      "https://api-mobile.example/",
      NetworkResultCallAdapterFactory.create(),
      okHttpBuilder.build()
    ).create(CollectionOrProgramOrDiffusionApi::class.java)
  }

  @Provides
  fun provideArticleApi(retrofitFactory: RetrofitFactory, okHttpBuilder: OkHttpClient.Builder): ArticlesApi {
    // The header value is computed once when the provider runs, and every request through this
    // client then reuses it.
    val authToken = Credentials.basic("", "")
    // Adds the basic auth header to every request
    okHttpBuilder.addInterceptor(Interceptor { chain ->
      chain.proceed(chain.request().newBuilder().header(OKHTTP_AUTHORIZATION, authToken).build())
    })
    // The interceptor was added before build(), so the built client carries it. Anything added to
    // okHttpBuilder after this point would not affect the returned service.
    return retrofitFactory.create(
      "https://articles.example/",
      NetworkResultCallAdapterFactory.create(),
      okHttpBuilder.build()
    ).create(ArticlesApi::class.java)
  }

  /**
   * Gets its own builder, separate from the article API's, so it needs its own authorization
   * interceptor even though the base URL is the same.
   */
  @Provides
  fun provideTopPodcastApi(retrofitFactory: RetrofitFactory, okHttpBuilder: OkHttpClient.Builder): TopPodcastApi {
    // TODO: This might be duplicated
    val authToken = Credentials.basic("", "")
    okHttpBuilder.addInterceptor(Interceptor { chain ->
      chain.proceed(chain.request().newBuilder().header(OKHTTP_AUTHORIZATION, authToken).build())
    })
    // Request.Builder.header replaces any Authorization value already on the request, so the value
    // from this interceptor always wins over one set by the service interface.
    return retrofitFactory.create(
      "https://articles.example/",
      NetworkResultCallAdapterFactory.create(),
      okHttpBuilder.build()
    ).create(TopPodcastApi::class.java)
  }

  /**
   * Shares its base URL with the collection API but gets its own client instance. The clients
   * still share the response cache through sharedCache.
   */
  @Provides
  fun provideProgramReplaysApi(retrofitFactory: RetrofitFactory, okHttpBuilder: OkHttpClient.Builder): ProgramReplaysApi {
    return retrofitFactory.create(
      "https://api-mobile.example/",
      NetworkResultCallAdapterFactory.create(),
      okHttpBuilder.build()
    ).create(ProgramReplaysApi::class.java)
  }

  @Provides
  fun provideProgramGridApi(retrofitFactory: RetrofitFactory, okHttpBuilder: OkHttpClient.Builder): ProgramGridApi {
    return retrofitFactory.create(
      "https://api-mobile.example/",
      NetworkResultCallAdapterFactory.create(),
      okHttpBuilder.build()
    ).create(ProgramGridApi::class.java)
  }

  @Provides
  fun provideVideoUniverseApi(retrofitFactory: RetrofitFactory, okHttpBuilder: OkHttpClient.Builder): VideoUniverseListApi {
    return retrofitFactory.create(
      "https://api-mobile.example/",
      NetworkResultCallAdapterFactory.create(),
      okHttpBuilder.build()
    ).create(VideoUniverseListApi::class.java)
  }

  /**
   * Like the other NetworkResult-based APIs, this one must declare return types that
   * NetworkResultCallAdapterFactory handles.
   */
  @Provides
  fun provideWeatherApi(retrofitFactory: RetrofitFactory, okHttpBuilder: OkHttpClient.Builder): WeatherApi {
    okHttpBuilder.addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
    return retrofitFactory.create(
      "https://weather-api.example/mobile/",
      NetworkResultCallAdapterFactory.create(),
      okHttpBuilder.build()
    ).create(WeatherApi::class.java)
  }

  /**
   * Not scoped, yet Firebase.remoteConfig returns the app-wide default instance. Every injection
   * therefore re-applies the defaults and starts another fetch on that same object.
   */
  @Provides
  fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
    return Firebase.remoteConfig.also { firebase ->
      firebase.apply {
        // Registers the bundled XML defaults, so a key read before any fetch finishes returns its
        // default value instead of the type's empty value.
        setDefaultsAsync(R.xml.remote_config_defaults)
        // The fetch is asynchronous, and the provider returns before it completes. Values read
        // right away come from the defaults or from values activated earlier. The listener only
        // logs the outcome and does not retry on failure.
        fetchAndActivate().addOnCompleteListener { task ->
          when {
            task.isSuccessful -> Timber.d("fetch remoteConfig SUCCESS")
            else -> Timber.e("fetch remoteConfig ERROR")
          }
        }
      }
    }
  }

  /**
   * Unscoped, so each consumer gets its own gateway. Every gateway wraps the same Remote Config
   * instance, so all of them read the same activated values.
   */
  @Provides
  fun provideRemoteConfigGateway(remoteConfig: FirebaseRemoteConfig): RemoteConfigGateway {
    return RemoteConfigGatewayImpl(remoteConfig)
  }

  /**
   * The feature exclusion repository and the event article bloc repository get the same pair of
   * inputs: the gateway and a territory mapper.
   */
  @Provides
  fun provideFeatureExclusionRepository(remoteConfigGateway: RemoteConfigGateway, currentTerritoryMapper: CurrentTerritoryMapper): FeatureExclusionRepository {
    return FeatureExclusionRepositoryImpl(remoteConfigGateway, currentTerritoryMapper)
  }

  /**
   * Bound by its generic type argument. Injection sites must ask for
   * RemoteEventRepository<EventAccessWithExclusionModel> exactly to receive this implementation.
   */
  @Provides
  fun provideEventAccessRepository(remoteConfigGateway: RemoteConfigGateway, eventAccessEntityMapper: EventAccessEntityMapper): RemoteEventRepository<EventAccessWithExclusionModel> {
    return EventAccessRepositoryImpl(remoteConfigGateway, eventAccessEntityMapper)
  }

  /**
   * A second binding of RemoteEventRepository, kept apart from the event access one only by the
   * type argument EventArticleBlocWithExclusionModel.
   */
  @Provides
  fun provideEventArticleBlocRepository(remoteConfigGateway: RemoteConfigGateway, currentTerritoryMapper: CurrentTerritoryMapper): RemoteEventRepository<EventArticleBlocWithExclusionModel> {
    return EventArticleBlocRepositoryImpl(remoteConfigGateway, currentTerritoryMapper)
  }

  /**
   * A new mapper is built per injection, since this provider is unscoped.
   */
  @Provides
  fun provideCurrentTerritoryMapper(): CurrentTerritoryMapper {
    return CurrentTerritoryMapper()
  }

  /**
   * The event objects below are all singletons, so the component that posts an event and the
   * component that listens for it share one instance. An unscoped provider would give each side
   * its own object, and events would not reach listeners.
   */
  @Provides
  @Singleton
  fun provideOnNotificationReceivedStore(): INotificationReceivedStore = NotificationReceivedStore()

  @Provides
  @Singleton
  fun provideNotifyLoadingComplete(): INotifyLoadingComplete = NotifyLoadingComplete()

  @Provides
  @Singleton
  fun provideNotifyHeaderRemoved(): INotifyHeaderRemoved = NotifyHeaderRemoved()

  @Provides
  @Singleton
  fun provideTerritoryChangedEvent(): ITerritoryChangedEvent = TerritoryChangedEvent()

  @Provides
  @Singleton
  fun provideUploadFileEvent(): IUploadFileEvent = UploadFileEvent()

  @Provides
  @Singleton
  fun provideBottomBarClickEvent(): IBottomBarClickEvent = BottomBarClickEvent()

  @Provides
  @Singleton
  fun provideProgramItemClickEvent(): IProgramItemClickEvent = ProgramItemClickEvent()

  @Provides
  @Singleton
  fun providePianoImpressionEvent(): IPianoImpressionEvent = PianoImpressionEvent()

  @Provides
  @Singleton
  fun provideOnToolbarClickedEvent(): IOnToolbarClickedEvent = OnToolbarClickedEvent()

  @Provides
  @Singleton
  fun provideWebViewClickEvent(): IWebViewClickEvent = WebViewClickEvent()

  @Provides
  @Singleton
  fun providePlayerStateChangedEvent(): IPlayerStateChangedEvent = PlayerStateChangedEvent()

  @Provides
  @Singleton
  fun providePodcastPlayerStateEvent(): IPodcastPlayerStateEvent = PodcastPlayerStateEvent()

  /**
   * One Gson for the whole graph, reused by GetArticleContentFromJsonUseCase and any other class
   * that injects Gson.
   */
  @Provides
  @Singleton
  fun provideGson(): Gson {
    return Gson()
  }

  /**
   * Returns the library's shared instance rather than creating one, so the SDK must already be
   * initialized before the graph first resolves UAirship.
   */
  @Provides
  @Singleton
  fun provideAirship(): UAirship {
    return UAirship.shared()
  }

  /**
   * The audio player data source, repository and use case are all singletons, so every screen that
   * injects AudioPlayerUseCase reaches the same AudioPlayerDataSourceImpl.
   */
  @Provides
  @Singleton
  fun provideAudioPlayerRepository(audioPlayerDataSource: AudioPlayerDataSource): AudioPlayerRepository {
    return AudioPlayerRepositoryImpl(audioPlayerDataSource)
  }

  @Provides
  @Singleton
  fun provideAudioPlayerUseCase(audioPlayerRepository: AudioPlayerRepository): AudioPlayerUseCase {
    return AudioPlayerUseCase(audioPlayerRepository)
  }

  /**
   * Each use case built here gets its own new SingleAsyncTransformer together with the
   * dependencies the use case needs.
   */
  @Provides
  fun provideGetArticleContentFromJsonUseCase(gson: Gson): GetArticleContentFromJsonUseCase {
    return GetArticleContentFromJsonUseCase(SingleAsyncTransformer(), gson)
  }

  /**
   * A singleton binding, so the whole app shares a single GlideImageLoader behind the ImageLoader
   * interface.
   */
  @Provides
  @Singleton
  fun provideImageLoader(glideImageLoader: GlideImageLoader): ImageLoader = glideImageLoader

  /**
   * Unscoped, so each injection gets a new use case. GetProgramReplaysUseCase,
   * OneShotVideoUniverseUseCase and GetCollectionReplaysUseCase all draw on the video universe
   * repository.
   */
  @Provides
  fun provideGetProgramReplaysUseCase(videoUniverseRepository: VideoUniverseRepository): GetProgramReplaysUseCase {
    return GetProgramReplaysUseCase(SingleAsyncTransformer(), videoUniverseRepository)
  }

  @Provides
  fun provideOneShotVideoUniverseUseCase(videoUniverseRepository: VideoUniverseRepository): OneShotVideoUniverseUseCase {
    return OneShotVideoUniverseUseCase(SingleAsyncTransformer(), videoUniverseRepository)
  }

  @Provides
  fun provideGetPodcastDetailsUseCase(getPodcastRepository: GetPodcastRepository): GetPodcastDetailsUseCase {
    return GetPodcastDetailsUseCase(SingleAsyncTransformer(), getPodcastRepository)
  }

  @Provides
  fun provideGetCollectionReplaysUseCase(videoUniverseRepository: VideoUniverseRepository): GetCollectionReplaysUseCase {
    return GetCollectionReplaysUseCase(SingleAsyncTransformer(), videoUniverseRepository)
  }

  /**
   * Pure interface-to-implementation bindings like this one depend on Dagger building the
   * implementation through its injectable constructor, so any new constructor parameter must
   * itself be provided somewhere in the graph.
   */
  @Provides
  fun provideVideoUniverseRepository(videoUniverseRepositoryImpl: VideoUniverseRepositoryImpl): VideoUniverseRepository {
    return videoUniverseRepositoryImpl
  }

  @Provides
  fun providePodcastRepository(getPodcastRepositoryImpl: GetPodcastRepositoryImpl): GetPodcastRepository {
    return getPodcastRepositoryImpl
  }

  @Provides
  fun provideWeatherRepository(weatherRepositoryImpl: WeatherRepositoryImpl): WeatherRepository {
    return weatherRepositoryImpl
  }

  /**
   * Builds HasStoredHistoryUseCase over the weather repository bound just above.
   */
  @Provides
  fun provideAddSearchHistoryEntryUseCase(weatherRepository: WeatherRepository): HasStoredHistoryUseCase {
    return HasStoredHistoryUseCase(weatherRepository)
  }

  @Provides
  @Singleton
  fun provideLocalWeatherDataSource(localWeatherDataSourceImpl: LocalWeatherDataSourceImpl): LocalWeatherDataSource {
    return localWeatherDataSourceImpl
  }

  @Provides
  @Singleton
  fun provideRemoteWeatherDataSource(remoteWeatherDataSourceImpl: RemoteWeatherDataSourceImpl): RemoteWeatherDataSource {
    return remoteWeatherDataSourceImpl
  }

  /**
   * Category articles follow the same layout as weather and top podcasts: singleton remote and
   * local data sources under an unscoped repository.
   */
  @Provides
  @Singleton
  fun provideRemoteCategoryArticlesDataSource(remoteCategoryArticlesDataSourceImpl: RemoteCategoryArticlesDataSourceImpl): RemoteCategoryArticlesDataSource {
    return remoteCategoryArticlesDataSourceImpl
  }

  @Provides
  @Singleton
  fun provideLocalCategoryArticlesDataSource(localCategoryArticlesDataSourceImpl: LocalCategoryArticlesDataSourceImpl): LocalCategoryArticlesDataSource {
    return localCategoryArticlesDataSourceImpl
  }

  /**
   * Unscoped, so the scope of CategoryArticlesRepositoryImpl comes only from any annotation on
   * that class itself.
   */
  @Provides
  fun provideCategoryArticlesRepository(categoryArticlesRepositoryImpl: CategoryArticlesRepositoryImpl): CategoryArticlesRepository {
    return categoryArticlesRepositoryImpl
  }

  @Provides
  @Singleton
  fun provideRemoteTopPodcastsDataSource(remoteTopPodcastsDataSourceImpl: RemoteTopPodcastsDataSourceImpl): RemoteTopPodcastsDataSource {
    return remoteTopPodcastsDataSourceImpl
  }

  @Provides
  @Singleton
  fun provideLocalTopPodcastsDataSource(localTopPodcastsDataSourceImpl: LocalTopPodcastsDataSourceImpl): LocalTopPodcastsDataSource {
    return localTopPodcastsDataSourceImpl
  }

  @Provides
  fun provideTopPodcastsRepository(topPodcastsRepositoryImpl: TopPodcastsRepositoryImpl): TopPodcastsRepository {
    return topPodcastsRepositoryImpl
  }

  /**
   * Built over the singleton FavoritesDatabase with one mapper in each direction between entity
   * and data models. The audio cache below follows the same layout.
   */
  @Provides
  @Singleton
  fun provideFavoriteVideoCache(
    database: FavoritesDatabase,
    videoEntityDataMapper: VideoEntityDataMapper,
    videoDataEntityMapper: VideoDataEntityMapper): VideoCache {
    return RoomFavoriteVideoCache(database, videoEntityDataMapper, videoDataEntityMapper)
  }

  /**
   * Shares the same database instance as the video cache, so both favorites caches read and write
   * through one Room database.
   */
  @Provides
  @Singleton
  fun provideFavoriteAudioCache(
    database: FavoritesDatabase,
    audioEntityDataMapper: AudioEntityDataMapper,
    audioDataEntityMapper: AudioDataEntityMapper): AudioCache {
    return RoomFavoriteAudioCache(database, audioEntityDataMapper, audioDataEntityMapper)
  }

  /**
   * Both radio bindings are unscoped, unlike the weather and articles data sources.
   */
  @Provides
  fun provideRadioUniverseDataSource(radioUniverseDataSourceImpl: RadioUniverseDataSourceImpl): RadioUniverseDataSource {
    return radioUniverseDataSourceImpl
  }

  @Provides
  fun provideRadioUniverseRepository(radioUniverseRepositoryImpl: RadioUniverseRepositoryImpl): RadioUniverseRepository {
    return radioUniverseRepositoryImpl
  }

  /**
   * Creates the implementation directly, so it receives no injected dependencies.
   */
  @Provides
  @Singleton
  fun provideAudioPlayerDataSource(): AudioPlayerDataSource {
    return AudioPlayerDataSourceImpl()
  }

  /**
   * Reads and writes through the singleton SharedPreferences above, so reminders land in the same
   * preferences file as the KeyValueProvider data.
   */
  @Provides
  fun provideProgramReminderDataSource(sharedPreferences: SharedPreferences): ProgramReminderDataSource {
    return ProgramReminderDataSourceImpl(sharedPreferences)
  }

  /**
   * The remaining bindings expose presentation and feature-flag implementations under their
   * interfaces, with no scope of their own.
   */
  @Provides
  fun provideVideoItemViewElementFactory(videoItemViewElementFactoryImpl: VideoItemViewElementFactoryImpl): VideoItemViewElementFactory {
    return videoItemViewElementFactoryImpl
  }

  @Provides
  fun providesIsFeatureEnableUseCase(impl: IsFeatureEnableUseCaseImpl): IsFeatureEnableUseCase {
    return impl
  }

  @Provides
  fun providesIsJoFeatureEnableUseCase(impl: IsJoFeatureEnableUseCaseImpl): IsJoFeatureEnableUseCase {
    return impl
  }

  @Provides
  fun providesJoNotificationEventUseCase(impl: JoNotificationEventUseCaseImpl): JoNotificationEventUseCase {
    return impl
  }

  /**
   * Holds process-wide state outside any Dagger component. The cache therefore outlives a
   * component, and a rebuilt component still reuses it.
   */
  companion object {
    /**
     * The header name used by the article and top podcast interceptors.
     */
    private const val OKHTTP_AUTHORIZATION = "Authorization"

    /**
     * Stays null until the first call to sharedCache, and after that always points to the same
     * Cache.
     */
    private var httpCache: Cache? = null

    /**
     * Locks on the companion object so that two threads creating their first clients at once
     * cannot each build a Cache. OkHttp expects a single Cache instance per cache directory.
     */
    private fun sharedCache(directory: File, maxSize: Long): Cache = synchronized(this) {
      // Later calls ignore their directory and maxSize arguments and return the first Cache. A
      // different path or size passed later never takes effect.
      httpCache ?: Cache(directory, maxSize).also { httpCache = it }
    }
  }
}
