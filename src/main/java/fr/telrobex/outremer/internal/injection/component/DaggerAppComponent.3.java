package fr.telrobex.outremer.internal.injection.component;

import android.content.Context;
import com.urbanairship.UAirship;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import fr.telrobex.data.api.ApiService;
import fr.telrobex.data.datasources.CacheCurrentDataSource;
import fr.telrobex.data.datasources.CacheCurrentDataSource_Factory;
import fr.telrobex.data.datasources.CacheOthersDataSource;
import fr.telrobex.data.datasources.CacheOthersDataSource_Factory;
import fr.telrobex.data.datasources.CachePrincipalDataSource;
import fr.telrobex.data.datasources.CachePrincipalDataSource_Factory;
import fr.telrobex.data.datasources.cache.CacheVideoUniverseDataSource;
import fr.telrobex.data.datasources.cache.CacheVideoUniverseDataSource_Factory;
import fr.telrobex.data.datasources.network.GetCollectionReplaysDataSource;
import fr.telrobex.data.datasources.network.GetCollectionReplaysDataSource_Factory;
import fr.telrobex.data.datasources.network.GetEditorializedReplaysDataSource;
import fr.telrobex.data.datasources.network.GetEditorializedReplaysDataSource_Factory;
import fr.telrobex.data.datasources.network.GetProgramReplaysDataSource;
import fr.telrobex.data.datasources.network.GetProgramReplaysDataSource_Factory;
import fr.telrobex.data.datasources.network.NetworkVideoUniverseDataSource;
import fr.telrobex.data.datasources.network.NetworkVideoUniverseDataSource_Factory;
import fr.telrobex.data.datasources.onboarding.OnBoardingAddedOthersDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingAddedOthersDataSource_Factory;
import fr.telrobex.data.datasources.onboarding.OnBoardingAddedPrincipalDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingAddedPrincipalDataSource_Factory;
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledNotificationsDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledNotificationsDataSource_Factory;
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledOthersDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingDisabledOthersDataSource_Factory;
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacyNotificationsDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacyNotificationsDataSource_Factory;
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacySubsDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingLegacySubsDataSource_Factory;
import fr.telrobex.data.datasources.onboarding.OnBoardingNotificationsDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingNotificationsDataSource_Factory;
import fr.telrobex.data.datasources.onboarding.OnBoardingOthersDataSource;
import fr.telrobex.data.datasources.onboarding.OnBoardingOthersDataSource_Factory;
import fr.telrobex.data.mappers.EditorializedReplaysMapper_Factory;
import fr.telrobex.data.mappers.ProgramReplaysMapper_Factory;
import fr.telrobex.data.mappers.VideoUniverseMapper_Factory;
import fr.telrobex.data.remoteconfig.mapper.CurrentTerritoryMapper;
import fr.telrobex.data.repositories.OnBoardingDataRepositoryImpl;
import fr.telrobex.data.repositories.OnBoardingDataRepositoryImpl_Factory;
import fr.telrobex.data.repositories.UserDataRepositoryImpl_Factory;
import fr.telrobex.data.repositories.VideoUniverseRepositoryImpl_Factory;
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider_Factory;
import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCaseImpl_Factory;
import fr.telrobex.domain.jofeatureflip.usecase.IsJoFeatureEnableUseCaseImpl;
import fr.telrobex.domain.jofeatureflip.usecase.IsJoFeatureEnableUseCaseImpl_Factory;
import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCaseImpl;
import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCaseImpl_Factory;
import fr.telrobex.domain.usecase.SaveCurrentUseCase;
import fr.telrobex.outremer.LaPremiereApplication;
import fr.telrobex.outremer.internal.injection.module.CMPModule;
import fr.telrobex.outremer.internal.injection.module.CMPModule_ProvideDidomiFactory;
import fr.telrobex.outremer.internal.injection.module.CMPModule_ProvideGetConsentForAdjustOptOutUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideAirshipFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideApiFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideBottomBarClickEventFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideContextFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideCurrentTerritoryMapperFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideFeatureExclusionRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideFirebaseRemoteConfigFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideGsonFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideKeyValueProviderFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideNotifyHeaderRemovedFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideNotifyLoadingCompleteFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideOkHttpClientFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideOnNotificationReceivedStoreFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideOnToolbarClickedEventFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideOneShotVideoUniverseUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideRemoteConfigGatewayFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideSharedPreferencesFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideTerritoryChangedEventFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideUploadFileEventFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideVideoUniverseRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvideWebViewClickEventFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvidesIsFeatureEnableUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvidesIsJoFeatureEnableUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.DataModule_ProvidesJoNotificationEventUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.TrackingModule;
import fr.telrobex.outremer.internal.injection.module.TrackingModule_ProvidePianoTrackerFactory;
import fr.telrobex.outremer.internal.injection.module.TrackingModule_ProvideTrackingDataSource$app_prodReleaseFactory;
import fr.telrobex.outremer.internal.injection.module.TrackingModule_ProvideTrackingRepository$app_prodReleaseFactory;
import fr.telrobex.outremer.internal.injection.module.TrackingModule_ProvideTrackingUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideCurrentOthersUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetATInternetPrivacyModeUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetContactUrlUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetCurrentUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetLegacySubsUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetMainDataUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetNotificationsScreenDataUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetOnBoardingNotificationsScreenDataUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetOthersScreenDataUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetOthersUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetPrincipalOthersAndNotificationsUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetPrincipalScreenUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetPrincipalUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideGetSummaryScreenDataUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideOnBoardingDataRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideResetCurrentUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideResetOnBoardingStateUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideSaveAddedPrincipalUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideSaveOthersUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideSaveUserAndClearOnBoardingDataUserCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideSetATInternetPrivacyModeUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideSetOnBoardingPushPreferencesUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideTrackAppLaunchNumberUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideUpdateOnBoardingOthersUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.UserDataModule_ProvideUpdatePrincipalAndOthersUseCaseFactory;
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
import fr.telrobex.outremer.internal.network.RetrofitFactory_Factory;
import fr.telrobex.presentation.common.GlideImageLoader;
import fr.telrobex.presentation.common.GlideImageLoader_Factory;
import fr.telrobex.presentation.events.IBottomBarClickEvent;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class DaggerAppComponent {

  /**
   * Holds one Provider per binding. Providers wrapped in DoubleCheck give one instance per
   * AppComponentImpl, and the others build a new object on every get().
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Wraps the application instance passed to initialize. The whole context and storage chain
     * starts from it.
     */
    private Provider<LaPremiereApplication> applicationContextProvider;

    private Provider<ActivityBindingModule_ContributeAtInternetConsentActivity.AtInternetConsentActivitySubcomponent.Factory> atInternetConsentActivitySubcomponentFactoryProvider;

    private Provider<ServiceBindingModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

    private Provider<CacheCurrentDataSource> cacheCurrentDataSourceProvider;

    private Provider<CacheOthersDataSource> cacheOthersDataSourceProvider;

    private Provider<CachePrincipalDataSource> cachePrincipalDataSourceProvider;

    private Provider<CacheVideoUniverseDataSource> cacheVideoUniverseDataSourceProvider;

    private Provider<FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

    private Provider<GetCollectionReplaysDataSource> getCollectionReplaysDataSourceProvider;

    private Provider<GetEditorializedReplaysDataSource> getEditorializedReplaysDataSourceProvider;

    private Provider<GetProgramReplaysDataSource> getProgramReplaysDataSourceProvider;

    private Provider<GlideImageLoader> glideImageLoaderProvider;

    private Provider<FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<IsJoFeatureEnableUseCaseImpl> isJoFeatureEnableUseCaseImplProvider;

    private Provider<JoNotificationEventUseCaseImpl> joNotificationEventUseCaseImplProvider;

    private Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMenuContentActivity.MenuContentActivitySubcomponent.Factory> menuContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMesNotificationsActivity.MesNotificationsActivitySubcomponent.Factory> mesNotificationsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent.Factory> monEspaceActivitySubcomponentFactoryProvider;

    private Provider<NetworkVideoUniverseDataSource> networkVideoUniverseDataSourceProvider;

    private Provider<OnBoardingAddedOthersDataSource> onBoardingAddedOthersDataSourceProvider;

    private Provider<OnBoardingAddedPrincipalDataSource> onBoardingAddedPrincipalDataSourceProvider;

    private Provider<OnBoardingDataRepositoryImpl> onBoardingDataRepositoryImplProvider;

    private Provider<OnBoardingDisabledNotificationsDataSource> onBoardingDisabledNotificationsDataSourceProvider;

    private Provider<OnBoardingDisabledOthersDataSource> onBoardingDisabledOthersDataSourceProvider;

    private Provider<OnBoardingLegacyNotificationsDataSource> onBoardingLegacyNotificationsDataSourceProvider;

    private Provider<OnBoardingLegacySubsDataSource> onBoardingLegacySubsDataSourceProvider;

    private Provider<OnBoardingNotificationsDataSource> onBoardingNotificationsDataSourceProvider;

    private Provider<OnBoardingOthersDataSource> onBoardingOthersDataSourceProvider;

    private Provider<ActivityBindingModule_ContributeOnBoardingSummaryActivity.OnBoardingSummaryActivitySubcomponent.Factory> onBoardingSummaryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeOtherTerritoriesActivity.OtherTerritoriesActivitySubcomponent.Factory> otherTerritoriesActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributePodcastActivity.PodcastActivitySubcomponent.Factory> podcastActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributePrincipalTerritoryActivity.PrincipalTerritoryActivitySubcomponent.Factory> principalTerritoryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContributeProgramActivity.ProgramActivitySubcomponent.Factory> programActivitySubcomponentFactoryProvider;

    /**
     * Assigned through DoubleCheck, so every injection of UAirship within this component shares
     * one instance.
     */
    private Provider<UAirship> provideAirshipProvider;

    /**
     * Unscoped, so each get() asks DataModule for an ApiService again.
     */
    private Provider<ApiService> provideApiProvider;

    private Provider<IBottomBarClickEvent> provideBottomBarClickEventProvider;

    private Provider<Context> provideContextProvider;

    private Provider<SaveCurrentUseCase> provideCurrentOthersUseCaseProvider;

    private Provider<CurrentTerritoryMapper> provideCurrentTerritoryMapperProvider;

    /**
     * Not cached in this component; every get() calls CMPModule's provide method again.
     */
    private Provider<Didomi> provideDidomiProvider;

    /**
     * Assignment order matters in this method. Each create call stores the provider it is handed,
     * so a field must be assigned before any later line passes it in. If a line moves above the
     * assignment of one of its inputs, it captures null, and the failure shows up only on the
     * first get(), not when the component is built.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DataModule dataModuleParam,
        final UserDataModule userDataModuleParam,
        final CMPModule cMPModuleParam,
        final TrackingModule trackingModuleParam,
        final LaPremiereApplication applicationParam) {
      // The subcomponent factory providers take nothing else from this method, so their position
      // at the top is not constrained. Each get() returns a new lightweight factory bound to
      // appComponentImpl, and no activity-level object is built until that factory is used.
      this.mainActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.menuContentActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeMenuContentActivity.MenuContentActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeMenuContentActivity.MenuContentActivitySubcomponent.Factory get() {
          return new MenuContentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.atInternetConsentActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeAtInternetConsentActivity.AtInternetConsentActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeAtInternetConsentActivity.AtInternetConsentActivitySubcomponent.Factory get() {
          return new AtInternetConsentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onBoardingSummaryActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeOnBoardingSummaryActivity.OnBoardingSummaryActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeOnBoardingSummaryActivity.OnBoardingSummaryActivitySubcomponent.Factory get() {
          return new OnBoardingSummaryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.splashScreenSubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenSubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenSubcomponent.Factory get() {
          return new SplashScreenSubcomponentFactory(appComponentImpl);
        }
      };
      this.monEspaceActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent.Factory get() {
          return new MonEspaceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mesNotificationsActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeMesNotificationsActivity.MesNotificationsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeMesNotificationsActivity.MesNotificationsActivitySubcomponent.Factory get() {
          return new MesNotificationsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.principalTerritoryActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributePrincipalTerritoryActivity.PrincipalTerritoryActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributePrincipalTerritoryActivity.PrincipalTerritoryActivitySubcomponent.Factory get() {
          return new PrincipalTerritoryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.otherTerritoriesActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeOtherTerritoriesActivity.OtherTerritoriesActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeOtherTerritoriesActivity.OtherTerritoriesActivitySubcomponent.Factory get() {
          return new OtherTerritoriesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.videoPlayerActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeVideoPlayerActivityActivity.VideoPlayerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeVideoPlayerActivityActivity.VideoPlayerActivitySubcomponent.Factory get() {
          return new VideoPlayerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.programActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributeProgramActivity.ProgramActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributeProgramActivity.ProgramActivitySubcomponent.Factory get() {
          return new ProgramActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.podcastActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ContributePodcastActivity.PodcastActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ContributePodcastActivity.PodcastActivitySubcomponent.Factory get() {
          return new PodcastActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Fragment subcomponent factories follow the same rule: a new factory per get(), holding
      // only appComponentImpl.
      this.webFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentBindingModule_ContributeWebFragment.WebFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeWebFragment.WebFragmentSubcomponent.Factory get() {
          return new WebFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.homeFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.radioFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentBindingModule_ContributeRadioFragment.RadioFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeRadioFragment.RadioFragmentSubcomponent.Factory get() {
          return new RadioFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.favoritesFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent.Factory get() {
          return new FavoritesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tvFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentBindingModule_ContributeTvFragment.TvFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeTvFragment.TvFragmentSubcomponent.Factory get() {
          return new TvFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.weatherActivitySubcomponentFactoryProvider = new javax.inject.Provider<FragmentBindingModule_ContributeMeteoFragment.WeatherActivitySubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeMeteoFragment.WeatherActivitySubcomponent.Factory get() {
          return new WeatherActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The audio service factory provider follows the same pattern: a fresh subcomponent factory
      // per get(), holding appComponentImpl rather than any provider assigned below.
      this.audioServiceSubcomponentFactoryProvider = new javax.inject.Provider<ServiceBindingModule_AudioService.AudioServiceSubcomponent.Factory>() {
        @Override
        public ServiceBindingModule_AudioService.AudioServiceSubcomponent.Factory get() {
          return new AudioServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // DoubleCheck.provider wraps a factory so that the first get() builds the object and every
      // later get() on this component returns that same instance. It locks, so two threads racing
      // on first access still see one object. Providers not wrapped this way ask their factory
      // again on every get().
      this.provideOnNotificationReceivedStoreProvider = DoubleCheck.provider(DataModule_ProvideOnNotificationReceivedStoreFactory.create(dataModuleParam));
      // The application is the only ready-made object bound into this graph. InstanceFactory
      // returns this same reference on every get(). The context, shared preferences and everything
      // persisted through them are derived from it, so it must be assigned before the context
      // provider.
      this.applicationContextProvider = InstanceFactory.create(applicationParam);
      // The context is derived from the application and cached, so every consumer below shares one
      // Context.
      this.provideContextProvider = DoubleCheck.provider(DataModule_ProvideContextFactory.create(dataModuleParam, applicationContextProvider));
      // Shared preferences are cached once and passed to the Piano tracker, the key-value
      // provider, the tracking repository and both AT Internet privacy-mode use cases. All of them
      // read and write through the same instance.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesFactory.create(dataModuleParam, provideContextProvider));
      // The Piano tracker is cached and needs both the context and shared preferences, which is
      // why those two are assigned above it. The tracking data source and the set-privacy-mode use
      // case reuse this one tracker.
      this.providePianoTrackerProvider = DoubleCheck.provider(TrackingModule_ProvidePianoTrackerFactory.create(trackingModuleParam, provideContextProvider, provideSharedPreferencesProvider));
      this.provideTrackingDataSource$app_prodReleaseProvider = DoubleCheck.provider(TrackingModule_ProvideTrackingDataSource$app_prodReleaseFactory.create(trackingModuleParam, providePianoTrackerProvider));
      // Didomi is not wrapped in DoubleCheck, so each get() goes back to CMPModule. Whether that
      // gives one shared object is up to the module. It must be assigned before the tracking
      // repository and the Adjust opt-out consent use case, which both take it.
      this.provideDidomiProvider = CMPModule_ProvideDidomiFactory.create(cMPModuleParam);
      // The tracking repository is cached and built once from the tracking data source, shared
      // preferences and Didomi. The app-launch and tracking use cases that take it are unscoped,
      // so they are rebuilt on each get() around this single repository.
      this.provideTrackingRepository$app_prodReleaseProvider = DoubleCheck.provider(TrackingModule_ProvideTrackingRepository$app_prodReleaseFactory.create(trackingModuleParam, provideTrackingDataSource$app_prodReleaseProvider, provideSharedPreferencesProvider, provideDidomiProvider));
      this.provideTrackAppLaunchNumberUseCaseProvider = UserDataModule_ProvideTrackAppLaunchNumberUseCaseFactory.create(userDataModuleParam, provideTrackingRepository$app_prodReleaseProvider);
      this.provideTerritoryChangedEventProvider = DoubleCheck.provider(DataModule_ProvideTerritoryChangedEventFactory.create(dataModuleParam));
      this.provideBottomBarClickEventProvider = DoubleCheck.provider(DataModule_ProvideBottomBarClickEventFactory.create(dataModuleParam));
      this.provideOnToolbarClickedEventProvider = DoubleCheck.provider(DataModule_ProvideOnToolbarClickedEventFactory.create(dataModuleParam));
      this.provideUploadFileEventProvider = DoubleCheck.provider(DataModule_ProvideUploadFileEventFactory.create(dataModuleParam));
      this.provideWebViewClickEventProvider = DoubleCheck.provider(DataModule_ProvideWebViewClickEventFactory.create(dataModuleParam));
      this.sharedPrefsKeyValueProvider = SharedPrefsKeyValueProvider_Factory.create(provideSharedPreferencesProvider);
      // Every cache and onboarding data source below takes this cached key-value provider and the
      // cached Gson. They therefore all persist through the same store and serialize with the same
      // Gson configuration.
      this.provideKeyValueProvider = DoubleCheck.provider(DataModule_ProvideKeyValueProviderFactory.create(dataModuleParam, sharedPrefsKeyValueProvider));
      this.provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(dataModuleParam));
      this.cachePrincipalDataSourceProvider = DoubleCheck.provider(CachePrincipalDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.cacheCurrentDataSourceProvider = DoubleCheck.provider(CacheCurrentDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.cacheOthersDataSourceProvider = DoubleCheck.provider(CacheOthersDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      // The user repository is unscoped, so each consumer gets a new instance. The three cache
      // data sources it wraps are cached, though, so persisted user state lives in those shared
      // sources, not in any one repository object.
      this.userDataRepositoryImplProvider = UserDataRepositoryImpl_Factory.create(cachePrincipalDataSourceProvider, cacheCurrentDataSourceProvider, cacheOthersDataSourceProvider);
      this.provideGetOthersUseCaseProvider = UserDataModule_ProvideGetOthersUseCaseFactory.create(userDataModuleParam, userDataRepositoryImplProvider);
      this.provideCurrentOthersUseCaseProvider = UserDataModule_ProvideCurrentOthersUseCaseFactory.create(userDataModuleParam, userDataRepositoryImplProvider);
      // Some use cases take this interface binding and others take userDataRepositoryImplProvider
      // directly. Both go through the same unscoped factory, so both paths end at the same cached
      // data sources.
      this.provideUserDataRepositoryProvider = UserDataModule_ProvideUserDataRepositoryFactory.create(userDataModuleParam, userDataRepositoryImplProvider);
      this.provideGetPrincipalUseCaseProvider = UserDataModule_ProvideGetPrincipalUseCaseFactory.create(userDataModuleParam, provideUserDataRepositoryProvider);
      this.provideGetCurrentUseCaseProvider = UserDataModule_ProvideGetCurrentUseCaseFactory.create(userDataModuleParam, provideUserDataRepositoryProvider);
      this.provideGetMainDataUseCaseProvider = UserDataModule_ProvideGetMainDataUseCaseFactory.create(userDataModuleParam, provideGetPrincipalUseCaseProvider, provideGetOthersUseCaseProvider, provideGetCurrentUseCaseProvider);
      // The Retrofit factory, the OkHttp client and ApiService are all unscoped. Nothing here
      // caches them, so each get() on provideApiProvider asks DataModule again. Whether that
      // yields a new client per call is decided by DataModule.
      this.retrofitFactoryProvider = RetrofitFactory_Factory.create(provideGsonProvider);
      this.provideOkHttpClientProvider = DataModule_ProvideOkHttpClientFactory.create(dataModuleParam, provideContextProvider);
      this.provideApiProvider = DataModule_ProvideApiFactory.create(dataModuleParam, retrofitFactoryProvider, provideOkHttpClientProvider);
      // The network and replay data sources are unscoped and get a fresh instance per get(). The
      // cached video universe repository built below is their main consumer, so its own copies are
      // fetched only once.
      this.networkVideoUniverseDataSourceProvider = NetworkVideoUniverseDataSource_Factory.create(provideApiProvider);
      this.cacheVideoUniverseDataSourceProvider = DoubleCheck.provider(CacheVideoUniverseDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.getProgramReplaysDataSourceProvider = GetProgramReplaysDataSource_Factory.create(provideApiProvider);
      this.getEditorializedReplaysDataSourceProvider = GetEditorializedReplaysDataSource_Factory.create(provideApiProvider);
      this.getCollectionReplaysDataSourceProvider = GetCollectionReplaysDataSource_Factory.create(provideApiProvider);
      // The three mapper factories need no inputs and are created inline. This repository is
      // cached, so whatever it takes from the network, replay and mapper providers when it is
      // built stays for the component's lifetime, next to the cached video universe cache source.
      this.videoUniverseRepositoryImplProvider = DoubleCheck.provider(VideoUniverseRepositoryImpl_Factory.create(networkVideoUniverseDataSourceProvider, cacheVideoUniverseDataSourceProvider, VideoUniverseMapper_Factory.create(), getProgramReplaysDataSourceProvider, getEditorializedReplaysDataSourceProvider, getCollectionReplaysDataSourceProvider, ProgramReplaysMapper_Factory.create(), EditorializedReplaysMapper_Factory.create()));
      this.provideVideoUniverseRepositoryProvider = DataModule_ProvideVideoUniverseRepositoryFactory.create(dataModuleParam, videoUniverseRepositoryImplProvider);
      this.provideOneShotVideoUniverseUseCaseProvider = DataModule_ProvideOneShotVideoUniverseUseCaseFactory.create(dataModuleParam, provideVideoUniverseRepositoryProvider);
      this.provideGetConsentForAdjustOptOutUseCaseProvider = CMPModule_ProvideGetConsentForAdjustOptOutUseCaseFactory.create(cMPModuleParam, provideDidomiProvider);
      // The loading-complete and header-removed holders are cached, like the territory, bottom
      // bar, toolbar, upload and web view events above. Every injection site receives the same
      // object for each of them.
      this.provideNotifyLoadingCompleteProvider = DoubleCheck.provider(DataModule_ProvideNotifyLoadingCompleteFactory.create(dataModuleParam));
      this.provideNotifyHeaderRemovedProvider = DoubleCheck.provider(DataModule_ProvideNotifyHeaderRemovedFactory.create(dataModuleParam));
      this.provideGetATInternetPrivacyModeUseCaseProvider = UserDataModule_ProvideGetATInternetPrivacyModeUseCaseFactory.create(userDataModuleParam, provideSharedPreferencesProvider);
      // Setting the privacy mode combines shared preferences, the cached Piano tracker and the
      // Adjust opt-out consent check, so all three must be assigned above this line. Reading the
      // mode needs only preferences.
      this.provideSetATInternetPrivacyModeUseCaseProvider = UserDataModule_ProvideSetATInternetPrivacyModeUseCaseFactory.create(userDataModuleParam, provideSharedPreferencesProvider, providePianoTrackerProvider, provideGetConsentForAdjustOptOutUseCaseProvider);
      // The eight onboarding data sources are each cached, while the repository built from them is
      // not. Every new OnBoardingDataRepositoryImpl therefore sees the same onboarding state.
      this.onBoardingOthersDataSourceProvider = DoubleCheck.provider(OnBoardingOthersDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.onBoardingNotificationsDataSourceProvider = DoubleCheck.provider(OnBoardingNotificationsDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.onBoardingLegacySubsDataSourceProvider = DoubleCheck.provider(OnBoardingLegacySubsDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.onBoardingLegacyNotificationsDataSourceProvider = DoubleCheck.provider(OnBoardingLegacyNotificationsDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.onBoardingDisabledNotificationsDataSourceProvider = DoubleCheck.provider(OnBoardingDisabledNotificationsDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.onBoardingDisabledOthersDataSourceProvider = DoubleCheck.provider(OnBoardingDisabledOthersDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.onBoardingAddedPrincipalDataSourceProvider = DoubleCheck.provider(OnBoardingAddedPrincipalDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.onBoardingAddedOthersDataSourceProvider = DoubleCheck.provider(OnBoardingAddedOthersDataSource_Factory.create(provideKeyValueProvider, provideGsonProvider));
      this.onBoardingDataRepositoryImplProvider = OnBoardingDataRepositoryImpl_Factory.create(onBoardingOthersDataSourceProvider, onBoardingNotificationsDataSourceProvider, onBoardingLegacySubsDataSourceProvider, onBoardingLegacyNotificationsDataSourceProvider, onBoardingDisabledNotificationsDataSourceProvider, onBoardingDisabledOthersDataSourceProvider, onBoardingAddedPrincipalDataSourceProvider, onBoardingAddedOthersDataSourceProvider);
      this.provideOnBoardingDataRepositoryProvider = UserDataModule_ProvideOnBoardingDataRepositoryFactory.create(userDataModuleParam, onBoardingDataRepositoryImplProvider);
      this.provideGetSummaryScreenDataUseCaseProvider = UserDataModule_ProvideGetSummaryScreenDataUseCaseFactory.create(userDataModuleParam, provideOnBoardingDataRepositoryProvider);
      this.provideTrackingUseCaseProvider = TrackingModule_ProvideTrackingUseCaseFactory.create(trackingModuleParam, provideTrackingRepository$app_prodReleaseProvider);
      // Airship is cached, so saving the user and updating principal and others both act on the
      // same UAirship instance.
      this.provideAirshipProvider = DoubleCheck.provider(DataModule_ProvideAirshipFactory.create(dataModuleParam));
      // This use case takes both the onboarding repository binding and the user repository impl,
      // so it reaches the cached data sources behind each.
      this.provideSaveUserAndClearOnBoardingDataUserCaseProvider = UserDataModule_ProvideSaveUserAndClearOnBoardingDataUserCaseFactory.create(userDataModuleParam, provideOnBoardingDataRepositoryProvider, userDataRepositoryImplProvider, provideAirshipProvider);
      this.provideResetCurrentUseCaseProvider = UserDataModule_ProvideResetCurrentUseCaseFactory.create(userDataModuleParam, userDataRepositoryImplProvider);
      this.provideGetContactUrlUseCaseProvider = UserDataModule_ProvideGetContactUrlUseCaseFactory.create(userDataModuleParam, provideGetCurrentUseCaseProvider);
      this.provideGetPrincipalOthersAndNotificationsUseCaseProvider = UserDataModule_ProvideGetPrincipalOthersAndNotificationsUseCaseFactory.create(userDataModuleParam, userDataRepositoryImplProvider);
      this.provideGetNotificationsScreenDataUseCaseProvider = UserDataModule_ProvideGetNotificationsScreenDataUseCaseFactory.create(userDataModuleParam, provideGetPrincipalUseCaseProvider, provideGetOthersUseCaseProvider);
      this.provideSetOnBoardingPushPreferencesUseCaseProvider = UserDataModule_ProvideSetOnBoardingPushPreferencesUseCaseFactory.create(userDataModuleParam, provideOnBoardingDataRepositoryProvider);
      this.provideGetOnBoardingNotificationsScreenDataUseCaseProvider = UserDataModule_ProvideGetOnBoardingNotificationsScreenDataUseCaseFactory.create(userDataModuleParam, provideOnBoardingDataRepositoryProvider);
      // Remote config, its gateway, the territory mapper and the feature exclusion repository are
      // all unscoped. Each JO feature check built from them gets fresh instances, and only what
      // DataModule itself keeps is shared.
      this.provideFirebaseRemoteConfigProvider = DataModule_ProvideFirebaseRemoteConfigFactory.create(dataModuleParam);
      this.provideRemoteConfigGatewayProvider = DataModule_ProvideRemoteConfigGatewayFactory.create(dataModuleParam, provideFirebaseRemoteConfigProvider);
      this.provideCurrentTerritoryMapperProvider = DataModule_ProvideCurrentTerritoryMapperFactory.create(dataModuleParam);
      this.provideFeatureExclusionRepositoryProvider = DataModule_ProvideFeatureExclusionRepositoryFactory.create(dataModuleParam, provideRemoteConfigGatewayProvider, provideCurrentTerritoryMapperProvider);
      // IsFeatureEnableUseCaseImpl has no inputs, so its factory is created inline and exposed
      // through DataModule.
      this.providesIsFeatureEnableUseCaseProvider = DataModule_ProvidesIsFeatureEnableUseCaseFactory.create(dataModuleParam, IsFeatureEnableUseCaseImpl_Factory.create());
      // This chain runs in a fixed order. The exclusion repository and the generic feature check
      // feed the JO feature check, which feeds the JO notification event use case. Each link must
      // be assigned before the next one uses it.
      this.isJoFeatureEnableUseCaseImplProvider = IsJoFeatureEnableUseCaseImpl_Factory.create(provideFeatureExclusionRepositoryProvider, providesIsFeatureEnableUseCaseProvider);
      this.providesIsJoFeatureEnableUseCaseProvider = DataModule_ProvidesIsJoFeatureEnableUseCaseFactory.create(dataModuleParam, isJoFeatureEnableUseCaseImplProvider);
      this.joNotificationEventUseCaseImplProvider = JoNotificationEventUseCaseImpl_Factory.create(providesIsJoFeatureEnableUseCaseProvider);
      this.providesJoNotificationEventUseCaseProvider = DataModule_ProvidesJoNotificationEventUseCaseFactory.create(dataModuleParam, joNotificationEventUseCaseImplProvider);
      // Resetting onboarding state also spans both repositories, through the impl for user data
      // and the interface binding for onboarding.
      this.provideResetOnBoardingStateUseCaseProvider = UserDataModule_ProvideResetOnBoardingStateUseCaseFactory.create(userDataModuleParam, userDataRepositoryImplProvider, provideOnBoardingDataRepositoryProvider);
      this.provideSaveAddedPrincipalUseCaseProvider = UserDataModule_ProvideSaveAddedPrincipalUseCaseFactory.create(userDataModuleParam, provideOnBoardingDataRepositoryProvider);
      this.provideUpdatePrincipalAndOthersUseCaseProvider = UserDataModule_ProvideUpdatePrincipalAndOthersUseCaseFactory.create(userDataModuleParam, provideUserDataRepositoryProvider, provideAirshipProvider);
      this.provideGetLegacySubsUseCaseProvider = UserDataModule_ProvideGetLegacySubsUseCaseFactory.create(userDataModuleParam, provideOnBoardingDataRepositoryProvider);
      this.provideGetPrincipalScreenUseCaseProvider = UserDataModule_ProvideGetPrincipalScreenUseCaseFactory.create(userDataModuleParam, provideGetPrincipalUseCaseProvider, provideGetOthersUseCaseProvider, provideGetLegacySubsUseCaseProvider);
      this.provideUpdateOnBoardingOthersUseCaseProvider = UserDataModule_ProvideUpdateOnBoardingOthersUseCaseFactory.create(userDataModuleParam, provideOnBoardingDataRepositoryProvider);
      this.provideSaveOthersUseCaseProvider = UserDataModule_ProvideSaveOthersUseCaseFactory.create(userDataModuleParam, userDataRepositoryImplProvider);
      this.provideGetOthersScreenDataUseCaseProvider = UserDataModule_ProvideGetOthersScreenDataUseCaseFactory.create(userDataModuleParam, provideGetPrincipalUseCaseProvider, provideGetOthersUseCaseProvider, provideOnBoardingDataRepositoryProvider);
      // The Glide image loader is unscoped, so each get() gives a new instance built from the
      // shared cached context.
      this.glideImageLoaderProvider = GlideImageLoader_Factory.create(provideContextProvider);
    }
  }
}
