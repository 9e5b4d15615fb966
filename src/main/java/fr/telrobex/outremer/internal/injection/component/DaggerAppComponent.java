package fr.telrobex.outremer.internal.injection.component;

import android.content.Context;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.urbanairship.UAirship;
import dagger.internal.Preconditions;

import fr.telrobex.data.api.ApiService;
import fr.telrobex.data.api.CollectionOrProgramOrDiffusionApi;
import fr.telrobex.data.articles.api.ArticlesApi;
import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSource;
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSource;
import fr.telrobex.data.articles.repository.category.CategoryArticlesRepositoryImpl;
import fr.telrobex.data.audioplayer.datasource.AudioPlayerDataSource;
import fr.telrobex.data.datasources.CacheCurrentDataSource;
import fr.telrobex.data.datasources.CacheOthersDataSource;
import fr.telrobex.data.datasources.CachePrincipalDataSource;
import fr.telrobex.data.datasources.cache.CacheVideoUniverseDataSource;
import fr.telrobex.data.datasources.network.GetCollectionReplaysDataSource;
import fr.telrobex.data.datasources.network.GetEditorializedReplaysDataSource;
import fr.telrobex.data.datasources.network.GetPodcastDetailsDataSource;
import fr.telrobex.data.datasources.network.GetPodcastReplaysDataSource;
import fr.telrobex.data.datasources.network.GetProgramReplaysDataSource;
import fr.telrobex.data.datasources.network.NetworkVideoUniverseDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingAddedOthersDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingAddedPrincipalDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledNotificationsDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledOthersDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacyNotificationsDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacySubsDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingNotificationsDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingOthersDataSource;
import fr.telrobex.data.db.FavoritesDatabase;
import fr.telrobex.data.jt.programreplays.api.ProgramReplaysApi;
import fr.telrobex.data.mappers.favorites.AudioDataEntityMapper;
import fr.telrobex.data.mappers.favorites.AudioEntityDataMapper;
import fr.telrobex.data.programgrid.api.ProgramGridApi;
import fr.telrobex.data.programreminder.datasource.ProgramReminderDataSource;
import fr.telrobex.data.radio.api.RadioUniverseApi;
import fr.telrobex.data.radio.datasource.RadioUniverseDataSource;
import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway;
import fr.telrobex.data.remoteconfig.mapper.CurrentTerritoryMapper;
import fr.telrobex.data.remoteconfig.mapper.EventAccessEntityMapper;
import fr.telrobex.data.repositories.GetPodcastRepositoryImpl;
import fr.telrobex.data.repositories.OnBoardingDataRepositoryImpl;
import fr.telrobex.data.toppodcast.datasource.local.LocalTopPodcastsDataSource;
import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSource;
import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSource;
import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSourceImpl;
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSource;
import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository;
import fr.telrobex.domain.audioplayer.repository.AudioPlayerRepository;
import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase;
import fr.telrobex.domain.commons.KeyValueProvider;
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocWithExclusionModel;
import fr.telrobex.domain.featureflipping.model.EventAccessWithExclusionModel;
import fr.telrobex.domain.featureflipping.repository.FeatureExclusionRepository;
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository;
import fr.telrobex.domain.jofeatureflip.usecase.IsJoFeatureEnableUseCaseImpl;
import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCaseImpl;
import fr.telrobex.domain.radio.repository.RadioUniverseRepository;
import fr.telrobex.domain.repository.GetPodcastRepository;
import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.room.AudioCache;
import fr.telrobex.domain.room.VideoCache;
import fr.telrobex.domain.usecase.GetATInternetPrivacyModeUseCase;
import fr.telrobex.domain.usecase.GetContactUrlUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.GetLegacySubsUseCase;
import fr.telrobex.domain.usecase.GetMainDataUseCase;
import fr.telrobex.domain.usecase.GetNotificationsScreenDataUseCase;
import fr.telrobex.domain.usecase.GetOnBoardingNotificationsScreenDataUseCase;
import fr.telrobex.domain.usecase.GetOthersScreenDataUseCase;
import fr.telrobex.domain.usecase.GetOthersUseCase;
import fr.telrobex.domain.usecase.GetPrincipalOthersAndNotificationsUseCase;
import fr.telrobex.domain.usecase.GetPrincipalScreenDataUseCase;
import fr.telrobex.domain.usecase.GetPrincipalUseCase;
import fr.telrobex.domain.usecase.GetSummaryScreenDataUseCase;
import fr.telrobex.domain.usecase.ResetCurrentUseCase;
import fr.telrobex.domain.usecase.ResetOnBoardingStateUseCase;
import fr.telrobex.domain.usecase.SaveAddedPrincipalUseCase;
import fr.telrobex.domain.usecase.SaveCurrentUseCase;
import fr.telrobex.domain.usecase.SaveOthersUseCase;
import fr.telrobex.domain.usecase.SaveUserAndClearOnBoardingDataUserCase;
import fr.telrobex.domain.usecase.radio.GetPodcastDetailsUseCase;
import fr.telrobex.domain.usecase.video.GetCollectionReplaysUseCase;
import fr.telrobex.domain.usecase.video.GetProgramReplaysUseCase;
import fr.telrobex.domain.usecase.video.OneShotVideoUniverseUseCase;
import fr.telrobex.domain.weather.usecase.HasStoredHistoryUseCase;
import fr.telrobex.outremer.LaPremiereApplication;
import fr.telrobex.outremer.internal.injection.module.CMPModule;
import fr.telrobex.outremer.internal.injection.module.DataModule;
import fr.telrobex.outremer.internal.injection.module.TrackingModule;
import fr.telrobex.outremer.internal.injection.module.UserDataModule;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeAtInternetConsentActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMainActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMenuContentActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMesNotificationsActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMonEspaceActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeOnBoardingSummaryActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeOtherTerritoriesActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributePodcastActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributePrincipalTerritoryActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeProgramActivity;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeFavorisFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeHomeFragment;
import fr.telrobex.outremer.internal.injection.module.binding.ServiceBindingModule_AudioService;
import fr.telrobex.presentation.common.GlideImageLoader;
import fr.telrobex.presentation.common.ImageLoader;
import fr.telrobex.presentation.events.IBottomBarClickEvent;
import fr.telrobex.presentation.events.INotificationReceivedStore;
import fr.telrobex.presentation.events.INotifyHeaderRemoved;
import fr.telrobex.presentation.events.INotifyLoadingComplete;
import fr.telrobex.presentation.events.IOnToolbarClickedEvent;
import fr.telrobex.presentation.events.IPlayerStateChangedEvent;
import fr.telrobex.presentation.events.IPodcastPlayerStateEvent;
import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase;

import io.didomi.sdk.Didomi;
import io.piano.analytics.PianoAnalytics;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root of the app-wide object graph. The class holds no state itself; everything lives in the
 * instance returned by factory().create(...).
 */
public final class DaggerAppComponent {
  /**
   * Private so that factory() is the only way in; this class is never instantiated.
   */
  private DaggerAppComponent() {}

  /**
   * Each call returns a new Factory, and each create on it builds a separate graph. The
   * application should create the graph once and keep it, because a second graph would have its
   * own copy of every provider and of anything cached behind them.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(LaPremiereApplication applicationContext) {
      // A null application fails here with a NullPointerException rather than later, when some
      // provider first needs it.
      Preconditions.checkNotNull(applicationContext);
      // The four modules are built fresh with no-argument constructors, so the caller cannot
      // configure them; the application instance is the only outside input. The arguments are
      // positional, so their order must match the AppComponentImpl constructor.
      return new AppComponentImpl(new DataModule(), new UserDataModule(), new CMPModule(), new TrackingModule(), applicationContext);
    }
  }

  /**
   * Every binding is held as a javax.inject.Provider and read through get(). Whether get() returns
   * a shared or a new instance depends on the binding, not on the field.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<LaPremiereApplication> applicationContextProvider;

    private Provider<ApiService> provideApiProvider;

    private Provider<OnBoardingDisabledOthersDataSource> onBoardingDisabledOthersDataSourceProvider;

    private Provider<OnBoardingNotificationsDataSource> onBoardingNotificationsDataSourceProvider;

    private Provider<OnBoardingDisabledNotificationsDataSource> onBoardingDisabledNotificationsDataSourceProvider;

    private Provider<OnBoardingOthersDataSource> onBoardingOthersDataSourceProvider;

    private Provider<OnBoardingLegacySubsDataSource> onBoardingLegacySubsDataSourceProvider;

    private Provider<CacheCurrentDataSource> cacheCurrentDataSourceProvider;

    private Provider<CacheOthersDataSource> cacheOthersDataSourceProvider;

    private Provider<CachePrincipalDataSource> cachePrincipalDataSourceProvider;

    private Provider<OnBoardingAddedOthersDataSource> onBoardingAddedOthersDataSourceProvider;

    private Provider<OnBoardingAddedPrincipalDataSource> onBoardingAddedPrincipalDataSourceProvider;

    private Provider<OnBoardingLegacyNotificationsDataSource> onBoardingLegacyNotificationsDataSourceProvider;

    /**
     * The concrete type is a separate binding from the OnBoardingDataRepository interface below.
     * Code that asks for the interface resolves through the other provider, not this one.
     */
    private Provider<OnBoardingDataRepositoryImpl> onBoardingDataRepositoryImplProvider;

    private Provider<OnBoardingDataRepository> provideOnBoardingDataRepositoryProvider;

    private Provider<GetOnBoardingNotificationsScreenDataUseCase> provideGetOnBoardingNotificationsScreenDataUseCaseProvider;

    private Provider<KeyValueProvider> provideKeyValueProvider;

    private Provider<RemoteConfigGateway> provideRemoteConfigGatewayProvider;

    private Provider<GetPrincipalOthersAndNotificationsUseCase> provideGetPrincipalOthersAndNotificationsUseCaseProvider;

    private Provider<GetSummaryScreenDataUseCase> provideGetSummaryScreenDataUseCaseProvider;

    private Provider<CurrentTerritoryMapper> provideCurrentTerritoryMapperProvider;

    private Provider<GetCurrentUseCase> provideGetCurrentUseCaseProvider;

    private Provider<GetOthersScreenDataUseCase> provideGetOthersScreenDataUseCaseProvider;

    private Provider<SaveAddedPrincipalUseCase> provideSaveAddedPrincipalUseCaseProvider;

    private Provider<AudioEntityDataMapper> audioEntityDataMapperProvider;

    private Provider<GetOthersUseCase> provideGetOthersUseCaseProvider;

    private Provider<ResetOnBoardingStateUseCase> provideResetOnBoardingStateUseCaseProvider;

    private Provider<SaveOthersUseCase> provideSaveOthersUseCaseProvider;

    private Provider<SaveUserAndClearOnBoardingDataUserCase> provideSaveUserAndClearOnBoardingDataUserCaseProvider;

    private Provider<JoNotificationEventUseCaseImpl> joNotificationEventUseCaseImplProvider;

    private Provider<GetLegacySubsUseCase> provideGetLegacySubsUseCaseProvider;

    /**
     * The type, not the name, decides what this supplies: it yields SaveCurrentUseCase. Go by the
     * type when wiring or renaming.
     */
    private Provider<SaveCurrentUseCase> provideCurrentOthersUseCaseProvider;

    private Provider<CollectionOrProgramOrDiffusionApi> provideCollectionAndProgramApiProvider;

    private Provider<AudioPlayerDataSource> provideAudioPlayerDataSourceProvider;

    private Provider<AudioPlayerRepository> provideAudioPlayerRepositoryProvider;

    private Provider<AudioPlayerUseCase> provideAudioPlayerUseCaseProvider;

    private Provider<IPodcastPlayerStateEvent> providePodcastPlayerStateEventProvider;

    private Provider<IPlayerStateChangedEvent> providePlayerStateChangedEventProvider;

    private Provider<ProgramReminderDataSource> provideProgramReminderDataSourceProvider;

    private Provider<GetProgramReplaysDataSource> getProgramReplaysDataSourceProvider;

    private Provider<GetEditorializedReplaysDataSource> getEditorializedReplaysDataSourceProvider;

    private Provider<GetPodcastDetailsDataSource> getPodcastDetailsDataSourceProvider;

    private Provider<GetPodcastReplaysDataSource> getPodcastReplaysDataSourceProvider;

    /**
     * The concrete GetPodcastRepositoryImpl is keyed apart from the GetPodcastRepository interface
     * binding below. Changing one does not retarget code that depends on the other.
     */
    private Provider<GetPodcastRepositoryImpl> getPodcastRepositoryImplProvider;

    private Provider<GetPodcastRepository> providePodcastRepositoryProvider;

    private Provider<GetPodcastDetailsUseCase> provideGetPodcastDetailsUseCaseProvider;

    private Provider<GetNotificationsScreenDataUseCase> provideGetNotificationsScreenDataUseCaseProvider;

    private Provider<GetContactUrlUseCase> provideGetContactUrlUseCaseProvider;

    private Provider<GetCollectionReplaysDataSource> getCollectionReplaysDataSourceProvider;

    private Provider<GetProgramReplaysUseCase> provideGetProgramReplaysUseCaseProvider;

    private Provider<GetCollectionReplaysUseCase> provideGetCollectionReplaysUseCaseProvider;

    private Provider<GetPrincipalUseCase> provideGetPrincipalUseCaseProvider;

    private Provider<RadioUniverseApi> provideRadioUniverseApiProvider;

    private Provider<RadioUniverseDataSource> provideRadioUniverseDataSourceProvider;

    private Provider<RadioUniverseRepository> provideRadioUniverseRepositoryProvider;

    /**
     * Context and LaPremiereApplication are different keys. A dependency declared as Context
     * resolves here, not through applicationContextProvider, even though both types can describe
     * the app.
     */
    private Provider<Context> provideContextProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<EventAccessEntityMapper> eventAccessEntityMapperProvider;

    /**
     * This binding and the one below share the generic RemoteEventRepository type and differ only
     * in their type argument. If both arguments became the same model type, the two bindings would
     * clash.
     */
    private Provider<RemoteEventRepository<EventAccessWithExclusionModel>> provideEventAccessRepositoryProvider;

    private Provider<RemoteEventRepository<EventArticleBlocWithExclusionModel>> provideEventArticleBlocRepositoryProvider;

    private Provider<FeatureExclusionRepository> provideFeatureExclusionRepositoryProvider;

    private Provider<IsJoFeatureEnableUseCaseImpl> isJoFeatureEnableUseCaseImplProvider;

    /**
     * The type, not the name, decides what this supplies: it yields HasStoredHistoryUseCase.
     */
    private Provider<HasStoredHistoryUseCase> provideAddSearchHistoryEntryUseCaseProvider;

    private Provider<CacheVideoUniverseDataSource> cacheVideoUniverseDataSourceProvider;

    private Provider<NetworkVideoUniverseDataSource> networkVideoUniverseDataSourceProvider;

    private Provider<OneShotVideoUniverseUseCase> provideOneShotVideoUniverseUseCaseProvider;

    /**
     * This yields an OkHttpClient.Builder, not a built OkHttpClient. Each consumer gets a builder
     * and decides what client it builds from it.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<UAirship> provideAirshipProvider;

    private Provider<IBottomBarClickEvent> provideBottomBarClickEventProvider;

    /**
     * The concrete LocalWeatherDataSourceImpl is held apart from the LocalWeatherDataSource
     * interface binding below. Dependencies declared on the interface go through that provider.
     */
    private Provider<LocalWeatherDataSourceImpl> localWeatherDataSourceImplProvider;

    private Provider<LocalWeatherDataSource> provideLocalWeatherDataSourceProvider;

    private Provider<RemoteWeatherDataSource> provideRemoteWeatherDataSourceProvider;

    /**
     * This provider and the ones through monEspace each supply a factory for a child graph tied to
     * one Activity or Fragment type. A child graph can read the bindings held in this component,
     * so anything it needs that is not in its own module must be bound here.
     */
    private Provider<ActivityBindingModule_ContributeAtInternetConsentActivity.AtInternetConsentActivitySubcomponent.Factory> atInternetConsentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMenuContentActivity.MenuContentActivitySubcomponent.Factory> menuContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeProgramActivity.ProgramActivitySubcomponent.Factory> programActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributePodcastActivity.PodcastActivitySubcomponent.Factory> podcastActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMesNotificationsActivity.MesNotificationsActivitySubcomponent.Factory> mesNotificationsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeOtherTerritoriesActivity.OtherTerritoriesActivitySubcomponent.Factory> otherTerritoriesActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributePrincipalTerritoryActivity.PrincipalTerritoryActivitySubcomponent.Factory> principalTerritoryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeOnBoardingSummaryActivity.OnBoardingSummaryActivitySubcomponent.Factory> onBoardingSummaryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent.Factory> monEspaceActivitySubcomponentFactoryProvider;

    private Provider<ArticlesApi> provideArticleApiProvider;

    private Provider<LocalCategoryArticlesDataSource> provideLocalCategoryArticlesDataSourceProvider;

    private Provider<RemoteCategoryArticlesDataSource> provideRemoteCategoryArticlesDataSourceProvider;

    /**
     * The concrete CategoryArticlesRepositoryImpl is keyed apart from the
     * CategoryArticlesRepository interface binding below.
     */
    private Provider<CategoryArticlesRepositoryImpl> categoryArticlesRepositoryImplProvider;

    private Provider<CategoryArticlesRepository> provideCategoryArticlesRepositoryProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    /**
     * This is the child-graph factory for the audio Service, alongside the Activity and Fragment
     * ones above. It likewise sees the bindings of this component.
     */
    private Provider<ServiceBindingModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

    private Provider<INotifyHeaderRemoved> provideNotifyHeaderRemovedProvider;

    private Provider<INotifyLoadingComplete> provideNotifyLoadingCompleteProvider;

    private Provider<IOnToolbarClickedEvent> provideOnToolbarClickedEventProvider;

    private Provider<Didomi> provideDidomiProvider;

    /**
     * The type, not the name, decides what this supplies: it yields GetConsentForVendorUseCase.
     */
    private Provider<GetConsentForVendorUseCase> provideGetConsentForAdjustOptOutUseCaseProvider;

    private Provider<GetATInternetPrivacyModeUseCase> provideGetATInternetPrivacyModeUseCaseProvider;

    private Provider<ProgramGridApi> provideProgramGridApiProvider;

    private Provider<PianoAnalytics> providePianoTrackerProvider;

    /**
     * GlideImageLoader is its own key, separate from the ImageLoader binding above. Code asking
     * for ImageLoader never resolves through this provider.
     */
    private Provider<GlideImageLoader> glideImageLoaderProvider;

    private Provider<RemoteTopPodcastsDataSource> provideRemoteTopPodcastsDataSourceProvider;

    private Provider<LocalTopPodcastsDataSource> provideLocalTopPodcastsDataSourceProvider;

    private Provider<INotificationReceivedStore> provideOnNotificationReceivedStoreProvider;

    private Provider<GetMainDataUseCase> provideGetMainDataUseCaseProvider;

    private Provider<VideoCache> provideFavoriteVideoCacheProvider;

    private Provider<AudioCache> provideFavoriteAudioCacheProvider;

    private Provider<AudioDataEntityMapper> audioDataEntityMapperProvider;

    private Provider<ProgramReplaysApi> provideProgramReplaysApiProvider;

    private Provider<FavoritesDatabase> provideRoomDatabaseProvider;

    private Provider<GetPrincipalScreenDataUseCase> provideGetPrincipalScreenUseCaseProvider;

    private Provider<ResetCurrentUseCase> provideResetCurrentUseCaseProvider;
  }
}
