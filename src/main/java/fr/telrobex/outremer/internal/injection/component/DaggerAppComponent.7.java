package fr.telrobex.outremer.internal.injection.component;

import androidx.lifecycle.ViewModelProvider;
import dagger.android.support.DaggerFragment_MembersInjector;
import fr.telrobex.data.articles.datasource.headline.local.LocalArticlesDataSource;
import fr.telrobex.data.articles.datasource.headline.local.LocalArticlesDataSourceImpl_Factory;
import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSource;
import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSourceImpl;
import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSourceImpl_Factory;
import fr.telrobex.data.articles.mapper.ArticlesMapper_Factory;
import fr.telrobex.data.articles.repository.headline.ArticlesRepositoryImpl;
import fr.telrobex.data.articles.repository.headline.ArticlesRepositoryImpl_Factory;
import fr.telrobex.data.jt.jtpath.datasource.JtPathDataSource;
import fr.telrobex.data.jt.jtpath.datasource.JtPathDataSourceImpl_Factory;
import fr.telrobex.data.jt.jtpath.repository.JtPathRepositoryImpl;
import fr.telrobex.data.jt.jtpath.repository.JtPathRepositoryImpl_Factory;
import fr.telrobex.data.jt.programreplays.datasource.ProgramReplaysDataSource;
import fr.telrobex.data.jt.programreplays.datasource.ProgramReplaysDataSourceImpl;
import fr.telrobex.data.jt.programreplays.datasource.ProgramReplaysDataSourceImpl_Factory;
import fr.telrobex.data.jt.programreplays.repository.ProgramReplaysRepositoryImpl;
import fr.telrobex.data.jt.programreplays.repository.ProgramReplaysRepositoryImpl_Factory;
import fr.telrobex.data.mappers.ProgramReplaysMapper_Factory;
import fr.telrobex.data.mappers.VideoUniverseMapper_Factory;
import fr.telrobex.data.videouniverse.datasource.local.LocalVideoUniverseListDataSource;
import fr.telrobex.data.videouniverse.datasource.local.LocalVideoUniverseListDataSourceImpl_Factory;
import fr.telrobex.data.videouniverse.datasource.remote.RemoteVideoUniverseListDataSource;
import fr.telrobex.data.videouniverse.datasource.remote.RemoteVideoUniverseListDataSourceImpl;
import fr.telrobex.data.videouniverse.datasource.remote.RemoteVideoUniverseListDataSourceImpl_Factory;
import fr.telrobex.data.videouniverse.repository.VideoUniverseListRepositoryImpl;
import fr.telrobex.data.videouniverse.repository.VideoUniverseListRepositoryImpl_Factory;
import fr.telrobex.domain.articles.repository.headline.ArticlesRepository;
import fr.telrobex.domain.articles.usecase.category.CategoryArticlesUseCase;
import fr.telrobex.domain.articles.usecase.category.CategoryArticlesUseCase_Factory;
import fr.telrobex.domain.articles.usecase.eventarticlebloc.GetEventArticleUseCase;
import fr.telrobex.domain.articles.usecase.eventarticlebloc.GetEventArticleUseCaseImpl;
import fr.telrobex.domain.articles.usecase.eventarticlebloc.GetEventArticleUseCaseImpl_Factory;
import fr.telrobex.domain.articles.usecase.headline.GetArticlesUseCase;
import fr.telrobex.domain.articles.usecase.headline.GetArticlesUseCase_Factory;
import fr.telrobex.domain.articles.usecase.headline.GetJoArticlesUseCase;
import fr.telrobex.domain.articles.usecase.headline.GetJoArticlesUseCaseImpl;
import fr.telrobex.domain.articles.usecase.headline.GetJoArticlesUseCaseImpl_Factory;
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocModel;
import fr.telrobex.domain.eventarticlebloc.usecase.GetEventArticleBlocUseCaseImpl;
import fr.telrobex.domain.eventarticlebloc.usecase.GetEventArticleBlocUseCaseImpl_Factory;
import fr.telrobex.domain.featureflipping.model.EventAccessModel;
import fr.telrobex.domain.featureflipping.usecase.GetEventAccessUseCaseImpl;
import fr.telrobex.domain.featureflipping.usecase.GetEventAccessUseCaseImpl_Factory;
import fr.telrobex.domain.featureflipping.usecase.GetRemoteEventUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.JoArticlesFeatureFlipUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.JoArticlesFeatureFlipUseCaseImpl;
import fr.telrobex.domain.jofeatureflip.usecase.JoArticlesFeatureFlipUseCaseImpl_Factory;
import fr.telrobex.domain.jofeatureflip.usecase.JoEventAccessUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.JoEventAccessUseCaseImpl;
import fr.telrobex.domain.jofeatureflip.usecase.JoEventAccessUseCaseImpl_Factory;
import fr.telrobex.domain.jt.repository.JtPathRepository;
import fr.telrobex.domain.jt.repository.ProgramReplaysRepository;
import fr.telrobex.domain.jt.usecase.JTUseCase;
import fr.telrobex.domain.jt.usecase.JTUseCase_Factory;
import fr.telrobex.domain.toppodcasts.usecase.TopPodcastsUseCase;
import fr.telrobex.domain.toppodcasts.usecase.TopPodcastsUseCase_Factory;
import fr.telrobex.domain.videouniverse.repository.VideoUniverseListRepository;
import fr.telrobex.domain.videouniverse.usecase.VideoUniverseListUseCase;
import fr.telrobex.domain.videouniverse.usecase.VideoUniverseListUseCase_Factory;
import fr.telrobex.outremer.internal.injection.module.HomeModule;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideArticlesRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideGetJoArticlesFeatureFlipUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideGetJoArticlesUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideHomeViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideJtPathDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideJtPathRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideLocalArticlesDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideLocalVideoUniverseListDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideProgramReplaysDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideProgramReplaysRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideRemoteArticlesDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideRemoteVideoUniverseListDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvideVideoUniverseListRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvidesBaseUrlFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvidesGetEventAccessUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvidesGetEventArticleBlocUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvidesGetEventArticleUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.HomeModule_ProvidesJoEventAccessUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeHomeFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeWebFragment;
import fr.telrobex.presentation.home.HomeFragment;
import fr.telrobex.presentation.home.HomeFragment_MembersInjector;
import fr.telrobex.presentation.home.HomeViewModel;
import fr.telrobex.presentation.home.HomeViewModel_Factory;
import fr.telrobex.presentation.home.eventaccess.mapper.EventAccessMapper_Factory;
import fr.telrobex.presentation.home.eventaccess.mapper.JoEventAccessMapper_Factory;
import fr.telrobex.presentation.home.mapper.ArticleEntityModelMapper_Factory;
import fr.telrobex.presentation.home.mapper.AudioItemUniverseMapper_Factory;
import fr.telrobex.presentation.home.mapper.EventArticleBlocMapper;
import fr.telrobex.presentation.home.mapper.EventArticleBlocMapper_Factory;
import fr.telrobex.presentation.home.mapper.JTMapper_Factory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory_Factory;

import javax.inject.Provider;

/**
 * Root Dagger component. Each fragment gets its own nested subcomponent that reads shared
 * providers from the app-level graph.
 */
public final class DaggerAppComponent {

  /**
   * Dependency graph for one HomeFragment. Every provider here is unscoped, so each get() builds a
   * new object chain. Nothing is cached between requests unless the app-level provider it reads
   * from does the caching.
   */
  private static final class HomeFragmentSubcomponentImpl
      implements FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent {
    private Provider<RemoteArticlesDataSourceImpl> remoteArticlesDataSourceImplProvider;

    private Provider<RemoteArticlesDataSource> provideRemoteArticlesDataSourceProvider;

    private Provider<LocalArticlesDataSource> provideLocalArticlesDataSourceProvider;

    private Provider<ArticlesRepositoryImpl> articlesRepositoryImplProvider;

    private Provider<ArticlesRepository> provideArticlesRepositoryProvider;

    private Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

    private Provider<RemoteVideoUniverseListDataSourceImpl> remoteVideoUniverseListDataSourceImplProvider;

    private Provider<RemoteVideoUniverseListDataSource> provideRemoteVideoUniverseListDataSourceProvider;

    private Provider<LocalVideoUniverseListDataSource> provideLocalVideoUniverseListDataSourceProvider;

    private Provider<VideoUniverseListRepositoryImpl> videoUniverseListRepositoryImplProvider;

    private Provider<VideoUniverseListUseCase> videoUniverseListUseCaseProvider;

    private Provider<VideoUniverseListRepository> provideVideoUniverseListRepositoryProvider;

    private Provider<ProgramReplaysRepositoryImpl> programReplaysRepositoryImplProvider;

    private Provider<ProgramReplaysRepository> provideProgramReplaysRepositoryProvider;

    private Provider<ProgramReplaysDataSourceImpl> programReplaysDataSourceImplProvider;

    private Provider<ProgramReplaysDataSource> provideProgramReplaysDataSourceProvider;

    private Provider<JtPathRepositoryImpl> jtPathRepositoryImplProvider;

    private Provider<JtPathRepository> provideJtPathRepositoryProvider;

    private Provider<JtPathDataSource> provideJtPathDataSourceProvider;

    private Provider<JTUseCase> jTUseCaseProvider;

    private Provider<CategoryArticlesUseCase> categoryArticlesUseCaseProvider;

    private Provider<TopPodcastsUseCase> topPodcastsUseCaseProvider;

    private Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;

    private Provider<JoArticlesFeatureFlipUseCaseImpl> joArticlesFeatureFlipUseCaseImplProvider;

    private Provider<JoArticlesFeatureFlipUseCase> provideGetJoArticlesFeatureFlipUseCaseProvider;

    private Provider<GetJoArticlesUseCaseImpl> getJoArticlesUseCaseImplProvider;

    private Provider<GetJoArticlesUseCase> provideGetJoArticlesUseCaseProvider;

    private Provider<JoEventAccessUseCaseImpl> joEventAccessUseCaseImplProvider;

    private Provider<JoEventAccessUseCase> providesJoEventAccessUseCaseProvider;

    private Provider<GetEventAccessUseCaseImpl> getEventAccessUseCaseImplProvider;

    /**
     * Both this field and the one at 170 have the type GetRemoteEventUseCase. Only the type
     * argument tells the two bindings apart, so changing a generic parameter in HomeModule changes
     * which binding is matched.
     */
    private Provider<GetRemoteEventUseCase<EventAccessModel>> providesGetEventAccessUseCaseProvider;

    private Provider<GetEventArticleBlocUseCaseImpl> getEventArticleBlocUseCaseImplProvider;

    private Provider<GetRemoteEventUseCase<EventArticleBlocModel>> providesGetEventArticleBlocUseCaseProvider;

    private Provider<GetEventArticleUseCaseImpl> getEventArticleUseCaseImplProvider;

    private Provider<GetEventArticleUseCase> providesGetEventArticleUseCaseProvider;

    private Provider<EventArticleBlocMapper> eventArticleBlocMapperProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Parent graph that supplies the API, repository, feature-flag, tracking and injector
     * providers shared across screens.
     */
    private final AppComponentImpl appComponentImpl;

    private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

    private final HomeModule homeModule;

    /**
     * The module and the parent must be stored before initialize runs, because initialize and the
     * injection methods read both.
     */
    private HomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, HomeModule homeModule,
        HomeFragment homeFragment) {
      this.appComponentImpl = appComponentImpl;
      this.homeModule = homeModule;
      initialize(homeModule, homeFragment);

    }

    /**
     * Entry point that Dagger's Android injector calls for the fragment this subcomponent was
     * built for.
     */
    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * Providers are created in dependency order. Each create call receives the field's current
     * value, so using a field before the line that assigns it would pass null into that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeModule homeModule, final HomeFragment homeFragment) {
      // The articles chain is built first. The concrete remote source is created, then HomeModule
      // exposes it as the RemoteArticlesDataSource interface.
      this.remoteArticlesDataSourceImplProvider = RemoteArticlesDataSourceImpl_Factory.create(appComponentImpl.provideArticleApiProvider);
      this.provideRemoteArticlesDataSourceProvider = HomeModule_ProvideRemoteArticlesDataSourceFactory.create(homeModule, remoteArticlesDataSourceImplProvider);
      // The local source factory and the mapper at 204 are created inline and not kept, since
      // nothing else in this graph needs them.
      this.provideLocalArticlesDataSourceProvider = HomeModule_ProvideLocalArticlesDataSourceFactory.create(homeModule, LocalArticlesDataSourceImpl_Factory.create());
      this.articlesRepositoryImplProvider = ArticlesRepositoryImpl_Factory.create(provideRemoteArticlesDataSourceProvider, provideLocalArticlesDataSourceProvider, ArticlesMapper_Factory.create());
      this.provideArticlesRepositoryProvider = HomeModule_ProvideArticlesRepositoryFactory.create(homeModule, articlesRepositoryImplProvider);
      // This must follow 205, because it takes the interface-typed repository provider rather than
      // the concrete one.
      this.getArticlesUseCaseProvider = GetArticlesUseCase_Factory.create(provideArticlesRepositoryProvider);
      this.remoteVideoUniverseListDataSourceImplProvider = RemoteVideoUniverseListDataSourceImpl_Factory.create(appComponentImpl.provideVideoUniverseApiProvider);
      this.provideRemoteVideoUniverseListDataSourceProvider = HomeModule_ProvideRemoteVideoUniverseListDataSourceFactory.create(homeModule, remoteVideoUniverseListDataSourceImplProvider);
      this.provideLocalVideoUniverseListDataSourceProvider = HomeModule_ProvideLocalVideoUniverseListDataSourceFactory.create(homeModule, LocalVideoUniverseListDataSourceImpl_Factory.create());
      // The video universe chain mirrors the articles chain: a remote source, a local source and a
      // mapper feed the concrete repository.
      this.videoUniverseListRepositoryImplProvider = VideoUniverseListRepositoryImpl_Factory.create(provideRemoteVideoUniverseListDataSourceProvider, provideLocalVideoUniverseListDataSourceProvider, VideoUniverseMapper_Factory.create());
      this.provideVideoUniverseListRepositoryProvider = HomeModule_ProvideVideoUniverseListRepositoryFactory.create(homeModule, videoUniverseListRepositoryImplProvider);
      // This reads the provider assigned just above at 211, even though that field is declared
      // after this one. Assignment order matters here; declaration order does not.
      this.videoUniverseListUseCaseProvider = VideoUniverseListUseCase_Factory.create(provideVideoUniverseListRepositoryProvider);
      this.programReplaysDataSourceImplProvider = ProgramReplaysDataSourceImpl_Factory.create(appComponentImpl.provideProgramReplaysApiProvider);
      this.provideProgramReplaysDataSourceProvider = HomeModule_ProvideProgramReplaysDataSourceFactory.create(homeModule, programReplaysDataSourceImplProvider);
      // The replays repository has only a remote source plus a mapper, with no local source.
      this.programReplaysRepositoryImplProvider = ProgramReplaysRepositoryImpl_Factory.create(provideProgramReplaysDataSourceProvider, ProgramReplaysMapper_Factory.create());
      this.provideProgramReplaysRepositoryProvider = HomeModule_ProvideProgramReplaysRepositoryFactory.create(homeModule, programReplaysRepositoryImplProvider);
      this.provideJtPathDataSourceProvider = HomeModule_ProvideJtPathDataSourceFactory.create(homeModule, JtPathDataSourceImpl_Factory.create());
      this.jtPathRepositoryImplProvider = JtPathRepositoryImpl_Factory.create(provideJtPathDataSourceProvider);
      this.provideJtPathRepositoryProvider = HomeModule_ProvideJtPathRepositoryFactory.create(homeModule, jtPathRepositoryImplProvider);
      // JTUseCase depends on two repositories, so both the replays chain (213–216) and the JT path
      // chain (217–219) have to be complete first.
      this.jTUseCaseProvider = JTUseCase_Factory.create(provideProgramReplaysRepositoryProvider, provideJtPathRepositoryProvider);
      // This repository provider comes from the parent graph. It is shared with the use cases at
      // 226 and 234, and its scope is decided there, not here.
      this.categoryArticlesUseCaseProvider = CategoryArticlesUseCase_Factory.create(appComponentImpl.provideCategoryArticlesRepositoryProvider);
      this.topPodcastsUseCaseProvider = TopPodcastsUseCase_Factory.create(appComponentImpl.provideTopPodcastsRepositoryProvider);
      this.videoUniverseViewElementFactoryProvider = VideoUniverseViewElementFactory_Factory.create(appComponentImpl.provideVideoItemViewElementFactoryProvider);
      // The same parent feature-flag provider feeds this line and the one at 228.
      this.joArticlesFeatureFlipUseCaseImplProvider = JoArticlesFeatureFlipUseCaseImpl_Factory.create(appComponentImpl.providesIsJoFeatureEnableUseCaseProvider);
      this.provideGetJoArticlesFeatureFlipUseCaseProvider = HomeModule_ProvideGetJoArticlesFeatureFlipUseCaseFactory.create(homeModule, joArticlesFeatureFlipUseCaseImplProvider);
      // This needs the feature-flip binding from 225, not the concrete Impl provider from 224.
      this.getJoArticlesUseCaseImplProvider = GetJoArticlesUseCaseImpl_Factory.create(provideGetJoArticlesFeatureFlipUseCaseProvider, appComponentImpl.provideCategoryArticlesRepositoryProvider);
      this.provideGetJoArticlesUseCaseProvider = HomeModule_ProvideGetJoArticlesUseCaseFactory.create(homeModule, getJoArticlesUseCaseImplProvider);
      this.joEventAccessUseCaseImplProvider = JoEventAccessUseCaseImpl_Factory.create(appComponentImpl.providesIsJoFeatureEnableUseCaseProvider);
      this.providesJoEventAccessUseCaseProvider = HomeModule_ProvidesJoEventAccessUseCaseFactory.create(homeModule, joEventAccessUseCaseImplProvider);
      // The event access use case (230) and the event article bloc use case (232) read the same
      // parent providesIsFeatureEnableUseCaseProvider.
      this.getEventAccessUseCaseImplProvider = GetEventAccessUseCaseImpl_Factory.create(appComponentImpl.provideEventAccessRepositoryProvider, appComponentImpl.providesIsFeatureEnableUseCaseProvider);
      this.providesGetEventAccessUseCaseProvider = HomeModule_ProvidesGetEventAccessUseCaseFactory.create(homeModule, getEventAccessUseCaseImplProvider);
      this.getEventArticleBlocUseCaseImplProvider = GetEventArticleBlocUseCaseImpl_Factory.create(appComponentImpl.provideEventArticleBlocRepositoryProvider, appComponentImpl.providesIsFeatureEnableUseCaseProvider);
      this.providesGetEventArticleBlocUseCaseProvider = HomeModule_ProvidesGetEventArticleBlocUseCaseFactory.create(homeModule, getEventArticleBlocUseCaseImplProvider);
      this.getEventArticleUseCaseImplProvider = GetEventArticleUseCaseImpl_Factory.create(appComponentImpl.provideCategoryArticlesRepositoryProvider);
      this.providesGetEventArticleUseCaseProvider = HomeModule_ProvidesGetEventArticleUseCaseFactory.create(homeModule, getEventArticleUseCaseImplProvider);
      // This creates its own ArticleEntityModelMapper factory. The view model at 237 creates
      // another one, so the two never share a mapper instance.
      this.eventArticleBlocMapperProvider = EventArticleBlocMapper_Factory.create(ArticleEntityModelMapper_Factory.create());
      // Arguments are matched to HomeViewModel_Factory.create by position. Reordering them, or
      // adding a dependency, means changing this call to match the constructor exactly. Several
      // arguments are the same kind of object, so a swap might still compile and bind the wrong
      // one.
      this.homeViewModelProvider = HomeViewModel_Factory.create(getArticlesUseCaseProvider, ArticleEntityModelMapper_Factory.create(), videoUniverseListUseCaseProvider, JTMapper_Factory.create(), jTUseCaseProvider, categoryArticlesUseCaseProvider, topPodcastsUseCaseProvider, AudioItemUniverseMapper_Factory.create(), appComponentImpl.provideGetCurrentUseCaseProvider, videoUniverseViewElementFactoryProvider, appComponentImpl.provideGetOthersUseCaseProvider, appComponentImpl.provideTrackingUseCaseProvider, provideGetJoArticlesUseCaseProvider, providesJoEventAccessUseCaseProvider, JoEventAccessMapper_Factory.create(), providesGetEventAccessUseCaseProvider, EventAccessMapper_Factory.create(), providesGetEventArticleBlocUseCaseProvider, providesGetEventArticleUseCaseProvider, eventArticleBlocMapperProvider);
    }

    /**
     * Members are set in a fixed order and the same instance is returned. Each call builds a new
     * ViewModelProvider.Factory and asks HomeModule for the base URL again.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The Android injector from the parent is set first, as DaggerFragment expects, so the
      // fragment can inject its own children.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The factory wraps homeViewModelProvider. Any HomeViewModel the fragment obtains through it
      // gets a freshly built dependency chain.
      HomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      // The base URL comes straight from the module method each time rather than through a stored
      // provider.
      HomeFragment_MembersInjector.injectBaseUrl(instance, HomeModule_ProvidesBaseUrlFactory.providesBaseUrl(homeModule));
      return instance;
    }

    /**
     * HomeModule decides how the view model provider is turned into the ViewModelProvider.Factory
     * the fragment uses.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return HomeModule_ProvideHomeViewModelFactoryFactory.provideHomeViewModelFactory(homeModule, homeViewModelProvider);
    }
  }

  private static final class WebFragmentSubcomponentImpl
      implements FragmentBindingModule_ContributeWebFragment.WebFragmentSubcomponent {
    private Provider<String> providesBaseUrlProvider;
  }
}
