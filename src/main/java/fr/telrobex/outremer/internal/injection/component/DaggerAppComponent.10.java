package fr.telrobex.outremer.internal.injection.component;

import androidx.lifecycle.ViewModelProvider;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;
import fr.telrobex.domain.tracking.mapper.MarketingEmailMapper_Factory;
import fr.telrobex.domain.tracking.usecase.DeferredExternalAccessLinkCampaignTrackingUseCase;
import fr.telrobex.domain.tracking.usecase.DeferredExternalAccessLinkCampaignTrackingUseCase_Factory;
import fr.telrobex.outremer.internal.injection.module.BuildConfigModule;
import fr.telrobex.outremer.internal.injection.module.CMPModule_ProvideDidomiFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeAtInternetConsentActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMainActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMenuContentActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMonEspaceActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeOnBoardingSummaryActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeSplashScreenActivity;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeFavorisFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeMeteoFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeTvFragment;
import fr.telrobex.outremer.internal.injection.module.binding.ServiceBindingModule_AudioService;
import fr.telrobex.outremer.internal.injection.module.screens.ATInternetConsentModule;
import fr.telrobex.outremer.internal.injection.module.screens.ATInternetConsentModule_ProvideATInternetConsentViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.screens.MainModule;
import fr.telrobex.outremer.internal.injection.module.screens.MainModule_ProvideMainViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.screens.MainModule_ProvidesYattaUrlFactory;
import fr.telrobex.outremer.internal.injection.module.screens.MenuContentModule;
import fr.telrobex.outremer.internal.injection.module.screens.MenuContentModule_ProvideMenuContentViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.screens.MenuContentModule_ProvidesBaseUrlFactory;
import fr.telrobex.outremer.internal.injection.module.screens.MenuContentModule_ProvidesHttpAccessPasswordFactory;
import fr.telrobex.outremer.internal.injection.module.screens.MenuContentModule_ProvidesHttpAccessUserFactory;
import fr.telrobex.outremer.internal.injection.module.screens.OnBoardingSummaryModule;
import fr.telrobex.outremer.internal.injection.module.screens.OnBoardingSummaryModule_ProvideOnBoardingSummaryViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.screens.SplashModule;
import fr.telrobex.outremer.internal.injection.module.screens.SplashModule_ProvideSplashViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.screens.WeatherModule;
import fr.telrobex.presentation.MainActivity;
import fr.telrobex.presentation.MainActivity_MembersInjector;
import fr.telrobex.presentation.MainViewModel;
import fr.telrobex.presentation.MainViewModel_Factory;
import fr.telrobex.presentation.activities.ATInternetConsentViewModel;
import fr.telrobex.presentation.activities.ATInternetConsentViewModel_Factory;
import fr.telrobex.presentation.activities.AtInternetConsentActivity;
import fr.telrobex.presentation.activities.AtInternetConsentActivity_MembersInjector;
import fr.telrobex.presentation.activities.MenuContentActivity;
import fr.telrobex.presentation.activities.MenuContentActivity_MembersInjector;
import fr.telrobex.presentation.activities.OnBoardingSummaryActivity;
import fr.telrobex.presentation.activities.OnBoardingSummaryActivity_MembersInjector;
import fr.telrobex.presentation.activities.OnBoardingSummaryViewModel;
import fr.telrobex.presentation.activities.OnBoardingSummaryViewModel_Factory;
import fr.telrobex.presentation.activities.SplashScreen;
import fr.telrobex.presentation.activities.SplashScreen_MembersInjector;
import fr.telrobex.presentation.activities.SplashViewModel;
import fr.telrobex.presentation.activities.SplashViewModel_Factory;
import fr.telrobex.presentation.home.weather.WeatherActivity;
import fr.telrobex.presentation.mappers.ExternalAccessLinkMapper_Factory;
import fr.telrobex.presentation.mappers.MainScreenMapper_Factory;
import fr.telrobex.presentation.mappers.VideoUniverseEntityModelMapper_Factory;
import fr.telrobex.presentation.modules.mon_espace.MonEspaceActivity;
import fr.telrobex.presentation.modules.mon_espace.MonEspaceActivity_MembersInjector;
import fr.telrobex.presentation.radio.playback.AudioService;
import fr.telrobex.presentation.tv.TvFragment;
import fr.telrobex.presentation.utils.WebViewDefaultSettings;
import fr.telrobex.presentation.web.JSInterfaceFactory;
import fr.telrobex.presentation.web.OMWebViewClient;

import javax.inject.Provider;

/*
 * Dependency-injection component that wires the app's activities, fragments and audio service
 * to their view models and helpers through nested subcomponent implementations and factories.
 */
public final class DaggerAppComponent {

  private static final class MonEspaceActivitySubcomponentImpl implements ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private MonEspaceActivity injectMonEspaceActivity(MonEspaceActivity instance) {
      // The dispatching injector goes in first. DaggerAppCompatActivity uses it so that fragments
      // hosted by this activity can request injection through the app component.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MonEspaceActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for SplashScreen. The splash view model provider is built once per subcomponent,
   * in initialize.
   */
  private static final class SplashScreenSubcomponentImpl implements ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SplashScreenSubcomponentImpl splashScreenSubcomponentImpl = this;

    private Provider<SplashViewModel> splashViewModelProvider;

    /**
     * appComponentImpl must be assigned before initialize runs, because initialize reads the app
     * component's providers. Assigning it afterwards would make initialize fail with a
     * NullPointerException.
     */
    private SplashScreenSubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashModule splashModuleParam, SplashScreen splashScreenParam) {
      this.appComponentImpl = appComponentImpl;
      this.splashModule = splashModuleParam;
      initialize(splashModuleParam, splashScreenParam);
    }

    /**
     * A new ViewModelProvider.Factory is built on each call, but it always wraps the same
     * splashViewModelProvider created in initialize.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return SplashModule_ProvideSplashViewModelFactoryFactory.provideSplashViewModelFactory(splashModule, splashViewModelProvider);
    }

    /**
     * This field is declared after its first use, which is legal for instance fields. Being final,
     * it is assigned exactly once in the constructor, before initialize.
     */
    private final SplashModule splashModule;

    @SuppressWarnings("unchecked")
    private void initialize(final SplashModule splashModuleParam,
        final SplashScreen splashScreenParam) {
      // Providers are passed rather than values, so shared preferences, the reset use case and
      // Gson are resolved only when a SplashViewModel is requested, not when the subcomponent is
      // built.
      this.splashViewModelProvider = SplashViewModel_Factory.create(appComponentImpl.provideSharedPreferencesProvider, appComponentImpl.provideResetCurrentUseCaseProvider, appComponentImpl.provideGsonProvider);
    }

    @Override
    public void inject(SplashScreen activity) {
      injectSplashScreen(activity);
    }

    /**
     * The order matches the other activities: the Android injector first, then the view model
     * factory.
     */
    private SplashScreen injectSplashScreen(SplashScreen instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SplashScreen_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  private static final class OnBoardingSummaryActivitySubcomponentImpl implements ActivityBindingModule_ContributeOnBoardingSummaryActivity.OnBoardingSummaryActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnBoardingSummaryActivitySubcomponentImpl onBoardingSummaryActivitySubcomponentImpl = this;

    private Provider<OnBoardingSummaryViewModel> onBoardingSummaryViewModelProvider;

    /**
     * Same layout as the splash subcomponent: the module and app component are stored first, then
     * initialize builds the view model provider from them.
     */
    private OnBoardingSummaryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OnBoardingSummaryModule onBoardingSummaryModuleParam,
        OnBoardingSummaryActivity onBoardingSummaryActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.onBoardingSummaryModule = onBoardingSummaryModuleParam;
      initialize(onBoardingSummaryModuleParam, onBoardingSummaryActivityParam);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return OnBoardingSummaryModule_ProvideOnBoardingSummaryViewModelFactoryFactory.provideOnBoardingSummaryViewModelFactory(onBoardingSummaryModule, onBoardingSummaryViewModelProvider);
    }

    private final OnBoardingSummaryModule onBoardingSummaryModule;

    @SuppressWarnings("unchecked")
    private void initialize(final OnBoardingSummaryModule onBoardingSummaryModuleParam,
        final OnBoardingSummaryActivity onBoardingSummaryActivityParam) {
      this.onBoardingSummaryViewModelProvider = OnBoardingSummaryViewModel_Factory.create(appComponentImpl.provideGetSummaryScreenDataUseCaseProvider, appComponentImpl.provideTrackingUseCaseProvider, appComponentImpl.provideSaveUserAndClearOnBoardingDataUserCaseProvider);
    }

    @Override
    public void inject(OnBoardingSummaryActivity activity) {
      injectOnBoardingSummaryActivity(activity);
    }

    private OnBoardingSummaryActivity injectOnBoardingSummaryActivity(
        OnBoardingSummaryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Didomi comes straight from the app component's cMPModule through the module method, not
      // through a cached provider field.
      OnBoardingSummaryActivity_MembersInjector.injectDidomi(instance, CMPModule_ProvideDidomiFactory.provideDidomi(appComponentImpl.cMPModule));
      OnBoardingSummaryActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  private static final class AtInternetConsentActivitySubcomponentImpl implements ActivityBindingModule_ContributeAtInternetConsentActivity.AtInternetConsentActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AtInternetConsentActivitySubcomponentImpl atInternetConsentActivitySubcomponentImpl = this;

    private Provider<ATInternetConsentViewModel> aTInternetConsentViewModelProvider;

    /**
     * The consent view model depends only on the get and set privacy-mode use cases, both taken
     * from the app component as providers.
     */
    private AtInternetConsentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ATInternetConsentModule aTInternetConsentModuleParam,
        AtInternetConsentActivity atInternetConsentActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.aTInternetConsentModule = aTInternetConsentModuleParam;
      initialize(aTInternetConsentModuleParam, atInternetConsentActivityParam);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return ATInternetConsentModule_ProvideATInternetConsentViewModelFactoryFactory.provideATInternetConsentViewModelFactory(aTInternetConsentModule, aTInternetConsentViewModelProvider);
    }

    private final ATInternetConsentModule aTInternetConsentModule;

    @SuppressWarnings("unchecked")
    private void initialize(final ATInternetConsentModule aTInternetConsentModuleParam,
        final AtInternetConsentActivity atInternetConsentActivityParam) {
      this.aTInternetConsentViewModelProvider = ATInternetConsentViewModel_Factory.create(appComponentImpl.provideGetATInternetPrivacyModeUseCaseProvider, appComponentImpl.provideSetATInternetPrivacyModeUseCaseProvider);
    }

    @Override
    public void inject(AtInternetConsentActivity activity) {
      injectAtInternetConsentActivity(activity);
    }

    private AtInternetConsentActivity injectAtInternetConsentActivity(
        AtInternetConsentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      AtInternetConsentActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  private static final class MenuContentActivitySubcomponentImpl implements ActivityBindingModule_ContributeMenuContentActivity.MenuContentActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MenuContentActivitySubcomponentImpl menuContentActivitySubcomponentImpl = this;

    /**
     * This subcomponent has no initialize and no provider fields. Every dependency is fetched with
     * get() each time one of the helper methods below runs.
     */
    private MenuContentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MenuContentModule menuContentModuleParam,
        MenuContentActivity menuContentActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.menuContentModule = menuContentModuleParam;
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      // Unlike the other screens, this factory receives resolved values rather than providers.
      // Each call pulls the current instances from the app component at that moment.
      return MenuContentModule_ProvideMenuContentViewModelFactoryFactory.provideMenuContentViewModelFactory(menuContentModule, appComponentImpl.provideNotifyLoadingCompleteProvider.get(), appComponentImpl.provideNotifyHeaderRemovedProvider.get(), appComponentImpl.provideWebViewClickEventProvider.get(), appComponentImpl.getArticleContentFromJsonUseCase(), appComponentImpl.getCurrentUseCase());
    }

    /**
     * A new OMWebViewClient is built on every call. Its base URL, HTTP access user and password
     * all come from the same menuContentModule instance.
     */
    private OMWebViewClient oMWebViewClient() {
      return new OMWebViewClient(appComponentImpl.provideNotifyHeaderRemovedProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.getATInternetPrivacyModeUseCase(), MenuContentModule_ProvidesBaseUrlFactory.providesBaseUrl(menuContentModule), MenuContentModule_ProvidesHttpAccessUserFactory.providesHttpAccessUser(menuContentModule), MenuContentModule_ProvidesHttpAccessPasswordFactory.providesHttpAccessPassword(menuContentModule));
    }

    /**
     * This builds its own OMWebViewClient through oMWebViewClient(), so each
     * WebViewDefaultSettings gets a separate client and a new JSInterfaceFactory.
     */
    private WebViewDefaultSettings webViewDefaultSettings() {
      return new WebViewDefaultSettings(oMWebViewClient(), appComponentImpl.provideNotifyLoadingCompleteProvider.get(), appComponentImpl.provideUploadFileEventProvider.get(), new JSInterfaceFactory(), appComponentImpl.provideGsonProvider.get(), appComponentImpl.webViewTrackingUseCase(), appComponentImpl.provideWebViewClickEventProvider.get(), menuContentModule.providesIsDebug());
    }

    private final MenuContentModule menuContentModule;

    @Override
    public void inject(MenuContentActivity activity) {
      injectMenuContentActivity(activity);
    }

    /**
     * The base URL is injected separately from the one passed to OMWebViewClient. Both are read
     * from the same menuContentModule, so they stay consistent only as long as that module returns
     * the same value each time.
     */
    private MenuContentActivity injectMenuContentActivity(MenuContentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MenuContentActivity_MembersInjector.injectBaseUrl(instance, MenuContentModule_ProvidesBaseUrlFactory.providesBaseUrl(menuContentModule));
      MenuContentActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      MenuContentActivity_MembersInjector.injectWebViewDefaultSettings(instance, webViewDefaultSettings());
      return instance;
    }
  }

  private static final class MainActivitySubcomponentImpl implements ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private Provider<DeferredExternalAccessLinkCampaignTrackingUseCase> deferredExternalAccessLinkCampaignTrackingUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * Same construction order as the other subcomponents: the app component and the module are
     * stored before initialize reads them.
     */
    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainModule mainModuleParam, MainActivity mainActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainModule = mainModuleParam;
      initialize(mainModuleParam, mainActivityParam);
    }

    /**
     * This wraps mainViewModelProvider, which initialize creates once. Calling it before the
     * constructor finishes would pass null.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return MainModule_ProvideMainViewModelFactoryFactory.provideMainViewModelFactory(mainModule, mainViewModelProvider);
    }

    private final MainModule mainModule;

    /**
     * This field is set in initialize, not in the constructor, so it must not be read before
     * initialize has run.
     */
    private Provider<String> providesYattaUrlProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam,
        final MainActivity mainActivityParam) {
      // The Yatta URL provider and the deferred campaign tracking provider have to be assigned
      // before mainViewModelProvider is built below. Swapping the order would hand null providers
      // to MainViewModel_Factory.create.
      this.providesYattaUrlProvider = MainModule_ProvidesYattaUrlFactory.create(mainModuleParam);
      // The tracking use case gets its own MarketingEmailMapper_Factory. Like the mappers passed
      // below, it is created here rather than taken from the app component.
      this.deferredExternalAccessLinkCampaignTrackingUseCaseProvider = DeferredExternalAccessLinkCampaignTrackingUseCase_Factory.create(appComponentImpl.provideTrackingRepository$app_prodReleaseProvider, MarketingEmailMapper_Factory.create());
      // The arguments are positional and must follow the parameter order of
      // MainViewModel_Factory.create, which has nineteen of them. The three mapper factories are
      // created inline, and the two local providers come from the lines above.
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.provideTrackAppLaunchNumberUseCaseProvider, appComponentImpl.provideTerritoryChangedEventProvider, appComponentImpl.provideBottomBarClickEventProvider, appComponentImpl.provideOnToolbarClickedEventProvider, appComponentImpl.provideUploadFileEventProvider, appComponentImpl.provideWebViewClickEventProvider, appComponentImpl.provideGetOthersUseCaseProvider, appComponentImpl.provideCurrentOthersUseCaseProvider, appComponentImpl.provideGetMainDataUseCaseProvider, MainScreenMapper_Factory.create(), appComponentImpl.provideDidomiProvider, appComponentImpl.provideOneShotVideoUniverseUseCaseProvider, VideoUniverseEntityModelMapper_Factory.create(), appComponentImpl.provideGsonProvider, appComponentImpl.provideGetCurrentUseCaseProvider, appComponentImpl.provideGetConsentForAdjustOptOutUseCaseProvider, providesYattaUrlProvider, ExternalAccessLinkMapper_Factory.create(), deferredExternalAccessLinkCampaignTrackingUseCaseProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The Android injector is set first, then the view model factory. Shared preferences are
     * resolved with get() at injection time rather than stored as a provider.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      MainActivity_MembersInjector.injectSharedPreferences(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Creates one AudioServiceSubcomponentImpl per call, each with a new BuildConfigModule bound to
   * the given service.
   */
  private static final class AudioServiceSubcomponentFactory implements ServiceBindingModule_AudioService.AudioServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AudioServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBindingModule_AudioService.AudioServiceSubcomponent create(AudioService service) {
      // A null service fails here with a NullPointerException, before any subcomponent or module
      // is created.
      Preconditions.checkNotNull(service);
      return new AudioServiceSubcomponentImpl(appComponentImpl, new BuildConfigModule(), service);
    }
  }

  /**
   * Binds WeatherActivity through the FragmentBindingModule_ContributeMeteoFragment subcomponent.
   * Every create call gets a new WeatherModule.
   */
  private static final class WeatherActivitySubcomponentFactory implements FragmentBindingModule_ContributeMeteoFragment.WeatherActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WeatherActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_ContributeMeteoFragment.WeatherActivitySubcomponent create(WeatherActivity fragment) {
      // A null instance is rejected here, before the WeatherModule is created.
      Preconditions.checkNotNull(fragment);
      return new WeatherActivitySubcomponentImpl(appComponentImpl, new WeatherModule(), fragment);
    }
  }

  /**
   * Every create call gets a new TVModule bound to the given TvFragment instance.
   */
  private static final class TvFragmentSubcomponentFactory implements FragmentBindingModule_ContributeTvFragment.TvFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TvFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_ContributeTvFragment.TvFragmentSubcomponent create(TvFragment fragment) {
      // A null fragment is rejected here, so TvFragmentSubcomponentImpl never receives null.
      Preconditions.checkNotNull(fragment);
      return new TvFragmentSubcomponentImpl(appComponentImpl, new TVModule(), fragment);
    }
  }

  /**
   * Holds only the app component reference that its subcomponents share with the other factories
   * in this class.
   */
  private static final class FavoritesFragmentSubcomponentFactory implements FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FavoritesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
