/*
 * Runs the home screen: sendAction is the single entry point, and it routes each HomeScreenAction
 * either to a loader or to a click handler. A loader fetches one content bloc for the current
 * territory and publishes it as a HomeViewState on its own StateFlow. A click handler posts a
 * one-off navigation value on a LiveData and sends a tracking hit. Each loader first gets the
 * territory from currentUseCase, under a key that drops that bloc's earlier territory
 * subscription, then calls a suspend use case on Dispatchers.Default. Tracking uses a one-shot
 * territory lookup, and every Rx subscription is added to compositeDisposable.
 */
package fr.telrobex.outremer.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fr.telrobex.domain.articles.usecase.category.CategoryArticlesUseCase
import fr.telrobex.domain.articles.usecase.headline.GetArticlesUseCase
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.articles.ArticleEntity
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.jt.usecase.JTUseCase
import fr.telrobex.domain.toppodcasts.usecase.TopPodcastsUseCase
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.entities.PianoImpression
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetOthersUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.formatForPiano
import fr.telrobex.domain.videouniverse.usecase.VideoUniverseListUseCase
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseViewModel
import fr.telrobex.outremer.home.mapper.ArticleEntityModelMapper
import fr.telrobex.outremer.home.mapper.AudioItemUniverseMapper
import fr.telrobex.outremer.home.mapper.JTMapper
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.model.TagUrlModel
import fr.telrobex.outremer.home.utils.tryEmitWhenChanged
import fr.telrobex.outremer.home.viewelement.model.QuickAccessViewElement
import fr.telrobex.outremer.home.viewstate.BlocArticle
import fr.telrobex.outremer.home.viewstate.BlocArticle.SectionNews
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.CategoryArticle.FirstArticlesCategory
import fr.telrobex.outremer.home.viewstate.CategoryArticle.SecondArticlesCategory
import fr.telrobex.outremer.home.viewstate.CategoryArticle.ThirdArticlesCategory
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.home.viewstate.HomeScreenAction.*
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.isAlreadyCharged
import fr.telrobex.outremer.home.viewstate.OnFailure
import fr.telrobex.outremer.home.viewstate.OnInitialize
import fr.telrobex.outremer.home.viewstate.OnLoading
import fr.telrobex.outremer.home.viewstate.OnSuccess
import fr.telrobex.outremer.model.radio.AudioItemModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.tv.epg.viewelement.factory.VideoUniverseViewElementFactory
import fr.telrobex.outremer.tv.epg.viewelement.model.CarouselBlocViewElement
import fr.telrobex.outremer.viewstate.model.QuickAccessAction
import fr.telrobex.outremer.viewstate.model.QuickAccessAction.QuickAccessContinue
import fr.telrobex.outremer.viewstate.model.QuickAccessAction.QuickAccessDirectRadio
import fr.telrobex.outremer.viewstate.model.QuickAccessAction.QuickAccessDirectTv
import fr.telrobex.outremer.viewstate.model.QuickAccessAction.QuickAccessWeather
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Every collaborator is constructor-injected; currentUseCase is public, while the rest stay
 * private to this view model.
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
    val currentUseCase: GetCurrentUseCase,
    private val videoUniverseViewElementFactory: VideoUniverseViewElementFactory,
    private val getOthersUseCase: GetOthersUseCase,
    private val trackingUseCase: TrackingUseCase
) : BaseViewModel() {
    companion object {
        const val HEADLINE_NEWS_KEY = "headline_news_key"
        const val HOT_NEWS_KEY = "hot_news_key"
        const val SECTION_ARTICLES_KEY = "section_articles_"
        const val VIDEO_UNIVERSE_KEY = "video_universe_key"
        const val JT_KEY = "jt_key"
        const val AUDIO_UNIVERSE_KEY = "audio_universe_key"
        const val OTHER_TERRITORY_KEY = "other_territory_key"
        const val HEADLINE_ARTICLE_NUMBER = 6
        const val HOT_NEWS_NUMBER = 3
        /**
         * Compared with the current territory in generateQuickAccessViewElementList to pick the
         * label, target action and order of the first two quick-access entries.
         */
        const val PORTAL_TERRITORY = "portail"
    }

    /**
     * Each event LiveData below is fed with postValue, which may be called off the main thread (as
     * from Rx or coroutine callbacks); if several posts land before the main thread runs,
     * observers get only the last one.
     */
    private var _quickAccessClickedEvent = MutableLiveData<QuickAccessAction>()
    var quickAccessClickedEvent: LiveData<QuickAccessAction> = _quickAccessClickedEvent

    private var _switchTerritoryEvent = MutableLiveData<String>()
    var switchTerritoryEvent: LiveData<String> = _switchTerritoryEvent

    private var _articleClickedEvent = MutableLiveData<String>()
    var articleClickedEvent: LiveData<String> = _articleClickedEvent

    private var _tagClickedEvent = MutableLiveData<TagUrlModel>()
    var tagClickedEvent: LiveData<TagUrlModel> = _tagClickedEvent

    private var _showAllProgramsClickedEvent = MutableLiveData<Unit>()
    var showAllProgramsClickedEvent: LiveData<Unit> = _showAllProgramsClickedEvent

    /**
     * Gates only the two video-detail navigation posts; the click tracking in those handlers is
     * sent whether or not this is true.
     */
    var isFragmentActive = true

    /**
     * Maps a subscription key (in practice the MutableStateFlow a loader fills) to a function that
     * disposes that loader's current territory subscription; each keyed call replaces the entry.
     */
    private val territorySubscriptions = mutableMapOf<Any, () -> Unit>()
    
    /**
     * Video universe carousels; starts as OnInitialize, and refreshHomeScreen reloads it only once
     * isAlreadyCharged holds for its current value.
     */
    private val _videoUniverseViewElementStream = MutableStateFlow<HomeViewState<List<CarouselBlocViewElement>>>(
        OnInitialize())
    val videoUniverseViewElementStream = _videoUniverseViewElementStream.asStateFlow()

    private var _showProgramDetails = MutableLiveData<VideoItemModel>()
    var showProgramDetails: LiveData<VideoItemModel> = _showProgramDetails

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    /**
     * Empty until displayHomeScreen receives a territory and generateQuickAccessViewElementList
     * builds the three entries.
     */
    private val _quickAccessViewElementListStream = MutableStateFlow<List<QuickAccessViewElement>>(emptyList())
    val quickAccessViewElementListStream = _quickAccessViewElementListStream.asStateFlow()

    private var _showCollectionOrProgram = MutableLiveData<VideoItemModel>()
    var showCollectionOrProgram: LiveData<VideoItemModel> = _showCollectionOrProgram

    /**
     * Headline articles of the current territory, filled by displayHomeScreen through getArticles;
     * this flow is also the key of its territory subscription.
     */
    private val _articleListViewElementListStream = MutableStateFlow<HomeViewState<List<ArticleModel>>>(
        OnInitialize())
    val articleListViewElementListStream = _articleListViewElementListStream.asStateFlow()

    /**
     * Holds the tag from the last DisplayOtherNews action, published before that territory's
     * articles start loading; null until the first such action.
     */
    private val _otherTerritoryClicked = MutableStateFlow<String?>(null)
    val otherTerritoryClicked = _otherTerritoryClicked.asStateFlow()

    /**
     * The three category streams match FirstArticlesCategory, SecondArticlesCategory and
     * ThirdArticlesCategory, which getCategoryArticles turns into indexes 0, 1 and 2.
     */
    private val _firstCategoryArticleListViewElementStream =
        MutableStateFlow<HomeViewState<List<ArticleModel>>>(
            OnInitialize()
        )
    val firstCategoryArticleListViewElementStream =
        _firstCategoryArticleListViewElementStream.asStateFlow()

    private val _secondCategoryArticleListViewElementStream =
        MutableStateFlow<HomeViewState<List<ArticleModel>>>(
            OnInitialize()
        )
    val secondCategoryArticleListViewElementStream =
        _secondCategoryArticleListViewElementStream.asStateFlow()

    private val _thirdCategoryArticleListViewElementStream =
        MutableStateFlow<HomeViewState<List<ArticleModel>>>(
            OnInitialize()
        )
    val thirdCategoryArticleListViewElementStream =
        _thirdCategoryArticleListViewElementStream.asStateFlow()

    /**
     * Articles of another territory, loaded with the tag from DisplayOtherNews used as the
     * territory; displayOtherNews resets it to OnInitialize when the list of other territories
     * comes back empty.
     */
    private val _otherNewsViewElementListStream = MutableStateFlow<HomeViewState<List<ArticleModel>>>(
        OnInitialize())
    val otherNewsViewElementListStream = _otherNewsViewElementListStream.asStateFlow()

    /**
     * On success this may carry a null model, as getJT emits OnSuccess(null) when the JT response
     * has no items.
     */
    private val _jtViewElementStream = MutableStateFlow<HomeViewState<VideoItemModel>>(
        OnInitialize())
    val jtViewElementStream = _jtViewElementStream.asStateFlow()

    /**
     * The other territories from getOthersUseCase; null until displayOtherNews first succeeds.
     */
    private val _otherNewsViewElementStream = MutableStateFlow<List<String>?>(null)
    val otherNewsViewElementStream = _otherNewsViewElementStream.asStateFlow()

    private var _jtViewElementClickedEvent = MutableLiveData<VideoItemModel>()
    var jtViewElementClickedEvent: LiveData<VideoItemModel> = _jtViewElementClickedEvent

    private val _audioViewElementStream = MutableStateFlow<HomeViewState<List<AudioItemModel>>>(
        OnInitialize())
    val audioViewElementStream = _audioViewElementStream.asStateFlow()

    private var _audioViewElementClickedEvent = MutableLiveData<String>()
    var audioViewElementClickedEvent: LiveData<String> = _audioViewElementClickedEvent

    private var _showAllAudioProgramsClickedEvent = MutableLiveData<Unit>()
    var showAllAudioProgramsClickedEvent: LiveData<Unit> = _showAllAudioProgramsClickedEvent

    /**
     * Article and tag actions first look the article up by id in the matching use case; when that
     * returns null, the action does nothing, with no tracking and no navigation.
     */
    fun sendAction(homeAction: HomeScreenAction) {
        Timber.d("homeAction : $homeAction")
        when (homeAction) {
            DisplayHomeScreenAction -> displayHomeScreen()
            DisplayWeatherScreenAction -> displayWeather()
            DisplayDirectRadioScreenAction -> displayDirectRadio()
            DisplayDirectTvScreenAction -> displayDirectTv()
            DisplayContinueScreenAction -> displayContinue()
            // Only signals navigation to the full video universe, with no tracking; the carousel
            // data is loaded by LoadVideoUniverseAction instead.
            DisplayVideoUniverse -> _showAllProgramsClickedEvent.postValue(Unit)
            is DisplayArticleScreenAction ->
                getArticlesUseCase.getArticleById(homeAction.id)?.let { displayArticleScreen(it,homeAction.blocArticleName, homeAction.itemPosition) }
            is DisplayTagScreenAction ->
                getArticlesUseCase.getArticleById(homeAction.id)?.let { displayTagScreen(it) }
            is DisplayCollectionOrProgramDetails -> displayCollectionOrProgramDetails(homeAction.collectionOrProgram, homeAction.itemPosition)
            is DisplayIntegralOrVideoOrExtractDetails -> displayIntegralOrVideoOrExtractDetails(homeAction.integralOrVideoOrExtract, homeAction.itemPosition)
            is DisplayJtScreenAction -> displayJtScreen(homeAction.jtItemModel)
            // Loads and click actions are separate: Load* and Display*Universe actions fill a
            // StateFlow, while the others post an event.
            LoadJTAction -> displayJT()
            LoadVideoUniverseAction -> displayVideoUniverseList()
            is DisplayAudioDetails -> displayAudio(homeAction.audioId, homeAction.contentTitle, homeAction.program, homeAction.itemPosition)
            // Posts Unit only; the audio bloc itself is loaded by DisplayAudioUniverseAction on
            // the next line.
            DisplayAudioUniverse -> _showAllAudioProgramsClickedEvent.postValue(Unit)
            DisplayAudioUniverseAction -> displayAudioUniverse()
            is DisplayCategoryArticleAction -> displayCategoryArticles(homeAction.category)
            is DisplayCategoryArticleScreenAction ->
                categoryArticlesUseCase.getArticleById(homeAction.id)?.let { displayArticleScreen(it, SectionNews(homeAction.sectionName), homeAction.itemPosition) }
            is DisplayCategoryTagScreenAction ->
                categoryArticlesUseCase.getArticleById(homeAction.id)?.let { displayTagScreen(it) }
            // Reloads only blocs that already hold loaded data; the JT and other-territory blocs
            // are not reloaded here.
            RefreshHomeScreenAction -> refreshHomeScreen()
            is DisplayOtherNews -> {
                // The tag is published first, so observers of otherTerritoryClicked learn which
                // territory is selected before its article stream turns to OnLoading.
                _otherTerritoryClicked.tryEmit(homeAction.tag)
                // isRefresh is false, so the other-news stream shows OnLoading before the request
                // and the use case is asked for a non-refresh load.
                getArticles(homeAction.tag, _otherNewsViewElementListStream, false)
            }
            // Fetches which other territories exist; their articles come later through
            // DisplayOtherNews with one of those tags.
            DisplayOtherTerritories -> displayOtherNews()
            is SwitchTerritory -> switchTerritory(homeAction.label, homeAction.tag)
            is TrackArticlesBlocsOccurrence -> trackImpression(getArticlesBlocFeature(homeAction.blocArticle), "mise_en_avant", "article")
            TrackAudioBlocOccurrence -> trackImpression("mea_audio", "slider", "audio")
            TrackJTBlocOccurrence -> trackImpression("mea_video", "jt", "video")
            TrackVideoBlocOccurrence -> trackImpression("mea_video", "slider", "video")
        }
    }

    /**
     * Builds the bloc label shared by impression hits and article click hits; for example
     * SectionNews("sport") gives "les_rubriques_sport".
     */
    private fun getArticlesBlocFeature(blocArticle: BlocArticle): String {
        return when (blocArticle) {
            BlocArticle.HotNews -> "actus_chaude"
            BlocArticle.HeadlineArticle -> "actus_a_la_une"
            BlocArticle.OtherTerritoryNews -> "autres_territoires"
            is SectionNews -> "les_rubriques_${blocArticle.sectionName}"
        }
    }

    /**
     * Waits for one territory value, then sends an HP_IMPRESSION hit; the result is only logged,
     * success or failure.
     */
    private fun trackImpression(feature: String, zone: String, contentType: String) {
        onCurrentTerritoryOneShotReceived {
            trackingUseCase.execute(
                Hit(
                    PianoHitEnum.HP_IMPRESSION,
                    it,
                    PianoImpression(feature, zone, contentType)
                )
            )
                .subscribe(
                    { Timber.e("TRACKING SHOW/HIDE DESCRIPTION SUCCESS") },
                    { Timber.e("TRACKING IMPRESSION ERROR ${it.cause}") }
                ).disposedBy(compositeDisposable)
        }
    }

    /**
     * Both steps run inside the territory callback, so a failed territory lookup means neither
     * tracking nor navigation. The tag click is tracked only with a non-null label, and navigation
     * is posted only with a non-null url, paired with the territory tag.
     */
    private fun displayTagScreen(articleEntity: ArticleEntity) {
        onCurrentTerritoryOneShotReceived { territoryTag ->
            val articleModel = articleMapper.mapFrom(articleEntity)
            articleModel.articleTag?.let { tagPortail ->
                tagPortail.label?.let { trackClick(PianoHitEnum.HP_TAG_CLICK, it) }
                tagPortail.url?.let { _tagClickedEvent.postValue(TagUrlModel(it, territoryTag)) }
            }
        }
    }

    /**
     * Navigation is posted here right away, even with a null audioId, while the tracking hit is
     * sent whenever the territory callback runs.
     */
    private fun displayAudio(audioId: String?, contentTitle: String?, program: String?, itemPosition: Int?) {
        trackAudioClickBloc(contentTitle, program, itemPosition)
        _audioViewElementClickedEvent.postValue(audioId)
    }

    /**
     * The item position is sent as given, with no +1 offset, and stays null when the caller gave
     * none.
     */
    private fun trackAudioClickBloc(contentTitle: String?, program: String?, itemPosition: Int?) {
        onCurrentTerritoryOneShotReceived {
            trackingUseCase.execute(Hit(PianoHitEnum.HP_AUDIO_BLOC_CLICK, it, itemPosition = itemPosition?.toString(), program = program, contentTitle = contentTitle))
                .subscribe(
                    { Timber.e("TRACKING SHOW/HIDE DESCRIPTION SUCCESS") },
                    { Timber.e("TRACKING AUDIO CLICK ERROR ${it.cause}") }
                ).disposedBy(compositeDisposable)
        }
    }

    /**
     * Tracks with the JT title and program label, then posts the whole model for the view to open.
     */
    private fun displayJtScreen(jtItemModel: VideoItemModel) {
        trackJTClickBloc(jtItemModel.title, jtItemModel.programLabel)
        _jtViewElementClickedEvent.postValue(jtItemModel)
    }

    /**
     * The visible label, passed through formatForPiano, becomes the tracked click text, while the
     * raw tag is what observers receive to switch territory.
     */
    private fun switchTerritory(label: String, tag: String) {
        trackClick(PianoHitEnum.HP_CLICK, label.formatForPiano())
        _switchTerritoryEvent.postValue(tag)
    }

    /**
     * Each quick-access handler pairs one fixed click text with one QuickAccessAction; this one
     * tracks "en_continu" and opens the continuous feed.
     */
    private fun displayContinue() {
        trackClick(PianoHitEnum.HP_CLICK, "en_continu")
        _quickAccessClickedEvent.postValue(QuickAccessContinue)
    }

    private fun displayDirectTv() {
        _quickAccessClickedEvent.postValue(QuickAccessDirectTv)
        trackClick(PianoHitEnum.HP_CLICK, "direct_tv")
    }

    private fun displayDirectRadio() {
        _quickAccessClickedEvent.postValue(QuickAccessDirectRadio)
        trackClick(PianoHitEnum.HP_CLICK, "direct_radio")
    }

    private fun displayWeather() {
        _quickAccessClickedEvent.postValue(QuickAccessWeather)
        trackClick(PianoHitEnum.HP_CLICK, "meteo")
    }

    /**
     * isRefresh=true stops each reload from emitting OnLoading, so the loaded list stays visible
     * until the new result replaces it; a failure still replaces it with OnFailure.
     */
    private fun refreshHomeScreen() {
        if (_articleListViewElementListStream.value.isAlreadyCharged()) displayHomeScreen(true)
        if (_videoUniverseViewElementStream.value.isAlreadyCharged()) displayVideoUniverseList(true)
        if (_audioViewElementStream.value.isAlreadyCharged()) displayAudioUniverse(true)
        if (_firstCategoryArticleListViewElementStream.value.isAlreadyCharged())
            displayCategoryArticles(FirstArticlesCategory, true)
        if (_secondCategoryArticleListViewElementStream.value.isAlreadyCharged())
            displayCategoryArticles(SecondArticlesCategory, true)
        if (_thirdCategoryArticleListViewElementStream.value.isAlreadyCharged())
            displayCategoryArticles(ThirdArticlesCategory, true)
    }

    /**
     * Tracks with the episode title and program label, and opens details only while
     * isFragmentActive is true.
     */
    private fun displayCollectionOrProgramDetails(collectionOrProgram: VideoItemModel, itemPosition: Int) {
        trackVideoClickBloc(collectionOrProgram.episodeTitle, collectionOrProgram.programLabel, itemPosition)
        if (isFragmentActive)
            _showProgramDetails.postValue(collectionOrProgram)
    }

    /**
     * Same flow as displayCollectionOrProgramDetails, but tracks the integral label as the program
     * and posts to showCollectionOrProgram.
     */
    private fun displayIntegralOrVideoOrExtractDetails(integralOrVideoOrExtract: VideoItemModel, itemPosition: Int) {
        trackVideoClickBloc(integralOrVideoOrExtract.episodeTitle, integralOrVideoOrExtract.integralLabel, itemPosition)
        if (isFragmentActive)
            _showCollectionOrProgram.postValue(integralOrVideoOrExtract)
    }

    /**
     * Each success publishes the list of other territories; when that list is empty, the
     * other-news article stream goes back to OnInitialize so no articles of an earlier selection
     * stay shown.
     */
    private fun displayOtherNews() {
        getOthersUseCase.execute()
            .subscribe(
                {
                    Timber.d("currentUseCase complete")
                    _otherNewsViewElementStream.tryEmitWhenChanged(it.otherTerritories)
                    if (it.otherTerritories.isEmpty())
                        _otherNewsViewElementListStream.tryEmitWhenChanged(OnInitialize())
                },
                { Timber.e("OTHER TERRITORIES ERROR ${it.cause}") }
            ).disposedBy(compositeDisposable)
    }

    /**
     * Keyed on the headline stream, so each new territory value replaces the previous
     * subscription; each value then tracks home visibility, rebuilds the quick-access entries and
     * reloads the headline articles.
     */
    private fun displayHomeScreen(isRefresh: Boolean = false) {
        onCurrentTerritoryReceived(_articleListViewElementListStream, {
            currentTerritory ->
            trackHomeScreenDisplayed()
            generateQuickAccessViewElementList(currentTerritory)
            getArticles(currentTerritory, _articleListViewElementListStream, isRefresh)
        })
    }
    
    /**
     * Does its own one-shot territory lookup, separate from the keyed subscription that calls it,
     * and sends a HOME_VISIBILITY hit.
     */
    private fun trackHomeScreenDisplayed() {
        onCurrentTerritoryOneShotReceived {
            trackingUseCase.execute(Hit(PianoHitEnum.HOME_VISIBILITY, it))
                .subscribe(
                    { Timber.e("TRACKING SHOW/HIDE DESCRIPTION SUCCESS") },
                    { Timber.e("TRACKING HOME VISIBILITY ERROR ${it.cause}") }
                ).disposedBy(compositeDisposable)
        }
    }

    /**
     * Keyed on the JT stream, so only the latest territory subscription triggers getJT.
     */
    private fun displayJT() {
        onCurrentTerritoryReceived (_jtViewElementStream, {
            currentTerritory ->
            Timber.d("currentUseCase complete")
            getJT(currentTerritory)
        })
    }

    /**
     * There is no refresh flag here, so every load emits OnLoading first. Only the first JT item
     * is mapped; with three items, items[0] is shown, and with none, OnSuccess(null) is emitted.
     */
    private fun getJT(currentTerritory: String) {
        _jtViewElementStream.tryEmitWhenChanged(OnLoading())
        // The use case result is a Success or Failure value, not an exception; both branches end
        // in an emission on the JT stream.
        viewModelScope.launch(Dispatchers.Default) {
            when (val result = jtUseCase.getJTOfTerritory(currentTerritory)) {
                is Success -> {
                    val videoItemModel = if (result.value.items.isNotEmpty())
                        jTMapper.mapFrom(result.value.items.first()) else null
                    _jtViewElementStream.tryEmitWhenChanged(OnSuccess(videoItemModel))
                }
                is Failure -> _jtViewElementStream.tryEmitWhenChanged(OnFailure())
            }
        }
    }

    /**
     * Keyed on the audio stream and also used by refreshHomeScreen with isRefresh=true.
     */
    private fun displayAudioUniverse(isRefresh: Boolean = false) {
        onCurrentTerritoryReceived (_audioViewElementStream, {
            currentTerritory ->
            Timber.d("currentUseCase complete")
            getAudioUniverseList(currentTerritory, isRefresh)
        })
    }

    /**
     * Maps every returned podcast item through audioItemUniverseMapper; OnLoading is skipped on
     * refresh.
     */
    private fun getAudioUniverseList(currentTerritory: String, isRefresh: Boolean) {
        if (!isRefresh) _audioViewElementStream.tryEmitWhenChanged(OnLoading())
        viewModelScope.launch(Dispatchers.Default) {
            when (val result = topPodcastsUseCase.getVideoUniverseOfTerritory(currentTerritory)) {
                is Success -> {
                    val topPodcastsList = audioItemUniverseMapper.transformList(result.value.items)
                    _audioViewElementStream.tryEmitWhenChanged(OnSuccess(topPodcastsList))
                }
                is Failure -> _audioViewElementStream.tryEmitWhenChanged(OnFailure())
            }
        }
    }

    /**
     * Keyed on the video universe stream; isRefresh is passed through from refreshHomeScreen.
     */
    private fun displayVideoUniverseList(isRefresh: Boolean = false) {
        onCurrentTerritoryReceived (_videoUniverseViewElementStream, {
            currentTerritory ->
            getVideoUniverseList(currentTerritory, isRefresh)
        })
    }

    /**
     * The factory builds carousel blocs from the whole use case result, not item by item.
     */
    private fun getVideoUniverseList(currentTerritory: String, isRefresh: Boolean) {
        if (!isRefresh) _videoUniverseViewElementStream.tryEmitWhenChanged(OnLoading())
        viewModelScope.launch(Dispatchers.Default) {
            when (val result = videoUniverseListUseCase.getVideoUniverseOfTerritory(currentTerritory)) {
                is Success -> {
                    val videoModelList = videoUniverseViewElementFactory.buildElements(result.value)
                    _videoUniverseViewElementStream.tryEmitWhenChanged(OnSuccess(videoModelList))
                }
                is Failure -> _videoUniverseViewElementStream.tryEmitWhenChanged(OnFailure())
            }
        }
    }

    /**
     * For the portal the list is [radio, continue TV, weather], with the continue label opening
     * DisplayContinueScreenAction; for any other territory it is [direct TV, radio, weather],
     * opening DisplayDirectTvScreenAction. Each click lambda routes back through sendAction, so
     * clicks are tracked and posted like any other action.
     */
    private fun generateQuickAccessViewElementList(currentTerritory: String) {
        val quickAccessViewElementList = mutableListOf<QuickAccessViewElement>()

        // The lambda captures currentTerritory at build time, so a later territory change takes
        // effect only when the list is rebuilt.
        val continueDisplayAccess = QuickAccessViewElement(if (currentTerritory == PORTAL_TERRITORY) R.string.home_continue_access_tv else R.string.home_direct_access_tv,
            {
                sendAction(
                    if (currentTerritory == PORTAL_TERRITORY) DisplayContinueScreenAction else DisplayDirectTvScreenAction
                )
            }
        )

        val radioDisplayAccess = QuickAccessViewElement(R.string.home_direct_access_radio,
            {
                sendAction(
                    DisplayDirectRadioScreenAction
                )
            })

        // The portal shows the radio access before the TV/continue access
        if (currentTerritory == PORTAL_TERRITORY) {
            quickAccessViewElementList.add(radioDisplayAccess)
            quickAccessViewElementList.add(continueDisplayAccess)
        } else {
            quickAccessViewElementList.add(continueDisplayAccess)
            quickAccessViewElementList.add(radioDisplayAccess)
        }

        quickAccessViewElementList.add(QuickAccessViewElement(R.string.home_direct_access_weather,
            {
                sendAction(
                    DisplayWeatherScreenAction
                )
            }))
        // Published as a fresh list on each call from displayHomeScreen.
        _quickAccessViewElementListStream.tryEmitWhenChanged(quickAccessViewElementList)
    }

    /**
     * Shared by the headline and other-news blocs: the target flow is passed in, and isRefresh
     * both skips OnLoading and is passed to the use case.
     */
    private fun getArticles(
        currentTerritory: String,
        stateFlow: MutableStateFlow<HomeViewState<List<ArticleModel>>>,
        isRefresh: Boolean
    ) {
        if (!isRefresh) stateFlow.tryEmitWhenChanged(OnLoading())
        viewModelScope.launch(Dispatchers.Default) {
            when (val result = getArticlesUseCase.getArticles(currentTerritory, isRefresh)) {
                is Success -> stateFlow.tryEmitWhenChanged(OnSuccess(result.value.map { articleMapper.mapFrom(it) }))
                is Failure -> stateFlow.tryEmitWhenChanged(OnFailure())
            }
        }
    }

    /**
     * The article is mapped once for both steps: its title goes to tracking, and its URL, when
     * non-null, is posted for navigation; tracking is sent even when there is no URL.
     */
    private fun displayArticleScreen(articleEntity: ArticleEntity, blocArticle: BlocArticle, itemPosition: Int) {
        val articleModel = articleMapper.mapFrom(articleEntity)
        trackArticleClickBloc(blocArticle, itemPosition,articleModel.title)
        articleModel.articleUrl?.let { _articleClickedEvent.postValue(it) }
    }

    /**
     * Positions are sent 1-based: a click on clickedItemPosition 0 is reported as "1", and the
     * bloc label from getArticlesBlocFeature goes in programLabel.
     */
    private fun trackArticleClickBloc(
        blocArticle: BlocArticle,
        clickedItemPosition: Int,
        contentTitle: String?
    ) {
        onCurrentTerritoryOneShotReceived {
            trackingUseCase.execute(
                Hit(
                    PianoHitEnum.HP_ARTICLE_BLOC_CLICK,
                    it,
                    itemPosition = (clickedItemPosition + 1).toString(),
                    programLabel = getArticlesBlocFeature(blocArticle),
                    contentTitle = contentTitle
                )
            )
                .subscribe(
                    { Timber.e("TRACKING SHOW/HIDE DESCRIPTION SUCCESS") },
                    { Timber.e("TRACKING ARTICLE CLICK ERROR ${it.cause}") }
                ).disposedBy(compositeDisposable)
        }
    }

    /**
     * Sends program and title only, with no item position, since the JT bloc holds a single item.
     */
    private fun trackJTClickBloc(contentTitle: String?, program: String?) {
        onCurrentTerritoryOneShotReceived {
            trackingUseCase.execute(Hit(PianoHitEnum.HP_JT_BLOC_CLICK, it, program = program, contentTitle = contentTitle))
                .subscribe(
                    { Timber.e("TRACKING SHOW/HIDE DESCRIPTION SUCCESS") },
                    { Timber.e("TRACKING JT CLICK ERROR ${it.cause}") }
                ).disposedBy(compositeDisposable)
        }
    }

    /**
     * Like the article hit, the position is sent 1-based, so 2 becomes "3".
     */
    private fun trackVideoClickBloc(contentTitle: String?, program: String?, itemPosition: Int) {
        onCurrentTerritoryOneShotReceived {
            trackingUseCase.execute(Hit(PianoHitEnum.HP_VIDEO_BLOC_CLICK, it, itemPosition = (itemPosition + 1).toString(), program = program, contentTitle = contentTitle))
                .subscribe(
                    { Timber.e("TRACKING SHOW/HIDE DESCRIPTION SUCCESS") },
                    { Timber.e("TRACKING VIDEO CLICK ERROR ${it.cause}") }
                ).disposedBy(compositeDisposable)
        }
    }

    /**
     * The category becomes an index for the use case; for example SecondArticlesCategory asks
     * getCategoryArticles for index 1.
     */
    private fun getCategoryArticles(
        category: CategoryArticle,
        currentTerritory: String,
        categoryArticleListViewElementStream: MutableStateFlow<HomeViewState<List<ArticleModel>>>,
        isRefresh: Boolean
    ) {
        // On refresh the current list stays until the new result or a failure replaces it.
        if (!isRefresh) categoryArticleListViewElementStream.tryEmitWhenChanged(OnLoading())
        viewModelScope.launch(Dispatchers.Default) {
            val categoryIndex = when (category) {
                is FirstArticlesCategory -> 0
                is SecondArticlesCategory -> 1
                is ThirdArticlesCategory -> 2
            }
            when (val result = categoryArticlesUseCase.getCategoryArticles(currentTerritory, categoryIndex, isRefresh)) {
                is Success -> categoryArticleListViewElementStream.tryEmitWhenChanged(OnSuccess(result.value.map { articleMapper.mapFrom(it) }))
                is Failure -> categoryArticleListViewElementStream.tryEmitWhenChanged(OnFailure())
            }
        }
    }

    /**
     * The chosen category stream is both the flow the results go to and the key of the territory
     * subscription, so each category keeps its own subscription.
     */
    private fun displayCategoryArticles(category: CategoryArticle, isRefresh: Boolean = false) {
        val categoryStream = when (category) {
            is FirstArticlesCategory -> _firstCategoryArticleListViewElementStream
            is SecondArticlesCategory -> _secondCategoryArticleListViewElementStream
            is ThirdArticlesCategory -> _thirdCategoryArticleListViewElementStream
        }
        // The trailing lambda with one argument in parentheses resolves to the keyed overload
        // below.
        onCurrentTerritoryReceived(categoryStream) { currentTerritory ->
            getCategoryArticles(category, currentTerritory, categoryStream, isRefresh)
        }
    }

    private fun onCurrentTerritoryReceived(
        method: (String) -> Unit
    ) {
        currentUseCase.execute()
            .subscribe({ method(it.currentTerritory) }, { Timber.e("CURRENT TERRITORY ERROR ${it.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Same as onCurrentTerritoryReceived, but a new call with the same key replaces the
     * subscription previously made under that key.
     */
    private fun onCurrentTerritoryReceived(
        key: Any,
        method: (String) -> Unit
    ) {
        // Disposes the earlier subscription under this key before subscribing again, so its
        // callback can no longer start another load; with no earlier entry, remove returns null
        // and nothing runs.
        territorySubscriptions.remove(key)?.invoke()
        val disposable = currentUseCase.execute()
            .subscribe({ method(it.currentTerritory) }, { Timber.e("CURRENT TERRITORY ERROR ${it.cause}") })
        // Also added to compositeDisposable, so it is cleared with the view model even if it is
        // never replaced.
        disposable.disposedBy(compositeDisposable)
        // Stored as a dispose function so the next call with the same key can cancel this
        // subscription.
        territorySubscriptions[key] = { disposable.dispose() }
    }

    /**
     * first(default) takes only the first emitted territory and then stops listening, which suits
     * one-off tracking hits; if the source completes with no emission, the default entity is used.
     */
    private fun onCurrentTerritoryOneShotReceived(
        method: (String) -> Unit
    ) {
        currentUseCase.execute()
            .first(CurrentTerritoryEntity(""))
            .subscribe({ method(it.currentTerritory) }, { Timber.e("CURRENT TERRITORY ERROR ${it.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Sends a click hit with the given event and clicked text once the territory is known; the
     * outcome is only logged.
     */
    private fun trackClick(event: PianoHitEnum, click: String) {
        onCurrentTerritoryOneShotReceived {
            trackingUseCase.execute(Hit(event, it, clickedText = click) ).subscribe(
                { Timber.e("TRACKING SHOW/HIDE DESCRIPTION SUCCESS") },
                { Timber.e("TRACKING CLICK ERROR ${it.cause}") }
            ).disposedBy(compositeDisposable)
        }
    }
}
