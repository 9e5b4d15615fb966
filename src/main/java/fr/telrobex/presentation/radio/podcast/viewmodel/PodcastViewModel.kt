/*
 * Loads a podcast's details and episode list, pages the episodes, keeps the favorite flag and
 * mirrors the audio player's play, pause and progress into StateFlows and LiveData for the view.
 * The view sends PodcastScreenAction values to sendAction, which routes each one to a private
 * handler. A details load must succeed before paging or player events can rebuild the list,
 * because createReplays reads podcastReplaysListModel and sets currentItems. currentItems and
 * clickIndex are shared state: list clicks and player callbacks write clickIndex, while
 * getRemainingItems and the player-state subscription read it. Every Rx subscription is added to
 * compositeDisposable, and tracking hits carry the territory read in init as their region.
 */
package fr.telrobex.presentation.radio.podcast.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import fr.telrobex.domain.audioplayer.model.AudioPlayerStatus
import fr.telrobex.domain.audioplayer.model.AudioPlayingOrPausingModel
import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.entities.radio.GetPodcastDetailsInputEntity
import fr.telrobex.domain.entities.radio.PlaylistEntity
import fr.telrobex.domain.entities.radio.PlaylistHelper
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.GetAudioFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.SaveFavoritePodcastUseCase
import fr.telrobex.domain.usecase.radio.GetPodcastDetailsUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.events.IPlayerStateChangedEvent
import fr.telrobex.presentation.events.IPodcastPlayerStateEvent
import fr.telrobex.presentation.mappers.PodcastEntityModelMapper
import fr.telrobex.presentation.model.radio.PodcastDetailsModel
import fr.telrobex.presentation.model.radio.PodcastReplaysListModel
import fr.telrobex.presentation.radio.podcast.viewelement.factory.PodcastEpisodeItemFactory
import fr.telrobex.presentation.radio.podcast.viewelement.model.AudioControlStatus
import fr.telrobex.presentation.radio.podcast.viewelement.model.AudioControlStatus.PauseStatus
import fr.telrobex.presentation.radio.podcast.viewelement.model.AudioControlStatus.PlayStatus
import fr.telrobex.presentation.radio.podcast.viewelement.model.PodcastEpisodeItemViewElement
import fr.telrobex.presentation.radio.podcast.viewelement.model.PodcastEpisodeItemViewElement.PodcastReplayViewElement
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction.AddOrDeleteFavorite
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction.DisplayPodcastScreenAction
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction.ExpandOrCollapseDescription
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction.PlayStopPodcastAction
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction.ProgressTimePodcastAction
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction.ShowMorePodcastAction
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction.UpdatePodcastElapsedTimeAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Podcast view model
 */
class PodcastViewModel @Inject constructor(
    private val getPodcastDetailsUseCase: GetPodcastDetailsUseCase,
    private val podcastMapper: PodcastEntityModelMapper,
    private val getAudioFavoriteUseCase: GetAudioFavoriteUseCase,
    private val saveFavoritePodcastUseCase: SaveFavoritePodcastUseCase,
    private val deletePodcastFavoriteUseCase: DeletePodcastFavoriteUseCase,
    private val playerStateChangedEvent: IPlayerStateChangedEvent,
    private val podcastPlayerStateEvent: IPodcastPlayerStateEvent,
    private val trackingUseCase: TrackingUseCase,
    private val gson: Gson,
    private val podcastEpisodeItemFactory: PodcastEpisodeItemFactory,
    private val audioPlayerUseCase: AudioPlayerUseCase,
    @Named("baseAudioMeansUrl")
    private val baseAudioMeansUrl: String,
    @Named("audioMeansBearerToken")
    private val audioMeansBearerToken: String,
    getCurrentUseCase: GetCurrentUseCase
) : BaseViewModel() {

    /**
     * PAGING_SIZE turns a page number into the item count passed to the factory: page 1 asks for
     * 15 items, page 2 for 30.
     */
    companion object {
        const val PAGING_SIZE = 15
        const val FIRST_PAGE = 1
        /**
         * Passed to the episode factory as the played or paused id when no episode should be
         * marked that way.
         */
        const val NO_PODCAST_ID = "-1"
    }

    /**
     * Position in currentItems of the episode last started from the list or player. indexOf on a
     * firstOrNull result gives -1 when no id matches, and the readers below skip that case through
     * a bounds check or getOrNull.
     */
    var clickIndex: Int = 0
    private val _shouldExpandStream = MutableStateFlow(false)
    /**
     * Set by checkFavoriteStatus, either to the stored favorite or to one built from the loaded
     * details; save and delete do nothing until it is set.
     */
    lateinit var favoritePodcastEntity: FavoriteAudioEntity
    /**
     * Set on a successful details load and read by every createReplays call, so list rebuilds
     * depend on that load.
     */
    private lateinit var podcastReplaysListModel: PodcastReplaysListModel
    /**
     * The replay elements of the last generated list, replaced on each createReplays call;
     * positions in it are what clickIndex refers to.
     */
    lateinit var currentItems: List<PodcastReplayViewElement>
    val shouldExpandStream: StateFlow<Boolean> = _shouldExpandStream.asStateFlow()

    /**
     * Receives only the player states that pass the filter in subscribeToPlayerStateChanged.
     */
    private val _playerState = MutableLiveData<Int>()
    val playerState: LiveData<Int> = _playerState

    /**
     * Posted when the view should start an episode, meaning one not already in PlayStatus.
     */
    private val _startPlayPodcastEvent: MutableLiveData<PodcastReplayViewElement> = MutableLiveData()
    val startPlayPodcastEvent: LiveData<PodcastReplayViewElement> = _startPlayPodcastEvent

    private val _progressTime = MutableLiveData<Long>()
    val progressTime: LiveData<Long> = _progressTime

    private val _pausePlayPodcastEvent = MutableLiveData<Unit>()
    val pausePlayPodcastEvent: LiveData<Unit> = _pausePlayPodcastEvent

    /**
     * Starts true and becomes false after a details success or failure, or after any list rebuild.
     */
    private val _isLoadingStream = MutableStateFlow(true)
    val isLoadingStream = _isLoadingStream.asStateFlow()

    private val _podcastDetailsStream = MutableStateFlow<PodcastDetailsModel?>(null)
    val podcastDetailsStream = _podcastDetailsStream.asStateFlow()

    /**
     * Podcast title, set after the details load; used as the playlist label and as the tracking
     * content title, and empty until then.
     */
    private var label: String? = ""

    /**
     * Current territory from GetCurrentUseCase, sent as the region of every tracking hit; stays
     * empty if that call fails or has not completed yet.
     */
    var tag = ""

    private val _podcastReplaysListStream =
        MutableStateFlow<List<PodcastEpisodeItemViewElement>>(emptyList())
    val podcastReplaysListStream = _podcastReplaysListStream.asStateFlow()

    private val _favoriteStatusStream = MutableStateFlow(false)
    val favoriteStatusStream = _favoriteStatusStream.asStateFlow()

    /**
     * Latest elapsed playback time, fed both by view actions and by the player progress stream.
     */
    private val _podcastElapsedTimeStream: MutableStateFlow<Long> = MutableStateFlow(0)

    val podcastElapsedTimeStream = _podcastElapsedTimeStream.asStateFlow()

    init {
        // Runs once per view model; tag is filled in only on success, and a failure is only
        // logged.
        getCurrentUseCase.execute().subscribe(
            {
                Timber.d("currentUseCase complete")
                tag = it.currentTerritory
            },
            { throwable ->
                Timber.e("currentUseCase failed => ${throwable.cause}")
            }
        ).disposedBy(compositeDisposable)
    }

    /**
     * Send action from view
     * @param action
     */
    fun sendAction(action: PodcastScreenAction) {
        // The two object actions are matched by equality; the others are matched by type and carry
        // the parameters their handlers need.
        when (action) {
            ExpandOrCollapseDescription -> {
                expandOrCollapseDescriptionHeader()
            }
            AddOrDeleteFavorite -> {
                addOrDeleteFavorite()
            }
            is DisplayPodcastScreenAction -> {
                retrievePodcastDetails(action.podcastId)
            }
            is ShowMorePodcastAction -> {
                showMorePodcast(action.index, action.podcastPlayedId, action.podcastPausedId)
            }
            is PlayStopPodcastAction -> {
                handlePlayStopPodcastFromList(action.podcastReplayViewElement)
            }

            is UpdatePodcastElapsedTimeAction -> {
                updatePodcastElapsedTime(action.progress)
            }

            is ProgressTimePodcastAction -> {
                progressTimePodcast(action.progress)
            }
        }
    }

    private fun progressTimePodcast(progress: Float) {
        // The float is truncated toward zero, so 12.9f is posted as 12. postValue works from any
        // thread, but several posts before the main thread runs deliver only the last value.
        _progressTime.postValue(progress.toLong())
    }

    private fun handlePlayStopPodcastFromList(podcastReplayViewElement: PodcastReplayViewElement) {
        // This only records the index and asks the view to start or pause; the list is rebuilt
        // later, when the player reports its new state through subscribeToPlayerStateChanged.
        if (podcastReplayViewElement.audioControlStatus != PlayStatus) {
            clickIndex = currentItems.indexOf(
                currentItems.firstOrNull {
                    it.id == podcastReplayViewElement.id
                }
            )

            _startPlayPodcastEvent.postValue(podcastReplayViewElement)
        } else {
            _pausePlayPodcastEvent.postValue(Unit)
        }
    }
    /**
     * PodcastPlayer progress while playing
     * @param progress
     */
    private fun updatePodcastElapsedTime(progress: Long) {
        // Stores the position in the audio player use case so it can be restored on the next
        // details load through getProgress.
        audioPlayerUseCase.updateProgress(progress)
        // tryEmit on a MutableStateFlow always succeeds; emitting the same value again does not
        // notify collectors.
        _podcastElapsedTimeStream.tryEmit(progress)
    }

    /**
     * Start or play podcast
     * @param podcastReplayViewElement
     */

    private fun playStopPodcast(
        podcastReplayViewElement: PodcastReplayViewElement
    ) {
        // Called from the player-state subscription with the element at clickIndex, whose status
        // is still the one from before the change. An element not playing is rebuilt as played,
        // and a playing one as paused. The page is index / PAGING_SIZE by integer division, so
        // index 32 gives page 2 and 30 items.
        createReplays(
            pageNumber = podcastReplayViewElement.index / PAGING_SIZE,
            podcastPlayedId =
                if (podcastReplayViewElement.audioControlStatus != PlayStatus)
                    podcastReplayViewElement.id
                else NO_PODCAST_ID,
            podcastPausedId =
                if (podcastReplayViewElement.audioControlStatus == PlayStatus)
                    podcastReplayViewElement.id
                else NO_PODCAST_ID
        )

        // The position sent is whatever clickIndex holds at this point.
        trackPodcastClick(podcastReplayViewElement.title, clickIndex)

        // The lookup runs on the freshly rebuilt currentItems, so the saved status is the one the
        // factory assigned; if the id is absent, both arguments are null and nothing is saved.
        saveAudioPlaying(
            currentItems.firstOrNull { it.id == podcastReplayViewElement.id }?.id,
            currentItems.firstOrNull { it.id == podcastReplayViewElement.id }?.audioControlStatus
        )

        // Branches on the status of the element passed in, i.e. the status before the rebuild
        // above.
        if (podcastReplayViewElement.audioControlStatus != PlayStatus) {
            clickIndex = currentItems.indexOf(
                currentItems.firstOrNull {
                    it.id == podcastReplayViewElement.id
                }
            )

            trackOnControllersClick(PianoHitEnum.PODCAST_CONTROLLER_CLICK_PLAY)
        } else {
            trackOnControllersClick(PianoHitEnum.PODCAST_CONTROLLER_CLICK_PAUSE)
        }
    }

    private fun saveAudioPlaying(
        id: String?,
        audioControlStatus: AudioControlStatus?
    ) {
        // Any status other than play or pause, including null, maps to null and skips the save; a
        // saved entry always starts with progress 0.
        val status = when (audioControlStatus) {
            PlayStatus -> AudioPlayerStatus.PLAY
            PauseStatus -> AudioPlayerStatus.PAUSE
            else -> null
        }

        status?.let {
            audioPlayerUseCase.saveAudioPlayingOrPausing(
                AudioPlayingOrPausingModel(
                    id,
                    status,
                    0
                )
            )
        }
    }

    /**
     * Send request to get PodcastDetails with podcastId
     * @param podcastId
     */
    private fun retrievePodcastDetails(podcastId: String?) {
        // A null podcastId is sent as an empty id, and the request carries the injected base URL
        // and bearer token.
        getPodcastDetailsUseCase.execute(
            GetPodcastDetailsInputEntity(
                baseUrl = baseAudioMeansUrl,
                id = podcastId.orEmpty(),
                token = audioMeansBearerToken
            )
        ).mapWithMapper(podcastMapper)
            .subscribe(
                { podcastDetailsRepliesModel ->
                    podcastDetailsRepliesModel?.let {
                        // The favorite lookup runs asynchronously and may finish after the steps
                        // below.
                        checkFavoriteStatus(podcastDetailsRepliesModel.podcastDetails)
                        _podcastDetailsStream.tryEmit(podcastDetailsRepliesModel.podcastDetails)
                        _isLoadingStream.tryEmit(false)
                        // This must be assigned before createReplays below, which reads it.
                        podcastReplaysListModel =
                            podcastDetailsRepliesModel.podcastReplaysListModel

                        // Builds the first page with the ids the player reports as playing and
                        // pausing, so the list matches the current playback.
                        createReplays(
                            pageNumber = FIRST_PAGE, // Start from page 1
                            podcastPlayedId = audioPlayerUseCase.getAudioPlaying(),
                            podcastPausedId = audioPlayerUseCase.getAudioPausing()
                        )
                        // Restores the saved progress into the elapsed-time stream; this also
                        // writes the same value back to the use case.
                        updatePodcastElapsedTime(audioPlayerUseCase.getProgress())
                        trackVisibility(podcastDetailsRepliesModel.podcastDetails)
                        // label is set after trackVisibility, which reads the title from the model
                        // directly.
                        label = podcastDetailsRepliesModel.podcastDetails.title
                    }
                },
                { throwable ->
                    Timber.e("PODCAST ERROR LOADING ${throwable.cause}")
                    // On failure the details stream stays null and the list stays empty, so
                    // favorite toggles and rebuilds have nothing to act on.
                    _isLoadingStream.tryEmit(false)
                }
            ).disposedBy(compositeDisposable)

        // The impression hit is sent right away, without waiting for the details response.
        trackBlockImpression()
    }

    private fun checkFavoriteStatus(podcast: PodcastDetailsModel) {
        // Runs on the io scheduler and delivers on the main thread, so the flag and entity are
        // updated on the main thread. A present value means the podcast is stored as a favorite;
        // otherwise an entity is built from the details so that a later save has something to
        // store.
        getAudioFavoriteUseCase.execute(podcast.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { favoriteAudioEntityFromDB ->
                    favoriteAudioEntityFromDB.value?.let {
                        favoritePodcastEntity = it
                        _favoriteStatusStream.value = true
                    } ?: let {
                        favoritePodcastEntity = FavoriteAudioEntity(
                            podcast.id.orEmpty(),
                            podcast.imageUrl,
                            podcast.title,
                            podcast.description
                        )
                        _favoriteStatusStream.value = false
                    }
                },
                { throwable ->
                    Timber.e("GET FAVORITE BY ID ERROR ${throwable.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    private fun saveFavorite() {
        // Success re-runs checkFavoriteStatus against the current details, so the flag and entity
        // are refreshed from the store and not set here.
        if (::favoritePodcastEntity.isInitialized) {
            saveFavoritePodcastUseCase.execute(favoritePodcastEntity)
                .subscribe(
                    {
                        Timber.d("SAVE FAVORITE PODCAST SUCCESS $favoritePodcastEntity")
                        _podcastDetailsStream.value?.let { checkFavoriteStatus(it) }
                    },
                    { throwable ->
                        Timber.e("SAVE FAVORITE PODCAST ERROR ${throwable.cause}")
                    }
                ).disposedBy(compositeDisposable)
        }
    }

    /**
     * Add or delete podcast to favorite
     */
    private fun addOrDeleteFavorite() {
        // Before the first lookup the flag is false, so a save is tried, and it does nothing while
        // favoritePodcastEntity is unset.
        if (favoriteStatusStream.value) deleteFavorite() else saveFavorite()
    }

    private fun deleteFavorite() {
        // Mirrors saveFavorite: guarded by isInitialized, and a success refreshes the flag through
        // a new lookup.
        if (::favoritePodcastEntity.isInitialized) {
            deletePodcastFavoriteUseCase.execute(favoritePodcastEntity)
                .subscribe(
                    {
                        Timber.e("DELETE FAVORITE PODCAST SUCCESS $favoritePodcastEntity")
                        podcastDetailsStream.value?.let { checkFavoriteStatus(it) }
                    },
                    { throwable ->
                        Timber.e("DELETE FAVORITE PODCAST ERROR ${throwable.cause}")
                    }
                ).disposedBy(compositeDisposable)
        }
    }

    /**
     * Show or hide the podcast description
     */
    private fun expandOrCollapseDescriptionHeader() {
        // Flips the flag and passes true when expanding, which is tracked as showing the
        // description.
        if (_shouldExpandStream.value) {
            _shouldExpandStream.value = false
            trackOnReadDescription(false)
        } else {
            _shouldExpandStream.value = true
            trackOnReadDescription(true)
        }
    }

    /**
     * Create the last replays for this page
     * @param podcastPlayedId
     */
    private fun createReplays(
        pageNumber: Int,
        podcastPlayedId: String? = NO_PODCAST_ID,
        podcastPausedId: String? = NO_PODCAST_ID
    ) {
        Timber.d("REPLAYS LOAD SUCCESS")
        // Clears loading even when called from paging or player events, after the first load has
        // already cleared it.
        _isLoadingStream.tryEmit(false)
        // The count passed is pageNumber * PAGING_SIZE, so each rebuild regenerates the whole list
        // up to that page instead of appending to it.
        val replaysPodcastList = podcastEpisodeItemFactory.generateViewElementList(
            podcastReplaysListModel,
            pageNumber * PAGING_SIZE,
            podcastPlayedId,
            podcastPausedId
        )
        // Keep only the replay entries of the generated list
        currentItems = replaysPodcastList.filterIsInstance<PodcastReplayViewElement>()
            .toMutableList()
        // The emitted list keeps every element type, while currentItems holds only the replays.
        _podcastReplaysListStream.tryEmit(replaysPodcastList)
    }

    /**
     * Show more replays of the podcast
     */
    private fun showMorePodcast(
        elementDisplayedNumber: Int,
        podcastPlayedId: String?,
        podcastPausedId: String?
    ) {
        // The next page is derived from what is shown: 15 displayed gives 15 / 15 + 1 = 2, so 30
        // items; 20 displayed also gives page 2.
        val nextPageNumber = (elementDisplayedNumber / PAGING_SIZE) + 1
        createReplays(
            pageNumber = nextPageNumber,
            podcastPlayedId = podcastPlayedId,
            podcastPausedId = podcastPausedId
        )
        trackShowMoreEmissionsClick()
    }

    /**
     * Must be called by the view to start listening. Each accepted state toggles the element at
     * clickIndex through playStopPodcast.
     */
    fun subscribeToPlayerStateChanged() {
        playerStateChangedEvent.playerState.subscribe(
            {
                // Only the two player state values 3 and 1 are forwarded and trigger a toggle; all
                // others are ignored. The element is read by position and is skipped when
                // currentItems is not set or clickIndex is outside its bounds.
                if (it == 3 || it == 1) {
                    _playerState.postValue(it)
                    if (::currentItems.isInitialized) {
                        currentItems.getOrNull(clickIndex)?.let { item -> playStopPodcast(item) }
                    }
                }
            }, { },
        ).disposedBy(compositeDisposable)
    }

    /**
     * Starts both player subscriptions, progress and episode change.
     */
    fun subscribePodcastPlayerState() {
        subscribePodcastPlayerProgress()
        subscribePodcastPlayerChange()
    }

    private fun subscribePodcastPlayerProgress() {
        podcastPlayerStateEvent.podcastPlayerProgressState.subscribe(
            {
                // Updates the stream and the use case; the next line writes the same value to the
                // use case a second time.
                updatePodcastElapsedTime(it)
                audioPlayerUseCase.updateProgress(it)
            },
            { }
        ).disposedBy(compositeDisposable)
    }

    private fun subscribePodcastPlayerChange() {
        // Receives a podcast id. A matching element is rebuilt on its page as paused with nothing
        // played, then clickIndex and tracking follow the same branch as playStopPodcast, based on
        // the status before the rebuild. An id with no match does nothing.
        podcastPlayerStateEvent.podcastPlayerChangeState.subscribe(
            { podcastID ->
                if (!::currentItems.isInitialized) return@subscribe
                currentItems.firstOrNull { it.id == podcastID }?.let { item ->
                    createReplays(
                        pageNumber = item.index / PAGING_SIZE,
                        podcastPlayedId = NO_PODCAST_ID,
                        podcastPausedId = item.id
                    )
                    if (item.audioControlStatus != PlayStatus) {
                        clickIndex = currentItems.indexOf(
                            currentItems.firstOrNull {
                                it.id == item.id
                            }
                        )

                        trackOnControllersClick(PianoHitEnum.PODCAST_CONTROLLER_CLICK_PLAY)
                    } else {
                        trackOnControllersClick(PianoHitEnum.PODCAST_CONTROLLER_CLICK_PAUSE)
                    }
                }
            },
            { }
        ).disposedBy(compositeDisposable)
    }

    /**
     * Builds the play queue starting at the clicked item, then the following items, then wrapping
     * to the earlier ones: with 4 items and clickIndex 2 the order is 2, 3, 0, 1. urlList leaves
     * out the clicked item's link, so it holds 3, 0, 1. If clickIndex is out of range, both lists
     * stay empty.
     */
    fun getRemainingItems(): Bundle {
        val urlList = ArrayList<String?>()
        val items = mutableListOf<PlaylistEntity>()
        if (clickIndex >= 0 && clickIndex < currentItems.size) {
            items.add(
                PlaylistEntity(
                    currentItems[clickIndex].id,
                    currentItems[clickIndex].link,
                    label ?: "",
                    currentItems[clickIndex].title ?: ""
                )
            )
            // The open-ended range excludes currentItems.size, so the last index visited is size -
            // 1.
            for (i in clickIndex + 1..< currentItems.size) {
                urlList.add(currentItems[i].link)
                items.add(
                    PlaylistEntity(
                        currentItems[i].id,
                        currentItems[i].link,
                        label ?: "",
                        currentItems[i].title ?: ""
                    )
                )
            }
            for (i in 0..< clickIndex) {
                urlList.add(currentItems[i].link)
                items.add(
                    PlaylistEntity(
                        currentItems[i].id,
                        currentItems[i].link,
                        label ?: "",
                        currentItems[i].title ?: ""
                    )
                )
            }
        }
        // The playlist helper receives the full queue, while the bundle carries only the follow-up
        // URLs as a JSON array under the key "items".
        PlaylistHelper.initPlaylist(items)
        val json = gson.toJson(urlList)
        val bundle = Bundle()
        bundle.putString("items", json)
        return bundle
    }

    /**
     * Returns the first element whose link equals the uri, or null if none matches.
     */
    fun getItemFromUri(uri: String): PodcastReplayViewElement? {
        return currentItems.find { viewElement ->
            viewElement.link == uri
        }
    }

    /**
     * Tracking
     */

    private fun trackVisibility(podcast: PodcastDetailsModel) {
        // The visibility hit carries the podcast title and id along with the region.
        trackingUseCase.execute(
            Hit(
                PianoHitEnum.PODCAST_VISIBILITY,
                region = tag,
                contentTitle = podcast.title,
                podcastId = podcast.id
            )
        ).subscribe(
            {
                Timber.e("TRACKING PODCAST SUCCESS")
            },
            { throwable ->
                Timber.e("TRACKING PODCAST ERROR = ${throwable.cause}")
            }
        ).disposedBy(compositeDisposable)
    }

    private fun trackOnReadDescription(isCollapsed: Boolean) {
        // true sends the show-description hit and false the hide-description hit;
        // expandOrCollapseDescriptionHeader passes true when expanding.
        val hit: Hit = if (isCollapsed) {
            Hit(
                event = PianoHitEnum.PODCAST_SHOW_DESCRIPTION,
                region = tag
            )
        } else {
            Hit(
                event = PianoHitEnum.PODCAST_HIDE_DESCRIPTION,
                region = tag
            )
        }
        trackingUseCase.execute(hit)
            .subscribe(
                {
                    Timber.e("TRACKING SHOW/HIDE DESCRIPTION PODCAST SUCCESS")
                },
                { throwable ->
                    Timber.e("TRACKING SHOW/HIDE DESCRIPTION PODCAST ERROR = ${throwable.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    private fun trackShowMoreEmissionsClick() {
        // Sent after each show-more page rebuild, with only the region.
        trackingUseCase.execute(
            Hit(
                PianoHitEnum.PODCAST_SHOW_MORE_CLICK,
                region = tag
            )
        ).subscribe(
            {
                Timber.e("TRACKING Show More Podcasts SUCCESS")
            },
            { throwable ->
                Timber.e("TRACKING ADD FAVORIS ERROR = ${throwable.cause}")
            }
        ).disposedBy(compositeDisposable)
    }

    private fun trackPodcastClick(title: String?, position: Int) {
        // The position is sent as a string, so -1 would be sent as "-1".
        trackingUseCase.execute(
            Hit(
                PianoHitEnum.PODCAST_CLICK,
                clickedItemPosition = position.toString(),
                contentTitle = title,
                region = tag
            )
        ).subscribe(
            {
                Timber.e("TRACKING PODCAST CLICK SUCCESS")
            },
            { throwable ->
                Timber.e("TRACKING DIRECT TV ERROR = ${throwable.cause}")
            }
        ).disposedBy(compositeDisposable)
    }

    private fun trackBlockImpression() {
        // Sent once per details request, before the response arrives.
        trackingUseCase.execute(
            Hit(
                PianoHitEnum.PODCAST_BLOCK_IMPRESSION,
                region = tag
            )
        ).subscribe(
            {
                Timber.d("TRACKING IMPRESSION bloc_a_(re)ecouter SUCCESS")
            },
            { throwable ->
                Timber.e("TRACKING DIRECT TV ERROR = ${throwable.cause}")
            }
        ).disposedBy(compositeDisposable)
    }

    fun trackOnControllersClick(click: PianoHitEnum) {
        // Any value other than the pause click is tracked as a play click. Both hits carry label
        // and the favorite entity's id as the podcast id.
        val hit: Hit = if (click == PianoHitEnum.PODCAST_CONTROLLER_CLICK_PAUSE) {
            Hit(
                event = PianoHitEnum.PODCAST_CONTROLLER_CLICK_PAUSE,
                region = tag,
                contentTitle = label,
                podcastId = favoritePodcastEntity.id
            )
        } else {
            Hit(
                event = PianoHitEnum.PODCAST_CONTROLLER_CLICK_PLAY,
                region = tag,
                contentTitle = label,
                podcastId = favoritePodcastEntity.id
            )
        }
        trackingUseCase.execute(hit)
            .subscribe(
                {
                    Timber.e("TRACKING RADIO CLICK SUCCESS")
                },
                { throwable ->
                    Timber.e("TRACKING RADIO CLICK ERROR = ${throwable.cause}")
                }
            ).disposedBy(compositeDisposable)
    }
}
