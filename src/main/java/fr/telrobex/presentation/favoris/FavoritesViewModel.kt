/*
 * Runs the favorites screen: sendAction routes each screen action to loading, navigation, tracking
 * or a delayed removal. Each refresh calls getFavoritesUseCase and maps the result, together with
 * both pending-removal lists, into the StateFlow the screen observes. A removal adds the id to a
 * pending list, redraws at once and starts a Timer. Cancelling before the Timer fires drops the id
 * and the Timer; otherwise the Timer deletes the favorite and redraws again. Tracking hits need
 * the territory tag loaded in init, and every Rx subscription is added to compositeDisposable.
 */
package fr.telrobex.presentation.favoris

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteByIdUseCase
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteByIdUseCase
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.events.IWebViewClickEvent
import fr.telrobex.presentation.events.WebViewEvent
import fr.telrobex.presentation.favoris.mapper.FavoritesMapper
import fr.telrobex.presentation.favoris.mapper.VideoFavoriteMapper
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction.AudioItemClick
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction.AudioItemRemove
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction.CancelRemoveAudio
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction.CancelRemoveVideo
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction.DisplayFavoritesScreenAction
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction.ShowMoreClick
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction.TrackDisplayFavoritesScreenAction
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction.VideoItemClick
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction.VideoItemRemove
import fr.telrobex.presentation.favoris.viewstate.FavoritesViewState
import fr.telrobex.presentation.favoris.viewstate.FavoritesViewState.InitializeFavorites
import fr.telrobex.presentation.model.video.VideoItemModel
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlin.concurrent.schedule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class FavoritesViewModel @Inject constructor(
    private val webViewClickEvent: IWebViewClickEvent,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val getVideoFavoriteUseCase: GetVideoFavoriteUseCase,
    private val deleteProgramFavoriteByIdUseCase: DeleteProgramFavoriteByIdUseCase,
    private val deletePodcastFavoriteByIdUseCase: DeletePodcastFavoriteByIdUseCase,
    private val trackingUseCase: TrackingUseCase,
    private val favoritesMapper: FavoritesMapper,
    private val videoFavoriteMapper: VideoFavoriteMapper,
    getCurrentUseCase: GetCurrentUseCase
) : BaseViewModel() {

    companion object {
        /**
         * Delay in milliseconds given to Timer.schedule, so a removal is only made final 10
         * seconds after the remove action unless it is cancelled first.
         */
        private const val REMOVE_MEDIA_ITEM_DELAY = 10000L
    }

    /**
     * Starts in InitializeFavorites. tryEmit on a MutableStateFlow never suspends, so it always
     * succeeds, and a state equal to the current one is not re-delivered.
     */
    private val _favoritesViewStateStream = MutableStateFlow<FavoritesViewState>(InitializeFavorites)
    val favoritesViewStateStream = _favoritesViewStateStream.asStateFlow()

    /**
     * Set through postValue, so it can be written from Rx callbacks running off the main thread.
     * As with any LiveData, a new observer receives the last posted value again.
     */
    private val _audioItemClickedEvent = MutableLiveData<String>()
    var audioItemClickedEvent: LiveData<String> = _audioItemClickedEvent

    private val _videoItemClickedEvent = MutableLiveData<VideoItemModel>()
    var videoItemClickedEvent: LiveData<VideoItemModel> = _videoItemClickedEvent

    /**
     * Set only once getCurrentUseCase emits in init; tracking before then is skipped.
     */
    lateinit var tag: String


    /**
     * CopyOnWriteArrayList because Timer threads read these lists with contains while sendAction
     * adds and removes ids. Both lists are passed to the mapper on every refresh.
     */
    var removedVideoItemList: MutableList<Int> = CopyOnWriteArrayList()
    var removedAudioItemList: MutableList<String> = CopyOnWriteArrayList()

    /**
     * Holds at most one Timer per id, because a repeated removal of the same id cancels and
     * replaces the earlier Timer. Only the sendAction paths read or write these maps.
     */
    private val audioRemoveTimers = mutableMapOf<String, Timer>()
    private val videoRemoveTimers = mutableMapOf<Int, Timer>()

    init {
        getCurrentUseCase.execute()
            .subscribe(
                { currentTerritory: CurrentTerritoryEntity ->
                    Timber.d("currentUseCase complete")
                    // Set only on success. On error the tag stays uninitialized, and both tracking
                    // methods then return without sending anything.
                    tag = currentTerritory.currentTerritory
                }, { error ->
                    Timber.e("currentUseCase failed => ${error.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * ShowMoreClick is matched by equality rather than with is, so it must stay a single object.
     * Every other branch unpacks fields from its action.
     */
    fun sendAction(action: FavoritesScreenAction) {
        when (action) {
            is DisplayFavoritesScreenAction -> displayFavorites()
            is TrackDisplayFavoritesScreenAction -> trackVisibility(action.itemCount)
            ShowMoreClick -> showMoreClicked()
            is AudioItemClick -> displayPodcast(action.podcastId)
            is AudioItemRemove -> removedAudioItem(action.podcastId)
            is VideoItemClick -> displayProgram(action.programId)
            is VideoItemRemove -> removedVideoItem(action.programId, action.programLabel, action.factoryId)
            is CancelRemoveAudio -> cancelRemoveAudio(action.podcastId)
            is CancelRemoveVideo -> cancelRemoveVideo(action.programId)
        }
    }

    private fun cancelRemoveAudio(podcastId: String) {
        // remove drops a single occurrence of the id and the pending timer is cancelled.
        removedAudioItemList.remove(podcastId)
        audioRemoveTimers.remove(podcastId)?.cancel()
        // Redraws with the id gone from the pending list, so the item is shown again.
        displayFavorites()
    }

    /**
     * Taking the id out of the list also stops a Timer task that has already started, because that
     * task checks contains before deleting.
     */
    private fun cancelRemoveVideo(programId: Int) {
        removedVideoItemList.remove(programId)
        videoRemoveTimers.remove(programId)?.cancel()
        displayFavorites()
    }

    private fun removedAudioItem(podcastId: String) {
        removedAudioItemList.add(podcastId)
        displayFavorites()
        // The favorite is only deleted if the removal was not cancelled before the delay ends
        audioRemoveTimers.remove(podcastId)?.cancel()
        // Each removal creates its own Timer, and so its own background thread. The task cancels
        // that Timer at the end so the thread can stop.
        val timer = Timer()
        audioRemoveTimers[podcastId] = timer
        timer.schedule(REMOVE_MEDIA_ITEM_DELAY) {
            // This check guards against a cancel that arrives after the task has started but
            // before the delete runs. The Timer.cancel call alone would not stop a task that is
            // already running.
            if (removedAudioItemList.contains(podcastId)) {
                deletePodcastFavoriteByIdUseCase.execute(podcastId)
                    .subscribe({
                        Timber.e("DELETE FAVORITE PODCAST SUCCESS $podcastId")
                        // Runs on whatever thread the use case delivers on, so the refresh emits
                        // through tryEmit from that thread.
                        displayFavorites()
                    }, { error ->
                        Timber.e("DELETE FAVORITE PODCAST ERROR ${error.cause}")
                    }).disposedBy(compositeDisposable)
            }
            // Cancelling the Timer from inside its only task ends its thread once the task
            // returns, whether or not the delete was attempted.
            timer.cancel()
        }
    }

    private fun removedVideoItem(programId: Int, programLabel: String?, factoryId: String?) {
        removedVideoItemList.add(programId)
        // The redraw happens right away, so the item leaves the list before the delayed delete.
        // The pending id controls what the mapper shows in the meantime.
        displayFavorites()
        // The favorite is only deleted if the removal was not cancelled before the delay ends
        videoRemoveTimers.remove(programId)?.cancel()
        val timer = Timer()
        videoRemoveTimers[programId] = timer
        timer.schedule(REMOVE_MEDIA_ITEM_DELAY) {
            // Same guard as the audio path: cancelRemoveVideo removing the id before this point
            // prevents the delete.
            if (removedVideoItemList.contains(programId)) {
                deleteProgramFavoriteByIdUseCase.execute(programId)
                    .subscribe({
                        Timber.e("DELETE FAVORITE PROGRAM SUCCESS $programId")
                        // Tracking is sent only after a successful delete. The label and factory
                        // id may be null and are passed on unchanged.
                        trackDeleteFavorite(programId, programLabel, factoryId)
                        displayFavorites()
                    }, { error ->
                        Timber.e("DELETE FAVORITE PROGRAM ERROR ${error.cause}")
                    }).disposedBy(compositeDisposable)
            }
            timer.cancel()
        }
    }

    private fun displayPodcast(podcastId: String) {
        _audioItemClickedEvent.postValue(podcastId)
    }

    /**
     * Fetches one favorite by program id. When the result's value is null, nothing is posted, so
     * the screen receives no navigation event.
     */
    private fun displayProgram(programId: Int) =
        getVideoFavoriteUseCase.execute(programId)
            .subscribe({ videoEntity ->
                videoEntity.value?.let {
                    _videoItemClickedEvent.postValue(videoFavoriteMapper.mapFrom(it))
                }
            }, {
                Timber.e("GetVideoFavoriteUseCase failed => ${it.cause}")
            })
            .disposedBy(compositeDisposable)

    /**
     * Called after every change to the pending lists and after each finished delete, so the
     * StateFlow always reflects the latest pending state.
     */
    private fun displayFavorites() {
        getFavoritesUseCase.execute()
            .subscribe({
                _favoritesViewStateStream.tryEmit(favoritesMapper.mapFrom(it, removedVideoItemList, removedAudioItemList))
            }, { error ->
                Timber.e("favoriteUseCase failed => ${error.cause}")
            })
            .disposedBy(compositeDisposable)
    }

    private fun showMoreClicked() {
        // Opens the TV web view through the shared click-event handler. This ViewModel holds no
        // state for it.
        webViewClickEvent.onWebViewItemClicked(WebViewEvent.TV)
    }

    private fun trackVisibility(favoritesItemCount: Int) {
        // Returns early until init has set the tag, so visibility hits sent before
        // getCurrentUseCase succeeds are dropped rather than retried.
        if (!::tag.isInitialized) return
        trackingUseCase.execute(
            Hit(
                event = PianoHitEnum.FAVORITE_VISIBILITY,
                region = tag,
                favoriteItemCount = favoritesItemCount
            )
        ).subscribe({
            Timber.e("TRACKING FAVORITE SUCCESS")

        },
            {
                Timber.e("TRACKING FAVORITE ERROR = ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Sends the program id as a string, with the nullable label and factory id unchanged. Like
     * trackVisibility, it does nothing until the tag is set.
     */
    private fun trackDeleteFavorite(programId: Int, programLabel: String?, factoryId: String?) {
        if (!::tag.isInitialized) return
        trackingUseCase.execute(
            Hit(
                event = PianoHitEnum.FAVORITE_DELETE,
                region = tag,
                favoriteProgramLabel = programLabel,
                favoriteIdProgram = programId.toString(),
                favoriteProgramIdFactory = factoryId
            )
        ).subscribe({
            Timber.e("TRACKING DELETE FAVORIS SUCCESS")

        },
            {
                Timber.e("TRACKING DELETE FAVORIS ERROR = ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

}
