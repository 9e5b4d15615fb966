/*
 * Loads the user's favorite programs and podcasts and turns them into one flat display list of
 * section headers, items and empty placeholders, exposed through LiveData. getFavorites drives
 * each load: a non-empty result goes through createItems into items, while an all-empty result
 * only signals resetFavorite. Deletions rebuild a domain entity from the display model, call the
 * matching delete use case and reload through getFavorites on success. Tracking hits need tag,
 * which init fills from the current territory, and every subscription is added to
 * compositeDisposable.
 */
package fr.telrobex.outremer.favoris

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.entities.user_data.FavoritesEntity
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.favorites.DeletePodcastFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.DeleteProgramFavoriteUseCase
import fr.telrobex.domain.usecase.favorites.GetFavoritesUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseViewModel
import fr.telrobex.outremer.events.IWebViewClickEvent
import fr.telrobex.outremer.events.WebViewEvent
import fr.telrobex.outremer.model.favorite.FavorisItemEnum
import fr.telrobex.outremer.model.favorite.FavorisModel
import fr.telrobex.outremer.model.favorite.FavoriteAudio
import fr.telrobex.outremer.model.favorite.FavoriteEmpty
import fr.telrobex.outremer.model.favorite.FavoriteHeader
import fr.telrobex.outremer.model.favorite.FavoriteVideo
import fr.telrobex.outremer.model.video.UrlsModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.model.video.VideoUniverseImageModel
import timber.log.Timber
import javax.inject.Inject

/**
 * getCurrentUseCase is not stored as a field; it is used once, in init, to obtain the territory
 * tag.
 */
class FavorisViewModel @Inject constructor(
        private val webViewClickEvent: IWebViewClickEvent,
        private val getFavoritesUseCase: GetFavoritesUseCase,
        private val deleteProgramFavoriteUseCase: DeleteProgramFavoriteUseCase,
        private val deletePodcastFavoriteUseCase: DeletePodcastFavoriteUseCase,
        private val trackingUseCase: TrackingUseCase,
        getCurrentUseCase: GetCurrentUseCase
) : BaseViewModel() {

    /**
     * Written with postValue, so subscription callbacks can update it from any thread.
     */
    private val _items = MutableLiveData<FavorisModel>()
    val items: LiveData<FavorisModel> = _items

    /**
     * Emits only when both lists are empty; items keeps its previous value then, so observers must
     * clear the screen on this signal.
     */
    private val _resetFavorite = MutableLiveData<Unit>()
    val resetFavorite: LiveData<Unit> = _resetFavorite

    /**
     * If getCurrentUseCase fails, tag is never assigned, and every tracking hit from this
     * ViewModel is skipped for its whole lifetime.
     */
    lateinit var tag: String

    /**
     * Number of programs plus podcasts in the latest load, reported in the visibility hit.
     */
    private var itemsCount = 0

    init {
        getCurrentUseCase.execute().subscribe({
            Timber.d("currentUseCase complete")
            // The tracking methods read tag, so they send nothing until this has emitted.
            tag = it.currentTerritory
        }, {
            Timber.e("currentUseCase failed => " + it.cause)
        }).disposedBy(compositeDisposable)
    }

    fun getFavorites() {
        getFavoritesUseCase.execute().subscribe({
            Timber.d("favoriteUseCase complete")
            // Reset before each rebuild because createItems only increments; otherwise a reload
            // after deleting one of 3 favorites would report 5 instead of 2.
            this.itemsCount = 0
            if (it.favoritePrograms.isNotEmpty() || it.favoritePodcasts.isNotEmpty()) {
                createItems(it)
            } else {
                _resetFavorite.postValue(Unit)
                // In the empty case the visibility hit reports itemsCount as 0.
                trackVisibility()
            }
        }, {
            Timber.e("favoriteUseCase failed => " + it.cause)
        }).disposedBy(compositeDisposable)
    }

    fun onShowMoreClicked() {
        webViewClickEvent.onWebViewItemClicked(WebViewEvent.TV)
    }

    /**
     * Each section gets a header followed by its items or by one placeholder. For example, 2
     * programs and 0 podcasts give [video header, video, video, audio header, empty(false)], with
     * itemsCount 2.
     */
    private fun createItems(favorisEntity: FavoritesEntity) {
        val items = ArrayList<Any>()

        items.add(FavoriteHeader(FavorisItemEnum.FAVORIS_HEADER, false, R.string.favoris_header_video))

        // The third FavoriteEmpty argument is true for the video section and false for the audio
        // section, so the two placeholders can be told apart.
        if (favorisEntity.favoritePrograms.isNotEmpty()) {
            items.addAll(favorisEntity.favoritePrograms.map {
                // map runs eagerly once per element, so the counter matches the number of rows
                // added.
                itemsCount++
                FavoriteVideo(FavorisItemEnum.FAVORIS_VIDEO,
                        false,
                        it.id,
                        it.imageUrl,
                        it.title,
                        it.category,
                        it.type,
                        it.programLabel,
                        it.description,
                        it.programPath,
                        it.idFactory
                )
            })
        } else items.add(FavoriteEmpty(FavorisItemEnum.FAVORIS_EMPTY, false, true))

        items.add(FavoriteHeader(FavorisItemEnum.FAVORIS_HEADER, false, R.string.favoris_header_audio))

        if (favorisEntity.favoritePodcasts.isNotEmpty()) {
            // Every audio row is given the fixed category "Podcast".
            items.addAll(favorisEntity.favoritePodcasts.map {
                itemsCount++
                FavoriteAudio(FavorisItemEnum.FAVORIS_AUDIO,
                        false,
                        it.id,
                        it.image,
                        it.title,
                        "Podcast",
                        it.description
                )
            })
        } else items.add(FavoriteEmpty(FavorisItemEnum.FAVORIS_EMPTY, false, false))

        // Posted only once the whole list is built, so observers never see a partial list.
        _items.postValue(FavorisModel(items))

        trackVisibility()
    }

    /**
     * Maps positionally into VideoItemModel: programLabel fills three slots, description two and
     * idProgram two. The item image is placed in a single UrlsModel slot under universe id
     * "vignette_3x4", and every other argument is null.
     */
    fun getVideoItemModel(favoriteVideo: FavoriteVideo): VideoItemModel {
        return VideoItemModel(favoriteVideo.idProgram,
                favoriteVideo.type,
                favoriteVideo.programLabel,
                null,
                favoriteVideo.programLabel,
                favoriteVideo.programPath,
                favoriteVideo.programLabel,
                favoriteVideo.description,
                favoriteVideo.description,
                null,
                null,
                null,
                null,
                listOf(
                        VideoUniverseImageModel(universeId = "vignette_3x4", images = UrlsModel(
                                null,
                                null,
                                null,
                                favoriteVideo.itemImage,
                                null,
                                null,
                                null,
                                null
                        ))),
                null,
                favoriteVideo.itemCategory,
                null,
                favoriteVideo.idFactory,
                favoriteVideo.idProgram,
                null
        )
    }

    /**
     * Rebuilds the entity from display fields, mapping itemText to title, itemImage to imageUrl
     * and itemCategory to category.
     */
    fun deleteVideoFavorite(favoriteVideo: FavoriteVideo) {
        val favoriteProgram = FavoriteVideoEntity(
                id = favoriteVideo.idProgram,
                title = favoriteVideo.itemText,
                type = favoriteVideo.type,
                imageUrl = favoriteVideo.itemImage,
                category = favoriteVideo.itemCategory,
                programLabel = favoriteVideo.programLabel,
                description = favoriteVideo.description,
                programPath = favoriteVideo.programPath,
                idFactory = favoriteVideo.idFactory)
        // A successful delete triggers a full reload, which reposts the list and sends a new
        // visibility hit. An error is only logged, and the list is left unchanged.
        deleteProgramFavoriteUseCase.execute(favoriteProgram).subscribe({
            Timber.e("DELETE FAVORITE PROGRAM SUCCESS $favoriteProgram")
            getFavorites()
        }, {
            Timber.e("DELETE FAVORITE PROGRAM ERROR " + it.cause)
        }).disposedBy(compositeDisposable)
        // Called right after subscribing, so this hit does not wait for or depend on the deletion
        // result.
        trackDeleteFavoris(favoriteVideo)
    }

    /**
     * Unlike video deletion, this sends no delete hit; only the reload's visibility hit follows a
     * successful delete.
     */
    fun deleteAudioFavorite(favoriteAudio: FavoriteAudio) {
        val favoritePodcast = FavoriteAudioEntity(
                id = favoriteAudio.idPodcast,
                image = favoriteAudio.itemImage,
                title = favoriteAudio.itemText,
                description = favoriteAudio.description
        )
        deletePodcastFavoriteUseCase.execute(favoritePodcast).subscribe({
            Timber.e("DELETE FAVORITE PODCAST SUCCESS $favoritePodcast")
            getFavorites()
        }, {
            Timber.e("DELETE FAVORITE PODCAST ERROR " + it.cause)
        }).disposedBy(compositeDisposable)
    }

    /**
     * Runs after every load, whether empty or not, and reports the itemsCount of that load.
     */
    private fun trackVisibility() {
        if (!::tag.isInitialized) return
        trackingUseCase.execute(
                Hit(type = PianoHitEnum.FAVORITE_VISIBILITY,
                        tag = tag,
                        favoriteNumber = itemsCount)
        ).subscribe({ Timber.e("TRACKING FAVORITE SUCCESS") }, {
            Timber.e("TRACKING FAVORITE ERROR = " + it.cause)
        }).disposedBy(compositeDisposable)
    }

    /**
     * The hit carries programLabel as idReplay and idProgram converted to a string as permanentId.
     */
    private fun trackDeleteFavoris(favoriteVideo: FavoriteVideo) {
        if (!::tag.isInitialized) return
        trackingUseCase.execute(
                Hit(type = PianoHitEnum.FAVORITE_DELETE,
                        tag = tag,
                        idReplay = favoriteVideo.programLabel,
                        permanentId = favoriteVideo.idProgram.toString(),
                        idFactory = favoriteVideo.idFactory)
        ).subscribe({ Timber.e("TRACKING DELETE FAVORIS SUCCESS") }, {
            Timber.e("TRACKING DELETE FAVORIS ERROR = " + it.cause)
        }).disposedBy(compositeDisposable)
    }
}
