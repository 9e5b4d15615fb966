/*
 * Drives the home screen: it loads the content blocs in sequence, publishes each bloc as a
 * HomeViewState stream, and turns screen actions into navigation events and Piano tracking hits.
 * Loading follows a chain held in _loadingState. Each nextLoadingState call starts the bloc that
 * matches the current state and moves the state on. A bloc whose load fails calls nextLoadingState
 * itself, so the next bloc starts at once. Almost every load and hit first resolves the current
 * territory through GetCurrentUseCase, either by staying subscribed or by taking a single value.
 * Bloc fetches run on Dispatchers.Default coroutines, while territory lookups and hits are Rx
 * subscriptions kept in compositeDisposable.
 */
package fr.telrobex.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fr.telrobex.domain.articles.usecase.category.CategoryArticlesUseCase
import fr.telrobex.domain.articles.usecase.eventarticlebloc.GetEventArticleUseCase
import fr.telrobex.domain.articles.usecase.headline.GetArticlesUseCase
import fr.telrobex.domain.articles.usecase.headline.GetJoArticlesUseCase
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.articles.ArticleEntity
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocModel
import fr.telrobex.domain.featureflipping.model.EventAccessModel
import fr.telrobex.domain.featureflipping.usecase.GetRemoteEventUseCase
import fr.telrobex.domain.jofeatureflip.usecase.JoEventAccessUseCase
import fr.telrobex.domain.jt.usecase.JTUseCase
import fr.telrobex.domain.toppodcasts.usecase.TopPodcastsUseCase
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.entities.PianoImpression
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetOthersUseCase
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.formatForPiano
import fr.telrobex.domain.videouniverse.usecase.VideoUniverseListUseCase
import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.home.eventaccess.mapper.EventAccessMapper
import fr.telrobex.presentation.home.eventaccess.mapper.JoEventAccessMapper
import fr.telrobex.presentation.home.eventaccess.viewstate.EventAccessViewState
import fr.telrobex.presentation.home.eventaccess.viewstate.JoEventAccessViewState
import fr.telrobex.presentation.home.mapper.ArticleEntityModelMapper
import fr.telrobex.presentation.home.mapper.AudioItemUniverseMapper
import fr.telrobex.presentation.home.mapper.EventArticleBlocMapper
import fr.telrobex.presentation.home.mapper.JTMapper
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.model.EventArticleBlocViewElement
import fr.telrobex.presentation.home.model.TagUrlModel
import fr.telrobex.presentation.home.viewelement.model.QuickAccessViewElement
import fr.telrobex.presentation.home.viewstate.BlocArticle
import fr.telrobex.presentation.home.viewstate.CategoryArticle
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.home.viewstate.HomeViewState
import fr.telrobex.presentation.home.viewstate.OnFailure
import fr.telrobex.presentation.home.viewstate.OnInitialize
import fr.telrobex.presentation.home.viewstate.OnLoading
import fr.telrobex.presentation.home.viewstate.OnSuccess
import fr.telrobex.presentation.home.viewstate.isAlreadyCharged
import fr.telrobex.presentation.model.radio.AudioItemModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory
import fr.telrobex.presentation.tv.epg.viewelement.model.CarouselBlocViewElement
import fr.telrobex.presentation.viewstate.model.QuickAccessAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Use cases supply the domain data and mappers turn it into view models. GetRemoteEventUseCase is
 * injected twice: once typed for event accesses and once for event article blocs. Rx subscriptions
 * are added to compositeDisposable from BaseViewModel, and coroutines run in viewModelScope.
 */
class HomeViewModel @Inject constructor(
    private val getArticlesUseCase: GetArticlesUseCase,
    private val articleMapper: ArticleEntityModelMapper,
    private val videoUniverseListUseCase: VideoUniverseListUseCase,
    private val jTMapper: JTMapper,
    private val jtUseCase: JTUseCase,
    private val categoryArticlesUseCase: CategoryArticlesUseCase,
    private val topPodcastsUseCase: TopPodcastsUseCase,
    private val audioItemUniverseMapper: AudioItemUniverseMapper,
    private val currentUseCase: GetCurrentUseCase,
    private val videoUniverseViewElementFactory: VideoUniverseViewElementFactory,
    private val getOthersUseCase: GetOthersUseCase,
    private val trackingUseCase: TrackingUseCase,
    private val getJoArticlesUseCase: GetJoArticlesUseCase,
    private val joEventAccessUseCase: JoEventAccessUseCase,
    private val joEventAccessMapper: JoEventAccessMapper,
    private val getEventAccessUseCase: GetRemoteEventUseCase<EventAccessModel>,
    private val eventAccessMapper: EventAccessMapper,
    private val getEventArticleBlocUseCase: GetRemoteEventUseCase<EventArticleBlocModel>,
    private val getEventArticleUseCase: GetEventArticleUseCase,
    private val eventArticleBlocMapper: EventArticleBlocMapper
) : BaseViewModel() {

    // Live Datas for Navigation //
    private var _quickAccessClickedEvent: MutableLiveData<QuickAccessAction> =
        MutableLiveData()
    /**
     * Navigation events are LiveData written with postValue, so they can be set from Rx callbacks
     * and from Default-dispatcher coroutines. If several values are posted before the main thread
     * runs, observers receive only the last one.
     */
    var quickAccessClickedEvent: LiveData<QuickAccessAction> =
        _quickAccessClickedEvent
    private var _switchTerritoryEvent: MutableLiveData<String> = MutableLiveData()
    var switchTerritoryEvent: LiveData<String> = _switchTerritoryEvent
    private var _articleClickedEvent: MutableLiveData<String> = MutableLiveData()
    var articleClickedEvent: LiveData<String> = _articleClickedEvent
    private var _tagClickedEvent: MutableLiveData<TagUrlModel> = MutableLiveData()
    var tagClickedEvent: LiveData<TagUrlModel> = _tagClickedEvent
    private var _showAllProgramsClickedEvent: MutableLiveData<Unit> = MutableLiveData()
    var showAllProgramsClickedEvent: LiveData<Unit> = _showAllProgramsClickedEvent

    /**
     * Public and mutable. While it is false, program and video detail navigation is not posted and
     * the home and Jo visibility hits are skipped. Click hits are still sent.
     */
    var isFragmentActive = true

    /**
     * Bloc streams start as OnInitialize and move to OnLoading, OnSuccess or OnFailure.
     * handleGlobalFailure treats OnInitialize as not failed, so a bloc the chain never reached
     * keeps the global error from being raised.
     */
    private val _videoUniverseViewElementStream =
        MutableStateFlow<HomeViewState<List<CarouselBlocViewElement>>>(OnInitialize())
    val videoUniverseViewElementStream: StateFlow<HomeViewState<List<CarouselBlocViewElement>>> = _videoUniverseViewElementStream.asStateFlow()
    /**
     * Stays Dismiss until loadHomeScreen maps the Jo event access for a territory.
     */
    private val _showJoEventAccess =
        MutableStateFlow<JoEventAccessViewState>(JoEventAccessViewState.Dismiss)
    val showJoEventAccess: StateFlow<JoEventAccessViewState> = _showJoEventAccess.asStateFlow()
    /**
     * Holds one view state for each remote event access the mapper could map. It stays empty until
     * the headline load resolves a territory.
     */
    private val _showEventAccess =
        MutableStateFlow<List<EventAccessViewState>>(emptyList())
    val showEventAccess: StateFlow<List<EventAccessViewState>> = _showEventAccess.asStateFlow()
    private var _showProgramDetails: MutableLiveData<VideoItemModel> = MutableLiveData()
    var showProgramDetails: LiveData<VideoItemModel> = _showProgramDetails
    private val _isRefreshing =
        MutableStateFlow<Boolean>(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()

    /**
     * Once built, it always has three entries, in an order that depends on the territory. It is
     * emptied only when every bloc has failed.
     */
    private val _quickAccessViewElementListStream =
        MutableStateFlow<List<QuickAccessViewElement>>(emptyList())
    val quickAccessViewElementListStream: StateFlow<List<QuickAccessViewElement>> = _quickAccessViewElementListStream.asStateFlow()
    private var _showCollectionOrProgram: MutableLiveData<VideoItemModel> = MutableLiveData()
    var showCollectionOrProgram: LiveData<VideoItemModel> = _showCollectionOrProgram
    /**
     * Headline bloc. Its failure is the first one that advances the loading chain.
     */
    private val _articleListViewElementListStream =
        MutableStateFlow<HomeViewState<List<ArticleModel>>>(OnInitialize())
    val articleListViewElementListStream: StateFlow<HomeViewState<List<ArticleModel>>> = _articleListViewElementListStream.asStateFlow()
    private val _joArticleListViewElementListStream =
        MutableStateFlow<HomeViewState<List<ArticleModel>>>(OnInitialize())
    val joArticleListViewElementListStream: StateFlow<HomeViewState<List<ArticleModel>>> = _joArticleListViewElementListStream.asStateFlow()
    /**
     * Holds only the event blocs whose articles loaded and mapped. An empty result is published as
     * OnFailure, not as an empty success.
     */
    private val _eventArticleBloViewElementListStream =
        MutableStateFlow<HomeViewState<List<EventArticleBlocViewElement>>>(OnInitialize())
    val eventArticleBloViewElementListStream: StateFlow<HomeViewState<List<EventArticleBlocViewElement>>> = _eventArticleBloViewElementListStream.asStateFlow()
    /**
     * One stream per article category; displayCategoryArticles picks which one a load writes to.
     */
    private val _firstCategoryArticleListViewElementStream =
        MutableStateFlow<HomeViewState<List<ArticleModel>>>(OnInitialize())
    val firstCategoryArticleListViewElementStream: StateFlow<HomeViewState<List<ArticleModel>>> = _firstCategoryArticleListViewElementStream.asStateFlow()
    private val _secondCategoryArticleListViewElementStream =
        MutableStateFlow<HomeViewState<List<ArticleModel>>>(OnInitialize())
    val secondCategoryArticleListViewElementStream: StateFlow<HomeViewState<List<ArticleModel>>> = _secondCategoryArticleListViewElementStream.asStateFlow()
    private val _thirdCategoryArticleListViewElementStream =
        MutableStateFlow<HomeViewState<List<ArticleModel>>>(OnInitialize())
    val thirdCategoryArticleListViewElementStream: StateFlow<HomeViewState<List<ArticleModel>>> = _thirdCategoryArticleListViewElementStream.asStateFlow()

    /**
     * Written both by the chain, for the first other territory, and by DisplayOtherNews, for a
     * chosen territory. Whichever load finishes last sets the value.
     */
    private val _otherNewsViewElementListStream =
        MutableStateFlow<HomeViewState<List<ArticleModel>>>(OnInitialize())
    val otherNewsViewElementListStream: StateFlow<HomeViewState<List<ArticleModel>>> = _otherNewsViewElementListStream.asStateFlow()
    /**
     * Carries the territory whose articles fill the other-news bloc. The chain sets it only after
     * those articles load, while DisplayOtherNews sets it at once.
     */
    private val _selectOtherTerritoryBtn =
        MutableStateFlow<HomeViewState<String>>(OnInitialize())
    val selectOtherTerritoryBtnStream: StateFlow<HomeViewState<String>> = _selectOtherTerritoryBtn.asStateFlow()
    /**
     * An OnSuccess here may carry null when the territory has no JT item.
     */
    private val _jtViewElementStream =
        MutableStateFlow<HomeViewState<VideoItemModel>>(OnInitialize())
    val jtViewElementStream: StateFlow<HomeViewState<VideoItemModel>> = _jtViewElementStream.asStateFlow()
    /**
     * Lists every territory returned by GetOthersUseCase. It is published before the first
     * territory's articles have loaded.
     */
    private val _otherTerritoryViewElementStream =
        MutableStateFlow<HomeViewState<List<String>>>(OnInitialize())
    val otherTerritoryViewElementStream: StateFlow<HomeViewState<List<String>>> = _otherTerritoryViewElementStream.asStateFlow()
    private var _jtViewElementClickedEvent: MutableLiveData<VideoItemModel> =
        MutableLiveData()
    var jtViewElementClickedEvent: LiveData<VideoItemModel> = _jtViewElementClickedEvent
    /**
     * After a load it holds at most one podcast: a random one on a first load, and the one with
     * the highest id on a refresh.
     */
    private val _audioViewElementStream =
        MutableStateFlow<HomeViewState<List<AudioItemModel>>>(OnInitialize())
    val audioViewElementStream: StateFlow<HomeViewState<List<AudioItemModel>>> = _audioViewElementStream.asStateFlow()
    private var _audioViewElementClickedEvent: MutableLiveData<String> =
        MutableLiveData()
    var audioViewElementClickedEvent: LiveData<String> = _audioViewElementClickedEvent
    private var _showAllAudioProgramsClickedEvent: MutableLiveData<Unit> =
        MutableLiveData()
    var showAllAudioProgramsClickedEvent: LiveData<Unit> = _showAllAudioProgramsClickedEvent
    /**
     * StateFlows always hold a value, so this emits on collection and again on each change. It is
     * true when either the JT or the video universe is OnSuccess, even an OnSuccess with no JT
     * item. For example, JT OnFailure with video OnSuccess gives true; both OnFailure gives false.
     */
    val isVideoUniverseTitleDisplayedStream: Flow<Boolean> = jtViewElementStream.combine(
        videoUniverseViewElementStream
    ) { jtViewState, videoUniverseViewState ->
        shouldDisplayVideoUniverse(jtViewState, videoUniverseViewState)
    }

    /**
     * Becomes true only when handleGlobalFailure finds all ten bloc streams in OnFailure. Any
     * later check that finds one bloc not failed resets it to false.
     */
    private var _globalErrorEvent = MutableStateFlow<Boolean>(false)
    var globalErrorEvent = _globalErrorEvent.asStateFlow()

    /**
     * Position in the loading chain, starting at HeadLine. Only nextLoadingState moves it.
     */
    private var _loadingState =
        MutableStateFlow<HomeLoadingState>(HomeLoadingState.HeadLine)
    private var loadingState: StateFlow<HomeLoadingState> = _loadingState

    /**
     * getAndUpdate returns the state held before the update and stores that state's next, or keeps
     * the state when next is null. The bloc started is therefore the one matching the old state.
     * For example, the first call sees HeadLine, stores the state after it and loads the headline,
     * and a second call loads that next bloc. A state whose next is null is dispatched again on
     * every call. The update is atomic, so concurrent callers start different blocs while next is
     * non-null. Successful loads never call this, so past a success the chain only moves when this
     * public method is called again.
     */
    fun nextLoadingState() {
        val currentLoadingState = _loadingState.getAndUpdate { it.next ?: it }
        when (currentLoadingState) {
            is HomeLoadingState.HeadLine -> {
                loadHomeScreen()
            }

            is HomeLoadingState.JoArticles -> {
                loadJoArticles()
            }

            is HomeLoadingState.EventArticleBloc -> {
                loadEventArticleBloc()
            }

            is HomeLoadingState.JtAndVideoUniverse -> {
                loadJtAndVideoUniverse()
            }

            is HomeLoadingState.AudioUniverse -> {
                loadAudioUniverse()
            }

            is HomeLoadingState.FirstCategoryArticles -> {
                loadFirstCategoryArticles()
            }

            is HomeLoadingState.SecondCategoryArticles -> {
                loadSecondCategoryArticles()
            }

            is HomeLoadingState.ThirdCategoryArticles -> {
                loadThirdCategoryArticles()
            }

            is HomeLoadingState.OtherNews -> {
                loadOtherNews()
            }

            is HomeLoadingState.Finished -> {
                // The end of the chain checks whether every bloc failed and raises the global
                // error if so.
                handleGlobalFailure()
            }

            else -> {}
        }
    }

    /**
     * Maps each HomeScreenAction to a navigation post, a tracking hit or a load. Article actions
     * look the article up by id synchronously. When no entity is found they do nothing, not even
     * tracking. Headline articles come from GetArticlesUseCase, while category, Jo and event
     * articles come from CategoryArticlesUseCase.
     */
    fun sendAction(homeAction: HomeScreenAction) {
        when (homeAction) {
            is HomeScreenAction.DisplayWeatherScreenAction -> displayWeather()
            is HomeScreenAction.DisplayDirectRadioScreenAction -> displayDirectRadio()
            is HomeScreenAction.DisplayDirectTvScreenAction -> displayDirectTv()
            is HomeScreenAction.DisplayContinueScreenAction -> displayContinue()
            is HomeScreenAction.DisplayVideoUniverse -> _showAllProgramsClickedEvent.postValue(
                Unit
            )

            is HomeScreenAction.DisplayArticleScreenAction -> {
                val articleEntity = getArticlesUseCase.getArticleById(homeAction.id)
                articleEntity?.let {
                    displayArticleScreen(
                        it,
                        homeAction.blocArticleName,
                        homeAction.itemPosition
                    )
                }
            }

            is HomeScreenAction.DisplayTagScreenAction -> {
                displayLastAndHotNewsTag(homeAction.id)
            }

            is HomeScreenAction.DisplayCollectionOrProgramDetails -> displayCollectionOrProgramDetails(
                homeAction.collectionOrProgram,
                homeAction.itemPosition
            )

            is HomeScreenAction.DisplayIntegralOrVideoOrExtractDetails -> displayIntegralOrVideoOrExtractDetails(
                homeAction.integralOrVideoOrExtract,
                homeAction.itemPosition
            )

            is HomeScreenAction.DisplayJtScreenAction -> displayJtScreen(homeAction.jtItemModel)

            is HomeScreenAction.DisplayAudioDetails -> displayAudio(
                homeAction.audioId,
                homeAction.contentTitle,
                homeAction.program,
                homeAction.itemPosition
            )

            is HomeScreenAction.DisplayAudioUniverse -> _showAllAudioProgramsClickedEvent.postValue(
                Unit
            )

            is HomeScreenAction.DisplayCategoryArticleScreenAction -> {
                val articleEntity = categoryArticlesUseCase.getArticleById(homeAction.id)
                articleEntity?.let {
                    displayArticleScreen(
                        it,
                        BlocArticle.SectionNews(homeAction.sectionName),
                        homeAction.itemPosition
                    )
                }
            }

            is HomeScreenAction.DisplayCategoryTagScreenAction -> {
                // Same steps as displayLastAndHotNewsTag, but the article comes from the category
                // use case. A missing article or tag ends the action silently.
                val articleEntity = categoryArticlesUseCase.getArticleById(homeAction.id)
                articleEntity?.let {
                    val articleModel = articleMapper.mapFrom(it)
                    articleModel.articleTag?.let { articleTag ->
                        displayTagScreen(
                            articleTag.label,
                            articleTag.url
                        )
                    }
                }
            }

            is HomeScreenAction.RefreshHomeScreenAction -> {
                refreshHomeScreen()
            }

            is HomeScreenAction.DisplayOtherNews -> {
                // Loads without an onFailure callback, so a failure here shows OnFailure but does
                // not advance the loading chain. The territory button switches to the tag straight
                // away, before the articles arrive.
                getArticles(
                    territoryCode = homeAction.tag,
                    articleListViewElementStream = _otherNewsViewElementListStream,
                    isRefresh = false
                )
                displayOtherTerritoryButton(homeAction.tag)
            }

            is HomeScreenAction.SwitchTerritory -> {
                // The label goes only to tracking, and the tag goes to navigation.
                switchTerritory(homeAction.label, homeAction.tag)
            }

            is HomeScreenAction.TrackArticlesBlocsOccurrence -> trackImpression(
                getArticlesBlocFeature(homeAction.blocArticle),
                "mise_en_avant",
                "article"
            )

            is HomeScreenAction.TrackAudioBlocOccurrence -> trackImpression(
                feature = "mea_audio",
                zone = "slider",
                contentType = "audio"
            )

            is HomeScreenAction.TrackJTBlocOccurrence -> trackImpression(
                "mea_video",
                "jt",
                "video"
            )

            is HomeScreenAction.TrackVideoBlocOccurrence -> trackImpression(
                "mea_video",
                "slider",
                "video"
            )

            is HomeScreenAction.DisplayJoEventScreenAction -> {
                // Resolves the territory once and looks up its Jo event access. When there is
                // none, label and url are both null, so a click hit without a label is still sent
                // and no tag screen opens.
                onCurrentTerritoryOneShotReceived(
                    method = { territory ->
                        val eventAccess = joEventAccessUseCase.getEventAccess(
                            currentTerritory = territory
                        )
                        displayTagScreen(
                            label = eventAccess?.tag,
                            url = eventAccess?.url
                        )
                    }
                )
            }

            is HomeScreenAction.HotEventAccessClicked -> {
                // Tracks the click and posts the tag navigation from the same territory lookup.
                trackEventAccessClicked(homeAction)
            }

            is HomeScreenAction.DisplayJoArticle -> {
                // Jo articles are tracked under the mea_jo feature through BlocArticle.JoArticles.
                val articleEntity = categoryArticlesUseCase.getArticleById(homeAction.id)
                articleEntity?.let {
                    displayArticleScreen(
                        it,
                        BlocArticle.JoArticles,
                        homeAction.itemPosition
                    )
                }
            }

            is HomeScreenAction.DisplayEventArticleBlocSeeMoreAScreenAction -> displayTagScreen(
                homeAction.eventName,
                homeAction.tag
            )

            is HomeScreenAction.TrackEventArticlesBlocsOccurrence -> trackImpression(
                homeAction.feature,
                homeAction.zone,
                "article"
            )

            is HomeScreenAction.DisplayEventArticle -> {
                // The feature carried by the action becomes the tracked feature, through
                // BlocArticle.EventBloc.
                val articleEntity = categoryArticlesUseCase.getArticleById(homeAction.id)
                articleEntity?.let {
                    displayArticleScreen(
                        it,
                        BlocArticle.EventBloc(homeAction.feature),
                        homeAction.itemPosition
                    )
                }
            }
        }
    }

    /**
     * Looks up the headline article by id, maps it and opens its tag's url. A missing article or
     * tag ends the method with no tracking and no navigation.
     */
    private fun displayLastAndHotNewsTag(articleId: Long) {
        val articleEntity = getArticlesUseCase.getArticleById(articleId)
        articleEntity?.let {
            val articleModel = articleMapper.mapFrom(it)
            articleModel.articleTag?.let { articleTag ->
                displayTagScreen(
                    articleTag.label,
                    articleTag.url
                )
            }
        }
    }

    /**
     * First step of the chain. On a first load, every territory emitted reruns the whole block:
     * quick access tiles, headline articles, and both event accesses. Only a headline failure
     * advances the chain from here. The home visibility hit is requested only on a first load, not
     * on refresh.
     */
    private fun loadHomeScreen(isRefresh: Boolean = false) {
        if (!isRefresh) {
            trackHomeScreenDisplayed()
        }
        onLoadTerritoryReceived(isRefresh,
            method = { currentTerritory ->
                generateQuickAccessViewElementList(currentTerritory)
                getArticles(
                    territoryCode = currentTerritory,
                    articleListViewElementStream = _articleListViewElementListStream,
                    isRefresh = isRefresh,
                    onFailure = { nextLoadingState() }
                )
                displayJoEventAccess(currentTerritory)
                displayEventAccess(currentTerritory)
            }
        )
    }

    /**
     * A failure advances the loading chain, like headline, category and other news loads.
     * The Jo visibility hit is sent only after a success.
     */
    private fun loadJoArticles(isRefresh: Boolean = false) {
        // On refresh the stream keeps its current content instead of going to OnLoading, so the
        // bloc does not blank out while reloading.
        if (!isRefresh) {
            _joArticleListViewElementListStream.value = OnLoading()
        }
        onLoadTerritoryReceived(isRefresh,
            method = { currentTerritory ->
                viewModelScope.launch(Dispatchers.Default) {
                    // Runs on Dispatchers.Default. MutableStateFlow values can be set from any
                    // thread.
                    when (val joArticles = getJoArticlesUseCase.getArticles(currentTerritory)) {
                        is Success -> {
                            _joArticleListViewElementListStream.value =
                                OnSuccess(joArticles.value.map { articleMapper.mapFrom(it) })
                            trackJoDisplayed()
                        }

                        is Failure -> {
                            // A failed refresh leaves the previous success in place.
                            if (!isRefresh) _joArticleListViewElementListStream.value = OnFailure()
                            nextLoadingState()
                        }
                    }
                }
            }
        )
    }

    /**
     * A failure (no bloc left) advances the loading chain. This block has a refresh parameter
     * but is not refreshed by refreshHomeScreen.
     */
    private fun loadEventArticleBloc(isRefresh: Boolean = false) {
        if (!isRefresh) {
            _eventArticleBloViewElementListStream.value = OnLoading()
        }
        // Unlike the other loads, this always stays subscribed to the territory, whatever
        // isRefresh is, so a territory change rebuilds the event blocs.
        onCurrentTerritoryReceived(
            method = { currentTerritory ->
                viewModelScope.launch(Dispatchers.Default) {
                    val eventArticleBlocs = mutableListOf<EventArticleBlocViewElement>()
                    // Blocs are fetched one after another. A bloc whose articles fail, or that the
                    // mapper turns into null, is skipped. For example, three blocs with the second
                    // failing yield two elements and OnSuccess.
                    getEventArticleBlocUseCase(currentTerritory).forEach { eventArticleBloc ->
                        val eventArticles = getEventArticleUseCase.getArticles(currentTerritory, eventArticleBloc.tag)
                        if (eventArticles is Success) {
                            eventArticleBlocMapper.map(eventArticleBloc, eventArticles.value)
                                ?.let { eventArticleBlocs.add(it) }
                        }
                    }
                    _eventArticleBloViewElementListStream.value =
                        if (eventArticleBlocs.isEmpty()) OnFailure() else OnSuccess(eventArticleBlocs)
                    if (eventArticleBlocs.isEmpty()) nextLoadingState()
                }
            }
        )
    }

    /**
     * Starts the JT and video loads side by side. Only a video failure advances the chain; a JT
     * failure does not.
     */
    private fun loadJtAndVideoUniverse() {
        loadJT()
        loadVideoUniverseList()
    }

    /**
     * Always follows the territory and has no refresh variant, so refreshHomeScreen never reloads
     * the JT.
     */
    private fun loadJT() {
        onCurrentTerritoryReceived(
            method = { currentTerritory ->
                getJT(currentTerritory)
            }
        )
    }

    private fun loadVideoUniverseList(isRefresh: Boolean = false) {
        onLoadTerritoryReceived(isRefresh,
            method = { currentTerritory ->
                getVideoUniverseList(currentTerritory, isRefresh)
            }
        )
    }

    private fun loadAudioUniverse(isRefresh: Boolean = false) {
        onLoadTerritoryReceived(isRefresh,
            method = { currentTerritory ->
                getAudioUniverseList(currentTerritory, isRefresh)
            }
        )
    }

    /**
     * The three category loaders differ only in the CategoryArticle they pass. That value picks
     * the stream and the category name sent to the use case.
     */
    private fun loadFirstCategoryArticles() {
        displayCategoryArticles(CategoryArticle.FirstArticlesCategory)
    }

    private fun loadSecondCategoryArticles() {
        displayCategoryArticles(CategoryArticle.SecondArticlesCategory)
    }

    private fun loadThirdCategoryArticles() {
        displayCategoryArticles(CategoryArticle.ThirdArticlesCategory)
    }

    /**
     * Last content step of the chain. The other-territories subscription stays open, so each
     * emission reloads the bloc for the first territory in the list. A non-empty list publishes
     * the whole list at once, and shows the territory button only after that territory's articles
     * load. An empty list marks the bloc failed and advances the chain. An error from the use case
     * marks only the territory list as failed before advancing.
     */
    private fun loadOtherNews() {
        getOthersUseCase.execute().subscribe({ otherTerritories ->
            if (otherTerritories.otherTerritories.isNotEmpty()) {
                getArticles(
                    territoryCode = otherTerritories.otherTerritories.first(),
                    articleListViewElementStream = _otherNewsViewElementListStream,
                    isRefresh = false,
                    onFailure = {
                        nextLoadingState()
                    },
                    onSuccess = {
                        displayOtherTerritoryButton(otherTerritories.otherTerritories.first())
                    }
                )
                _otherTerritoryViewElementStream.value =
                    OnSuccess(otherTerritories.otherTerritories)
            } else {
                _otherNewsViewElementListStream.value = OnFailure()
                nextLoadingState()
            }
        }, {
            _otherTerritoryViewElementStream.value = OnFailure()
            nextLoadingState()
        }).disposedBy(compositeDisposable)
    }

    /**
     * Gives the Piano feature label for a bloc. Section blocs append their section name, so a
     * section named sport gives les_rubriques_sport. Event blocs reuse the feature they carry.
     */
    private fun getArticlesBlocFeature(blocArticle: BlocArticle): String {
        return when (blocArticle) {
            BlocArticle.HotNews -> "actus_chaude"
            BlocArticle.HeadlineArticle -> "actus_a_la_une"
            BlocArticle.OtherTerritoryNews -> "autres_territoires"
            is BlocArticle.SectionNews -> "les_rubriques_${blocArticle.sectionName}"
            is BlocArticle.JoArticles -> "mea_jo"
            is BlocArticle.EventBloc -> blocArticle.feature
        }
    }

    /**
     * Sends one HP_IMPRESSION hit for the territory found by a one-shot lookup. The hit's outcome
     * is only logged and never reaches the caller.
     */
    private fun trackImpression(feature: String, zone: String? = "", contentType: String) {
        onCurrentTerritoryOneShotReceived(
            method = { currentTerritory ->
                trackingUseCase.execute(
                    Hit(
                        event = PianoHitEnum.HP_IMPRESSION,
                        region = currentTerritory,
                        impression = PianoImpression(
                            feature = feature,
                            zone = zone,
                            contentType = contentType
                        )
                    )
                ).subscribe({
                    Timber.d("TRACKING IMPRESSION $feature SUCCESS")
                }, {
                    Timber.e("TRACKING IMPRESSION $feature ERROR ${it.cause}")
                }).disposedBy(compositeDisposable)
            }
        )
    }

    /**
     * Tracks first, then posts the audio id for navigation.
     */
    private fun displayAudio(
        audioId: String,
        contentTitle: String?,
        program: String?,
        itemPosition: Int?
    ) {
        trackAudioClickBloc(contentTitle, program, itemPosition)
        _audioViewElementClickedEvent.postValue(audioId)
    }

    /**
     * The position is sent as received, converted to text, or null when absent. It is not shifted
     * by one as in the article and video click hits.
     */
    private fun trackAudioClickBloc(contentTitle: String?, program: String?, itemPosition: Int?) {
        onCurrentTerritoryOneShotReceived(
            method = { currentTerritory ->
                trackingUseCase.execute(
                    Hit(
                        event = PianoHitEnum.HP_AUDIO_BLOC_CLICK,
                        region = currentTerritory,
                        program = program,
                        contentTitle = contentTitle,
                        clickedItemPosition = itemPosition?.toString()
                    )
                ).subscribe({
                    Timber.d("TRACKING CLICK $contentTitle SUCCESS")
                }, {
                    Timber.e("TRACKING CLICK $contentTitle ERROR ${it.cause}")
                }).disposedBy(compositeDisposable)
            }
        )
    }

    /**
     * JT click hits carry the title and program label but no position.
     */
    private fun displayJtScreen(jtItemModel: VideoItemModel) {
        trackJTClickBloc(jtItemModel.title, jtItemModel.programLabel)
        _jtViewElementClickedEvent.postValue(jtItemModel)
    }

    /**
     * formatForPiano reshapes the label for the hit only. Observers of switchTerritoryEvent
     * receive the raw tag.
     */
    private fun switchTerritory(label: String, tag: String) {
        trackClick(PianoHitEnum.HP_CLICK, label.formatForPiano())
        _switchTerritoryEvent.postValue(tag)
    }

    /**
     * For PORTAL_TERRITORY, the TV tile sends this action instead of direct TV; see
     * generateQuickAccessViewElementList.
     */
    private fun displayContinue() {
        trackClick(PianoHitEnum.HP_CLICK, "en_continu")
        _quickAccessClickedEvent.postValue(QuickAccessAction.QuickAccessContinue)
    }

    private fun displayDirectTv() {
        _quickAccessClickedEvent.postValue(QuickAccessAction.QuickAccessDirectTv)
        trackClick(PianoHitEnum.HP_CLICK, "direct_tv")
    }

    private fun displayDirectRadio() {
        _quickAccessClickedEvent.postValue(QuickAccessAction.QuickAccessDirectRadio)
        trackClick(PianoHitEnum.HP_CLICK, "direct_radio")
    }

    private fun displayWeather() {
        _quickAccessClickedEvent.postValue(QuickAccessAction.QuickAccessWeather)
        trackClick(PianoHitEnum.HP_CLICK, "meteo")
    }

    /**
     * Reloads only blocs whose current state passes isAlreadyCharged, each in refresh mode: no
     * OnLoading, a one-shot territory lookup, and a failure that keeps the old content. Refresh
     * failures still call nextLoadingState through the same callbacks, so they also advance the
     * chain. The JT, the event article blocs and other news are not reloaded here. The final
     * global check reads the states as they are when it runs, while the reloads it started may
     * still be in flight.
     */
    private fun refreshHomeScreen() {
        if (_articleListViewElementListStream.value.isAlreadyCharged()) {
            loadHomeScreen(true)
        }
        if (_joArticleListViewElementListStream.value.isAlreadyCharged()) {
            loadJoArticles(true)
        }
        if (_videoUniverseViewElementStream.value.isAlreadyCharged()) {
            loadVideoUniverseList(true)
        }
        if (_audioViewElementStream.value.isAlreadyCharged()) {
            loadAudioUniverse(true)
        }
        if (_firstCategoryArticleListViewElementStream.value.isAlreadyCharged()) {
            displayCategoryArticles(CategoryArticle.FirstArticlesCategory, true)
        }
        if (_secondCategoryArticleListViewElementStream.value.isAlreadyCharged()) {
            displayCategoryArticles(CategoryArticle.SecondArticlesCategory, true)
        }
        if (_thirdCategoryArticleListViewElementStream.value.isAlreadyCharged()) {
            displayCategoryArticles(CategoryArticle.ThirdArticlesCategory, true)
        }
        //renvoie l'échec global si besoin
        handleGlobalFailure()
    }


    /**
     * Tracks the episode title and program label. Then, only while isFragmentActive, it posts to
     * showProgramDetails.
     */
    private fun displayCollectionOrProgramDetails(
        collectionOrProgram: VideoItemModel,
        itemPosition: Int
    ) {
        trackVideoClickBloc(
            contentTitle = collectionOrProgram.episodeTitle,
            program = collectionOrProgram.programLabel,
            itemPosition = itemPosition
        )
        if (isFragmentActive) {
            _showProgramDetails.postValue(collectionOrProgram)
        }
    }

    /**
     * Same steps as displayCollectionOrProgramDetails, but it tracks the integral label and posts
     * to showCollectionOrProgram.
     */
    private fun displayIntegralOrVideoOrExtractDetails(
        integralOrVideoOrExtract: VideoItemModel,
        itemPosition: Int
    ) {
        trackVideoClickBloc(
            contentTitle = integralOrVideoOrExtract.episodeTitle,
            program = integralOrVideoOrExtract.integralLabel,
            itemPosition = itemPosition
        )
        if (isFragmentActive) {
            _showCollectionOrProgram.postValue(integralOrVideoOrExtract)
        }
    }

    /**
     * The tag navigation is posted right after the hit is subscribed, without waiting for its
     * result, and it uses the same territory as the hit.
     */
    private fun trackEventAccessClicked(action: HomeScreenAction.HotEventAccessClicked) {
        onCurrentTerritoryOneShotReceived(
            method = { currentTerritory ->
                trackingUseCase.execute(
                    Hit(
                        event = PianoHitEnum.HP_EVENT_ACCESS_CLICK,
                        region = currentTerritory,
                        click = action.title,
                        feature = action.trackingData.eventName,
                        zone = action.trackingData.zone
                    )
                ).subscribe({
                    Timber.d("track eventAccessClicked: \"${action.title}\" SUCCESS")
                }, {
                    Timber.e("track eventAccessClicked: \"${action.title}\" ERROR ${it.cause}")
                }).disposedBy(compositeDisposable)
                _tagClickedEvent.postValue(TagUrlModel(action.tag, currentTerritory))
            }
        )
    }

    /**
     * A null label sends a click hit without a label. A null url skips navigation but still
     * tracks. Both use the territory from a single lookup.
     */
    private fun displayTagScreen(label: String?, url: String?) {
        onCurrentTerritoryOneShotReceived(
            method = { currentTerritory ->
                trackClick(PianoHitEnum.HP_CLICK, label?.formatForPiano())
                url?.let { _tagClickedEvent.postValue(TagUrlModel(it, currentTerritory)) }
            }
        )
    }

    private fun displayOtherTerritoryButton(territory: String) {
        _selectOtherTerritoryBtn.value = OnSuccess(territory)
    }

    /**
     * Runs synchronously inside loadHomeScreen's territory callback. The use case's nullable
     * result goes to the mapper as it is, and the mapped state replaces the previous one.
     */
    private fun displayJoEventAccess(territory: String) {
        _showJoEventAccess.value = joEventAccessMapper.mapFrom(
            joEventAccessUseCase.getEventAccess(territory)
        )
    }

    /**
     * Accesses the mapper returns null for are dropped, so the list can be shorter than the use
     * case's result.
     */
    private fun displayEventAccess(territory: String) {
        _showEventAccess.value = getEventAccessUseCase(territory)
            .mapNotNull { eventAccessMapper.mapFrom(it) }
    }

    /**
     * The territory subscription is not limited to one value. Each territory emitted while
     * isFragmentActive sends another HOME_VISIBILITY hit.
     */
    private fun trackHomeScreenDisplayed() {
        currentUseCase.execute().subscribe({
            if (isFragmentActive) {
                trackingUseCase.execute(
                    Hit(
                        event = PianoHitEnum.HOME_VISIBILITY,
                        region = it.currentTerritory
                    )
                ).subscribe({
                    Timber.d("TRACKING SHOW/HIDE DESCRIPTION SUCCESS")
                }, {
                    Timber.e("TRACKING SHOW/HIDE DESCRIPTION ERROR ${it.cause}")
                }).disposedBy(compositeDisposable)
            }
        }, {
            Timber.e("GET CURRENT TERRITORY ERROR ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Called from the Default-dispatcher coroutine right after the Jo stream is set to OnSuccess.
     */
    private fun trackJoDisplayed() {
        currentUseCase.execute().take(1).subscribe({
            // Checks again that the Jo stream is still OnSuccess when the territory arrives. Only
            // the current territory is taken, so each successful load sends at most one hit while
            // both conditions hold.
            if (isFragmentActive && (_joArticleListViewElementListStream.value is OnSuccess)) {
                trackingUseCase.execute(
                    Hit(
                        event = PianoHitEnum.JO_VISIBILITY,
                        region = it.currentTerritory
                    )
                ).subscribe({
                    Timber.d("trackJoDisplayed SUCCESS")
                }, {
                    Timber.e("trackJoDisplayed ERROR ${it.cause}")
                }).disposedBy(compositeDisposable)
            }
        }, {
            Timber.e("GET CURRENT TERRITORY ERROR ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Always sets OnLoading first, including when a territory change runs it again. A success
     * keeps only the first JT item, and an empty list still counts as a success with a null item.
     * A failure leaves advancing the chain to the video load.
     */
    private fun getJT(currentTerritory: String) {
        _jtViewElementStream.value = OnLoading()
        viewModelScope.launch(Dispatchers.Default) {
            when (val jt = jtUseCase.getJTOfTerritory(currentTerritory)) {
                is Success -> {
                    _jtViewElementStream.value = OnSuccess(
                        if (jt.value.items.isNotEmpty()) jTMapper.mapFrom(jt.value.items.first()) else null
                    )
                }

                is Failure -> {
                    _jtViewElementStream.value = OnFailure()
                }
            }
        }
    }

    /**
     * Same refresh rule as getArticles: no OnLoading on refresh, and a failure keeps the previous
     * state and advances the loading chain.
     */
    private fun getAudioUniverseList(territoryCode: String, isRefresh: Boolean) {
        if (!isRefresh) _audioViewElementStream.value = OnLoading()
        viewModelScope.launch(Dispatchers.Default) {
            when (val podcastList = topPodcastsUseCase.getTopPodcasts(territoryCode)) {
                is Success -> {
                    _audioViewElementStream.value = OnSuccess(
                        audioItemUniverseMapper.mapFrom(
                            if (isRefresh) {
                                // On refresh, the podcast with the largest id is shown; for
                                // example, ids 3, 7 and 5 give 7. An empty list gives the mapper
                                // an empty list.
                                podcastList.value.maxByOrNull { it.id }
                                    ?.let { listOf(it) }
                                    ?: listOf()
                            } else {
                                // A first load picks one podcast at random. An empty list also
                                // gives the mapper an empty list.
                                listOfNotNull(podcastList.value.randomOrNull())
                            }
                        )
                    )
                }

                is Failure -> {
                    if (!isRefresh) _audioViewElementStream.value = OnFailure()
                    nextLoadingState()
                }
            }
        }
    }

    /**
     * Same refresh rule as getArticles. A failure advances the loading chain.
     */
    private fun getVideoUniverseList(territoryCode: String, isRefresh: Boolean) {
        if (!isRefresh) _videoUniverseViewElementStream.value = OnLoading()
        viewModelScope.launch(Dispatchers.Default) {
            // The territory code goes through AirshipUtils.getLocalisationForUrlFromTag before it
            // is sent to the use case.
            when (val videoUniverseList = videoUniverseListUseCase.getVideoUniverse(AirshipUtils.getLocalisationForUrlFromTag(territoryCode))) {
                is Success -> _videoUniverseViewElementStream.value = OnSuccess(
                    videoUniverseViewElementFactory.generateCarouselBlocViewElementList(
                        videoUniverseEntityList = videoUniverseList.value.videoUniverseList
                    )
                )

                is Failure -> {
                    if (!isRefresh) _videoUniverseViewElementStream.value = OnFailure()
                    nextLoadingState()
                }
            }
        }
    }

    /**
     * Builds three tiles whose click lambdas call back into sendAction. For PORTAL_TERRITORY,
     * radio comes first and the TV tile uses the continue label and opens the continue screen. For
     * any other territory, direct TV comes first, then radio. Weather is always last. The whole
     * list replaces the stream value.
     */
    private fun generateQuickAccessViewElementList(territory: String) {
        val list = arrayListOf<QuickAccessViewElement>()

        val quickAccessDirectTV = QuickAccessViewElement(
            if (territory == PORTAL_TERRITORY) R.string.home_continue_access_tv else R.string.home_direct_access_tv,
        ) {
            sendAction(
                if (territory == PORTAL_TERRITORY) HomeScreenAction.DisplayContinueScreenAction
                else HomeScreenAction.DisplayDirectTvScreenAction
            )
        }

        val quickAccessDirectRadio = QuickAccessViewElement(
            R.string.home_direct_access_radio
        ) {
            sendAction(HomeScreenAction.DisplayDirectRadioScreenAction)
        }

        val quickAccessWeather =
            QuickAccessViewElement(R.string.home_direct_access_weather) {
                sendAction(HomeScreenAction.DisplayWeatherScreenAction)
            }

        list.add(if (territory == PORTAL_TERRITORY) quickAccessDirectRadio else quickAccessDirectTV)
        list.add(if (territory == PORTAL_TERRITORY) quickAccessDirectTV else quickAccessDirectRadio)
        list.add(quickAccessWeather)

        _quickAccessViewElementListStream.value = list
    }

    /**
     * Shared loader for the headline and other-news blocs. Without isRefresh it shows OnLoading,
     * then OnSuccess or OnFailure. With isRefresh the old state stays until a success replaces it,
     * and a failure changes nothing visible. The callbacks run in the Default-dispatcher coroutine
     * after the stream value has been set.
     */
    private fun getArticles(
        territoryCode: String,
        articleListViewElementStream: MutableStateFlow<HomeViewState<List<ArticleModel>>>,
        isRefresh: Boolean,
        onFailure: () -> Unit = {},
        onSuccess: () -> Unit = {}
    ) {
        if (!isRefresh) articleListViewElementStream.value =
            OnLoading()

        viewModelScope.launch(Dispatchers.Default) {
            when (val articles = getArticlesUseCase.getArticles(territoryCode)) {
                is Success -> {
                    articleListViewElementStream.value =
                        OnSuccess(articles.value.map { articleMapper.mapFrom(it) })
                    onSuccess()
                }

                is Failure -> {
                    if (!isRefresh) articleListViewElementStream.value = OnFailure()
                    onFailure()
                }
            }
        }
    }

    /**
     * All ten streams must be OnFailure. A single OnInitialize, OnLoading or OnSuccess keeps the
     * flag false.
     */
    private fun handleGlobalFailure() {
        if (_articleListViewElementListStream.value is OnFailure &&
            _joArticleListViewElementListStream.value is OnFailure &&
            _eventArticleBloViewElementListStream.value is OnFailure &&
            _jtViewElementStream.value is OnFailure &&
            _videoUniverseViewElementStream.value is OnFailure &&
            _audioViewElementStream.value is OnFailure &&
            _firstCategoryArticleListViewElementStream.value is OnFailure &&
            _secondCategoryArticleListViewElementStream.value is OnFailure &&
            _thirdCategoryArticleListViewElementStream.value is OnFailure &&
            _otherNewsViewElementListStream.value is OnFailure
        ) {
            // After the tiles are emptied, they are rebuilt only when loadHomeScreen's territory
            // callback runs again.
            _globalErrorEvent.value = true
            //efface le bloc d'accès rapide
            _quickAccessViewElementListStream.value = emptyList()
        } else {
            _globalErrorEvent.value = false
        }
    }

    /**
     * The click is tracked even when the article has no url, but navigation is posted only for a
     * non-null url.
     */
    private fun displayArticleScreen(
        articleEntity: ArticleEntity,
        blocArticle: BlocArticle,
        itemPosition: Int
    ) {
        val articleModel = articleMapper.mapFrom(articleEntity)
        trackArticleClickBloc(
            blocArticle = blocArticle,
            clickedItemPosition = itemPosition,
            contentTitle = articleModel.title
        )
        articleModel.articleUrl?.let {
            _articleClickedEvent.postValue(it)
        }
    }

    /**
     * The position is sent one-based, so index 0 is sent as 1.
     */
    private fun trackArticleClickBloc(
        blocArticle: BlocArticle,
        clickedItemPosition: Int,
        contentTitle: String?
    ) {
        onCurrentTerritoryOneShotReceived(
            method = { currentTerritory ->
                trackingUseCase.execute(
                    Hit(
                        event = PianoHitEnum.HP_ARTICLE_BLOC_CLICK,
                        region = currentTerritory,
                        contentTitle = contentTitle,
                        feature = getArticlesBlocFeature(blocArticle),
                        clickedItemPosition = (clickedItemPosition + 1).toString()
                    )
                ).subscribe({
                    Timber.d("TRACKING CLICK $contentTitle SUCCESS")
                }, {
                    Timber.e("TRACKING CLICK $contentTitle ERROR ${it.cause}")
                }).disposedBy(compositeDisposable)
            }
        )
    }

    /**
     * Sends an HP_JT_BLOC_CLICK hit for the territory at the time of the click. The result is only
     * logged.
     */
    private fun trackJTClickBloc(contentTitle: String?, program: String?) {
        onCurrentTerritoryOneShotReceived(
            method = { currentTerritory ->
                trackingUseCase.execute(
                    Hit(
                        event = PianoHitEnum.HP_JT_BLOC_CLICK,
                        region = currentTerritory,
                        program = program,
                        contentTitle = contentTitle
                    )
                ).subscribe({
                    Timber.d("TRACKING CLICK $contentTitle SUCCESS")
                }, {
                    Timber.e("TRACKING CLICK $contentTitle ERROR ${it.cause}")
                }).disposedBy(compositeDisposable)
            }
        )
    }

    /**
     * Positions are sent one-based, as in article clicks.
     */
    private fun trackVideoClickBloc(contentTitle: String?, program: String?, itemPosition: Int) {
        onCurrentTerritoryOneShotReceived(
            method = { currentTerritory ->
                trackingUseCase.execute(
                    Hit(
                        event = PianoHitEnum.HP_VIDEO_BLOC_CLICK,
                        region = currentTerritory,
                        program = program,
                        contentTitle = contentTitle,
                        clickedItemPosition = (itemPosition + 1).toString()
                    )
                ).subscribe({
                    Timber.d("TRACKING CLICK $contentTitle SUCCESS")
                }, {
                    Timber.e("TRACKING CLICK $contentTitle ERROR ${it.cause}")
                }).disposedBy(compositeDisposable)
            }
        )
    }

    /**
     * Follows the same OnLoading and failure rules as getArticles and requests the category by its
     * categoryName. A success calls no callback.
     */
    private fun getCategoryArticles(
        category: CategoryArticle,
        territoryCode: String,
        categoryArticleListViewElementStream: MutableStateFlow<HomeViewState<List<ArticleModel>>>,
        isRefresh: Boolean,
        onFailure: () -> Unit
    ) {
        if (!isRefresh) categoryArticleListViewElementStream.value = OnLoading()
        viewModelScope.launch(Dispatchers.Default) {
            when (val categoryArticles = categoryArticlesUseCase.getArticles(territoryCode, category.categoryName)) {
                is Success -> categoryArticleListViewElementStream.value =
                    OnSuccess(categoryArticles.value.map { articleMapper.mapFrom(it) })

                is Failure -> {
                    if (!isRefresh) categoryArticleListViewElementStream.value = OnFailure()
                    onFailure()
                }
            }
        }
    }

    /**
     * The when is used as an expression without an else branch, so it must cover every
     * CategoryArticle case with one of the three streams.
     */
    private fun displayCategoryArticles(
        category: CategoryArticle,
        isRefresh: Boolean = false
    ) {
        val categoryArticleListViewElementStream = when (category) {
            is CategoryArticle.FirstArticlesCategory -> _firstCategoryArticleListViewElementStream
            is CategoryArticle.SecondArticlesCategory -> _secondCategoryArticleListViewElementStream
            is CategoryArticle.ThirdArticlesCategory -> _thirdCategoryArticleListViewElementStream
        }
        onLoadTerritoryReceived(isRefresh,
            method = { currentTerritory ->
                getCategoryArticles(
                    category,
                    currentTerritory,
                    categoryArticleListViewElementStream,
                    isRefresh,
                    onFailure = { nextLoadingState() }
                )
            }
        )
    }

    /**
     * Keeps the subscription in compositeDisposable and runs method for every territory emitted,
     * not only the first. An error is only logged, and method is not called.
     */
    private fun onCurrentTerritoryReceived(method: (territory: String) -> Unit) {
        currentUseCase.execute().subscribe({
            method(it.currentTerritory)
        }, {
            Timber.e("GET CURRENT TERRITORY ERROR ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    private fun onLoadTerritoryReceived(isRefresh: Boolean, method: (territory: String) -> Unit) {
        // A refresh reloads once for the current territory; a first load keeps following it.
        if (isRefresh) onCurrentTerritoryOneShotReceived(method) else onCurrentTerritoryReceived(method)
    }

    /**
     * first with a default takes one value and then completes. If the source completes without
     * emitting, the default entity is used and method still runs. Errors are only logged.
     */
    private fun onCurrentTerritoryOneShotReceived(method: (territory: String) -> Unit) {
        currentUseCase.execute().first(CurrentTerritoryEntity("")).subscribe({
            method(it.currentTerritory)
        }, {
            Timber.e("GET CURRENT TERRITORY ERROR ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Either bloc succeeding is enough to show the video universe title.
     */
    private fun shouldDisplayVideoUniverse(
        jt: HomeViewState<VideoItemModel>,
        video: HomeViewState<List<CarouselBlocViewElement>>
    ): Boolean {
        return jt is OnSuccess || video is OnSuccess
    }

    /**
     * Each click hit resolves the territory again with a one-shot lookup, so the hit carries the
     * territory current when it fires.
     */
    private fun trackClick(event: PianoHitEnum, click: String?) {
        onCurrentTerritoryOneShotReceived { territory ->
            trackingUseCase.execute(
                Hit(
                    event = event,
                    region = territory,
                    click = click
                )
            ).subscribe({
                Timber.d("TRACKING CLICK $click SUCCESS")
            }, {
                Timber.e("TRACKING CLICK $click ERROR ${it.cause}")
            }).disposedBy(compositeDisposable)
        }
    }

    companion object {
        const val HEADLINE_ARTICLE_NUMBER = 8
        const val HOT_NEWS_NUMBER = 3
        /**
         * Territory value that reorders the quick access tiles and swaps direct TV for the
         * continue screen.
         */
        const val PORTAL_TERRITORY = "portail"
        const val VIDEO_UNIVERSE_KEY = "video_universe_key"
        const val AUDIO_UNIVERSE_KEY = "audio_universe_key"
        const val SECTION_ARTICLES_KEY = "section_articles_"
        const val OTHER_TERRITORY_KEY = "other_territory_key"
        const val OTHER_NEWS_KEY = "other_news_key"
        const val JT_KEY = "jt_key"
        const val HOT_NEWS_KEY = "hot_news_key"
        const val HEADLINE_NEWS_KEY = "headline_news_key"
        const val HEADLINE_JO_KEY = "headline_Jo_key"
        const val HEADLINE_EVENT_ARTICLE_BLOCK_KEY = "headline_event_Article_bloc_key"
    }
}
