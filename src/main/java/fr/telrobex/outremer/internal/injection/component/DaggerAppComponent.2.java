package fr.telrobex.outremer.internal.injection.component;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSourceImpl;
import fr.telrobex.data.datasources.CacheCurrentDataSource;
import fr.telrobex.data.datasources.CacheOthersDataSource;
import fr.telrobex.data.datasources.CachePrincipalDataSource;
import fr.telrobex.data.datasources.data.TrackingDataSource;
import fr.telrobex.data.mappers.favorites.VideoDataEntityMapper;
import fr.telrobex.data.mappers.favorites.VideoEntityDataMapper;
import fr.telrobex.data.radio.datasource.RadioUniverseDataSourceImpl;
import fr.telrobex.data.radio.repository.RadioUniverseRepositoryImpl;
import fr.telrobex.data.repositories.UserDataRepositoryImpl;
import fr.telrobex.data.repositories.VideoUniverseRepositoryImpl;
import fr.telrobex.data.toppodcast.api.TopPodcastApi;
import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSourceImpl;
import fr.telrobex.data.toppodcast.repository.TopPodcastsRepositoryImpl;
import fr.telrobex.data.videouniverse.api.VideoUniverseListApi;
import fr.telrobex.data.weather.api.WeatherApi;
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSourceImpl;
import fr.telrobex.data.weather.repository.WeatherRepositoryImpl;
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider;
import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.IsJoFeatureEnableUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCase;
import fr.telrobex.domain.repository.TrackingRepository;
import fr.telrobex.domain.repository.UserDataRepository;
import fr.telrobex.domain.repository.VideoUniverseRepository;
import fr.telrobex.domain.toppodcasts.repository.TopPodcastsRepository;
import fr.telrobex.domain.tracking.usecase.TrackingUseCase;
import fr.telrobex.domain.tracking.usecase.WebViewTrackingUseCase;
import fr.telrobex.domain.usecase.GetATInternetPrivacyModeUseCase;
import fr.telrobex.domain.usecase.GetCurrentUseCase;
import fr.telrobex.domain.usecase.SetOnBoardingPushPreferencesUseCase;
import fr.telrobex.domain.usecase.TrackAppLaunchNumberUseCase;
import fr.telrobex.domain.usecase.UpdateOnBoardingOthersUseCase;
import fr.telrobex.domain.usecase.UpdatePrincipalAndOthersUseCase;
import fr.telrobex.domain.weather.repository.WeatherRepository;
import fr.telrobex.outremer.LaPremiereApplication;
import fr.telrobex.outremer.cmp.DidomiEventListener;
import fr.telrobex.outremer.fcm.AirshipListener;
import fr.telrobex.outremer.internal.injection.module.CMPModule;
import fr.telrobex.outremer.internal.injection.module.CMPModule_ProvideDidomiFactory;
import fr.telrobex.outremer.internal.injection.module.CMPModule_ProvideGetConsentForAdjustOptOutUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideGetArticleContentFromJsonUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.TrackingModule;
import fr.telrobex.outremer.internal.injection.module.TrackingModule_ProvideTrackingUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.TrackingModule_ProvideWebViewTrackingUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetATInternetPrivacyModeUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetCurrentUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideUserDataRepositoryFactory;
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
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeSplashScreenActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeVideoPlayerActivityActivity;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeFavorisFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeHomeFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeMeteoFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeRadioFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeTvFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeWebFragment;
import fr.telrobex.outremer.internal.injection.module.binding.ServiceBindingModule_AudioService;
import fr.telrobex.outremer.internal.network.RetrofitFactory;
import fr.telrobex.presentation.MainActivity;
import fr.telrobex.presentation.activities.AtInternetConsentActivity;
import fr.telrobex.presentation.activities.MenuContentActivity;
import fr.telrobex.presentation.activities.OnBoardingSummaryActivity;
import fr.telrobex.presentation.activities.SplashScreen;
import fr.telrobex.presentation.events.INotificationReceivedStore;
import fr.telrobex.presentation.events.ITerritoryChangedEvent;
import fr.telrobex.presentation.events.IUploadFileEvent;
import fr.telrobex.presentation.events.IWebViewClickEvent;
import fr.telrobex.presentation.favoris.FavoritesFragment;
import fr.telrobex.presentation.home.HomeFragment;
import fr.telrobex.presentation.home.weather.WeatherActivity;
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity;
import fr.telrobex.presentation.modules.mon_espace.MonEspaceActivity;
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity;
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity;
import fr.telrobex.presentation.radio.RadioFragment;
import fr.telrobex.presentation.radio.playback.AudioService;
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity;
import fr.telrobex.presentation.tv.ProgramActivity;
import fr.telrobex.presentation.tv.TvFragment;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoItemViewElementFactory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoItemViewElementFactoryImpl;
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity;
import fr.telrobex.presentation.usecase.GetArticleContentFromJsonUseCase;
import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase;
import fr.telrobex.presentation.usecase.cmp.SetATInternetPrivacyModeUseCase;
import fr.telrobex.presentation.web.WebFragment;
import io.piano.analytics.PianoAnalytics;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings come from the raw Provider casts used to fill the injector map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {

  // The application-wide component. It holds the four module instances and one Provider per
  // binding, and it builds the dispatch table used to inject activities, fragments and the audio
  // service.
  private static final class AppComponentImpl implements AppComponent {
    private final DataModule dataModule;

    private final UserDataModule userDataModule;

    private final CMPModule cMPModule;

    private final TrackingModule trackingModule;

    /**
     * A self-reference kept as a field so that code holding this component can refer back to it.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<RetrofitFactory> retrofitFactoryProvider;

    private Provider<TopPodcastApi> provideTopPodcastApiProvider;

    private Provider<WeatherApi> provideWeatherApiProvider;

    private Provider<RemoteWeatherDataSourceImpl> remoteWeatherDataSourceImplProvider;

    private Provider<WeatherRepositoryImpl> weatherRepositoryImplProvider;

    private Provider<WeatherRepository> provideWeatherRepositoryProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SetATInternetPrivacyModeUseCase> provideSetATInternetPrivacyModeUseCaseProvider;

    private Provider<IsJoFeatureEnableUseCase> providesIsJoFeatureEnableUseCaseProvider;

    private Provider<JoNotificationEventUseCase> providesJoNotificationEventUseCaseProvider;

    private Provider<RadioUniverseDataSourceImpl> radioUniverseDataSourceImplProvider;

    private Provider<RadioUniverseRepositoryImpl> radioUniverseRepositoryImplProvider;

    private Provider<IsFeatureEnableUseCase> providesIsFeatureEnableUseCaseProvider;

    private Provider<INotificationReceivedStore> provideOnNotificationReceivedStoreProvider;

    private Provider<PianoAnalytics> providePianoTrackerProvider;

    private Provider<SetOnBoardingPushPreferencesUseCase> provideSetOnBoardingPushPreferencesUseCaseProvider;

    private Provider<TrackingDataSource> provideTrackingDataSource$app_prodReleaseProvider;

    private Provider<TrackingRepository> provideTrackingRepository$app_prodReleaseProvider;

    private Provider<CachePrincipalDataSource> cachePrincipalDataSourceProvider;

    private Provider<CacheCurrentDataSource> cacheCurrentDataSourceProvider;

    private Provider<CacheOthersDataSource> cacheOthersDataSourceProvider;

    private Provider<UpdatePrincipalAndOthersUseCase> provideUpdatePrincipalAndOthersUseCaseProvider;

    private Provider<UpdateOnBoardingOthersUseCase> provideUpdateOnBoardingOthersUseCaseProvider;

    private Provider<UserDataRepositoryImpl> userDataRepositoryImplProvider;

    private Provider<UserDataRepository> provideUserDataRepositoryProvider;

    private Provider<TrackAppLaunchNumberUseCase> provideTrackAppLaunchNumberUseCaseProvider;

    private Provider<VideoUniverseListApi> provideVideoUniverseApiProvider;

    private Provider<VideoEntityDataMapper> videoEntityDataMapperProvider;

    private Provider<VideoUniverseRepositoryImpl> videoUniverseRepositoryImplProvider;

    private Provider<VideoUniverseRepository> provideVideoUniverseRepositoryProvider;

    private Provider<VideoDataEntityMapper> videoDataEntityMapperProvider;

    private Provider<VideoItemViewElementFactoryImpl> videoItemViewElementFactoryImplProvider;

    private Provider<VideoItemViewElementFactory> provideVideoItemViewElementFactoryProvider;

    private Provider<SharedPrefsKeyValueProvider> sharedPrefsKeyValueProvider;

    private Provider<RemoteTopPodcastsDataSourceImpl> remoteTopPodcastsDataSourceImplProvider;

    private Provider<RemoteCategoryArticlesDataSourceImpl> remoteCategoryArticlesDataSourceImplProvider;

    private Provider<TopPodcastsRepositoryImpl> topPodcastsRepositoryImplProvider;

    private Provider<TopPodcastsRepository> provideTopPodcastsRepositoryProvider;

    private Provider<ITerritoryChangedEvent> provideTerritoryChangedEventProvider;

    private Provider<IUploadFileEvent> provideUploadFileEventProvider;

    private Provider<IWebViewClickEvent> provideWebViewClickEventProvider;

    private Provider<TrackingUseCase> provideTrackingUseCaseProvider;

    private Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMenuContentActivity.MenuContentActivitySubcomponent.Factory> menuContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeAtInternetConsentActivity.AtInternetConsentActivitySubcomponent.Factory> atInternetConsentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeOnBoardingSummaryActivity.OnBoardingSummaryActivitySubcomponent.Factory> onBoardingSummaryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenSubcomponent.Factory> splashScreenSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent.Factory> monEspaceActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMesNotificationsActivity.MesNotificationsActivitySubcomponent.Factory> mesNotificationsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributePrincipalTerritoryActivity.PrincipalTerritoryActivitySubcomponent.Factory> principalTerritoryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeOtherTerritoriesActivity.OtherTerritoriesActivitySubcomponent.Factory> otherTerritoriesActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeVideoPlayerActivityActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeProgramActivity.ProgramActivitySubcomponent.Factory> programActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributePodcastActivity.PodcastActivitySubcomponent.Factory> podcastActivitySubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeWebFragment.WebFragmentSubcomponent.Factory> webFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeRadioFragment.RadioFragmentSubcomponent.Factory> radioFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeTvFragment.TvFragmentSubcomponent.Factory> tvFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeMeteoFragment.WeatherActivitySubcomponent.Factory> weatherActivitySubcomponentFactoryProvider;

    private Provider<ServiceBindingModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

    private AppComponentImpl(DataModule dataModuleParam, UserDataModule userDataModuleParam, CMPModule cMPModuleParam, TrackingModule trackingModuleParam, LaPremiereApplication application) {
      // The modules are kept in fields because the helpers below pass them to the module factory
      // methods, for example trackingModule in trackingUseCase and webViewTrackingUseCase.
      this.dataModule = dataModuleParam;
      this.userDataModule = userDataModuleParam;
      this.cMPModule = cMPModuleParam;
      this.trackingModule = trackingModuleParam;

      // Both initialize calls must finish before any helper below is used, because every helper
      // dereferences a Provider field and those fields are still null until then.
      initialize(dataModuleParam, userDataModuleParam, cMPModuleParam, trackingModuleParam, application);
      initialize2(dataModuleParam, userDataModuleParam, cMPModuleParam, trackingModuleParam, application);

    }

    /**
     * Builds the class-keyed dispatch table for android injection. Every call creates a new map,
     * but the entries are the same Provider fields, so lookups always return those providers.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Each Provider is cast to the raw type because Java generics are invariant, so a Provider
      // of a specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. The
      // expected size of 19 matches the number of put calls. ImmutableMap's build throws
      // IllegalArgumentException if the same class is put twice, so each key must appear only
      // once.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(19).put(MainActivity.class, ((Provider) (mainActivitySubcomponentFactoryProvider))).put(MenuContentActivity.class, ((Provider) (menuContentActivitySubcomponentFactoryProvider))).put(AtInternetConsentActivity.class, ((Provider) (atInternetConsentActivitySubcomponentFactoryProvider))).put(OnBoardingSummaryActivity.class, ((Provider) (onBoardingSummaryActivitySubcomponentFactoryProvider))).put(SplashScreen.class, ((Provider) (splashScreenSubcomponentFactoryProvider))).put(MonEspaceActivity.class, ((Provider) (monEspaceActivitySubcomponentFactoryProvider))).put(MesNotificationsActivity.class, ((Provider) (mesNotificationsActivitySubcomponentFactoryProvider))).put(PrincipalTerritoryActivity.class, ((Provider) (principalTerritoryActivitySubcomponentFactoryProvider))).put(OtherTerritoriesActivity.class, ((Provider) (otherTerritoriesActivitySubcomponentFactoryProvider))).put(VideoPlayerActivity.class, ((Provider) (videoPlayerActivitySubcomponentFactoryProvider))).put(ProgramActivity.class, ((Provider) (programActivitySubcomponentFactoryProvider))).put(PodcastActivity.class, ((Provider) (podcastActivitySubcomponentFactoryProvider))).put(WebFragment.class, ((Provider) (webFragmentSubcomponentFactoryProvider))).put(HomeFragment.class, ((Provider) (homeFragmentSubcomponentFactoryProvider))).put(RadioFragment.class, ((Provider) (radioFragmentSubcomponentFactoryProvider))).put(FavoritesFragment.class, ((Provider) (favoritesFragmentSubcomponentFactoryProvider))).put(TvFragment.class, ((Provider) (tvFragmentSubcomponentFactoryProvider))).put(WeatherActivity.class, ((Provider) (weatherActivitySubcomponentFactoryProvider))).put(AudioService.class, ((Provider) (audioServiceSubcomponentFactoryProvider))).build();
    }

    /**
     * A new DispatchingAndroidInjector is built on every call. Callers that keep it hold their own
     * copy of the map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The String-keyed map is always empty, so dispatch uses only the instance's class. An
      // Activity, Fragment or Service whose class is not in the class map cannot be injected
      // through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Creates a new AirshipListener on each call. Whether two listeners share the notification
     * store or the Piano tracker depends on how those two providers are scoped.
     */
    private AirshipListener airshipListener() {
      return new AirshipListener(provideOnNotificationReceivedStoreProvider.get(), providePianoTrackerProvider.get());
    }

    private TrackingUseCase trackingUseCase() {
      // This helper calls the module method directly rather than going through
      // provideTrackingUseCaseProvider. Every call therefore returns a new TrackingUseCase built
      // on the current tracking repository.
      return TrackingModule_ProvideTrackingUseCaseFactory.provideTrackingUseCase(trackingModule, provideTrackingRepository$app_prodReleaseProvider.get());
    }
    private DidomiEventListener didomiEventListener() {
      // Argument order follows the DidomiEventListener constructor: tracking use case, then shared
      // preferences, then the Piano tracker. Each call builds a new TrackingUseCase as well.
      return new DidomiEventListener(trackingUseCase(), provideSharedPreferencesProvider.get(), providePianoTrackerProvider.get());
    }

    private GetConsentForVendorUseCase getConsentForVendorUseCase() {
      // The Didomi instance is requested from cMPModule on every call instead of being held here.
      // Any sharing of it between calls depends on provideDidomi.
      return CMPModule_ProvideGetConsentForAdjustOptOutUseCaseFactory.provideGetConsentForAdjustOptOutUseCase(cMPModule, CMPModule_ProvideDidomiFactory.provideDidomi(cMPModule));
    }
    private GetArticleContentFromJsonUseCase getArticleContentFromJsonUseCase() {
      // Each call returns a new use case, but the Gson instance comes from provideGsonProvider.
      return DataModule_ProvideGetArticleContentFromJsonUseCaseFactory.provideGetArticleContentFromJsonUseCase(dataModule, provideGsonProvider.get());
    }

    private UserDataRepositoryImpl userDataRepositoryImpl() {
      // The three caches are passed in the order principal, current, others, which must match the
      // constructor's parameter order. Swapping two of them still compiles when they share a
      // supertype, but it would mix up the stored data. A new repository is created on each call,
      // while the caches themselves come from their providers.
      return new UserDataRepositoryImpl(cachePrincipalDataSourceProvider.get(), cacheCurrentDataSourceProvider.get(), cacheOthersDataSourceProvider.get());
    }

    private UserDataRepository userDataRepository() {
      // The module receives the concrete implementation and exposes it as the UserDataRepository
      // interface.
      return UserDataModule_ProvideUserDataRepositoryFactory.provideUserDataRepository(userDataModule, userDataRepositoryImpl());
    }

    private GetCurrentUseCase getCurrentUseCase() {
      // Each call rebuilds the full chain of use case, repository and implementation. Only the
      // three cache data sources can be shared between calls, through their providers.
      return UserDataModule_ProvideGetCurrentUseCaseFactory.provideGetCurrentUseCase(userDataModule, userDataRepository());
    }

    private GetATInternetPrivacyModeUseCase getATInternetPrivacyModeUseCase() {
      // The use case is built directly on the shared preferences from
      // provideSharedPreferencesProvider, without a repository in between.
      return UserDataModule_ProvideGetATInternetPrivacyModeUseCaseFactory.provideGetATInternetPrivacyModeUseCase(userDataModule, provideSharedPreferencesProvider.get());
    }
    private WebViewTrackingUseCase webViewTrackingUseCase() {
      // This uses the same tracking repository provider as trackingUseCase, so both use cases see
      // the same repository instance whenever that provider returns a shared one.
      return TrackingModule_ProvideWebViewTrackingUseCaseFactory.provideWebViewTrackingUseCase(trackingModule, provideTrackingRepository$app_prodReleaseProvider.get());
    }

  }
}
