/*
 * Drives the TV screen by turning screen actions into loaded data, navigation events and tracking
 * hits. On creation it subscribes to the current territory and stores it in tag. Program grid
 * requests, the video universe refresh and every tracking Hit read tag, so calls made before that
 * subscription delivers use the empty initial value. Screen data goes from use cases through
 * mappers and view-element factories into StateFlows: the live element, the next program, the full
 * grid, the video universe list and a loading flag. One-shot navigation targets are posted to
 * LiveData instead, and subscriptions are added to compositeDisposable while coroutine work runs
 * in viewModelScope on Dispatchers.Default.
 */
package fr.telrobex.outremer.tv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.video.GetVideoUniverseInputEntity
import fr.telrobex.domain.podcastvideo.usecase.CollectionAndProgramUseCase
import fr.telrobex.domain.programgrid.usecase.ProgramGridUseCase
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.entities.PianoImpression
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.video.GetVideoUniverseUseCase
import fr.telrobex.domain.usecase.video.RefreshVideoUniverseUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.outremer.base.BaseViewModel
import fr.telrobex.outremer.mappers.CollectionAndProgramEntityModelMapper
import fr.telrobex.outremer.mappers.EPGVideoItemModelMapper
import fr.telrobex.outremer.mappers.ProgramEntityMapper
import fr.telrobex.outremer.model.ProgramItemClickModel
import fr.telrobex.outremer.model.direct_tv.ProgramModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.tv.epg.viewelement.factory.DirectViewElementFactory
import fr.telrobex.outremer.tv.epg.viewelement.factory.ProgramViewElementFactory
import fr.telrobex.outremer.tv.epg.viewelement.factory.VideoUniverseViewElementFactory
import fr.telrobex.outremer.tv.epg.viewelement.model.DirectViewElement
import fr.telrobex.outremer.tv.epg.viewelement.model.ProgramViewElement
import fr.telrobex.outremer.tv.epg.viewelement.model.VideoUniverseViewElement
import fr.telrobex.outremer.tv.epg.viewstate.TvScreenAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class TvViewModel @Inject constructor(
    private val refreshVideoUniverseUseCase: RefreshVideoUniverseUseCase,
    private val programGridUseCase: ProgramGridUseCase,
    private val epgVideoItemModelMapper: EPGVideoItemModelMapper,
    private val trackingUseCase: TrackingUseCase,
    getCurrentUseCase: GetCurrentUseCase,
    private val getVideoUniverseUseCase: GetVideoUniverseUseCase,
    private val collectionAndProgramUseCase: CollectionAndProgramUseCase,
    private val collectionAndProgramEntityModelMapper: CollectionAndProgramEntityModelMapper,
    private val programViewElementFactory: ProgramViewElementFactory,
    private val programEntityMapper: ProgramEntityMapper,
    private val directViewElementFactory: DirectViewElementFactory,
    private val videoUniverseViewElementFactory: VideoUniverseViewElementFactory,

    ) : BaseViewModel() {

    private var shouldRestartPlayer = false

    /**
     * Territory code from getCurrentUseCase, empty until it emits; the value "portail" makes
     * displayDirectAndProgramGrid clear the live and next-program elements instead of loading
     * them.
     */
    var tag = ""

    private val _isRefreshing = MutableStateFlow<Boolean>(false)

    /**
     * Gates only the two click handlers that post navigation and send TV_PROGRAM_CLICK; while
     * false those clicks are dropped entirely, with no event and no hit.
     */
    var isFragmentActive = true

    private val _videoUniverseViewElementStream: MutableStateFlow<List<VideoUniverseViewElement>> =
        MutableStateFlow(emptyList())
    val videoUniverseViewElementStream: StateFlow<List<VideoUniverseViewElement>> =
        _videoUniverseViewElementStream.asStateFlow()

    private val _directViewElementStream: MutableStateFlow<DirectViewElement?> =
        MutableStateFlow(null)
    val directViewElementStream: StateFlow<DirectViewElement?> =
        _directViewElementStream.asStateFlow()

    private val _programViewElementStream: MutableStateFlow<ProgramViewElement?> =
        MutableStateFlow(null)
    val programViewElementStream: StateFlow<ProgramViewElement?> =
        _programViewElementStream.asStateFlow()

    /**
     * Stays null until displayGridProgram succeeds with at least two programs; afterwards it holds
     * every program after the live one.
     */
    private val _gridProgramStream =
        MutableStateFlow<List<ProgramViewElement>?>(null)
    val gridProgramStream: StateFlow<List<ProgramViewElement>?> = _gridProgramStream.asStateFlow()

    private val _currentTag: MutableLiveData<String> = MutableLiveData()
    val currentTag: LiveData<String> = _currentTag

    /**
     * Starts true so the screen shows loading before any data; displayTvScreen and
     * refreshVideoUniverse set it true, and it turns false when a video universe list arrives or
     * when a refresh finishes, whether it succeeds or fails.
     */
    private val _isLoadingStream: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isLoadingStream: StateFlow<Boolean> = _isLoadingStream.asStateFlow()

    private val _itemClick = MutableLiveData<ProgramItemClickModel>()
    var itemClick: LiveData<ProgramItemClickModel> = _itemClick

    /**
     * Receives the mapped EPG program from displayProgramDetails and the item from
     * displayCollectionOrProgramDetails.
     */
    private val _showProgramDetails = MutableLiveData<VideoItemModel>()
    var showProgramDetails: LiveData<VideoItemModel> = _showProgramDetails

    /**
     * Receives the item from displayIntegralOrVideoOrExtractDetails and the mapped result of
     * getCollectionOrProgramByIdOrPath.
     */
    private val _showCollectionOrProgram = MutableLiveData<VideoItemModel>()
    var showCollectionOrProgram: LiveData<VideoItemModel> = _showCollectionOrProgram

    private val _showDirectTv = MutableLiveData<String>()
    val showDirectTv: LiveData<String> = _showDirectTv


    init {
        getCurrentUseCase.execute()
            .subscribe({ currentTerritoryEntity ->
                Timber.d("currentUseCase complete")
                // tag is written before _currentTag is posted, so observers reacting to currentTag
                // already see the new territory in requests built from tag.
                tag = currentTerritoryEntity.currentTerritory
                // postValue lets the subscription deliver on any thread; observers get the value
                // later on the main thread, and only the latest value if several are posted
                // quickly.
                _currentTag.postValue(currentTerritoryEntity.currentTerritory)
                shouldRestartPlayer = true
            }, { error ->
                Timber.e("currentUseCase failed => ${error.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Each call returns a new read-only view over the same _isRefreshing flow, so all callers
     * observe one shared value.
     */
    fun isRefreshing(): StateFlow<Boolean> {
        return _isRefreshing.asStateFlow()
    }


    /**
     * Routes each screen action to one handler; actions not listed fall into the empty else branch
     * and are ignored.
     */
    fun sendAction(tvAction: TvScreenAction) {
        when (tvAction) {
            is TvScreenAction.DisplayTvScreenAction -> displayTvScreen()
            is TvScreenAction.SeeGridProgramAction -> displayGridProgram()
            is TvScreenAction.DisplayProgramDetails -> displayProgramDetails(tvAction.programModel)
            is TvScreenAction.DisplayDirectTvScreenAction -> displayDirectTvScreenAction(tvAction.programTitle)
            is TvScreenAction.DisplayCollectionOrProgramDetails -> displayCollectionOrProgramDetails(
                tvAction.collectionOrProgram,
                tvAction.title
            )

            is TvScreenAction.DisplayIntegralOrVideoOrExtractDetails -> displayIntegralOrVideoOrExtractDetails(
                tvAction.integralOrVideoOrExtract,
                tvAction.title
            )

            is TvScreenAction.TrackVideoUniverseOccurrence -> trackImpression(tvAction.title)
            is TvScreenAction.TrackProgramGridModalOccurrence -> trackProgramGridModal()
            is TvScreenAction.TrackProgramGridItemClicked -> trackProgramGridItemClicked(
                tvAction.programModel,
                tvAction.positionItem
            )

            else -> {}
        }
    }

    private fun displayCollectionOrProgramDetails(
        CollectionOrProgram: VideoItemModel,
        title: String?
    ) {
        // When the fragment is inactive, both the navigation event and its tracking hit are
        // skipped, so no click is recorded for it.
        if (isFragmentActive) {
            _showProgramDetails.postValue(CollectionOrProgram)
            trackProgramClick(CollectionOrProgram, title)
        }
    }

    private fun displayIntegralOrVideoOrExtractDetails(
        integralOrVideoOrExtract: VideoItemModel,
        title: String?
    ) {
        if (isFragmentActive) {
            _showCollectionOrProgram.postValue(integralOrVideoOrExtract)
            trackProgramClick(integralOrVideoOrExtract, title)
        }
    }

    /**
     * Unlike the two click handlers, this one is not gated by isFragmentActive and sends no
     * tracking hit.
     */
    private fun displayProgramDetails(programModel: ProgramModel) {
        val program = epgVideoItemModelMapper.mapFrom(programModel)
        this._showProgramDetails.postValue(program)
    }

    /**
     * episodeName falls back from programTitle to title and then to an empty string. For example,
     * programTitle null and title "Journal" gives episodeName "Journal" while programName stays
     * null. positionItem becomes chapter2 unchanged.
     */
    private fun trackProgramGridItemClicked(programModel: ProgramModel, positionItem: String?) {
        this.trackingUseCase.execute(
            Hit(
                hitId = PianoHitEnum.PROGRAM_GRID_MODAL_ITEM_CLICK,
                tag = this.tag,
                chapter2 = positionItem,
                programName = programModel.programTitle,
                episodeName = programModel.programTitle ?: programModel.title ?: "",
                stationName = programModel.category
            )
        ).subscribe({
            Timber.e(("TRACKING PROGRAM GRID ITEM CLICK SUCCESS"))
        }, { error ->
            Timber.e("TRACKING PROGRAM GRID ITEM CLICK ERROR = ${error.cause}")
        }).disposedBy(compositeDisposable)
    }


    private fun displayDirectTvScreenAction(programTitle: String) {
        this._showDirectTv.postValue(programTitle)
    }

    /**
     * Sets loading before starting both loads; the grid load runs in a coroutine and the video
     * universe load is subscribed, so the two proceed independently and neither waits for the
     * other.
     */
    private fun displayTvScreen() {
        this._isLoadingStream.tryEmit(true)
        displayDirectAndProgramGrid()
        displayVideoUniverseList()
    }


    /**
     * A null headerTitle leaves chapter3 null; "Sport" becomes "bloc_Sport".
     */
    private fun trackProgramClick(program: VideoItemModel, headerTitle: String?) {
        this.trackingUseCase.execute(
            Hit(
                hitId = PianoHitEnum.TV_PROGRAM_CLICK,
                tag = this.tag,
                chapter3 = headerTitle?.let { "bloc_$it" },
                programName = program.programLabel,
                episodeName = program.integralLabel
            )
        ).subscribe({
            Timber.e(("TRACKING PROGRAM CLICK SUCCESS"))
        }, { error ->
            Timber.e("TRACKING DIRECT TV ERROR = ${error.cause}")
        }).disposedBy(compositeDisposable)
    }

    private fun trackImpression(title: String?) {
        // Unlike trackProgramClick, a null title becomes an empty string here rather than null, so
        // the impression always carries a text value.
        val titre = title?.let { "bloc_$it" } ?: ""
        val piano = PianoImpression(titre, "slider", "audio")
        this.trackingUseCase.execute(
            Hit(
                hitId = PianoHitEnum.TV_PROGRAM_IMPRESSION,
                tag = this.tag,
                impression = piano,
            )
        ).subscribe({
            Timber.e(("TRACKING IMPRESSION " + piano.feature + " SUCCESS"))
        }, { error ->
            Timber.e("TRACKING DIRECT TV ERROR = ${error.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Passes the current tag as the station; the success branch only logs and clears loading, and
     * no list is emitted here.
     */
    private fun refreshVideoUniverse() {
        _isLoadingStream.tryEmit(true)
        refreshVideoUniverseUseCase.execute(
            GetVideoUniverseInputEntity(
                currentStation = tag,
                yattaUrl = "https://tv-api.example/"
            )
        )
            .subscribe({
                Timber.d("VIDUNIV LOAD SUCCESS")
                _isLoadingStream.tryEmit(false)
            },
                { error ->
                    Timber.e("VIDUNIV ERROR LOADING ${error.cause}")
                    _isLoadingStream.tryEmit(false)
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * Refreshes first and then sends the visibility hit, both using whatever tag holds at that
     * moment.
     */
    fun onViewVisible() {
        refreshVideoUniverse()
        trackVisibility()
    }

    /**
     * On Success, entry 0 becomes the live element and entry 1 the next program. With three
     * programs both are emitted; with one, only the live element is emitted and the next-program
     * stream keeps its earlier value. A failed result clears both streams.
     */
    private fun displayDirectAndProgramGrid() {
        if (tag != "portail") {
            viewModelScope.launch(Dispatchers.Default) {
                val result = programGridUseCase.getProgramGrid(tag)
                if (result is Success) {
                    val programModelList = programEntityMapper.mapItems(result.value)
                    // First entry feeds the live element, the second the next program
                    if (programModelList.isNotEmpty()) {
                        // Assigning a MutableStateFlow through emit does not suspend, so running
                        // it from Dispatchers.Default is enough.
                        _directViewElementStream.emit(
                            directViewElementFactory.generateDirectViewElement(
                                programModelList[0]
                            )
                        )
                    }
                    if (programModelList.size >= 2) {
                        _programViewElementStream.emit(
                            programViewElementFactory.generateProgramViewElement(
                                programModelList[1]
                            )
                        )
                    }

                } else {
                    clearDirectAndProgramGrid()
                }
            }
        } else {
            clearDirectAndProgramGrid()
        }
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds, so this clear cannot be lost and works from
     * any thread.
     */
    private fun clearDirectAndProgramGrid() {
        _directViewElementStream.tryEmit(null)
        _programViewElementStream.tryEmit(null)

    }


    private fun trackVisibility() {
        this.trackingUseCase.execute(
            Hit(
                hitId = PianoHitEnum.TV_VISIBILITY,
                tag = this.tag
            )
        ).subscribe({
            Timber.e(("TRACKING accueil_programme_video SUCCESS"))
        }, { error ->
            Timber.e("TRACKING accueil_programme_video ERROR = ${error.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Only a Success result is mapped and posted to _showCollectionOrProgram; any other result
     * ends silently with no event.
     */
    fun getCollectionOrProgramByIdOrPath(CollectionOrProgramId: String) {

        viewModelScope.launch(Dispatchers.Default) {
            val result = collectionAndProgramUseCase.getCollectionOrProgramByIdOrPath(CollectionOrProgramId)
            if (result is Success) {
                val collectionOrProgram =
                    collectionAndProgramEntityModelMapper.mapItem(
                        result.value
                    )
                _showCollectionOrProgram.postValue(collectionOrProgram)
            }
        }

    }

    /**
     * Drops entry 0, the live program, with subList(1, size). For four programs this emits indices
     * 1 to 3, three elements in all. With zero or one program nothing is emitted and the previous
     * grid stays.
     */
    private fun displayGridProgram() {

        viewModelScope.launch(Dispatchers.Default) {
            val result = programGridUseCase.getProgramGrid(tag)
            if (result is Success) {
                val programModelList = programEntityMapper.mapItems(result.value)
                if (programModelList.isNotEmpty()) {
                    if (programModelList.size >= 2) {
                        _gridProgramStream.tryEmit(
                            programViewElementFactory.generateGridProgramViewElement(
                                programModelList.subList(1, programModelList.size)
                            )

                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the modal visibility hit with only the current tag, without any program details.
     */
    private fun trackProgramGridModal() {
        this.trackingUseCase.execute(
            Hit(
                hitId = PianoHitEnum.PROGRAM_GRID_MODAL_VISIBILITY,
                tag = this.tag
            )
        ).subscribe({
            Timber.e(("TRACKING PROGRAM GRID MODAL DISPLAY SUCCESS"))
        }, { error ->
            Timber.e("TRACKING PROGRAM GRID MODAL DISPLAY ERROR = ${error.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Each value from the use case replaces the whole list and clears the loading flag; doOnNext
     * only logs the raw value first. An error is logged and leaves the list unchanged.
     */
    private fun displayVideoUniverseList() {
        getVideoUniverseUseCase.execute()
            .doOnNext { it ->
                Timber.d("VIDUNIV ==> $it")
            }
            .subscribe(
                {
                    _videoUniverseViewElementStream.tryEmit(videoUniverseViewElementFactory.generateVideoUniverseViewElementList(it.videoUniverseList))
                    _isLoadingStream.tryEmit(false)
                }, { error ->
                    Timber.e("VIDUNIV ==> Error fetching video universe => ${error.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

}
