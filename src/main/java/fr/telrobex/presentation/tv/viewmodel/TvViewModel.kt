/*
 * Drives a TV screen by turning TvScreenAction values into screen state on StateFlows and one-shot
 * events on LiveData. The territory tag is filled in by the init subscription and is shared by
 * almost every call: it is the tracking region, it selects the program-grid localisation, and it
 * keys video-universe requests. onViewVisible and Refresh set three streams to loading, then fetch
 * the program grid (the current and next program) and the video universes. Enabling a reminder
 * takes two actions: the first posts a permission request, and the reminder is stored only when
 * EnableReminderSetAfterNotificationPermissionCheck arrives. All Rx subscriptions are added to
 * compositeDisposable.
 */
package fr.telrobex.presentation.tv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.video.GetVideoUniverseInputEntity
import fr.telrobex.domain.podcastvideo.usecase.CollectionOrProgramOrDiffusionUseCase
import fr.telrobex.domain.programgrid.usecase.ProgramGridUseCase
import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.domain.programreminder.usecase.ProgramReminderUseCase
import fr.telrobex.domain.programreminder.usecase.ReminderConfirmationUseCase
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.entities.PianoImpression
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.video.GetVideoUniverseUseCase
import fr.telrobex.domain.usecase.video.RefreshVideoUniverseUseCase
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper
import fr.telrobex.presentation.mappers.EPGVideoItemModelMapper
import fr.telrobex.presentation.mappers.ProgramEntityMapper
import fr.telrobex.presentation.model.ProgramItemClickModel
import fr.telrobex.presentation.model.direct_tv.ProgramModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.epg.viewelement.factory.DirectViewElementFactory
import fr.telrobex.presentation.tv.epg.viewelement.factory.ProgramViewElementFactory
import fr.telrobex.presentation.tv.epg.viewelement.factory.ReminderConfirmationFactory
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory
import fr.telrobex.presentation.tv.epg.viewelement.model.DirectViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.ProgramViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.ReminderSetState
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoUniverseViewElement
import fr.telrobex.presentation.tv.epg.viewstate.ReminderConfirmationState
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewState.TvViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * getCurrentUseCase has no val, so it is used only by the init block; baseYattaUrl is passed as
 * the base URL of each video-universe refresh request.
 */
class TvViewModel @Inject constructor(
    private val refreshVideoUniverseUseCase: RefreshVideoUniverseUseCase,
    private val programGridUseCase: ProgramGridUseCase,
    private val epgVideoItemModelMapper: EPGVideoItemModelMapper,
    private val trackingUseCase: TrackingUseCase,
    getCurrentUseCase: GetCurrentUseCase,
    private val getVideoUniverseUseCase: GetVideoUniverseUseCase,
    private val collectionOrProgramOrDiffusionUseCase: CollectionOrProgramOrDiffusionUseCase,
    private val collectionOrProgramOrDiffusionEntityModelMapper: CollectionOrProgramOrDiffusionEntityModelMapper,
    private val programReminderUseCase: ProgramReminderUseCase,
    private val reminderConfirmationUseCase: ReminderConfirmationUseCase,
    private val reminderConfirmationFactory: ReminderConfirmationFactory,
    private val programViewElementFactory: ProgramViewElementFactory,
    private val programEntityMapper: ProgramEntityMapper,
    private val directViewElementFactory: DirectViewElementFactory,
    private val videoUniverseViewElementFactory: VideoUniverseViewElementFactory,
    @Named("baseYattaUrl") private val baseYattaUrl: String,
) : BaseViewModel() {

    private var shouldRestartPlayer: Boolean = false
    /**
     * Stays "" until getCurrentUseCase delivers, so hits and grid requests made earlier use the
     * empty tag; the value "portail" makes displayDirectAndProgramGrid skip the network call.
     */
    var tag: String = ""

    private val _isRefreshing = MutableStateFlow(false)

    /**
     * When false, displayCollectionOrProgramDetails and displayIntegralOrVideoOrExtractDetails
     * drop the click entirely, with no navigation event and no tracking hit.
     */
    var isFragmentActive = true

    /**
     * VIDEO UNIVERSE
     */
    private val _videoUniverseViewElementStream: MutableStateFlow<TvViewState<List<VideoUniverseViewElement>>> =
        MutableStateFlow(TvViewState.OnInitialize())
    /**
     * Starts as OnInitialize, becomes OnLoading on refresh, then becomes OnSuccess for each value
     * the getVideoUniverseUseCase stream emits, or OnFailure if that stream errors.
     */
    val videoUniverseViewElementStream = _videoUniverseViewElementStream.asStateFlow()

    /**
     * CURRENT PROGRAM STREAM
     */
    private val _directViewElementStream: MutableStateFlow<TvViewState<DirectViewElement>> =
        MutableStateFlow(TvViewState.OnInitialize())
    /**
     * On success this holds the element built from programList[0], which is null when the mapped
     * grid is empty.
     */
    val directViewElementStream = _directViewElementStream.asStateFlow()

    /**
     * NEXT PROGRAM STREAM
     */
    private val _programViewElementStream: MutableStateFlow<TvViewState<ProgramViewElement>> =
        MutableStateFlow(TvViewState.OnInitialize())
    /**
     * On success this holds the element for programList[1] at position 1, which is null when fewer
     * than two programs are mapped.
     */
    val programViewElementStream = _programViewElementStream.asStateFlow()

    private val _gridProgramStream: MutableStateFlow<TvViewState<List<ProgramViewElement>>> =
        MutableStateFlow(TvViewState.OnInitialize())
    /**
     * Only displayGridProgram writes this stream, and refresh never resets it to loading.
     */
    val gridProgramStream = _gridProgramStream.asStateFlow()

    private val _currentTag: MutableLiveData<String> = MutableLiveData()
    val currentTag: LiveData<String> = _currentTag

    private var _itemClick: MutableLiveData<ProgramItemClickModel> = MutableLiveData()
    var itemClick: LiveData<ProgramItemClickModel> = _itemClick

    /**
     * Fed by displayProgramDetails (after mapping a ProgramModel) and by
     * displayCollectionOrProgramDetails.
     */
    private var _showProgramDetails: MutableLiveData<VideoItemModel> = MutableLiveData()
    var showProgramDetails: LiveData<VideoItemModel> = _showProgramDetails

    /**
     * Fed by displayIntegralOrVideoOrExtractDetails and by
     * getCollectionOrProgramOrDiffusionByIdOrPath.
     */
    private var _showCollectionOrProgram: MutableLiveData<VideoItemModel> = MutableLiveData()
    var showCollectionOrProgram: LiveData<VideoItemModel> = _showCollectionOrProgram

    /**
     * The value is the optional program title from the action, so observers may receive null.
     */
    private val _showDirectTv: MutableLiveData<String?> = MutableLiveData()
    val showDirectTv: LiveData<String?> = _showDirectTv

    /**
     * Carries the reminder before it is stored; adding it waits for the follow-up
     * permission-checked action.
     */
    private val _requestNotificationsPermission: MutableLiveData<ProgramReminder> =
        MutableLiveData()
    val requestNotificationsPermission: LiveData<ProgramReminder> = _requestNotificationsPermission

    /**
     * Being a StateFlow, a repeated equal value is not re-delivered, so two
     * DisplayCustomNotificationsPermission actions in a row notify collectors once.
     */
    private val _showCustomNotificationPermission: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showCustomNotificationPermission: StateFlow<Boolean> = _showCustomNotificationPermission.asStateFlow()

    private val _showSnackBarReminderConfirmation: MutableStateFlow<ReminderConfirmationState> = MutableStateFlow(ReminderConfirmationState.Dismiss)
    val showSnackBarReminderConfirmation: StateFlow<ReminderConfirmationState> = _showSnackBarReminderConfirmation.asStateFlow()

    /**
     * Posted once the custom permission dialog reports authorization, right after the dialog flag
     * is reset to false.
     */
    private val _accessToNotificationPermission: MutableLiveData<Unit> = MutableLiveData()
    val accessToNotificationPermission: LiveData<Unit> = _accessToNotificationPermission

    /**
     * Posted last in enableReminderSetAfterNotificationPermissionCheck, after the reminder is
     * stored and the snackbar state is emitted.
     */
    private val _scheduleReminderProgramNotification: MutableLiveData<ProgramReminder> =
        MutableLiveData()
    val scheduleReminderProgramNotification: LiveData<ProgramReminder> =
        _scheduleReminderProgramNotification

    /**
     * Posted last in disableReminderSet, after the reminder is removed from the use case.
     */
    private val _cancelReminderProgramNotification: MutableLiveData<ProgramReminder> =
        MutableLiveData()
    val cancelReminderProgramNotification: LiveData<ProgramReminder> =
        _cancelReminderProgramNotification

    /**
     * Only signals the screen; the grid loads later on
     * SeeGridProgramActionAfterCheckNotificationPermission.
     */
    private val _requestNotificationsPermissionToDisplayGridProgram: MutableLiveData<Unit> = MutableLiveData()
    val requestNotificationsPermissionToDisplayGridProgram: LiveData<Unit> = _requestNotificationsPermissionToDisplayGridProgram

    /**
     * postValue is used because the subscription callback may not run on the main thread; on error
     * the tag keeps its previous value.
     */
    init {
        getCurrentUseCase.execute().subscribe({
            Timber.d("currentUseCase complete")
            this.tag = it.currentTerritory
            _currentTag.postValue(it.currentTerritory)
            shouldRestartPlayer = true
        }, {
            Timber.e("currentUseCase failed => ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Returns a new read-only view on each call, but every view reads the same underlying flow.
     */
    fun isRefreshing() = _isRefreshing.asStateFlow()

    /**
     * Most branches delegate to a private method; the dialog branches write their flows directly,
     * and tryEmit on a MutableStateFlow cannot fail.
     */
    fun sendAction(tvAction: TvScreenAction) {
        when (tvAction) {
            is TvScreenAction.DisplayTvScreenAction -> {
                displayTvScreen()
            }

            is TvScreenAction.DisplayDirectTvScreenAction -> {
                displayDirectTvScreenAction(tvAction.programTitle)
            }

            is TvScreenAction.DisplayProgramDetails -> {
                displayProgramDetails(tvAction.programModel)
            }

            is TvScreenAction.DisplayCollectionOrProgramDetails -> {
                displayCollectionOrProgramDetails(tvAction.collectionOrProgram, tvAction.title)
            }

            is TvScreenAction.DisplayIntegralOrVideoOrExtractDetails -> {
                displayIntegralOrVideoOrExtractDetails(tvAction.integralOrVideoOrExtract, tvAction.title)
            }

            is TvScreenAction.TrackVideoUniverseOccurrence -> {
                trackImpression(tvAction.title)
            }

            is TvScreenAction.SeeGridProgramAction -> {
                // Does not load the grid; the permission check result comes back as a separate
                // action.
                _requestNotificationsPermissionToDisplayGridProgram.postValue(Unit)
            }

            is TvScreenAction.TrackProgramGridModalOccurrence -> {
                trackProgramGridModal()
            }

            is TvScreenAction.TrackProgramGridItemClicked -> trackProgramGridItemClicked(tvAction.programModel,tvAction.positionItem)

            is TvScreenAction.DisableReminderSet -> disableReminderSet(tvAction.programReminder)

            is TvScreenAction.EnableReminderSet -> enableReminderSet(tvAction.programReminder)

            is TvScreenAction.EnableReminderSetAfterNotificationPermissionCheck -> enableReminderSetAfterNotificationPermissionCheck(
                tvAction.programReminder
            )

            TvScreenAction.DisplayCustomNotificationsPermission -> _showCustomNotificationPermission.tryEmit(true)

            TvScreenAction.DismissCustomNotificationPermission -> _showCustomNotificationPermission.tryEmit(false)

            // The dialog flag is reset before access to the permission is signalled.
            TvScreenAction.OnCustomNotificationPermissionAuthorized -> {
                _showCustomNotificationPermission.tryEmit(false)
                _accessToNotificationPermission.postValue(Unit)
            }

            is TvScreenAction.SeeGridProgramActionAfterCheckNotificationPermission -> {
                // When false, displayGridProgram clears every stored reminder before it reloads.
                displayGridProgram(tvAction.areNotificationsEnabled)
            }

            is TvScreenAction.DismissSnackBarReminderConfirmation -> dismissSnackBarReminderConfirmation()

            TvScreenAction.Refresh -> refresh()
        }
    }

    /**
     * Records the "on" bell click but stores nothing; storage happens in
     * enableReminderSetAfterNotificationPermissionCheck.
     */
    private fun enableReminderSet(programReminder: ProgramReminder) {
        trackReminderSetClick(true)
        _requestNotificationsPermission.postValue(programReminder)
    }

    /**
     * Posts to _showProgramDetails and then tracks, both only while isFragmentActive is true.
     */
    private fun displayCollectionOrProgramDetails(collectionOrProgram: VideoItemModel, title : String?) {
        if(isFragmentActive) {
            _showProgramDetails.postValue(collectionOrProgram)
            trackProgramClick(collectionOrProgram, title)
        }
    }

    /**
     * Same gate and tracking as displayCollectionOrProgramDetails, but the item goes to
     * _showCollectionOrProgram.
     */
    private fun displayIntegralOrVideoOrExtractDetails(integralOrVideoOrExtract: VideoItemModel, title: String?) {
        if(isFragmentActive) {
            _showCollectionOrProgram.postValue(integralOrVideoOrExtract)
            trackProgramClick(integralOrVideoOrExtract,title)
        }
    }

    /**
     * Unlike the other display methods, this ignores isFragmentActive and sends no tracking hit.
     */
    private fun displayProgramDetails(programModel: ProgramModel) {
        _showProgramDetails.postValue(epgVideoItemModelMapper.mapFrom(programModel))
    }

    /**
     * contentTitle falls back from programTitle to title to "", so a program with neither still
     * sends a non-null title.
     */
    private fun trackProgramGridItemClicked(programModel: ProgramModel, positionItem: String?) {
        trackingUseCase.execute(
            Hit(
                event = PianoHitEnum.PROGRAM_GRID_MODAL_ITEM_CLICK,
                region = tag,
                program = programModel.programTitle,
                contentTitle = programModel.programTitle ?: programModel.title ?: "",
                contentType = programModel.category,
                clickedItemPosition = positionItem
            )
        ).subscribe({
            Timber.e("TRACKING PROGRAM GRID ITEM CLICK SUCCESS")
        }, {
            Timber.e("TRACKING PROGRAM GRID ITEM CLICK ERROR = ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    private fun displayDirectTvScreenAction(programTitle: String?) {
        _showDirectTv.postValue(programTitle)
    }

    /**
     * Unlike refresh, this does not set the loading state first.
     */
    private fun displayTvScreen() {
        displayDirectAndProgramGrid()
        displayVideoUniverseList()
    }

    /**
     * feature becomes "bloc_" plus the title, e.g. title "News" gives "bloc_News"; a null title
     * sends a null feature.
     */
    private fun trackProgramClick(program: VideoItemModel, title: String?) {

        trackingUseCase.execute(
            input = Hit(
                event = PianoHitEnum.TV_PROGRAM_CLICK,
                region = tag,
                program = program.programLabel,
                contentTitle = program.integralLabel,
                feature = if (title != null) "bloc_$title" else null
            )
        ).subscribe({
            Timber.e("TRACKING PROGRAM CLICK SUCCESS")
        }, {
            Timber.e("TRACKING PROGRAM CLICK ERROR = ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * The click label depends only on isEnabled; no region is sent.
     */
    private fun trackReminderSetClick(isEnabled: Boolean) {
        trackingUseCase.execute(
            input = Hit(
                event = PianoHitEnum.REMINDER_SET_CLICK,
                click = if (isEnabled) "cloche_grille_programme_on" else "cloche_grille_programme_off"
            )
        ).subscribe({
            Timber.e("TRACKING REMINDER SET CLICK SUCCESS")
        }, {
            Timber.e("TRACKING REMINDER SET CLICK ERROR = ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * A null title gives an empty feature string here, whereas trackProgramClick sends null.
     */
    private fun trackImpression(title: String?) {
        val impression = PianoImpression(
            feature = if (title == null) "" else "bloc_$title",
            zone = "slider",
            contentType = "audio"
        )
        trackingUseCase.execute(
            input = Hit(
                event = PianoHitEnum.TV_PROGRAM_IMPRESSION,
                region = tag,
                impression = impression
            )
        ).subscribe({
            Timber.d("TRACKING IMPRESSION ${impression.feature} SUCCESS")
        }, {
            Timber.e("TRACKING DIRECT TV ERROR = ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Loading is set first so the asynchronous results that follow overwrite it.
     * refreshVideoUniverse runs here and again inside displayVideoUniverseList, so one refresh
     * sends two refresh requests.
     */
    private fun refresh() {
        setLoadingState()
        displayDirectAndProgramGrid()
        refreshVideoUniverse()
        displayVideoUniverseList()
    }

    /**
     * Only the direct, next-program and video-universe streams are reset; the grid stream keeps
     * its last value.
     */
    private fun setLoadingState() {
        _directViewElementStream.update {
            TvViewState.OnLoading()
        }
        _programViewElementStream.update {
            TvViewState.OnLoading()
        }
        _videoUniverseViewElementStream.update {
            TvViewState.OnLoading()
        }
    }

    /**
     * The success result is only logged; screen data comes from the getVideoUniverseUseCase
     * subscription instead.
     */
    private fun refreshVideoUniverse() {
        refreshVideoUniverseUseCase
            .execute(
                GetVideoUniverseInputEntity(
                    tag = tag,
                    baseUrl = baseYattaUrl
                )
            )
            .subscribe({
                Timber.d("VIDUNIV LOAD SUCCESS")
            }, {
                Timber.e("VIDUNIV ERROR LOADING ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Sends the visibility hit with whatever tag is current at that moment.
     */
    fun onViewVisible() {
        refresh()
        trackVisibility()
    }

    /**
     * Runs on Dispatchers.Default; StateFlow.update is safe to call from that thread. Both a
     * "portail" tag and a non-Success result end in clearDirectAndProgramGrid, so the two streams
     * never stay in loading.
     */
    private fun displayDirectAndProgramGrid() {
        if (tag != "portail") {
            viewModelScope.launch(Dispatchers.Default) {
                val result =
                    programGridUseCase.getProgramGrid(AirshipUtils.getLocalisationForUrlFromTag(tag))
                if (result is Success) {
                    val programList = programEntityMapper.mapItems(result.value, tag)
                    _directViewElementStream.update {
                        TvViewState.OnSuccess(generateViewElement(programList))
                    }

                    _programViewElementStream.update {
                        TvViewState.OnSuccess(generateProgramViewElement(programList))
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
     * Example: with 1 program the result is null; with 3 programs the element is built from
     * programList[1] at position 1, with the reminder state Dismiss.
     */
    private fun generateProgramViewElement(programList: List<ProgramModel>): ProgramViewElement? {
        return if (programList.size >= 2) {
            programViewElementFactory.generateProgramViewElement(
                programList[1],
                1,
                ReminderSetState.Dismiss
            )
        } else {
            null
        }
    }

    /**
     * The first mapped program is treated as the one currently on air.
     */
    private fun generateViewElement(programList: List<ProgramModel>): DirectViewElement? {
        return if (programList.isNotEmpty()) {
            directViewElementFactory.generateDirectViewElement(
                programList[0],
            )
        } else {
            null
        }
    }

    /**
     * Marks both program streams as failed; the video-universe stream is left unchanged.
     */
    private fun clearDirectAndProgramGrid() {
        _directViewElementStream.update {
            TvViewState.OnFailure()
        }
        _programViewElementStream.update {
            TvViewState.OnFailure()
        }
    }

    private fun trackVisibility() {
        trackingUseCase.execute(
            input = Hit(
                event = PianoHitEnum.TV_VISIBILITY,
                region = tag
            )
        ).subscribe({
            Timber.e("TRACKING accueil_programme_video SUCCESS")
        }, {
            Timber.e("TRACKING accueil_programme_video ERROR = ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Runs on Dispatchers.Default, so the mapped item is delivered with postValue.
     */
    fun getCollectionOrProgramOrDiffusionByIdOrPath(collectionOrProgramId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            val result =
                collectionOrProgramOrDiffusionUseCase.getCollectionOrProgramOrDiffusionByIdOrPath(
                    idOrPath = collectionOrProgramId
                )
            if (result is Success) {
                _showCollectionOrProgram.postValue(
                    collectionOrProgramOrDiffusionEntityModelMapper.mapItem(result.value)
                )
            } // Do nothing on error
        }
    }

    /**
     * Order: store the reminder, reload the grid with true so that no reminders are cleared, build
     * the confirmation from the program's start and end timestamps, show the snackbar, and finally
     * ask for the notification to be scheduled.
     */
    private fun enableReminderSetAfterNotificationPermissionCheck(programReminder: ProgramReminder) {
        programReminderUseCase.addProgramReminder(programReminder)
        displayGridProgram(true)
        val reminderConfirmation = reminderConfirmationFactory.generateReminderConfirmation(
            isDisplaying = true,
            reminderConfirmationUseCase.getReminderConfirmationStatus(
                isEnabled = true,
                startingTimeStamp = programReminder.startingTimestamp,
                endingTimeStamp = programReminder.endingTimestamp
            )
        )
        _showSnackBarReminderConfirmation.tryEmit(reminderConfirmation)
        _scheduleReminderProgramNotification.postValue(programReminder)
    }

    /**
     * Mirrors the enable path, but removes the reminder first, builds the confirmation without
     * timestamps, and posts a cancel event instead of a schedule event.
     */
    private fun disableReminderSet(programReminder: ProgramReminder) {
        trackReminderSetClick(false)
        programReminderUseCase.removeProgramReminder(programReminder)
        displayGridProgram(true)
        val reminderConfirmation = reminderConfirmationFactory.generateReminderConfirmation(
            isDisplaying = true,
            reminderConfirmationUseCase.getReminderConfirmationStatus(
                isEnabled = false
            )
        )
        _showSnackBarReminderConfirmation.tryEmit(reminderConfirmation)
        _cancelReminderProgramNotification.postValue(programReminder)
    }

    /**
     * Builds a non-displaying confirmation and emits it to hide the snackbar.
     */
    private fun dismissSnackBarReminderConfirmation() {
        val reminderConfirmation = reminderConfirmationFactory.generateReminderConfirmation(
            isDisplaying = false
        )
        _showSnackBarReminderConfirmation.tryEmit(reminderConfirmation)
    }

    /**
     * Clearing the reminders before the fetch means the grid is built with an empty reminder list
     * when notifications are off. The grid skips index 0 (the program on air): with 5 mapped
     * programs, items 1 through 4 are passed to the factory. Fewer than 2 programs, or a
     * non-Success result, emits OnFailure.
     */
    private fun displayGridProgram(areNotificationsEnabled: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            if (!areNotificationsEnabled) {
                programReminderUseCase.clean()
            }
            val result =
                programGridUseCase.getProgramGrid(AirshipUtils.getLocalisationForUrlFromTag(tag))
            if (result is Success) {
                val programList = programEntityMapper.mapItems(result.value, tag)
                if (programList.isNotEmpty() && programList.size >= 2) {
                    _gridProgramStream.tryEmit(
                        TvViewState.OnSuccess(
                            programViewElementFactory.generateGridProgramViewElement(
                                programList.subList(1, programList.size),
                                programReminderUseCase.getProgramReminderList()
                            )
                        )
                    )
                } else {
                    _gridProgramStream.tryEmit(TvViewState.OnFailure())
                }

            } else {
                _gridProgramStream.tryEmit(TvViewState.OnFailure())
            }
        }
    }

    /**
     * Sends the modal visibility hit with the current tag as region.
     */
    private fun trackProgramGridModal() {
        trackingUseCase.execute(
            input = Hit(
                region = tag,
                event = PianoHitEnum.PROGRAM_GRID_MODAL_VISIBILITY
            )
        ).subscribe({
            Timber.e("TRACKING PROGRAM GRID MODAL DISPLAY SUCCESS")
        }, {
            Timber.e("TRACKING PROGRAM GRID MODAL DISPLAY ERROR = ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Triggers a refresh and then subscribes to the video-universe stream; each emitted entity
     * replaces the state with a freshly built list, and an error switches the state to OnFailure.
     */
    private fun displayVideoUniverseList() {
        refreshVideoUniverse()
        getVideoUniverseUseCase.execute()
            .doOnNext {
                Timber.d("VIDUNIV ==> $it")
            }
            .subscribe({ entity ->
                _videoUniverseViewElementStream.update {
                    TvViewState.OnSuccess(
                        videoUniverseViewElementFactory.generateVideoUniverseViewElementList(
                            entity.videoUniverseList
                        )
                    )
                }

            }, {
                _videoUniverseViewElementStream.update {
                    TvViewState.OnFailure()
                }
                Timber.e("VIDUNIV ==> Error fetching video universe => ${it.cause}")
            })
            .disposedBy(compositeDisposable)
    }
}
