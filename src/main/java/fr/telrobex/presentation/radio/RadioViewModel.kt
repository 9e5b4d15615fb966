/*
 * Drives the radio screen: at construction it resolves the current territory into tag, and each
 * call to onViewVisible loads the radio universe for that tag and splits it into a podcast block
 * and an emission list, exposed as StateFlows. UI actions arrive through sendAction and become
 * LiveData signals plus tracking hits whose region is tag. Because tag is filled asynchronously,
 * loads and hits sent before the territory resolves use its initial value. Every RxJava
 * subscription is added to compositeDisposable from BaseViewModel, so its lifetime follows that
 * container.
 */
package fr.telrobex.presentation.radio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.radio.usecase.RadioUniverseUseCase
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.entities.PianoImpression
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.events.IBottomBarClickEvent
import fr.telrobex.presentation.events.IPlayerStateChangedEvent
import fr.telrobex.presentation.events.WebViewEvent
import fr.telrobex.presentation.mappers.RadioUniverseEntityModelMapper
import fr.telrobex.presentation.model.radio.AudioItemModel
import fr.telrobex.presentation.model.radio.AudioUniverseModel
import fr.telrobex.presentation.radio.viewstate.RadioScreenAction
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * getCurrentUseCase is a plain constructor parameter rather than a property, so it is used only
 * during init.
 */
class RadioViewModel @Inject constructor(
    private val bottomBarClickEvent: IBottomBarClickEvent,
    private val playerStateChangedEvent: IPlayerStateChangedEvent,
    private val trackingUseCase: TrackingUseCase,
    private val radioUniverseUseCase: RadioUniverseUseCase,
    private val radioUniverseMapper: RadioUniverseEntityModelMapper,
    getCurrentUseCase: GetCurrentUseCase
) : BaseViewModel() {

    companion object {
        const val PODCAST_KEY = "podcast_key"
    }

    /***** streams ***** */
    private val _isRefreshing = MutableStateFlow(false)
    /**
     * This custom getter builds a new read-only wrapper on each access, while the other flows are
     * wrapped once at construction.
     */
    val isRefreshing get() = _isRefreshing.asStateFlow()

    /**
     * Holds the universe labelled "la-selection"; it stays null before the first successful load
     * and after any load that lacks that label.
     */
    private val _podcastList = MutableStateFlow<AudioUniverseModel?>(null)
    val podcastList: StateFlow<AudioUniverseModel?> = _podcastList.asStateFlow()

    private val _emissionList = MutableStateFlow<List<AudioUniverseModel>>(emptyList())
    val emissionList: StateFlow<List<AudioUniverseModel>> = _emissionList.asStateFlow()

    /**
     * Starts true so the screen shows a loading state until the first displayRadioScreen finishes.
     */
    private val _isLoadingStream = MutableStateFlow(true)
    val isLoadingStream: StateFlow<Boolean> = _isLoadingStream.asStateFlow()

    /***** channels ***** */

    private val _currentTag: MutableLiveData<String> = MutableLiveData()
    /**
     * Posted from the init subscription once the territory resolves.
     */
    val currentTag: LiveData<String> = _currentTag

    private val _playerState: MutableLiveData<Int> = MutableLiveData()
    /**
     * Forwards the integer states emitted by playerStateChangedEvent without changing them.
     */
    val playerState: LiveData<Int> = _playerState

    /***** channels ***** */

    private val _itemClick: MutableLiveData<AudioItemModel> = MutableLiveData()
    /**
     * LiveData keeps its last value, so an observer that attaches later receives the most recent
     * click again.
     */
    var itemClick: LiveData<AudioItemModel> = _itemClick

    private val _startLiveRadio: MutableLiveData<Unit> = MutableLiveData()
    var startLiveRadio: LiveData<Unit> = _startLiveRadio

    private val _wVEvent: MutableLiveData<WebViewEvent> = MutableLiveData()
    var wVEvent: LiveData<WebViewEvent> = _wVEvent

    private val _bottomBarClick: MutableLiveData<Unit> = MutableLiveData()
    var bottomBarClick: LiveData<Unit> = _bottomBarClick

    // tag live en cours
    var tag = ""

    /**
     * Becomes true only when the territory lookup succeeds; nothing in this class reads it.
     */
    var shouldRestartPlayer = false

    /**
     * If the lookup fails, the error is only logged, and tag and currentTag keep their initial
     * state.
     */
    init {
        getCurrentUseCase
            .execute()
            .subscribe(
                {
                    Timber.d("currentUseCase complete")
                    tag = it.currentTerritory
                    _currentTag.postValue(it.currentTerritory)
                    shouldRestartPlayer = true
                },
                {
                    Timber.e("currentUseCase failed => ${it.cause}")
                }
            )
            .disposedBy(compositeDisposable)
    }

    /**
     * tryEmit on a MutableStateFlow does not suspend and always succeeds, so the loading flag is
     * raised before the coroutine starts.
     */
    private fun displayRadioScreen() {
        _isLoadingStream.tryEmit(true)
        // Runs on Dispatchers.Default; StateFlow values may be set from any thread. Any
        // non-Success result only clears the loading flag, so the previous lists stay on screen.
        viewModelScope.launch(Dispatchers.Default) {
            when (val result = radioUniverseUseCase.getRadioUniverse(tag)) {
                is Success -> {
                    val radioUniverse = radioUniverseMapper.mapFrom(result.value)

                    var hasPodcast = false
                    val emissionList = mutableListOf<AudioUniverseModel>()

                    // the "la-selection" universe feeds the podcast block, the others the emission list
                    radioUniverse.audioUniverseList.map { audioUniverse ->
                        if (audioUniverse.label == "la-selection") {
                            _podcastList.value = audioUniverse
                            hasPodcast = true
                        } else {
                            emissionList.add(audioUniverse)
                        }
                    }

                    // The list is replaced as a whole and keeps the order of the mapped universes.
                    _emissionList.value = emissionList

                    // Clears a podcast block left over from an earlier load whose universe no
                    // longer contains "la-selection".
                    if (!hasPodcast) {
                        _podcastList.value = null
                    }
                    _isLoadingStream.tryEmit(false)
                }
                else -> _isLoadingStream.tryEmit(false)
            }
        }
    }

    /**
     * Every time the view becomes visible it starts a fresh load, so repeated calls can launch
     * overlapping requests.
     */
    fun onViewVisible() {
        displayRadioScreen()
    }

    /**
     * Each call adds another subscription, so calling it twice makes every click post twice. The
     * empty error handler ends the stream without any trace.
     */
    fun subscribeToOnBottomBarClick() {
        bottomBarClickEvent.onBottomBarClick
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _bottomBarClick.postValue(it) },
                {}
            )
            .disposedBy(compositeDisposable)
    }

    /**
     * No observeOn here; postValue hands the value to the main thread itself.
     */
    fun subscribeToPlayerStateChanged() {
        playerStateChangedEvent.playerState
            .subscribe(
                { _playerState.postValue(it) },
                {}
            )
            .disposedBy(compositeDisposable)
    }

    /**
     * This is the single entry point for screen actions. A podcast-details action unpacks the
     * emission and its position from the click model.
     */
    fun sendAction(radioAction: RadioScreenAction) {
        when (radioAction) {
            RadioScreenAction.DisplayDirectRadio -> onStartRadioClicked()
            is RadioScreenAction.DisplayPodcastDetails -> onEmissionItemClick(radioAction.emissionRadioClickEventModel.emission, radioAction.emissionRadioClickEventModel.position)
            is RadioScreenAction.OnImpressionOccurred -> onImpressionOccurred(radioAction.label)
        }
    }

    private fun onEmissionItemClick(audioItemModel: AudioItemModel, position: Int) {
        _itemClick.postValue(audioItemModel)
        trackItemClick(audioItemModel, position)
    }

    /**
     * The impression feature is "bloc_" plus the label, so a label of "news" is sent as
     * "bloc_news".
     */
    private fun onImpressionOccurred(s: String){
        var impression : PianoImpression =
            PianoImpression(
                "bloc_" + s,
                "slider",
                "audio"
            )
        trackingUseCase.execute(
            Hit(
                event = PianoHitEnum.RADIO_IMPRESSION,
                region = tag,
                impression = impression)
        )
            .subscribe(
                {
                    Timber.d("TRACKING IMPRESSION " + impression.feature + " SUCCESS")
                },
                {
                    // This message reuses the wording of the TV tracking path even though the hit
                    // is a radio impression.
                    Timber.e("TRACKING DIRECT TV ERROR = ${it.cause}")
                }
            ).disposedBy(compositeDisposable)

    }

    /**
     * The position is sent as a string, so 3 becomes "3". The feature follows the same "bloc_"
     * prefix as impressions.
     */
    private fun trackItemClick(clickedItem: AudioItemModel, position: Int) {
        trackingUseCase.execute(
            Hit(
                event = PianoHitEnum.RADIO_ITEM_CLICK,
                region = tag,
                clickedItemPosition = position.toString(),
                clickedItemFeature = "bloc_" + clickedItem.label,
                clickedItemTitle = clickedItem.title
            )
        )
            .subscribe(
                { Timber.e("TRACKING RADIO CLICK SUCCESS") },
                {
                    Timber.e("TRACKING RADIO CLICK ERROR = ${it.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * Sends a page-visibility hit that carries only the event and the region.
     */
    fun trackVisibility() {
        trackingUseCase.execute(
            Hit(
                event = PianoHitEnum.RADIO_VISIBILITY,
                region = tag
            )
        )
            .subscribe(
                { Timber.e("TRACKING Page offer radio SUCCESS") },
                {
                    Timber.e("TRACKING DIRECT TV ERROR = ${it.cause}")
                }
            ).disposedBy(compositeDisposable)

    }

    /**
     * Despite its name, it sends the RADIO_DIRECT_CLICK event.
     */
    fun trackDirectRadioVisibility() {
        trackingUseCase.execute(
            Hit(
                event = PianoHitEnum.RADIO_DIRECT_CLICK,
                region = tag
            )
        )
            .subscribe(
                { Timber.e("TRACKING DIRECT RADIO SUCCESS") },
                {
                    Timber.e("TRACKING DIRECT TV ERROR = ${it.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * The caller chooses the event; the only other field added is the region, taken from tag.
     */
    fun trackOnControllerClick(hitEnum: PianoHitEnum) {
        trackingUseCase.execute(
            Hit(
                event = hitEnum,
                region = tag
            )
        )
            .subscribe(
                { Timber.e("TRACKING RADIO CLICK SUCCESS") },
                {
                    Timber.e("TRACKING RADIO CLICK ERROR = ${it.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * Posting Unit signals the observer to start the live stream; the value itself carries no
     * data.
     */
    private fun onStartRadioClicked() {
        _startLiveRadio.postValue(Unit)
    }
}
