/*
 * Backs the TV video player screen: it decodes the played item from JSON, loads consent, replays
 * and the front page into observable holders, and keeps the favorite state of the current program.
 * getDiffusion must run before saveFavorite or deleteFavorite, because it sets program and starts
 * the lookup that fills favoriteProgramEntity. Every tracking hit carries tag, which the init
 * block fills asynchronously from the current territory. Subscriptions go into
 * compositeDisposable, so they end with the view model.
 */
package fr.telrobex.presentation.tv.videoplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.GetVideoFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.SaveFavoriteProgramUseCase
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.videoplayer.FrontPageUseCase
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.mappers.NextToVideoItemMapper
import fr.telrobex.presentation.model.video.NextVideoItemModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoUniverseViewElementFactory
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoUniverseViewElement
import fr.telrobex.presentation.tv.videoplayer.viewstate.VideoPlayerScreenAction
import fr.telrobex.presentation.usecase.GetFtvConsentUseCase
import fr.telrobex.presentation.usecase.GetReplaysUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * getCurrentUseCase is a plain parameter, not a field, because only the init block uses it.
 */
class VideoPlayerViewModel @Inject constructor(
    private val getFtvConsentUseCase: GetFtvConsentUseCase,
    private val gson: Gson,
    private val nextToVideoItemMapper: NextToVideoItemMapper,
    private val getReplaysUseCase: GetReplaysUseCase,
    private val getVideoFavoriteUseCase: GetVideoFavoriteUseCase,
    private val saveFavoriteProgramUseCase: SaveFavoriteProgramUseCase,
    private val deleteProgramFavoriteUseCase: DeleteProgramFavoriteUseCase,
    private val trackingUseCase: TrackingUseCase,
    private val frontPageUseCase: FrontPageUseCase,
    private val videoUniverseViewElementFactory: VideoUniverseViewElementFactory,
    getCurrentUseCase: GetCurrentUseCase,
) : BaseViewModel() {

    /**
     * Set only by getDiffusion; reading it earlier throws UninitializedPropertyAccessException,
     * and save and delete both read it.
     */
    lateinit var program: VideoItemModel
    /**
     * Assigned only in the success branch of checkFavoriteStatus, so it stays unset until the
     * first favorite lookup returns; it then holds either the stored favorite or one built from
     * program.
     */
    lateinit var favoriteProgramEntity: FavoriteVideoEntity
    /**
     * Stays empty until the territory subscription emits, and stays empty if that subscription
     * fails, so hits sent before then carry an empty tag.
     */
    var tag = ""

    private val _ftvConsent = MutableLiveData<FtvConsent>()
    val ftvConsent: LiveData<FtvConsent> = _ftvConsent

    /**
     * Holds the latest list posted by getReplays; getClickedReplay searches this value.
     */
    private var _replays = MutableLiveData<List<VideoItemModel>>()
    var replays: LiveData<List<VideoItemModel>> = _replays

    private val _favoriteStatus = MutableLiveData<Boolean>()
    val favoriteStatus: LiveData<Boolean> = _favoriteStatus

    private val _isProgram = MutableLiveData<Boolean>()
    val isProgram: LiveData<Boolean> = _isProgram

    /**
     * Starts at null until displayFrontPage emits; as a StateFlow it keeps only the newest element
     * and does not notify collectors when an equal element is emitted again.
     */
    private val _frontPageStream: MutableStateFlow<VideoUniverseViewElement?> =
        MutableStateFlow(null)
    val frontPageStream: StateFlow<VideoUniverseViewElement?> = _frontPageStream.asStateFlow()

    /**
     * Fed by the DisplayCollectionOrProgramDetails action.
     */
    private var _showProgramDetails = MutableLiveData<VideoItemModel>()
    var showProgramDetails: LiveData<VideoItemModel> = _showProgramDetails

    /**
     * Fed by the DisplayIntegralOrVideoOrExtractDetails action.
     */
    private var _showCollectionOrProgram = MutableLiveData<VideoItemModel>()
    var showCollectionOrProgram: LiveData<VideoItemModel> = _showCollectionOrProgram

    init {
        // No scheduler is set here, so the callback runs on whatever thread the use case emits on;
        // each emission overwrites tag.
        getCurrentUseCase.execute().subscribe({ territory ->
            Timber.d("currentUseCase complete")
            tag = territory.currentTerritory
        }, {
            Timber.e("currentUseCase failed => ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * The result is delivered through postValue, so observers receive it on the main thread. The
     * JVM name keeps it apart from the getter of ftvConsent.
     */
    @JvmName("requestFtvConsent")
    fun getFtvConsent() {
        getFtvConsentUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ consent ->
                _ftvConsent.postValue(consent)
            }, {
                Timber.e(it.cause)
            }).disposedBy(compositeDisposable)
    }

    /**
     * Maps each screen action to its handler; the two details actions only post the carried item
     * to their LiveData.
     */
    fun sendAction(videoPlayerAction: VideoPlayerScreenAction) {
        when (videoPlayerAction) {
            is VideoPlayerScreenAction.DisplayFrontPageAction -> displayFrontPage()
            is VideoPlayerScreenAction.DisplayCollectionOrProgramDetails -> displayCollectionOrProgramDetails(
                videoPlayerAction.collectionOrProgram
            )

            is VideoPlayerScreenAction.DisplayIntegralOrVideoOrExtractDetails -> displayIntegralOrVideoOrExtractDetails(
                videoPlayerAction.integralOrVideoOrExtract
            )
        }
    }

    private fun displayCollectionOrProgramDetails(collectionOrProgram: VideoItemModel) {
        _showProgramDetails.postValue(collectionOrProgram)
    }

    private fun displayIntegralOrVideoOrExtractDetails(integralOrVideoOrExtract: VideoItemModel) {
        _showCollectionOrProgram.postValue(integralOrVideoOrExtract)
    }

    private fun displayFrontPage() {
        // Each call opens a new subscription, and each element is turned into a view element by
        // the factory before it replaces the flow value.
        frontPageUseCase.execute()
            .doOnNext {
                Timber.d("VIDUNIV ==> $it")
            }
            .subscribe({ videoUniverseEntity ->
                _frontPageStream.tryEmit(
                    videoUniverseViewElementFactory.generateVideoUniverseViewElement(videoUniverseEntity),
                )
            }, {
                Timber.e("VIDUNIV ==> Error fetching video universe => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Any parse failure returns null and leaves program as it was; on success program is replaced
     * before the favorite lookup starts.
     */
    fun getDiffusion(diffusionJson: String): VideoItemModel? =
        try {
            program = gson.fromJson(diffusionJson, VideoItemModel::class.java)
            // Returns at once; favoriteStatus and favoriteProgramEntity are updated later, when
            // the lookup completes.
            checkFavoriteStatus(program)
            program
        } catch (e: Exception) {
            null
        }

    // The JVM name keeps it apart from the getter of replays.
    @JvmName("requestReplays")
    fun getReplays() {
        // Only the items list of the result is kept; errors are logged and the previous list
        // stays.
        getReplaysUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _replays.postValue(it.items)
            },
                {
                    Timber.e("Error storing replays cause : ${it.cause}")
                })
            .disposedBy(compositeDisposable)
    }

    /**
     * The timestamp is in seconds and is multiplied by 1000 for Date; the time zone is the device
     * default. Example: 86400 with isBeginDate false gives "02/01/1970" under UTC, while a begin
     * date adds the French short weekday and "à HH:mm".
     */
    fun getBroadcastDate(timestamp: Long, isBeginDate: Boolean): String {
        val simpleDateFormat = if (isBeginDate) {
            SimpleDateFormat("EEE dd/MM/yyyy à HH:mm", Locale.FRANCE)
        } else {
            SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
        }
        return simpleDateFormat.format(Date(timestamp * 1000))
    }

    /**
     * A null list maps as an empty one, so the result is never null.
     */
    fun getNextItems(nextItems: List<NextVideoItemModel>?): List<VideoItemModel> =
        nextToVideoItemMapper.mapFrom(nextItems ?: emptyList())

    /**
     * Takes the first loaded replay whose title equals the item's title; if none matches or no
     * replays are loaded yet, null is what gets serialized.
     */
    fun getClickedReplay(item: VideoItemModel) =
        gson.toJson(replays.value?.find { it.title == item.title }, VideoItemModel::class.java)

    /**
     * Looks the program up by id on the io scheduler and handles the result on the main thread. A
     * stored favorite is kept as is; otherwise an entity is built from program so saveFavorite has
     * something to store. A missing id becomes -1, a missing label becomes "", and the image URL
     * is the w400 URL of the chosen image, or "" when there is none.
     */
    private fun checkFavoriteStatus(program: VideoItemModel) {
        getVideoFavoriteUseCase.execute(program.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { optional ->
                    val favorite = optional.value
                    if (favorite != null) {
                        favoriteProgramEntity = favorite
                        _favoriteStatus.postValue(true)
                    } else {
                        favoriteProgramEntity = FavoriteVideoEntity(
                            id = program.id ?: -1,
                            title = program.integralLabel ?: "",
                            type = TYPE.PROGRAM.type,
                            // the last "vignette_3x4" image wins
                            imageUrl = program.programImages?.lastOrNull { image -> image.type == "vignette_3x4" }
                                .let { image -> if (image != null) image.urls.w400 else "" },
                            category = program.categoryLabel,
                            programLabel = program.integralLabel,
                            description = program.description,
                            programPath = program.programPath,
                            idFactory = program.idFactory,
                        )
                        _favoriteStatus.postValue(false)
                    }
                },
                {
                    Timber.e("GET FAVORITE BY ID ERROR ${it.cause}")
                    // On error, neither favoriteStatus nor favoriteProgramEntity is changed; only
                    // isProgram is set to false.
                    _isProgram.postValue(false)
                }
            )
            .disposedBy(compositeDisposable)
    }

    /**
     * Needs favoriteProgramEntity to be set already. After the save, the lookup runs again, so
     * favoriteStatus turns true from the stored entity, and then the add hit is sent.
     */
    fun saveFavorite() {
        saveFavoriteProgramUseCase.execute(favoriteProgramEntity)
            .subscribe({
                Timber.d("SAVE FAVORITE PROGRAM SUCCESS $favoriteProgramEntity")
                checkFavoriteStatus(program)
                trackAddFavoris(favoriteProgramEntity.programLabel)
            }, {
                Timber.e("SAVE FAVORITE PROGRAM ERROR ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Same flow as saveFavorite. After removal, the lookup finds nothing, posts false and rebuilds
     * the entity from program.
     */
    fun deleteFavorite() {
        deleteProgramFavoriteUseCase.execute(favoriteProgramEntity)
            .subscribe({
                Timber.e("DELETE FAVORITE PROGRAM SUCCESS $favoriteProgramEntity")
                checkFavoriteStatus(program)
                trackDeleteFavoris(favoriteProgramEntity.programLabel)
            }, {
                Timber.e("DELETE FAVORITE PROGRAM ERROR ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Sends the hit with the current tag and the program label as content title; the outcome is
     * only logged.
     */
    private fun trackAddFavoris(programLabel: String?) {
        trackingUseCase.execute(Hit(PianoHitEnum.VIDEO_ADD_FAVORITE, tag, contentTitle = programLabel))
            .subscribe({
                Timber.e("TRACKING ADD FAVORIS SUCCESS")
            }, {
                Timber.e("TRACKING ADD FAVORIS ERROR = ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    private fun trackDeleteFavoris(programLabel: String?) {
        trackingUseCase.execute(Hit(PianoHitEnum.VIDEO_DELETE_FAVORITE, tag, contentTitle = programLabel))
            .subscribe({
                Timber.e("TRACKING DELETE FAVORIS SUCCESS")
            }, {
                Timber.e("TRACKING DELETE FAVORIS ERROR = ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Sends one Adjust event, with the token picked by isDirect, and one Piano hit. A live view
     * uses liveProgram as title. A diffusion view takes its fields from diffusion, and a null
     * diffusion gives the text "null" as contentId and null for the other fields.
     */
    fun trackVisibility(isDirect: Boolean, diffusion: VideoItemModel?, liveProgram: String?) {
        if (isDirect) {
            Adjust.trackEvent(AdjustEvent("t8bys6"))
        } else {
            Adjust.trackEvent(AdjustEvent("silmvx"))
        }
        trackingUseCase.execute(
            if (isDirect) {
                Hit(PianoHitEnum.VIDEO_DIRECT_VISIBILITY, tag, contentTitle = liveProgram)
            } else {
                Hit(PianoHitEnum.VIDEO_DIFFUSION_VISIBILITY, tag, contentId = diffusion?.itemId.toString(), program = diffusion?.programLabel, contentTitle = diffusion?.episodeTitle, contentDiffusionDate = diffusion?.broadcastBeginDate)
            }
        ).subscribe({
            Timber.e("TRACKING DIRECT TV / DIFFUSION SUCCESS")
        }, {
            Timber.e("TRACKING DIRECT TV / DIFFUSION ERROR = ${it.cause}")
        }).disposedBy(compositeDisposable)
    }
}
