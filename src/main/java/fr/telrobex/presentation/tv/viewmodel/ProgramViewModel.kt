/*
 * Drives a TV screen for one program or collection. It parses a program passed in as JSON, loads
 * its replays and exposes the header, replay list, loading, error and favorite state as LiveData.
 * It also sends a tracking hit for the screen and for user actions. Control runs from
 * retrieveProgramDetails to the loader for the item's type, then to createReplays or
 * createEditoReplays, then to checkFavoriteStatus, which must succeed before saveFavorite or
 * deleteFavorite can use favoriteProgramEntity. The allItems list holds the non-editorialized
 * videos with ShowMoreModel markers and is shared by createReplays, onShowMoreClicked and
 * storeReplays; every subscription is added to compositeDisposable.
 */
package fr.telrobex.presentation.tv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.entities.video.GetCollectionReplaysInputEntity
import fr.telrobex.domain.entities.video.GetProgramReplaysInputEntity
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase
import fr.telrobex.domain.usecase.video.GetCollectionReplaysUseCase
import fr.telrobex.domain.usecase.video.GetProgramReplaysUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.mappers.CollectionReplaysEntityModelMapper
import fr.telrobex.presentation.mappers.ReplaysEntityModelMapper
import fr.telrobex.presentation.model.video.EditorializedReplayModel
import fr.telrobex.presentation.model.video.NonEditorializedReplaysModel
import fr.telrobex.presentation.model.video.ProgramReplaysModel
import fr.telrobex.presentation.model.video.ReplayItems
import fr.telrobex.presentation.model.video.ShowMoreModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.model.ProgramHeader
import fr.telrobex.presentation.usecase.SaveReplaysUseCase
import fr.telrobex.presentation.utils.ResourceProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * getCurrentUseCase is not kept as a property; it is used only by the init block. baseYattaUrl is
 * passed unchanged into the input of both replay loaders.
 */
class ProgramViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val gson: Gson,
    private val getProgramReplaysUseCase: GetProgramReplaysUseCase,
    private val getCollectionReplaysUseCase: GetCollectionReplaysUseCase,
    private val getVideoFavoriteUseCase: GetVideoFavoriteUseCase,
    private val saveFavoriteProgramUseCase: SaveFavoriteProgramUseCase,
    private val deleteProgramFavoriteUseCase: DeleteProgramFavoriteUseCase,
    private val mapper: ReplaysEntityModelMapper,
    private val collectionMapper: CollectionReplaysEntityModelMapper,
    private val trackingUseCase: TrackingUseCase,
    private val saveReplaysUseCase: SaveReplaysUseCase,
    @Named("baseYattaUrl") private val baseYattaUrl: String,
    getCurrentUseCase: GetCurrentUseCase
) : BaseViewModel() {

    var isSecondScreenShown: Boolean = false
    /**
     * Set only by getProgramReplays, so it keeps its last value (initially false) when a
     * collection is loaded.
     */
    var isEdito: Boolean = false
    /**
     * Parsed by retrieveProgramDetails; after a program load it is replaced by a copy that carries
     * the server's id, label and images. checkFavoriteStatus reads it only after checking that it
     * is initialized.
     */
    lateinit var programModel: VideoItemModel
    /**
     * True when the last parsed item had the collection type, false for the program type; other
     * types leave it unchanged.
     */
    var isCollection: Boolean = false
        private set
    /**
     * Assigned only in checkFavoriteStatus's success callback, so saveFavorite and deleteFavorite
     * throw UninitializedPropertyAccessException if they run before that callback.
     */
    lateinit var favoriteProgramEntity: FavoriteVideoEntity

    private var _programHeader = MutableLiveData<ProgramHeader>()
    var programHeader: LiveData<ProgramHeader> = _programHeader

    private val _shouldExpand = MutableLiveData(false)
    val shouldExpand: LiveData<Boolean> = _shouldExpand

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _favoriteStatus = MutableLiveData<Boolean>()
    val favoriteStatus: LiveData<Boolean> = _favoriteStatus

    private val _replaysList: MutableLiveData<List<Any>> = MutableLiveData()
    val replaysList: LiveData<List<Any>> = _replaysList

    private val _editoReplaysList = MutableLiveData<List<EditorializedReplayModel>>()
    val editoReplaysList: LiveData<List<EditorializedReplayModel>> = _editoReplaysList

    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    private val _shouldShowPromotionPrompt = MutableLiveData<Boolean>(false)
    val shouldShowPromotionPrompt: LiveData<Boolean> = _shouldShowPromotionPrompt

    /**
     * Nothing here clears this list: createReplays appends to it and onShowMoreClicked removes
     * markers from it. Each ShowMoreModel marker sits at a position that is a multiple of 11
     * counted from 10 (10, 21, 32 and so on).
     */
    private val allItems = arrayListOf<Any>()
    /**
     * Program label captured by retrieveProgramDetails and sent as the program field of click
     * hits.
     */
    private var label: String? = ""
    /**
     * Territory sent with every tracking hit; until the init subscription completes, hits carry
     * the initial value.
     */
    var tag = ""

    init {
        var currentUseCaseDisposable = getCurrentUseCase.execute()
            .subscribe(
                {
                    Timber.d("currentUseCase complete")
                    tag = it.currentTerritory
                },
                {
                    Timber.e("currentUseCase failed => ${it.cause}")
                }
            )
        // Added to the shared composite, so the territory lookup is disposed with the rest of the
        // ViewModel's work.
        currentUseCaseDisposable.disposedBy(compositeDisposable)
    }

    fun retrieveProgramDetails(programJson: String?) {
        // A null argument does nothing: no header, no load and no tracking.
        programJson?.let {
            programModel = gson.fromJson(it, VideoItemModel::class.java)
            // The header is posted straight from the parsed JSON so the screen can draw it before
            // any network result; a program load later replaces it through notifyProgramHeader.
            _programHeader.postValue(
                ProgramHeader(
                    programModel.id,
                    programModel.images,
                    programModel.programLabel,
                    programModel.description
                )
            )
            // Only the collection and program types start a load and a visibility hit; any other
            // type gets the header alone.
            when (programModel.type) {
                TYPE.COLLECTION.type -> {
                    Timber.d("COLLECTION ${programModel.programLabel}")
                    // A collection with a null id is not loaded, but the flags, the label and the
                    // visibility hit are still set.
                    programModel.id?.let { id ->
                        getCollectionReplays(id, programModel)
                    }
                    isCollection = true
                    label = programModel.programLabel
                    trackVisibility(programModel.programLabel)
                }

                TYPE.PROGRAM.type -> {
                    // Programs are fetched by path rather than by id, so a null path skips the
                    // load.
                    programModel.programPath?.let { path ->
                        getProgramReplays(path)
                    }
                    isCollection = false
                    label = programModel.programLabel
                    trackVisibility(programModel.programLabel)
                }
            }
        }
    }

    fun checkFavoriteStatus() {
        // Called from both loaders and after each favorite change; the guard avoids reading the
        // lateinit model before retrieveProgramDetails has parsed one.
        if (this::programModel.isInitialized) {
            val disposable = getVideoFavoriteUseCase.execute(programModel.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // When the stored favorite exists it becomes the entity for later deletes;
                        // otherwise a new entity is built from the model so that saveFavorite has
                        // something to store.
                        if (it.value != null) {
                            it.value?.let { favorite ->
                                favoriteProgramEntity = favorite
                                _favoriteStatus.postValue(true)
                            }
                        } else {
                            // Defaults apply when the model lacks values: id -1, an empty title,
                            // type "program", and the w400 URL of the last vignette_3x4 image, or
                            // an empty string when no such image exists.
                            favoriteProgramEntity = FavoriteVideoEntity(
                                programModel.id ?: -1,
                                programModel.title ?: "",
                                programModel.type ?: "program",
                                programModel.images?.lastOrNull {
                                    it.type == "vignette_3x4"
                                }?.urls?.w400 ?: "",
                                programModel.categoryLabel,
                                programModel.programLabel,
                                programModel.description,
                                programModel.programPath,
                                programModel.idFactory
                            )
                            _favoriteStatus.postValue(false)
                        }
                    },
                    {
                        Timber.e("GET FAVORITE BY ID ERROR ${it.cause}")
                    }
                )
            disposable.disposedBy(compositeDisposable)
        }
    }

    fun saveFavorite() {
        val disposable = saveFavoriteProgramUseCase.execute(favoriteProgramEntity)
            .subscribe(
                {
                    Timber.d("SAVE FAVORITE PROGRAM SUCCESS $favoriteProgramEntity")
                    // Re-reads the favorite after saving so favoriteStatus flips to true and
                    // favoriteProgramEntity becomes the stored record; this runs only once a
                    // header has been delivered.
                    if (programHeader.value != null) {
                        checkFavoriteStatus()
                    }
                    trackAddFavoris(favoriteProgramEntity.programLabel)
                },
                {
                    Timber.e("SAVE FAVORITE PROGRAM ERROR ${it.cause}")
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    fun deleteFavorite() {
        val disposable = deleteProgramFavoriteUseCase.execute(favoriteProgramEntity)
            .subscribe(
                {
                    Timber.e("DELETE FAVORITE PROGRAM SUCCESS $favoriteProgramEntity")
                    // Same refresh as after saving; the status becomes false and the entity is
                    // rebuilt from the model.
                    if (programHeader.value != null) {
                        checkFavoriteStatus()
                    }
                    trackDeleteFavoris(favoriteProgramEntity.programLabel)
                },
                {
                    Timber.e("DELETE FAVORITE PROGRAM ERROR ${it.cause}")
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    private fun trackAddFavoris(programLabel: String?) {
        val disposable = trackingUseCase.execute(
            Hit(
                PianoHitEnum.PROGRAM_ADD_FAVORITE,
                tag,
                contentTitle = programLabel
            )
        )
            .subscribe(
                { Timber.e("TRACKING PROGRAM ADD FAVORIS SUCCESS") },
                {
                    Timber.e("TRACKING PROGRAM FAVORIS ERROR = ${it.cause}")
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    private fun trackDeleteFavoris(programLabel: String?) {
        val disposable = trackingUseCase.execute(
            Hit(
                PianoHitEnum.PROGRAM_DELETE_FAVORITE,
                tag,
                contentTitle = programLabel
            )
        )
            .subscribe(
                { Timber.e("TRACKING DELETE FAVORIS SUCCESS") },
                {
                    Timber.e("TRACKING DELETE FAVORIS ERROR = ${it.cause}")
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    private fun getCollectionReplays(collectionId: Int, program: VideoItemModel) {
        _isLoading.postValue(true)
        val disposable = getCollectionReplaysUseCase.execute(
            GetCollectionReplaysInputEntity(
                collectionId,
                baseYattaUrl
            )
        )
            .mapWithMapper(collectionMapper)
            .subscribe(
                {
                    if (it.items.isNotEmpty()) {
                        // The collection's category is taken from its first replay and written
                        // into the program object before checkFavoriteStatus, so a newly built
                        // favorite entity includes it. The caller passes programModel itself, so
                        // the change shows there too.
                        program.categoryLabel = it.items[0].categoryLabel
                    }
                    // On success, isLoading is cleared inside createReplays; on failure, the error
                    // callback clears it here.
                    checkFavoriteStatus()
                    createReplays(it)
                    _error.postValue(false)
                },
                {
                    Timber.e("REPLAYS ERROR LOADING ${it.cause}")
                    _isLoading.postValue(false)
                    _error.postValue(true)
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    private fun getProgramReplays(programPath: String) {
        _isLoading.postValue(true)
        val disposable = getProgramReplaysUseCase.execute(
            GetProgramReplaysInputEntity(
                programPath,
                baseYattaUrl
            )
        )
            .mapWithMapper(mapper)
            .subscribe(
                {
                    notifyProgramHeader(it)
                    val editoReplays = it.editorializedReplays
                    // Editorialized blocks take precedence: when at least one is present, the
                    // plain replay list is not built and allItems stays untouched.
                    if (!editoReplays.isNullOrEmpty()) {
                        createEditoReplays(editoReplays)
                        isEdito = true
                    } else {
                        createReplays(it.replays)
                        isEdito = false
                    }
                    // Copies the server's id, label and images into the model before
                    // checkFavoriteStatus, so the favorite lookup and any new entity use the
                    // loaded values rather than those from the JSON.
                    programModel =
                        programModel.copy(
                            id = it.programHeader?.programId,
                            programLabel = it.programHeader?.programLabel,
                            images = it.programHeader?.images
                        )
                    checkFavoriteStatus()
                    _error.postValue(false)
                },
                {
                    Timber.e("REPLAYS ERROR LOADING ${it.cause}")
                    _isLoading.postValue(false)
                    _error.postValue(true)
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    private fun notifyProgramHeader(programReplaysModel: ProgramReplaysModel) {
        programReplaysModel.programHeader?.let {
            _programHeader.postValue(
                ProgramHeader(
                    it.programId,
                    it.images,
                    it.programLabel,
                    it.description
                )
            )
        }
    }

    private fun createEditoReplays(model: List<EditorializedReplayModel>) {
        _isLoading.postValue(false)
        _editoReplaysList.postValue(model)
        // Sends one impression per block, with the feature named "bloc_" followed by that block's
        // label.
        model.forEach { editorializedReplayModel ->
            trackBlockImpression("bloc_${editorializedReplayModel.label}")
        }
    }

    internal fun createReplays(model: NonEditorializedReplaysModel?) {
        Timber.d("REPLAYS LOAD SUCCESS")
        _isLoading.postValue(false)
        // Only items with a non-null si_id are kept.
        model?.items?.forEach {
            if (it.si_id != null) {
                allItems.add(it)
            }
        }

        // A "show more" entry follows every ten videos
        var index = 10
        // Example with 25 kept videos: a marker goes in at 10 (size 26), another at 21 (size 27),
        // and the loop stops at 32. With exactly 10 videos no marker is added.
        while (index < allItems.size) {
            allItems.add(
                index,
                ShowMoreModel(
                    false,
                    resourceProvider.getShowMoreVideos(),
                    index
                )
            )
            index += 11
        }

        index = 0
        val items = arrayListOf<Any>()
        // More than 11 entries means at least one marker exists, so only the first ten videos and
        // their marker (positions 0 to 10) are shown. With 11 videos, the eleventh stays hidden
        // behind the marker.
        if (allItems.size > 11) {
            while (index < 11) {
                items.add(allItems[index])
                _replaysList.postValue(items)
                index++
            }
        } else {
            _replaysList.postValue(allItems)
        }
        trackBlockImpression("bloc_a_revoir")
    }

    private fun trackBlockImpression(feature: String) {
        val disposable = trackingUseCase.execute(
            Hit(
                PianoHitEnum.PROGRAM_IMPRESSION,
                tag,
                feature = feature
            )
        )
            .subscribe(
                {
                    Timber.d("TRACKING IMPRESSION $feature SUCCESS")
                },
                {
                    Timber.e("TRACKING DIRECT TV ERROR = ${it.cause}")
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    fun onReadDescriptionClicked() {
        // Uses setValue, so this must run on the main thread.
        if (_shouldExpand.value == true) {
            _shouldExpand.value = false
            trackOnReadDescription(false)
        } else {
            _shouldExpand.value = true
            trackOnReadDescription(true)
        }
    }

    private fun trackOnReadDescription(isCollapsed: Boolean) {
        // onReadDescriptionClicked passes true when it expands the description, which selects
        // PROGRAM_SHOW_DESCRIPTION here, and false when it collapses, which selects
        // PROGRAM_HIDE_DESCRIPTION.
        val hit = if (isCollapsed) {
            Hit(
                PianoHitEnum.PROGRAM_SHOW_DESCRIPTION,
                tag
            )
        } else {
            Hit(
                PianoHitEnum.PROGRAM_HIDE_DESCRIPTION,
                tag
            )
        }
        val disposable = trackingUseCase.execute(hit)
            .subscribe(
                { Timber.d("TRACKING SHOW/HIDE DESCRIPTION SUCCESS") },
                {
                    Timber.e("TRACKING SHOW/HIDE DESCRIPTION ERROR = ${it.cause}")
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    private fun trackVisibility(programLabel: String?) {
        val disposable = trackingUseCase.execute(
            Hit(
                PianoHitEnum.PROGRAM_VISIBILITY,
                tag,
                contentTitle = programLabel
            )
        )
            .subscribe(
                { Timber.e("TRACKING PROGRAM SUCCESS") },
                {
                    Timber.e("TRACKING PROGRAM ERROR = ${it.cause}")
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    fun onShowMoreClicked(index: Int) {
        // index must be a valid position in allItems; any other element there makes the click do
        // nothing.
        if (allItems[index] is ShowMoreModel) {
            // Each later marker moves back one place when this one is removed, so its stored index
            // is lowered to match. The cast expects a ShowMoreModel at every 11th slot after this
            // one, which the spacing from createReplays provides.
            var i = index + 11
            while (i < allItems.size) {
                (allItems[i] as ShowMoreModel).index = (allItems[i] as ShowMoreModel).index - 1
                i += 11
            }
            allItems.removeAt(index)
            i = 0
            val items = arrayListOf<Any>()
            // Example with markers at 10 and 21 and 27 entries: clicking 10 lowers the next
            // marker's index to 20, and the removal leaves 26 entries. Since 26 is greater than
            // 21, positions 0 to 20 are shown, ending at that marker. Clicking 20 next leaves 25
            // entries, not more than 31, so the whole list is shown.
            if (allItems.size > index + 11) {
                while (i < index + 11) {
                    items.add(allItems[i])
                    i++
                }
                _replaysList.postValue(items)
            } else {
                _replaysList.postValue(allItems)
            }
            trackShowMoreVideosClick()
        }
    }

    private fun trackShowMoreVideosClick() {
        val disposable = trackingUseCase.execute(
            Hit(
                PianoHitEnum.PROGRAM_SHOW_MORE_CLICK,
                tag
            )
        )
            .subscribe(
                { Timber.e("TRACKING Show More SUCCESS") },
                {
                    Timber.e("TRACKING ADD FAVORIS ERROR = ${it.cause}")
                }
            )
        disposable.disposedBy(compositeDisposable)
    }

    fun getJson(item: VideoItemModel): String {
        return gson.toJson(item, VideoItemModel::class.java)
    }

    fun storeReplays() {
        val items = mutableListOf<VideoItemModel>()
        // allItems takes priority; the editorialized blocks are used only when it is empty. In
        // both cases the VideoItemModel check drops the ShowMoreModel markers and any other entry
        // types.
        if (allItems.isNotEmpty()) {
            allItems.forEach {
                if (it is VideoItemModel) items.add(it)
            }
        } else {
            // Reads the value already delivered to editoReplaysList, so a pending postValue that
            // has not yet reached it is not included.
            editoReplaysList.value?.forEach {
                it.items.forEach { item ->
                    if (item is VideoItemModel) items.add(item)
                }
            }
        }
        saveReplaysUseCase.execute(ReplayItems(items))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Replays stored successfully")
                },
                {
                    Timber.e("Error storing replays cause : ${it.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    fun deactivatePromptObserver() {
        // Resets the prompt flag; no code here ever sets it to true.
        _shouldShowPromotionPrompt.postValue(false)
    }

    /**
     * position is sent as text, label is the program label captured by retrieveProgramDetails, and
     * the clicked item's integralLabel and type describe the content.
     */
    fun trackProgramClick(program: VideoItemModel, position: Int) {
        val disposable = trackingUseCase.execute(
            Hit(
                PianoHitEnum.PROGRAM_CLICK,
                tag,
                clickedItemPosition = position.toString(),
                program = label,
                contentTitle = program.integralLabel,
                contentType = program.type
            )
        )
            .subscribe(
                { Timber.e("TRACKING PROGRAM CLICK SUCCESS") },
                {
                    Timber.e("TRACKING DIRECT TV ERROR = ${it.cause}")
                }
            )
        disposable.disposedBy(compositeDisposable)
    }
}
