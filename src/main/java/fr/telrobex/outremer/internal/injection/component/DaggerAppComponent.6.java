package fr.telrobex.outremer.internal.injection.component;

import androidx.lifecycle.ViewModelProvider;
import dagger.android.support.DaggerFragment_MembersInjector;
import fr.telrobex.data.articles.repository.headline.ArticlesRepositoryImpl;
import fr.telrobex.data.datasources.cache.FavoriteDataSource;
import fr.telrobex.data.datasources.cache.FavoriteDataSource_Factory;
import fr.telrobex.data.datasources.network.CollectionOrProgramOrDiffusionDataSource;
import fr.telrobex.data.mappers.CollectionOrProgramOrDiffusionMapper;
import fr.telrobex.data.programgrid.datasource.ProgramGridDataSourceImpl;
import fr.telrobex.data.programgrid.datasource.ProgramGridDataSourceImpl_Factory;
import fr.telrobex.data.programgrid.mapper.ProgramGridMapper_Factory;
import fr.telrobex.data.programgrid.repository.ProgramGridRepositoryImpl;
import fr.telrobex.data.repositories.CollectionOrProgramOrDiffusionRepositoryImpl;
import fr.telrobex.data.repositories.FavoriteRepositoryImpl;
import fr.telrobex.data.repositories.FavoriteRepositoryImpl_Factory;
import fr.telrobex.domain.articles.usecase.category.CategoryArticlesUseCase;
import fr.telrobex.domain.articles.usecase.headline.GetArticlesUseCase;
import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramOrDiffusionRepository;
import fr.telrobex.domain.podcastvideo.usecase.CollectionOrProgramOrDiffusionUseCase;
import fr.telrobex.domain.programgrid.repository.ProgramGridRepository;
import fr.telrobex.domain.programgrid.usecase.ProgramGridUseCase;
import fr.telrobex.domain.programgrid.usecase.ProgramGridUseCase_Factory;
import fr.telrobex.domain.programreminder.repository.ProgramReminderRepository;
import fr.telrobex.domain.programreminder.usecase.ProgramReminderUseCase;
import fr.telrobex.domain.programreminder.usecase.ReminderConfirmationUseCase_Factory;
import fr.telrobex.domain.radio.usecase.RadioUniverseUseCase;
import fr.telrobex.domain.repository.FavoritesRepository;
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteByIdUseCase;
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteByIdUseCase;
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase;
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase;
import fr.telrobex.domain.usecase.video.GetVideoUniverseUseCase;
import fr.telrobex.domain.usecase.video.RefreshVideoUniverseUseCase;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideDeletePodcastFavoriteByIdUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideDeleteProgramFavoriteByIdUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideFavoritesViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideGetFavoritesUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule_ProvideRadioRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.RadioModule;
import fr.telrobex.outremer.internal.injection.module.RadioModule_ProvideGetRadioUniverseUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.RadioModule_ProvideRadioViewModelFactoryFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideCollectionOrProgramOrDiffusionDataSourceFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideCollectionOrProgramOrDiffusionEntityModelMapperFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideCollectionOrProgramOrDiffusionMapperFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryImplFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideCollectionOrProgramOrDiffusionUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideGetVideoUniverseUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideProgramGridRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideProgramGridRepositoryImplFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideProgramReminderRepositoryFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideProgramReminderUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvideRefreshVideoUniverseUseCaseFactory;
import fr.telrobex.outremer.internal.injection.module.TVModule_ProvidesYattaUrlFactory;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeFavorisFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeHomeFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeRadioFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeTvFragment;
import fr.telrobex.presentation.favoris.FavoritesFragment;
import fr.telrobex.presentation.favoris.FavoritesFragment_MembersInjector;
import fr.telrobex.presentation.favoris.FavoritesViewModel;
import fr.telrobex.presentation.favoris.FavoritesViewModel_Factory;
import fr.telrobex.presentation.favoris.mapper.FavoritesMapper_Factory;
import fr.telrobex.presentation.favoris.mapper.VideoFavoriteMapper_Factory;
import fr.telrobex.presentation.home.mapper.EventArticleBlocMapper;
import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper;
import fr.telrobex.presentation.mappers.EPGVideoItemModelMapper_Factory;
import fr.telrobex.presentation.mappers.ProgramEntityMapper_Factory;
import fr.telrobex.presentation.mappers.RadioUniverseEntityModelMapper_Factory;
import fr.telrobex.presentation.radio.RadioFragment;
import fr.telrobex.presentation.radio.RadioFragment_MembersInjector;
import fr.telrobex.presentation.radio.RadioViewModel;
import fr.telrobex.presentation.radio.RadioViewModel_Factory;
import fr.telrobex.presentation.tv.TvFragment;
import fr.telrobex.presentation.tv.TvFragment_MembersInjector;
import fr.telrobex.presentation.tv.epg.viewelement.factory.DirectViewElementFactory_Factory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.ProgramViewElementFactory_Factory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.ReminderConfirmationFactory_Factory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory_Factory;
import fr.telrobex.presentation.tv.viewmodel.TvViewModel;
import fr.telrobex.presentation.tv.viewmodel.TvViewModel_Factory;

import javax.inject.Provider;

/**
 * Root component that owns the per-fragment subcomponents below. Each subcomponent reads app-wide
 * providers through its appComponentImpl field and builds its own fragment-level providers on top
 * of them.
 */
public final class DaggerAppComponent {

    /**
     * Builds the TV screen's object graph. Grid, collection, reminder and video-universe providers
     * are built here, but their sources (APIs, reminder data source, video universe repository)
     * come from the app component.
     */
    private static final class TvFragmentSubcomponentImpl
            implements FragmentBindingModule_ContributeTvFragment.TvFragmentSubcomponent {
        private Provider<ProgramGridDataSourceImpl> programGridDataSourceImplProvider;
        private Provider<ProgramGridUseCase> programGridUseCaseProvider;
        private Provider<CollectionOrProgramOrDiffusionDataSource> provideCollectionOrProgramOrDiffusionDataSourceProvider;
        private Provider<CollectionOrProgramOrDiffusionEntityModelMapper> provideCollectionOrProgramOrDiffusionEntityModelMapperProvider;
        private Provider<CollectionOrProgramOrDiffusionMapper> provideCollectionOrProgramOrDiffusionMapperProvider;
        private Provider<CollectionOrProgramOrDiffusionRepositoryImpl> provideCollectionOrProgramOrDiffusionRepositoryImplProvider;
        private Provider<CollectionOrProgramOrDiffusionRepository> provideCollectionOrProgramOrDiffusionRepositoryProvider;
        private Provider<CollectionOrProgramOrDiffusionUseCase> provideCollectionOrProgramOrDiffusionUseCaseProvider;
        private Provider<GetVideoUniverseUseCase> provideGetVideoUniverseUseCaseProvider;
        private Provider<ProgramGridRepositoryImpl> provideProgramGridRepositoryImplProvider;
        private Provider<ProgramGridRepository> provideProgramGridRepositoryProvider;
        private Provider<ProgramReminderRepository> provideProgramReminderRepositoryProvider;
        private Provider<ProgramReminderUseCase> provideProgramReminderUseCaseProvider;
        private Provider<RefreshVideoUniverseUseCase> provideRefreshVideoUniverseUseCaseProvider;
        private Provider<String> providesYattaUrlProvider;
        private Provider<TvViewModel> tvViewModelProvider;
        private Provider<VideoUniverseViewElementFactory> videoUniverseViewElementFactoryProvider;
        private final AppComponentImpl appComponentImpl;

        /**
         * Runs once per subcomponent. appComponentImpl must already be set, because almost every
         * step reads a provider from it. Steps are ordered so that each provider exists before a
         * later factory receives it. Reordering would pass a still-null field or local into a
         * factory.
         */
        private void initialize(TVModule module, TvFragment fragment) {
            this.provideRefreshVideoUniverseUseCaseProvider = TVModule_ProvideRefreshVideoUniverseUseCaseFactory.create(module, this.appComponentImpl.provideVideoUniverseRepositoryProvider);
            ProgramGridDataSourceImpl_Factory programGridDataSourceFactory = ProgramGridDataSourceImpl_Factory.create(this.appComponentImpl.provideProgramGridApiProvider);
            this.programGridDataSourceImplProvider = programGridDataSourceFactory;
            // The grid mapper factory takes no arguments, so the mapper has no dependencies of its
            // own.
            Provider<ProgramGridRepositoryImpl> programGridRepositoryImplProvider = TVModule_ProvideProgramGridRepositoryImplFactory.create(module, programGridDataSourceFactory, ProgramGridMapper_Factory.create());
            this.provideProgramGridRepositoryImplProvider = programGridRepositoryImplProvider;
            // The repository interface provider wraps the Impl provider. This keeps the use case
            // below bound to ProgramGridRepository rather than to the concrete class.
            TVModule_ProvideProgramGridRepositoryFactory programGridRepositoryFactory = TVModule_ProvideProgramGridRepositoryFactory.create(module, programGridRepositoryImplProvider);
            this.provideProgramGridRepositoryProvider = programGridRepositoryFactory;
            this.programGridUseCaseProvider = ProgramGridUseCase_Factory.create(programGridRepositoryFactory);
            TVModule_ProvideGetVideoUniverseUseCaseFactory getVideoUniverseUseCaseFactory = TVModule_ProvideGetVideoUniverseUseCaseFactory.create(module, this.appComponentImpl.provideVideoUniverseRepositoryProvider);
            this.provideGetVideoUniverseUseCaseProvider = getVideoUniverseUseCaseFactory;
            this.provideCollectionOrProgramOrDiffusionDataSourceProvider = TVModule_ProvideCollectionOrProgramOrDiffusionDataSourceFactory.create(module, this.appComponentImpl.provideCollectionAndProgramApiProvider);
            TVModule_ProvideCollectionOrProgramOrDiffusionMapperFactory collectionMapperFactory = TVModule_ProvideCollectionOrProgramOrDiffusionMapperFactory.create(module);
            this.provideCollectionOrProgramOrDiffusionMapperProvider = collectionMapperFactory;
            Provider<CollectionOrProgramOrDiffusionRepositoryImpl> collectionRepositoryImplProvider = TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryImplFactory.create(module, this.provideCollectionOrProgramOrDiffusionDataSourceProvider, collectionMapperFactory);
            this.provideCollectionOrProgramOrDiffusionRepositoryImplProvider = collectionRepositoryImplProvider;
            Provider<CollectionOrProgramOrDiffusionRepository> collectionRepositoryProvider = TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryFactory.create(module, collectionRepositoryImplProvider);
            this.provideCollectionOrProgramOrDiffusionRepositoryProvider = collectionRepositoryProvider;
            this.provideCollectionOrProgramOrDiffusionUseCaseProvider = TVModule_ProvideCollectionOrProgramOrDiffusionUseCaseFactory.create(module, collectionRepositoryProvider);
            this.provideCollectionOrProgramOrDiffusionEntityModelMapperProvider = TVModule_ProvideCollectionOrProgramOrDiffusionEntityModelMapperFactory.create(module);
            // The reminder repository sits on the app-level reminder data source, so reminder
            // storage is not owned by this fragment graph.
            TVModule_ProvideProgramReminderRepositoryFactory programReminderRepositoryFactory = TVModule_ProvideProgramReminderRepositoryFactory.create(module, this.appComponentImpl.provideProgramReminderDataSourceProvider);
            this.provideProgramReminderRepositoryProvider = programReminderRepositoryFactory;
            this.provideProgramReminderUseCaseProvider = TVModule_ProvideProgramReminderUseCaseFactory.create(module, programReminderRepositoryFactory);
            this.videoUniverseViewElementFactoryProvider = VideoUniverseViewElementFactory_Factory.create(this.appComponentImpl.provideVideoItemViewElementFactoryProvider);
            this.providesYattaUrlProvider = TVModule_ProvidesYattaUrlFactory.create(module);
            // Arguments are positional and must follow the TvViewModel constructor parameter
            // order. The zero-argument factories are for mappers and element factories with no
            // dependencies. Every provider this call receives must be assigned above, or the view
            // model factory would hold null.
            this.tvViewModelProvider = TvViewModel_Factory.create(this.provideRefreshVideoUniverseUseCaseProvider, this.programGridUseCaseProvider, EPGVideoItemModelMapper_Factory.create(), this.appComponentImpl.provideTrackingUseCaseProvider, this.appComponentImpl.provideGetCurrentUseCaseProvider, this.provideGetVideoUniverseUseCaseProvider, this.provideCollectionOrProgramOrDiffusionUseCaseProvider, this.provideCollectionOrProgramOrDiffusionEntityModelMapperProvider, this.provideProgramReminderUseCaseProvider, ReminderConfirmationUseCase_Factory.create(), ReminderConfirmationFactory_Factory.create(), ProgramViewElementFactory_Factory.create(), ProgramEntityMapper_Factory.create(), DirectViewElementFactory_Factory.create(), this.videoUniverseViewElementFactoryProvider, this.providesYattaUrlProvider);
        }

        /**
         * Entry point used when a TvFragment asks to be injected; the returned instance is
         * discarded.
         */
        @Override // dagger.android.AndroidInjector
        public void inject(TvFragment instance) {
            injectTvFragment(instance);
        }

        /**
         * The Android injector is set first so the fragment can inject its own child fragments.
         * The image loader is taken with get() here, so the fragment keeps the instance resolved
         * at injection time.
         */
        private TvFragment injectTvFragment(TvFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
            TvFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
            TvFragment_MembersInjector.injectImageLoader(instance, this.appComponentImpl.provideImageLoaderProvider.get());
            TvFragment_MembersInjector.injectWebViewDefaultSettings(instance, webViewDefaultSettings());
            return instance;
        }
    }

    /**
     * Builds the favorites screen graph. Both video and audio favorite caches come from the app
     * component and are combined in one data source.
     */
    private static final class FavoritesFragmentSubcomponentImpl
            implements FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent {
        private Provider<FavoriteDataSource> favoriteDataSourceProvider;
        private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;
        private Provider<FavoritesViewModel> favoritesViewModelProvider;
        private Provider<DeletePodcastFavoriteByIdUseCase> provideDeletePodcastFavoriteByIdUseCaseProvider;
        private Provider<DeleteProgramFavoriteByIdUseCase> provideDeleteProgramFavoriteByIdUseCaseProvider;
        private Provider<GetFavoritesUseCase> provideGetFavoritesUseCaseProvider;
        private Provider<GetVideoFavoriteUseCase> provideGetVideoFavoriteUseCaseProvider;
        private Provider<FavoritesRepository> provideRadioRepositoryProvider;
        private final FavoritesFragmentSubcomponentImpl favoritesFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final FavoritesModule favoritesModule;

        /**
         * appComponentImpl and favoritesModule are assigned before initialize(), which reads both:
         * the app providers directly and the module through its parameter.
         */
        private FavoritesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, FavoritesModule favoritesModuleParam, FavoritesFragment favoritesFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.favoritesModule = favoritesModuleParam;
            initialize(favoritesModuleParam, favoritesFragmentParam);
        }

        /**
         * Builds a fresh ViewModelProvider.Factory on every call, wrapping
         * favoritesViewModelProvider. It relies on initialize() having set that provider, which
         * the constructor guarantees.
         */
        private ViewModelProvider.Factory namedViewModelProviderFactory() {
            return FavoritesModule_ProvideFavoritesViewModelFactoryFactory.provideFavoritesViewModelFactory(this.favoritesModule, this.favoritesViewModelProvider);
        }

        /**
         * The data source must exist before the repository Impl, the Impl before the
         * FavoritesRepository binding, and that binding before the four use cases that take it.
         */
        private void initialize(FavoritesModule favoritesModuleParam, FavoritesFragment favoritesFragmentParam) {
            FavoriteDataSource_Factory favoriteDataSourceFactory = FavoriteDataSource_Factory.create(this.appComponentImpl.provideFavoriteVideoCacheProvider, this.appComponentImpl.provideFavoriteAudioCacheProvider);
            this.favoriteDataSourceProvider = favoriteDataSourceFactory;
            Provider<FavoriteRepositoryImpl> favoriteRepositoryProvider = FavoriteRepositoryImpl_Factory.create(favoriteDataSourceFactory);
            this.favoriteRepositoryImplProvider = favoriteRepositoryProvider;
            // Despite its name, this provider supplies the FavoritesRepository that all four
            // favorites use cases depend on.
            Provider<FavoritesRepository> favoritesRepositoryProvider = FavoritesModule_ProvideRadioRepositoryFactory.create(favoritesModuleParam, favoriteRepositoryProvider);
            this.provideRadioRepositoryProvider = favoritesRepositoryProvider;
            this.provideGetFavoritesUseCaseProvider = FavoritesModule_ProvideGetFavoritesUseCaseFactory.create(favoritesModuleParam, favoritesRepositoryProvider);
            this.provideGetVideoFavoriteUseCaseProvider = FavoritesModule_ProvideGetVideoFavoriteUseCaseFactory.create(favoritesModuleParam, this.provideRadioRepositoryProvider);
            this.provideDeleteProgramFavoriteByIdUseCaseProvider = FavoritesModule_ProvideDeleteProgramFavoriteByIdUseCaseFactory.create(favoritesModuleParam, this.provideRadioRepositoryProvider);
            this.provideDeletePodcastFavoriteByIdUseCaseProvider = FavoritesModule_ProvideDeletePodcastFavoriteByIdUseCaseFactory.create(favoritesModuleParam, this.provideRadioRepositoryProvider);
            // Arguments are positional and follow the FavoritesViewModel constructor order. It
            // mixes app-level click, tracking and current-state providers with the four use cases
            // built above.
            this.favoritesViewModelProvider = FavoritesViewModel_Factory.create(this.appComponentImpl.provideWebViewClickEventProvider, this.provideGetFavoritesUseCaseProvider, this.provideGetVideoFavoriteUseCaseProvider, this.provideDeleteProgramFavoriteByIdUseCaseProvider, this.provideDeletePodcastFavoriteByIdUseCaseProvider, this.appComponentImpl.provideTrackingUseCaseProvider, FavoritesMapper_Factory.create(), VideoFavoriteMapper_Factory.create(), this.appComponentImpl.provideGetCurrentUseCaseProvider);
        }

        @Override // dagger.android.AndroidInjector
        public void inject(FavoritesFragment instance) {
            injectFavoritesFragment(instance);
        }

        /**
         * The injector goes first. Gson and the image loader are resolved with get() once per
         * injection. The view model factory is built anew for each injected fragment.
         */
        private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
            FavoritesFragment_MembersInjector.injectGson(instance, this.appComponentImpl.provideGsonProvider.get());
            FavoritesFragment_MembersInjector.injectImageLoader(instance, this.appComponentImpl.provideImageLoaderProvider.get());
            FavoritesFragment_MembersInjector.injectViewModelFactory(instance, namedViewModelProviderFactory());
            return instance;
        }
    }

    /**
     * Builds the radio screen graph. Only the radio universe use case is fragment-level; the rest
     * comes from the app component.
     */
    private static final class RadioFragmentSubcomponentImpl implements FragmentBindingModule_ContributeRadioFragment.RadioFragmentSubcomponent {
        private Provider<RadioUniverseUseCase> provideGetRadioUniverseUseCaseProvider;
        private Provider<RadioViewModel> radioViewModelProvider;
        private final RadioFragmentSubcomponentImpl radioFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RadioModule radioModule;

        /**
         * The module is stored so namedViewModelProviderFactory() can use it after construction.
         * initialize() needs appComponentImpl set first.
         */
        private RadioFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, RadioModule radioModuleParam, RadioFragment radioFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.radioModule = radioModuleParam;
            initialize(radioModuleParam, radioFragmentParam);
        }

        /**
         * Returns a new factory per call, wrapping radioViewModelProvider. It is valid only after
         * initialize() has run.
         */
        private ViewModelProvider.Factory namedViewModelProviderFactory() {
            return RadioModule_ProvideRadioViewModelFactoryFactory.provideRadioViewModelFactory(this.radioModule, this.radioViewModelProvider);
        }

        private void initialize(RadioModule radioModuleParam, RadioFragment radioFragmentParam) {
            this.provideGetRadioUniverseUseCaseProvider = RadioModule_ProvideGetRadioUniverseUseCaseFactory.create(radioModuleParam, this.appComponentImpl.provideRadioUniverseRepositoryProvider);
            // Arguments follow the RadioViewModel constructor order. The bottom bar click and
            // player state events come from the app component, so this view model observes
            // app-wide events rather than fragment-local ones.
            this.radioViewModelProvider = RadioViewModel_Factory.create(this.appComponentImpl.provideBottomBarClickEventProvider, this.appComponentImpl.providePlayerStateChangedEventProvider, this.appComponentImpl.provideTrackingUseCaseProvider, this.provideGetRadioUniverseUseCaseProvider, RadioUniverseEntityModelMapper_Factory.create(), this.appComponentImpl.provideGetCurrentUseCaseProvider);
        }

        @Override // dagger.android.AndroidInjector
        public void inject(RadioFragment instance) {
            injectRadioFragment(instance);
        }

        /**
         * Only the Android injector and view model factory are set. The radio fragment gets no
         * image loader or Gson from this graph.
         */
        private RadioFragment injectRadioFragment(RadioFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
            RadioFragment_MembersInjector.injectViewModelFactory(instance, namedViewModelProviderFactory());
            return instance;
        }
    }

    /**
     * Home screen subcomponent. It holds providers for the articles repository, category and
     * headline article use cases, and the event article bloc mapper.
     */
    private static final class HomeFragmentSubcomponentImpl implements FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent {
        private Provider<ArticlesRepositoryImpl> articlesRepositoryImplProvider;
        private Provider<CategoryArticlesUseCase> categoryArticlesUseCaseProvider;
        private Provider<EventArticleBlocMapper> eventArticleBlocMapperProvider;
        private Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

    }

}
