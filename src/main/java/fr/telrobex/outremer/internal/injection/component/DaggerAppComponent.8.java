package fr.telrobex.outremer.internal.injection.component;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import fr.telrobex.data.datasources.cache.FavoriteDataSource;
import fr.telrobex.data.datasources.cache.FavoriteDataSource_Factory;
import fr.telrobex.data.repositories.FavoriteRepositoryImpl;
import fr.telrobex.data.repositories.FavoriteRepositoryImpl_Factory;
import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetAudioFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;
import fr.telrobex.domain.usecase.favorites.SaveFavoritePodcastUseCase;
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase;
import fr.telrobex.domain.videoplayer.FrontPageUseCase;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideGetAudioFavoriteUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideRadioRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideSaveFavoritePodcastUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideSaveFavoriteProgramUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.RadioModule;
import fr.telrobex.outremer.internal.injection.module.RadioModule_ProvideDeletePodcastFavoriteUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.RadioModule_ProvidePodcastEpisodeItemFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.RadioModule_ProvidePodcastViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.RadioModule_ProvidesAudioMeansBearerTokenFactory;
import fr.telrobex.outremer.internal.injection.module.RadioModule_ProvidesBaseAudioMeansUrlFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvideDeleteProgramFavoriteUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvideProgramViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvideSaveReplaysUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvidesVersionNameFactory;
import fr.telrobex.outremer.internal.injection.module.VideoModule_ProvidesYattaUrlFactory;
import fr.telrobex.outremer.internal.injection.module.WebModule;
import fr.telrobex.outremer.internal.injection.module.WebModule_ProvideWebViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.WebModule_ProvidesBaseUrlFactory;
import fr.telrobex.outremer.internal.injection.module.WebModule_ProvidesHttpAccessPasswordFactory;
import fr.telrobex.outremer.internal.injection.module.WebModule_ProvidesHttpAccessUserFactory;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributePodcastActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeProgramActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeVideoPlayerActivityActivity;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeWebFragment;
import fr.telrobex.presentation.common.ImageLoader;
import fr.telrobex.presentation.events.INotifyHeaderRemoved;
import fr.telrobex.presentation.events.INotifyLoadingComplete;
import fr.telrobex.presentation.events.IUploadFileEvent;
import fr.telrobex.presentation.events.IWebViewClickEvent;
import fr.telrobex.presentation.mappers.CollectionReplaysEntityModelMapper_Factory;
import fr.telrobex.presentation.mappers.PodcastEntityModelMapper_Factory;
import fr.telrobex.presentation.mappers.ReplaysEntityModelMapper_Factory;
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity;
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity_MembersInjector;
import fr.telrobex.presentation.radio.podcast.viewelement.factory.PodcastEpisodeItemFactory;
import fr.telrobex.presentation.radio.podcast.viewmodel.PodcastViewModel;
import fr.telrobex.presentation.radio.podcast.viewmodel.PodcastViewModel_Factory;
import fr.telrobex.presentation.tv.ProgramActivity;
import fr.telrobex.presentation.tv.ProgramActivity_MembersInjector;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;
import fr.telrobex.presentation.tv.factory.ReplaysAdapterFactory;
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity;
import fr.telrobex.presentation.tv.videoplayer.viewmodel.VideoPlayerViewModel;
import fr.telrobex.presentation.tv.viewmodel.ProgramViewModel;
import fr.telrobex.presentation.tv.viewmodel.ProgramViewModel_Factory;
import fr.telrobex.presentation.usecase.GetFtvConsentUseCase;
import fr.telrobex.presentation.usecase.GetReplaysUseCase;
import fr.telrobex.presentation.usecase.SaveReplaysUseCase;
import fr.telrobex.presentation.utils.ResourceProvider;
import fr.telrobex.presentation.utils.ResourceProvider_Factory;
import fr.telrobex.presentation.utils.WebViewDefaultSettings;
import fr.telrobex.presentation.web.JSInterfaceFactory;
import fr.telrobex.presentation.web.OMWebViewClient;
import fr.telrobex.presentation.web.WebFragment;
import fr.telrobex.presentation.web.WebFragment_MembersInjector;
import fr.telrobex.presentation.web.WebViewModel;
import fr.telrobex.presentation.web.WebViewModel_Factory;

import javax.inject.Provider;

/**
 * Dagger component root. Each nested subcomponent builds the object graph for one screen type.
 * App-wide bindings are read through the shared AppComponentImpl, and per-screen bindings come
 * from the module handed to the subcomponent.
 */
public final class DaggerAppComponent {

  /**
   * Injects a WebFragment. A new web view client and settings object are built for every
   * injection, while notifiers, preferences and Gson come from app-level providers.
   */
  private static final class WebFragmentSubcomponentImpl implements FragmentBindingModule_ContributeWebFragment.WebFragmentSubcomponent {
    private final WebModule webModule;

    private final AppComponentImpl appComponentImpl;

    private final WebFragmentSubcomponentImpl webFragmentSubcomponentImpl = this;

    private Provider<String> providesBaseUrlProvider;

    private Provider<WebViewModel> webViewModelProvider;

    /**
     * The fields must be assigned before initialize runs, because initialize reads
     * appComponentImpl to wire the view model provider.
     */
    private WebFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, WebModule webModule,
        WebFragment webFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.webModule = webModule;
      initialize(webModule, webFragmentParam);

    }

    /**
     * The Provider is passed rather than a WebViewModel, so the view model is built only when the
     * ViewModelProvider asks for it. A fresh factory object is returned on every call.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return WebModule_ProvideWebViewModelFactoryFactory.provideWebViewModelFactory(webModule, webViewModelProvider);
    }

    /**
     * The base URL and HTTP access credentials are read directly from webModule here, not through
     * providesBaseUrlProvider. Both routes end in the same module method.
     */
    private OMWebViewClient oMWebViewClient() {
      return new OMWebViewClient(
                 (INotifyHeaderRemoved) appComponentImpl.provideNotifyHeaderRemovedProvider.get(), 
                 (SharedPreferences) appComponentImpl.provideSharedPreferencesProvider.get(), 
                 appComponentImpl.getATInternetPrivacyModeUseCase(), 
                 WebModule_ProvidesBaseUrlFactory.providesBaseUrl(webModule), 
                 WebModule_ProvidesHttpAccessUserFactory.providesHttpAccessUser(webModule), 
                 WebModule_ProvidesHttpAccessPasswordFactory.providesHttpAccessPassword(webModule));
    }

    /**
     * Calls oMWebViewClient() each time, so every settings object owns its own client instance.
     * The app-level providers return Object here, hence the casts.
     */
    private WebViewDefaultSettings webViewDefaultSettings() {
      return new WebViewDefaultSettings(oMWebViewClient(), 
                 (INotifyLoadingComplete) appComponentImpl.provideNotifyLoadingCompleteProvider.get(), 
                 (IUploadFileEvent) appComponentImpl.provideUploadFileEventProvider.get(), 
                 new JSInterfaceFactory(), 
                 (Gson) appComponentImpl.provideGsonProvider.get(), 
                 appComponentImpl.webViewTrackingUseCase(), 
                 (IWebViewClickEvent) appComponentImpl.provideWebViewClickEventProvider.get(), 
                 webModule.providesIsDebug());
    }

    /**
     * providesBaseUrlProvider has to exist before WebViewModel_Factory.create receives it.
     * Swapping these two lines would hand the factory a null provider.
     */
    private void initialize(final WebModule webModule, final WebFragment webFragmentParam) {
      this.providesBaseUrlProvider = WebModule_ProvidesBaseUrlFactory.create(webModule);
      this.webViewModelProvider = WebViewModel_Factory.create(appComponentImpl.provideNotifyLoadingCompleteProvider, appComponentImpl.provideTerritoryChangedEventProvider, appComponentImpl.provideBottomBarClickEventProvider, appComponentImpl.provideOnToolbarClickedEventProvider, appComponentImpl.provideGetCurrentUseCaseProvider, providesBaseUrlProvider);
    }

    @Override
    public void inject(WebFragment webFragment) {
      injectWebFragment(webFragment);
    }

    /**
     * The Android injector goes in first so the fragment's DaggerFragment base has it. The view
     * model factory and the web view settings follow.
     */
    private WebFragment injectWebFragment(WebFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WebFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      WebFragment_MembersInjector.injectWebViewDefaultSettings(instance, webViewDefaultSettings());
      return instance;
    }
  }

  /**
   * Injects a PodcastActivity. It rebuilds the favorites chain (data source, repository, use
   * cases) for this subcomponent, while the favorite caches underneath come from the app
   * component.
   */
  private static final class PodcastActivitySubcomponentImpl implements ActivityBindingModule_ContributePodcastActivity.PodcastActivitySubcomponent {
    private final RadioModule radioModule;

    private final AppComponentImpl appComponentImpl;

    private final PodcastActivitySubcomponentImpl podcastActivitySubcomponentImpl = this;

    private Provider<GetAudioFavoriteUseCase> provideGetAudioFavoriteUseCaseProvider;

    private Provider<FavoritesRepository> provideRadioRepositoryProvider;

    private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

    private Provider<FavoriteDataSource> favoriteDataSourceProvider;

    private Provider<SaveFavoritePodcastUseCase> provideSaveFavoritePodcastUseCaseProvider;

    private Provider<DeletePodcastFavoriteUseCase> provideDeletePodcastFavoriteUseCaseProvider;

    private Provider<PodcastEpisodeItemFactory> providePodcastEpisodeItemFactoryProvider;

    private Provider<String> providesBaseAudioMeansUrlProvider;

    private Provider<String> providesAudioMeansBearerTokenProvider;

    private Provider<PodcastViewModel> podcastViewModelProvider;

    /**
     * Only radioModule is kept as a field, because namedViewModelProviderFactory needs it after
     * construction. favoritesModuleParam is used only inside initialize.
     */
    private PodcastActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RadioModule radioModule, FavoritesModule favoritesModuleParam,
        PodcastActivity podcastActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.radioModule = radioModule;
      initialize(radioModule, favoritesModuleParam, podcastActivityParam);

    }

    /**
     * Hands the lazy podcastViewModelProvider to RadioModule. No PodcastViewModel exists until the
     * ViewModelProvider requests one.
     */
    private ViewModelProvider.Factory namedViewModelProviderFactory() {
      return RadioModule_ProvidePodcastViewModelFactoryFactory.providePodcastViewModelFactory(radioModule, podcastViewModelProvider);
    }

    /**
     * Order follows dependencies. The data source comes first, then FavoriteRepositoryImpl, then
     * the FavoritesRepository binding, then the use cases that take it, and finally the view model
     * that takes all of them. Each create() captures the provider field as it is at that moment,
     * so moving a line above its dependency passes null.
     */
    private void initialize(final RadioModule radioModule, final FavoritesModule favoritesModuleParam,
        final PodcastActivity podcastActivityParam) {
      // Wraps both the video and the audio favorite caches. The same pair is wired in
      // ProgramActivitySubcomponentImpl.
      this.favoriteDataSourceProvider = FavoriteDataSource_Factory.create(appComponentImpl.provideFavoriteVideoCacheProvider, appComponentImpl.provideFavoriteAudioCacheProvider);
      this.favoriteRepositoryImplProvider = FavoriteRepositoryImpl_Factory.create(favoriteDataSourceProvider);
      this.provideRadioRepositoryProvider = FavoritesModule_ProvideRadioRepositoryFactory.create(favoritesModuleParam, favoriteRepositoryImplProvider);
      this.provideGetAudioFavoriteUseCaseProvider = FavoritesModule_ProvideGetAudioFavoriteUseCaseFactory.create(favoritesModuleParam, provideRadioRepositoryProvider);
      this.provideSaveFavoritePodcastUseCaseProvider = FavoritesModule_ProvideSaveFavoritePodcastUseCaseFactory.create(favoritesModuleParam, provideRadioRepositoryProvider);
      this.provideDeletePodcastFavoriteUseCaseProvider = RadioModule_ProvideDeletePodcastFavoriteUseCaseFactory.create(radioModule, provideRadioRepositoryProvider);
      this.providePodcastEpisodeItemFactoryProvider = RadioModule_ProvidePodcastEpisodeItemFactoryFactory.create(radioModule);
      this.providesBaseAudioMeansUrlProvider = RadioModule_ProvidesBaseAudioMeansUrlFactory.create(radioModule);
      this.providesAudioMeansBearerTokenProvider = RadioModule_ProvidesAudioMeansBearerTokenFactory.create(radioModule);
      // PodcastEntityModelMapper_Factory.create() takes no dependencies. The mapper is built from
      // nothing each time the view model is created.
      this.podcastViewModelProvider = PodcastViewModel_Factory.create(appComponentImpl.provideGetPodcastDetailsUseCaseProvider, PodcastEntityModelMapper_Factory.create(), provideGetAudioFavoriteUseCaseProvider, provideSaveFavoritePodcastUseCaseProvider, provideDeletePodcastFavoriteUseCaseProvider, appComponentImpl.providePlayerStateChangedEventProvider, appComponentImpl.providePodcastPlayerStateEventProvider, appComponentImpl.provideTrackingUseCaseProvider, appComponentImpl.provideGsonProvider, providePodcastEpisodeItemFactoryProvider, appComponentImpl.provideAudioPlayerUseCaseProvider, providesBaseAudioMeansUrlProvider, providesAudioMeansBearerTokenProvider, appComponentImpl.provideGetCurrentUseCaseProvider);
    }

    @Override
    public void inject(PodcastActivity podcastActivity) {
      injectPodcastActivity(podcastActivity);
    }

    /**
     * Only the image loader and the view model factory are set on PodcastActivity. The image
     * loader is read once from the app-level provider at injection time.
     */
    private PodcastActivity injectPodcastActivity(PodcastActivity instance) {
      PodcastActivity_MembersInjector.injectImageLoader(instance, (ImageLoader) appComponentImpl.provideImageLoaderProvider.get());
      PodcastActivity_MembersInjector.injectViewModelFactory(instance, namedViewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Injects a ProgramActivity. It uses its own copy of the favorites chain plus replay, resource
   * and version bindings from VideoModule.
   */
  private static final class ProgramActivitySubcomponentImpl implements ActivityBindingModule_ContributeProgramActivity.ProgramActivitySubcomponent {
    private final VideoModule videoModule;

    private final AppComponentImpl appComponentImpl;

    private final ProgramActivitySubcomponentImpl programActivitySubcomponentImpl = this;

    private Provider<String> providesVersionNameProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<GetVideoFavoriteUseCase> provideGetVideoFavoriteUseCaseProvider;

    private Provider<FavoritesRepository> provideRadioRepositoryProvider;

    private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

    private Provider<FavoriteDataSource> favoriteDataSourceProvider;

    private Provider<SaveFavoriteProgramUseCase> provideSaveFavoriteProgramUseCaseProvider;

    private Provider<DeleteProgramFavoriteUseCase> provideDeleteProgramFavoriteUseCaseProvider;

    private Provider<SaveReplaysUseCase> provideSaveReplaysUseCaseProvider;

    private Provider<String> providesYattaUrlProvider;

    private Provider<ProgramViewModel> programViewModelProvider;

    /**
     * videoModule is kept because replay and view model factory methods use it after construction.
     * favoritesModuleParam is consumed inside initialize only.
     */
    private ProgramActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        VideoModule videoModule, FavoritesModule favoritesModuleParam,
        ProgramActivity programActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.videoModule = videoModule;
      initialize(videoModule, favoritesModuleParam, programActivityParam);

    }

    /**
     * Each call builds a new ReplaysAdapterFactory around the image loader current in the app
     * component.
     */
    private ReplaysAdapterFactory replaysAdapterFactory() {
      return new ReplaysAdapterFactory((ImageLoader) appComponentImpl.provideImageLoaderProvider.get());
    }

    private ViewModelProvider.Factory namedViewModelProviderFactory() {
      return VideoModule_ProvideProgramViewModelFactoryFactory.provideProgramViewModelFactory(videoModule, programViewModelProvider);
    }

    /**
     * The version name provider must precede ResourceProvider_Factory.create, and the favorites
     * chain must run from data source to use cases before ProgramViewModel_Factory.create captures
     * them. Any provider used before its line leaves a null inside the view model factory.
     */
    private void initialize(final VideoModule videoModule, final FavoritesModule favoritesModuleParam,
        final ProgramActivity programActivityParam) {
      this.providesVersionNameProvider = VideoModule_ProvidesVersionNameFactory.create(videoModule);
      this.resourceProvider = ResourceProvider_Factory.create(appComponentImpl.provideContextProvider, providesVersionNameProvider);
      this.favoriteDataSourceProvider = FavoriteDataSource_Factory.create(appComponentImpl.provideFavoriteVideoCacheProvider, appComponentImpl.provideFavoriteAudioCacheProvider);
      this.favoriteRepositoryImplProvider = FavoriteRepositoryImpl_Factory.create(favoriteDataSourceProvider);
      // provideRadioRepositoryProvider also serves video favorites here. The get, save and delete
      // program use cases all share this one FavoritesRepository provider.
      this.provideRadioRepositoryProvider = FavoritesModule_ProvideRadioRepositoryFactory.create(favoritesModuleParam, favoriteRepositoryImplProvider);
      this.provideGetVideoFavoriteUseCaseProvider = FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory.create(favoritesModuleParam, provideRadioRepositoryProvider);
      this.provideSaveFavoriteProgramUseCaseProvider = FavoritesModule_ProvideSaveFavoriteProgramUseCaseFactory.create(favoritesModuleParam, provideRadioRepositoryProvider);
      this.provideDeleteProgramFavoriteUseCaseProvider = VideoModule_ProvideDeleteProgramFavoriteUseCaseFactory.create(videoModule, provideRadioRepositoryProvider);
      // Saving replays depends on the app-level SharedPreferences and Gson, not on the favorites
      // repository.
      this.provideSaveReplaysUseCaseProvider = VideoModule_ProvideSaveReplaysUseCaseFactory.create(videoModule, appComponentImpl.provideSharedPreferencesProvider, appComponentImpl.provideGsonProvider);
      this.providesYattaUrlProvider = VideoModule_ProvidesYattaUrlFactory.create(videoModule);
      // Both mapper factories take no dependencies. Gson and the tracking and current-territory
      // use cases come from the app component, shared with the podcast and web screens.
      this.programViewModelProvider = ProgramViewModel_Factory.create(resourceProvider, appComponentImpl.provideGsonProvider, appComponentImpl.provideGetProgramReplaysUseCaseProvider, appComponentImpl.provideGetCollectionReplaysUseCaseProvider, provideGetVideoFavoriteUseCaseProvider, provideSaveFavoriteProgramUseCaseProvider, provideDeleteProgramFavoriteUseCaseProvider, ReplaysEntityModelMapper_Factory.create(), CollectionReplaysEntityModelMapper_Factory.create(), appComponentImpl.provideTrackingUseCaseProvider, provideSaveReplaysUseCaseProvider, providesYattaUrlProvider, appComponentImpl.provideGetCurrentUseCaseProvider);
    }

    @Override
    public void inject(ProgramActivity programActivity) {
      injectProgramActivity(programActivity);
    }

    /**
     * The Android injector is set first because ProgramActivity relies on the
     * DaggerAppCompatActivity base. The image loader, adapter factory and view model factory
     * follow, each created at injection time.
     */
    private ProgramActivity injectProgramActivity(ProgramActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ProgramActivity_MembersInjector.injectImageLoader(instance, (ImageLoader) appComponentImpl.provideImageLoaderProvider.get());
      ProgramActivity_MembersInjector.injectReplaysAdapterFactory(instance, replaysAdapterFactory());
      ProgramActivity_MembersInjector.injectViewModelFactory(instance, namedViewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Holds the providers for a VideoPlayerActivity. It uses the same favorites chain shape as the
   * program screen, plus front page, consent, replay and view element bindings.
   */
  private static final class VideoPlayerActivitySubcomponentImpl implements ActivityBindingModule_ContributeVideoPlayerActivityActivity.VideoPlayerActivitySubcomponent {
    private final VideoModule videoModule;

    private final AppComponentImpl appComponentImpl;

    private final VideoPlayerActivitySubcomponentImpl videoPlayerActivitySubcomponentImpl = this;

    private Provider<FrontPageUseCase> provideFrontPageUseCaseProvider;

    private Provider<GetFtvConsentUseCase> provideGetFtvConsentUseCaseProvider;

    private Provider<GetVideoFavoriteUseCase> provideGetVideoFavoriteUseCaseProvider;

    private Provider<FavoritesRepository> provideRadioRepositoryProvider;

    private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

    private Provider<FavoriteDataSource> favoriteDataSourceProvider;

    private Provider<SaveFavoriteProgramUseCase> provideSaveFavoriteProgramUseCaseProvider;

    private Provider<DeleteProgramFavoriteUseCase> provideDeleteProgramFavoriteUseCaseProvider;

    private Provider<GetReplaysUseCase> provideGetReplaysUseCaseProvider;

    private Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    /**
     * Fields are set before initialize so that it can read appComponentImpl and videoModule.
     */
    private VideoPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        VideoModule videoModule, FavoritesModule favoritesModule,
        VideoPlayerActivity videoPlayerActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.videoModule = videoModule;
      initialize(videoModule, favoritesModule, videoPlayerActivityParam);

    }

    /**
     * Same construction as in ProgramActivitySubcomponentImpl. There is a new adapter factory per
     * call, with the image loader taken from the app component.
     */
    private ReplaysAdapterFactory replaysAdapterFactory() {
      return new ReplaysAdapterFactory((ImageLoader) appComponentImpl.provideImageLoaderProvider.get());
    }
  }
}
