package fr.telrobex.outremer.internal.injection.component;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import fr.telrobex.data.datasources.network.CollectionOrProgramOrDiffusionDataSource;
import fr.telrobex.data.mappers.CollectionOrProgramOrDiffusionMapper;
import fr.telrobex.data.programgrid.datasource.ProgramGridDataSourceImpl;
import fr.telrobex.data.programgrid.repository.ProgramGridRepositoryImpl;
import fr.telrobex.data.repositories.CollectionOrProgramOrDiffusionRepositoryImpl;
import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase;
import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramOrDiffusionRepository;
import fr.telrobex.domain.podcastvideo.usecase.CollectionOrProgramOrDiffusionUseCase;
import fr.telrobex.domain.programgrid.repository.ProgramGridRepository;
import fr.telrobex.domain.programgrid.usecase.ProgramGridUseCase;
import fr.telrobex.domain.programreminder.repository.ProgramReminderRepository;
import fr.telrobex.domain.programreminder.usecase.ProgramReminderUseCase;
import fr.telrobex.domain.usecase.video.GetVideoUniverseUseCase;
import fr.telrobex.domain.usecase.video.RefreshVideoUniverseUseCase;
import fr.telrobex.domain.weather.usecase.GetCitiesWeathersUseCase;
import fr.telrobex.domain.weather.usecase.GetCitiesWeathersUseCase_Factory;
import fr.telrobex.domain.weather.usecase.GetCityWeatherByLocationUseCase;
import fr.telrobex.domain.weather.usecase.GetCityWeatherByLocationUseCase_Factory;
import fr.telrobex.domain.weather.usecase.GetSearchHistoryUseCase;
import fr.telrobex.domain.weather.usecase.GetSearchHistoryUseCase_Factory;
import fr.telrobex.domain.weather.usecase.SearchCityByKeywordUseCase;
import fr.telrobex.domain.weather.usecase.SearchCityByKeywordUseCase_Factory;
import fr.telrobex.outremer.LaPremiereApplication;
import fr.telrobex.outremer.LaPremiereApplication_MembersInjector;
import fr.telrobex.outremer.internal.injection.module.BuildConfigModule;
import fr.telrobex.outremer.internal.injection.module.BuildConfigModule_ProvideIsDebugFactory;
import fr.telrobex.outremer.internal.injection.module.CMPModule;
import fr.telrobex.outremer.internal.injection.module.CMPModule_ProvideDidomiFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideTvViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvidesBaseUrlFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvidesHttpAccessPasswordFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvidesHttpAccessUserFactory;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeMeteoFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeTvFragment;
import fr.telrobex.outremer.internal.injection.module.binding.ServiceBindingModule_AudioService;
import fr.telrobex.outremer.internal.injection.module.screens.WeatherModule;
import fr.telrobex.outremer.internal.injection.module.screens.WeatherModule_ProvideTvViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.screens.WeatherModule_ProvidesBaseWeatherImageUrlFactory;
import fr.telrobex.presentation.events.INotificationReceivedStore;
import fr.telrobex.presentation.events.INotifyHeaderRemoved;
import fr.telrobex.presentation.events.INotifyLoadingComplete;
import fr.telrobex.presentation.events.IPlayerStateChangedEvent;
import fr.telrobex.presentation.events.IPodcastPlayerStateEvent;
import fr.telrobex.presentation.events.IUploadFileEvent;
import fr.telrobex.presentation.events.IWebViewClickEvent;
import fr.telrobex.presentation.home.weather.WeatherActivity;
import fr.telrobex.presentation.home.weather.WeatherActivity_MembersInjector;
import fr.telrobex.presentation.home.weather.WeatherViewModel;
import fr.telrobex.presentation.home.weather.WeatherViewModel_Factory;
import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper;
import fr.telrobex.presentation.radio.playback.AudioService;
import fr.telrobex.presentation.radio.playback.AudioService_MembersInjector;
import fr.telrobex.presentation.radio.playback.PlayerManager;
import fr.telrobex.presentation.tv.TvFragment;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;
import fr.telrobex.presentation.tv.viewmodel.TvViewModel;
import fr.telrobex.presentation.utils.WebViewDefaultSettings;
import fr.telrobex.presentation.web.JSInterfaceFactory;
import fr.telrobex.presentation.web.OMWebViewClient;

import javax.inject.Provider;

/**
 * Holds the application component and the per-screen and per-service subcomponents. Each
 * subcomponent keeps a reference to the application component and reads shared providers through
 * it.
 */
public final class DaggerAppComponent {
  /**
   * Application-level graph. Its providers back the objects that subcomponents share, such as
   * Gson, the player events and the weather repository.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<INotificationReceivedStore> provideOnNotificationReceivedStoreProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private final CMPModule cMPModule;

    @Override
    public void inject(LaPremiereApplication laPremiereApplication) {
      // The injected instance is returned, but that return value is not used here.
      injectLaPremiereApplication(laPremiereApplication);
    }

    private LaPremiereApplication injectLaPremiereApplication(
        LaPremiereApplication laPremiereApplication) {
      // The Android injector is set before the application's own fields. Activities, fragments and
      // services created later resolve their subcomponents through it.
      DaggerApplication_MembersInjector.injectAndroidInjector(laPremiereApplication, dispatchingAndroidInjectorOfObject());
      LaPremiereApplication_MembersInjector.injectAirshipListener(laPremiereApplication, airshipListener());
      // The shared preferences and the notification store are read from their providers once, at
      // injection time. The application keeps those instances.
      LaPremiereApplication_MembersInjector.injectSharedPreferences(laPremiereApplication, provideSharedPreferencesProvider.get());
      LaPremiereApplication_MembersInjector.injectOnNotificationReceivedStore(laPremiereApplication, provideOnNotificationReceivedStoreProvider.get());
      LaPremiereApplication_MembersInjector.injectDidomiEventListener(laPremiereApplication, didomiEventListener());
      LaPremiereApplication_MembersInjector.injectGetConsentForVendorUseCase(laPremiereApplication, getConsentForVendorUseCase());
      // Didomi is requested straight from the module on each call, not through a stored provider.
      // Any reuse of the instance depends on the module.
      LaPremiereApplication_MembersInjector.injectDidomi(laPremiereApplication, CMPModule_ProvideDidomiFactory.provideDidomi(cMPModule));
      return laPremiereApplication;
    }
  }

  private static final class AudioServiceSubcomponentImpl implements ServiceBindingModule_AudioService.AudioServiceSubcomponent {
    private final BuildConfigModule buildConfigModule;

    private final AppComponentImpl appComponentImpl;

    private final AudioServiceSubcomponentImpl audioServiceSubcomponentImpl = this;

    private AudioServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        BuildConfigModule buildConfigModuleParam, AudioService audioServiceParam) {
      this.appComponentImpl = appComponentImpl;
      this.buildConfigModule = buildConfigModuleParam;

    }

    @Override
    public void inject(AudioService audioService) {
      injectAudioService(audioService);
    }

    private AudioService injectAudioService(AudioService audioService) {
      // The debug flag comes from the BuildConfigModule passed to this subcomponent, not from the
      // application component.
      AudioService_MembersInjector.injectIsDebug(audioService, BuildConfigModule_ProvideIsDebugFactory.provideIsDebug(buildConfigModule));
      // The player state events, Gson, podcast events and audio use case all come from
      // application-level providers. That lets the service share them with the rest of the app.
      AudioService_MembersInjector.injectPlayerStateChangedEvent(audioService, appComponentImpl.providePlayerStateChangedEventProvider.get());
      // Each injected AudioService gets its own PlayerManager. It is never shared with other
      // services or screens.
      AudioService_MembersInjector.injectPlayerManager(audioService, new PlayerManager());
      AudioService_MembersInjector.injectGson(audioService, appComponentImpl.provideGsonProvider.get());
      AudioService_MembersInjector.injectPodcastPlayerStateEvent(audioService, appComponentImpl.providePodcastPlayerStateEventProvider.get());
      AudioService_MembersInjector.injectAudioPlayerUseCase(audioService, appComponentImpl.provideAudioPlayerUseCaseProvider.get());
      return audioService;
    }
  }

  private static final class WeatherActivitySubcomponentImpl implements FragmentBindingModule_ContributeMeteoFragment.WeatherActivitySubcomponent {
    private final WeatherModule weatherModule;

    private final AppComponentImpl appComponentImpl;

    private final WeatherActivitySubcomponentImpl weatherActivitySubcomponentImpl = this;

    private Provider<SearchCityByKeywordUseCase> searchCityByKeywordUseCaseProvider;

    private Provider<GetCityWeatherByLocationUseCase> getCityWeatherByLocationUseCaseProvider;

    private Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider;

    private Provider<GetCitiesWeathersUseCase> getCitiesWeathersUseCaseProvider;

    private Provider<WeatherViewModel> weatherViewModelProvider;

    private WeatherActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WeatherModule weatherModuleParam, WeatherActivity weatherActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.weatherModule = weatherModuleParam;
      // This call must stay after appComponentImpl is assigned. initialize reads the application's
      // weather providers, and running it earlier would hit a null reference.
      initialize(weatherModuleParam, weatherActivityParam);

    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      // A new factory is built on each call. It wraps weatherViewModelProvider, so initialize must
      // already have run.
      return WeatherModule_ProvideTvViewModelFactoryFactory.provideTvViewModelFactory(weatherModule, weatherViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeatherModule weatherModuleParam,
        final WeatherActivity weatherActivityParam) {
      // All four weather use cases wrap the same application-level weather repository provider.
      // Only the use case providers belong to this subcomponent.
      this.searchCityByKeywordUseCaseProvider = SearchCityByKeywordUseCase_Factory.create(appComponentImpl.provideWeatherRepositoryProvider);
      this.getCityWeatherByLocationUseCaseProvider = GetCityWeatherByLocationUseCase_Factory.create(appComponentImpl.provideWeatherRepositoryProvider);
      this.getSearchHistoryUseCaseProvider = GetSearchHistoryUseCase_Factory.create(appComponentImpl.provideWeatherRepositoryProvider);
      this.getCitiesWeathersUseCaseProvider = GetCitiesWeathersUseCase_Factory.create(appComponentImpl.provideWeatherRepositoryProvider);
      // The search history entry use case comes from the application component. The other four use
      // cases are built locally above.
      this.weatherViewModelProvider = WeatherViewModel_Factory.create(searchCityByKeywordUseCaseProvider, getCityWeatherByLocationUseCaseProvider, getSearchHistoryUseCaseProvider, getCitiesWeathersUseCaseProvider, appComponentImpl.provideAddSearchHistoryEntryUseCaseProvider);
    }

    @Override
    public void inject(WeatherActivity weatherActivity) {
      injectWeatherActivity(weatherActivity);
    }

    private WeatherActivity injectWeatherActivity(WeatherActivity weatherActivity) {
      // The activity receives the application's dispatching injector. Fragments inside it are
      // therefore resolved against the application graph, not this subcomponent.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(weatherActivity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WeatherActivity_MembersInjector.injectViewModelFactory(weatherActivity, viewModelProviderFactory());
      // The base weather image URL is read from the module at each injection.
      WeatherActivity_MembersInjector.injectBaseWeatherImageUrl(weatherActivity, WeatherModule_ProvidesBaseWeatherImageUrlFactory.providesBaseWeatherImageUrl(weatherModule));
      return weatherActivity;
    }
  }

  private static final class TvFragmentSubcomponentImpl implements FragmentBindingModule_ContributeTvFragment.TvFragmentSubcomponent {
    private final TVModule tVModule;

    private final AppComponentImpl appComponentImpl;

    private final TvFragmentSubcomponentImpl tvFragmentSubcomponentImpl = this;

    private Provider<GetVideoUniverseUseCase> provideGetVideoUniverseUseCaseProvider;

    private Provider<RefreshVideoUniverseUseCase> provideRefreshVideoUniverseUseCaseProvider;

    private Provider<TvViewModel> tvViewModelProvider;

    private Provider<CollectionOrProgramOrDiffusionDataSource> provideCollectionOrProgramOrDiffusionDataSourceProvider;

    private Provider<ProgramGridDataSourceImpl> programGridDataSourceImplProvider;

    private Provider<CollectionOrProgramOrDiffusionEntityModelMapper> provideCollectionOrProgramOrDiffusionEntityModelMapperProvider;

    private Provider<CollectionOrProgramOrDiffusionMapper> provideCollectionOrProgramOrDiffusionMapperProvider;

    private Provider<CollectionOrProgramOrDiffusionRepositoryImpl> provideCollectionOrProgramOrDiffusionRepositoryImplProvider;

    private Provider<CollectionOrProgramOrDiffusionRepository> provideCollectionOrProgramOrDiffusionRepositoryProvider;

    private Provider<CollectionOrProgramOrDiffusionUseCase> provideCollectionOrProgramOrDiffusionUseCaseProvider;

    private Provider<ProgramGridRepositoryImpl> provideProgramGridRepositoryImplProvider;

    private Provider<ProgramGridRepository> provideProgramGridRepositoryProvider;

    private Provider<ProgramReminderRepository> provideProgramReminderRepositoryProvider;

    private Provider<ProgramReminderUseCase> provideProgramReminderUseCaseProvider;

    private Provider<ProgramGridUseCase> programGridUseCaseProvider;

    private Provider<String> providesYattaUrlProvider;

    private Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

    private TvFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TVModule tVModuleParam,
        TvFragment tvFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.tVModule = tVModuleParam;
      // initialize must run after appComponentImpl and tVModule are assigned, because the
      // providers it builds depend on both.
      initialize(tVModuleParam, tvFragmentParam);

    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      // A new factory is returned on every call. It wraps tvViewModelProvider, so the providers
      // must already be initialized.
      return TVModule_ProvideTvViewModelFactoryFactory.provideTvViewModelFactory(tVModule, tvViewModelProvider);
    }

    private OMWebViewClient oMWebViewClient() {
      // A new web view client is built on each call. The base URL and the HTTP access user and
      // password come from TVModule. The header, preference and privacy-mode dependencies come
      // from the application component.
      return new OMWebViewClient(appComponentImpl.provideNotifyHeaderRemovedProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.getATInternetPrivacyModeUseCase(), TVModule_ProvidesBaseUrlFactory.providesBaseUrl(tVModule), TVModule_ProvidesHttpAccessUserFactory.providesHttpAccessUser(tVModule), TVModule_ProvidesHttpAccessPasswordFactory.providesHttpAccessPassword(tVModule));
    }

    private WebViewDefaultSettings webViewDefaultSettings() {
      // Each settings object gets its own freshly built OMWebViewClient and a new
      // JSInterfaceFactory. The debug flag here is read from TVModule, not from BuildConfigModule.
      return new WebViewDefaultSettings(oMWebViewClient(), appComponentImpl.provideNotifyLoadingCompleteProvider.get(), appComponentImpl.provideUploadFileEventProvider.get(), new JSInterfaceFactory(), appComponentImpl.provideGsonProvider.get(), appComponentImpl.webViewTrackingUseCase(), appComponentImpl.provideWebViewClickEventProvider.get(), tVModule.providesIsDebug());
    }
  }
}
