package fr.telrobex.outremer.internal.injection.component;

import androidx.lifecycle.ViewModelProvider;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import fr.telrobex.data.datasources.cache.FavoriteDataSource;
import fr.telrobex.data.datasources.cache.FavoriteDataSource_Factory;
import fr.telrobex.data.repositories.FavoriteRepositoryImpl;
import fr.telrobex.data.repositories.FavoriteRepositoryImpl_Factory;
import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase;
import fr.telrobex.domain.videoplayer.FrontPageUseCase;
import fr.telrobex.outremer.internal.injection.module.CMPModule_ProvideDidomiFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideRadioRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideSaveFavoriteProgramUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvideDeleteProgramFavoriteUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvideFrontPageUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvideGetFtvConsentUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvideGetReplaysUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvideVideoPlayerViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvidesFlavorFactory;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMesNotificationsActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMonEspaceActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeOtherTerritoriesActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributePrincipalTerritoryActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeVideoPlayerActivityActivity;
import fr.telrobex.outremer.internal.injection.module.screens.MesNotificationsModule;
import fr.telrobex.outremer.internal.injection.module.screens.MesNotificationsModule_ProvideMesNotificationsViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.screens.MonEspaceModule;
import fr.telrobex.outremer.internal.injection.module.screens.MonEspaceModule_ProvideMonEspaceViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.screens.MonEspaceModule_ProvidesBaseUrlFactory;
import fr.telrobex.outremer.internal.injection.module.screens.MonEspaceModule_ProvidesVersionNameFactory;
import fr.telrobex.outremer.internal.injection.module.screens.OtherTerritoriesModule;
import fr.telrobex.outremer.internal.injection.module.screens.OtherTerritoriesModule_ProvideOtherTerritoriesViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.screens.PrincipalTerritoryModule;
import fr.telrobex.outremer.internal.injection.module.screens.PrincipalTerritoryModule_ProvidePrincipalTerritoryViewModelFactoryFactory;
import fr.telrobex.presentation.common.ImageLoader;
import fr.telrobex.presentation.mappers.NextToVideoItemMapper_Factory;
import fr.telrobex.presentation.mappers.NotificationScreenMapper_Factory;
import fr.telrobex.presentation.mappers.OnBoardingNotificationScreenMapper_Factory;
import fr.telrobex.presentation.mappers.OthersScreenDataMapper_Factory;
import fr.telrobex.presentation.mappers.PrincipalScreenDataMapper_Factory;
import fr.telrobex.presentation.mappers.UserDataMapper_Factory;
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationViewModel;
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationViewModel_Factory;
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity;
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity_MembersInjector;
import fr.telrobex.presentation.modules.mon_espace.MonEspaceActivity;
import fr.telrobex.presentation.modules.mon_espace.MonEspaceViewModel;
import fr.telrobex.presentation.modules.mon_espace.MonEspaceViewModel_Factory;
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity;
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity_MembersInjector;
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesViewModel;
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesViewModel_Factory;
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity;
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity_MembersInjector;
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryViewModel;
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryViewModel_Factory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory_Factory;
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity;
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity_MembersInjector;
import fr.telrobex.presentation.tv.videoplayer.viewmodel.VideoPlayerViewModel;
import fr.telrobex.presentation.tv.videoplayer.viewmodel.VideoPlayerViewModel_Factory;
import fr.telrobex.presentation.usecase.GetFtvConsentUseCase;
import fr.telrobex.presentation.usecase.GetReplaysUseCase;
import fr.telrobex.presentation.utils.ResourceProvider;
import fr.telrobex.presentation.utils.ResourceProvider_Factory;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Subcomponent for one VideoPlayerActivity. It combines the app-wide providers held by
   * appComponentImpl with the video and favorites bindings built in initialize.
   */
  private static final class VideoPlayerActivitySubcomponentImpl implements ActivityBindingModule_ContributeVideoPlayerActivityActivity.VideoPlayerActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final VideoModule videoModule;

    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    /**
     * A new ViewModelProvider.Factory is built on every call. It reads
     * videoPlayerViewModelProvider, so it must not run before initialize has assigned that field,
     * or the factory receives null.
     */
    private ViewModelProvider.Factory namedViewModelProviderFactory() {
      return VideoModule_ProvideVideoPlayerViewModelFactoryFactory.provideVideoPlayerViewModelFactory(videoModule, videoPlayerViewModelProvider);
    }

    private Provider<GetFtvConsentUseCase> provideGetFtvConsentUseCaseProvider;

    private Provider<GetReplaysUseCase> provideGetReplaysUseCaseProvider;

    private Provider<FavoriteDataSource> favoriteDataSourceProvider;

    private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

    private Provider<FavoritesRepository> provideRadioRepositoryProvider;

    private Provider<GetVideoFavoriteUseCase> provideGetVideoFavoriteUseCaseProvider;

    private Provider<SaveFavoriteProgramUseCase> provideSaveFavoriteProgramUseCaseProvider;

    private Provider<DeleteProgramFavoriteUseCase> provideDeleteProgramFavoriteUseCaseProvider;

    private Provider<FrontPageUseCase> provideFrontPageUseCaseProvider;

    private Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

    /**
     * The order of these assignments matters. Each create call captures the current value of the
     * fields passed to it, so a provider must be assigned before any later line that uses it.
     * Moving a line above its inputs would hand a null provider to the factory. The error would
     * only show when get() is called.
     */
    private void initialize(final VideoModule videoModuleParam, final FavoritesModule favoritesModuleParam,
        final VideoPlayerActivity videoPlayerActivityParam) {
      this.provideGetFtvConsentUseCaseProvider = VideoModule_ProvideGetFtvConsentUseCaseFactory.create(videoModuleParam, appComponentImpl.provideDidomiProvider, appComponentImpl.provideSharedPreferencesProvider);
      this.provideGetReplaysUseCaseProvider = VideoModule_ProvideGetReplaysUseCaseFactory.create(videoModuleParam, appComponentImpl.provideSharedPreferencesProvider, appComponentImpl.provideGsonProvider);
      // The favorites chain builds up in three steps: the data source from the video and audio
      // caches, then the repository implementation from the data source, then the
      // FavoritesRepository binding from that.
      this.favoriteDataSourceProvider = FavoriteDataSource_Factory.create(appComponentImpl.provideFavoriteVideoCacheProvider, appComponentImpl.provideFavoriteAudioCacheProvider);
      this.favoriteRepositoryImplProvider = FavoriteRepositoryImpl_Factory.create(favoriteDataSourceProvider);
      this.provideRadioRepositoryProvider = FavoritesModule_ProvideRadioRepositoryFactory.create(favoritesModuleParam, favoriteRepositoryImplProvider);
      this.provideGetVideoFavoriteUseCaseProvider = FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory.create(favoritesModuleParam, provideRadioRepositoryProvider);
      this.provideSaveFavoriteProgramUseCaseProvider = FavoritesModule_ProvideSaveFavoriteProgramUseCaseFactory.create(favoritesModuleParam, provideRadioRepositoryProvider);
      // The delete use case comes from VideoModule, while get and save come from FavoritesModule.
      // All three still read the same repository provider.
      this.provideDeleteProgramFavoriteUseCaseProvider = VideoModule_ProvideDeleteProgramFavoriteUseCaseFactory.create(videoModuleParam, provideRadioRepositoryProvider);
      this.provideFrontPageUseCaseProvider = VideoModule_ProvideFrontPageUseCaseFactory.create(videoModuleParam, appComponentImpl.provideVideoUniverseRepositoryProvider);
      this.videoUniverseViewElementFactoryProvider = VideoUniverseViewElementFactory_Factory.create(appComponentImpl.provideVideoItemViewElementFactoryProvider);
      // Assigned last because it takes nearly every provider above. None of these providers is
      // wrapped in a caching provider here, so each get() on the view model provider builds a new
      // view model with new use cases.
      this.videoPlayerViewModelProvider = VideoPlayerViewModel_Factory.create(provideGetFtvConsentUseCaseProvider, appComponentImpl.provideGsonProvider, NextToVideoItemMapper_Factory.create(), provideGetReplaysUseCaseProvider, provideGetVideoFavoriteUseCaseProvider, provideSaveFavoriteProgramUseCaseProvider, provideDeleteProgramFavoriteUseCaseProvider, appComponentImpl.provideTrackingUseCaseProvider, provideFrontPageUseCaseProvider, videoUniverseViewElementFactoryProvider, appComponentImpl.provideGetCurrentUseCaseProvider);
    }

    /**
     * Entry point called by dagger.android when the activity is injected. The returned instance is
     * not needed.
     */
    @Override
    public void inject(VideoPlayerActivity arg0) {
      injectVideoPlayerActivity(arg0);
    }

    /**
     * Fields are set on the instance passed in; no new activity is created.
     */
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      // The base-class injector is set first, as dagger.android does for DaggerAppCompatActivity.
      // Fragments hosted by this activity find their own injectors through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The flavor is read from videoModule on each injection, not through a Provider field.
      VideoPlayerActivity_MembersInjector.injectFlavor(instance, VideoModule_ProvidesFlavorFactory.providesFlavor(videoModule));
      VideoPlayerActivity_MembersInjector.injectReplaysAdapterFactory(instance, replaysAdapterFactory());
      VideoPlayerActivity_MembersInjector.injectImageLoader(instance, (ImageLoader) appComponentImpl.provideImageLoaderProvider.get());
      // Each injection gets its own factory instance (see namedViewModelProviderFactory).
      VideoPlayerActivity_MembersInjector.injectViewModelFactory(instance, namedViewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for OtherTerritoriesActivity. Apart from the mapper, all of the view model's
   * inputs come from the app component.
   */
  private static final class OtherTerritoriesActivitySubcomponentImpl implements ActivityBindingModule_ContributeOtherTerritoriesActivity.OtherTerritoriesActivitySubcomponent {
    private final OtherTerritoriesActivitySubcomponentImpl otherTerritoriesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final OtherTerritoriesModule otherTerritoriesModule;

    private Provider<OtherTerritoriesViewModel> otherTerritoriesViewModelProvider;

    /**
     * initialize runs in the constructor, so the view model provider is set before inject can be
     * called.
     */
    private OtherTerritoriesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OtherTerritoriesModule otherTerritoriesModule, OtherTerritoriesActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.otherTerritoriesModule = otherTerritoriesModule;
      initialize(otherTerritoriesModule, activity);
    }

    /**
     * A new factory is built per call, and it closes over the provider set in initialize.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return OtherTerritoriesModule_ProvideOtherTerritoriesViewModelFactoryFactory.provideOtherTerritoriesViewModelFactory(otherTerritoriesModule, otherTerritoriesViewModelProvider);
    }

    private void initialize(final OtherTerritoriesModule otherTerritoriesModuleParam,
        final OtherTerritoriesActivity otherTerritoriesActivityParam) {
      // OthersScreenDataMapper_Factory.create() takes no inputs, so the mapper depends on nothing
      // in the graph.
      this.otherTerritoriesViewModelProvider = OtherTerritoriesViewModel_Factory.create(appComponentImpl.provideUpdateOnBoardingOthersUseCaseProvider, appComponentImpl.provideSaveOthersUseCaseProvider, appComponentImpl.provideGetOthersScreenDataUseCaseProvider, OthersScreenDataMapper_Factory.create(), appComponentImpl.provideDidomiProvider, appComponentImpl.provideTrackingUseCaseProvider, appComponentImpl.provideGetCurrentUseCaseProvider, appComponentImpl.provideAirshipProvider);
    }

    @Override
    public void inject(OtherTerritoriesActivity arg0) {
      injectOtherTerritoriesActivity(arg0);
    }

    private OtherTerritoriesActivity injectOtherTerritoriesActivity(OtherTerritoriesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      OtherTerritoriesActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for PrincipalTerritoryActivity, laid out the same way as the other-territories
   * one.
   */
  private static final class PrincipalTerritoryActivitySubcomponentImpl implements ActivityBindingModule_ContributePrincipalTerritoryActivity.PrincipalTerritoryActivitySubcomponent {
    private final PrincipalTerritoryActivitySubcomponentImpl principalTerritoryActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PrincipalTerritoryModule principalTerritoryModule;

    private Provider<PrincipalTerritoryViewModel> principalTerritoryViewModelProvider;

    /**
     * The constructor assigns appComponentImpl before calling initialize. initialize reads
     * appComponentImpl, so swapping these lines would throw a NullPointerException.
     */
    private PrincipalTerritoryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PrincipalTerritoryModule principalTerritoryModule, PrincipalTerritoryActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.principalTerritoryModule = principalTerritoryModule;
      initialize(principalTerritoryModule, activity);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return PrincipalTerritoryModule_ProvidePrincipalTerritoryViewModelFactoryFactory.providePrincipalTerritoryViewModelFactory(principalTerritoryModule, principalTerritoryViewModelProvider);
    }

    private void initialize(final PrincipalTerritoryModule principalTerritoryModuleParam,
        final PrincipalTerritoryActivity principalTerritoryActivityParam) {
      this.principalTerritoryViewModelProvider = PrincipalTerritoryViewModel_Factory.create(appComponentImpl.provideDidomiProvider, appComponentImpl.provideResetOnBoardingStateUseCaseProvider, appComponentImpl.provideSaveAddedPrincipalUseCaseProvider, appComponentImpl.provideUpdatePrincipalAndOthersUseCaseProvider, appComponentImpl.provideGetPrincipalScreenUseCaseProvider, appComponentImpl.provideTrackingUseCaseProvider, appComponentImpl.provideGetCurrentUseCaseProvider, PrincipalScreenDataMapper_Factory.create());
    }

    @Override
    public void inject(PrincipalTerritoryActivity arg0) {
      injectPrincipalTerritoryActivity(arg0);
    }

    private PrincipalTerritoryActivity injectPrincipalTerritoryActivity(
        PrincipalTerritoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PrincipalTerritoryActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for MesNotificationsActivity. It injects a view model factory and, in addition, a
   * Didomi instance.
   */
  private static final class MesNotificationsActivitySubcomponentImpl implements ActivityBindingModule_ContributeMesNotificationsActivity.MesNotificationsActivitySubcomponent {
    private final MesNotificationsActivitySubcomponentImpl mesNotificationsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MesNotificationsModule mesNotificationsModule;

    private Provider<MesNotificationViewModel> mesNotificationViewModelProvider;

    /**
     * appComponentImpl must be set before initialize, which reads its providers.
     */
    private MesNotificationsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MesNotificationsModule mesNotificationsModule, MesNotificationsActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.mesNotificationsModule = mesNotificationsModule;
      initialize(mesNotificationsModule, activity);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return MesNotificationsModule_ProvideMesNotificationsViewModelFactoryFactory.provideMesNotificationsViewModelFactory(mesNotificationsModule, mesNotificationViewModelProvider);
    }

    private void initialize(final MesNotificationsModule mesNotificationsModuleParam,
        final MesNotificationsActivity mesNotificationsActivityParam) {
      // Both notification mappers take no dependencies. The view model reads shared preferences
      // directly, along with its use cases.
      this.mesNotificationViewModelProvider = MesNotificationViewModel_Factory.create(appComponentImpl.provideSharedPreferencesProvider, appComponentImpl.provideGetNotificationsScreenDataUseCaseProvider, appComponentImpl.provideSetOnBoardingPushPreferencesUseCaseProvider, appComponentImpl.provideGetOnBoardingNotificationsScreenDataUseCaseProvider, NotificationScreenMapper_Factory.create(), OnBoardingNotificationScreenMapper_Factory.create(), appComponentImpl.provideTrackingUseCaseProvider, appComponentImpl.provideAirshipProvider, appComponentImpl.providesJoNotificationEventUseCaseProvider, appComponentImpl.provideGetCurrentUseCaseProvider);
    }

    @Override
    public void inject(MesNotificationsActivity arg0) {
      injectMesNotificationsActivity(arg0);
    }

    private MesNotificationsActivity injectMesNotificationsActivity(
        MesNotificationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MesNotificationsActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      // Didomi is taken by calling the CMP module method directly for each injection. The view
      // model gets it through provideDidomiProvider instead.
      MesNotificationsActivity_MembersInjector.injectDidomi(instance, CMPModule_ProvideDidomiFactory.provideDidomi(appComponentImpl.cMPModule));
      return instance;
    }
  }

  /**
   * Subcomponent for MonEspaceActivity. The version name and base URL are bound per activity from
   * MonEspaceModule.
   */
  private static final class MonEspaceActivitySubcomponentImpl implements ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent {
    private final MonEspaceActivitySubcomponentImpl monEspaceActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MonEspaceModule monEspaceModule;

    private Provider<String> providesVersionNameProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<String> providesBaseUrlProvider;

    private Provider<MonEspaceViewModel> monEspaceViewModelProvider;

    /**
     * appComponentImpl and monEspaceModule are assigned before initialize. initialize reads
     * appComponentImpl's providers, and viewModelProviderFactory later reads the stored module.
     */
    private MonEspaceActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MonEspaceModule monEspaceModule,
        MonEspaceActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.monEspaceModule = monEspaceModule;
      initialize(monEspaceModule, activity);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return MonEspaceModule_ProvideMonEspaceViewModelFactoryFactory.provideMonEspaceViewModelFactory(monEspaceModule, monEspaceViewModelProvider);
    }

    /**
     * The version name provider must be assigned before the ResourceProvider factory, which
     * captures it. The view model provider must come last because it takes both the resource
     * provider and the base URL provider.
     */
    private void initialize(final MonEspaceModule monEspaceModuleParam,
        final MonEspaceActivity monEspaceActivityParam) {
      this.providesVersionNameProvider = MonEspaceModule_ProvidesVersionNameFactory.create(monEspaceModuleParam);
      // ResourceProvider combines the app context with the version name from this activity's
      // module.
      this.resourceProvider = ResourceProvider_Factory.create(appComponentImpl.provideContextProvider, providesVersionNameProvider);
      this.providesBaseUrlProvider = MonEspaceModule_ProvidesBaseUrlFactory.create(monEspaceModuleParam);
      // The base URL is passed as its own String provider. The version name also has type String,
      // so the two are told apart only by which provider field is passed at each argument
      // position.
      this.monEspaceViewModelProvider = MonEspaceViewModel_Factory.create(appComponentImpl.provideDidomiProvider, appComponentImpl.provideGetContactUrlUseCaseProvider, appComponentImpl.provideGetPrincipalOthersAndNotificationsUseCaseProvider, UserDataMapper_Factory.create(), appComponentImpl.provideTrackingUseCaseProvider, resourceProvider, appComponentImpl.provideGetCurrentUseCaseProvider, providesBaseUrlProvider);
    }

    @Override
    public void inject(MonEspaceActivity arg0) {
      injectMonEspaceActivity(arg0);
    }
  }
}
