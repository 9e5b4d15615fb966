/*
 * Holds the selected territory tag and drives the main screen from it. It builds the navigation
 * drawer from the principal and other territories, and switches territory by saving a tag and then
 * notifying the territory-changed event after a delay. It also relays upload-file and web-view
 * click streams into LiveData, turns quick-access actions into events carrying the current tag,
 * and enables or disables Adjust from the Didomi consent for the Adjust vendor. It finds a program
 * in a video universe for a deep link. Every Rx subscription is added to compositeDisposable from
 * BaseViewModel, so it is disposed with the view model.
 */
package fr.telrobex.presentation

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.adjust.sdk.Adjust
import com.google.gson.Gson
import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.video.GetVideoUniverseInputEntity
import fr.telrobex.domain.tracking.usecase.DeferredExternalAccessLinkCampaignTrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetMainDataUseCase
import fr.telrobex.domain.usecase.GetOthersUseCase
import fr.telrobex.domain.usecase.SaveCurrentUseCase
import fr.telrobex.domain.usecase.TrackAppLaunchNumberUseCase
import fr.telrobex.domain.usecase.video.OneShotVideoUniverseUseCase
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.cmp.DidomiStatusConverter
import fr.telrobex.presentation.events.IBottomBarClickEvent
import fr.telrobex.presentation.events.IOnToolbarClickedEvent
import fr.telrobex.presentation.events.ITerritoryChangedEvent
import fr.telrobex.presentation.events.IUploadFileEvent
import fr.telrobex.presentation.events.IWebViewClickEvent
import fr.telrobex.presentation.events.WebViewEvent
import fr.telrobex.presentation.mappers.ExternalAccessLinkMapper
import fr.telrobex.presentation.mappers.MainScreenMapper
import fr.telrobex.presentation.mappers.VideoUniverseEntityModelMapper
import fr.telrobex.presentation.model.BaseObjectModel
import fr.telrobex.presentation.model.deeplink.DeepLinkProgramModel
import fr.telrobex.presentation.model.drawer.DrawerItem
import fr.telrobex.presentation.model.drawer.DrawerSeparator
import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase
import fr.telrobex.presentation.viewstate.event.QuickAccessEvent
import fr.telrobex.presentation.viewstate.model.MainScreenAction
import fr.telrobex.presentation.viewstate.model.QuickAccessAction
import io.didomi.sdk.Didomi
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * baseYattaUrl is read only by getVideoUniverse. gson is internal, so other code in the module can
 * reuse the same instance.
 */
class MainViewModel @Inject constructor(
        private val trackAppLaunchNumberUseCase: TrackAppLaunchNumberUseCase,
        private val territoryChangedEvent: ITerritoryChangedEvent,
        private val bottomBarClickEvent: IBottomBarClickEvent,
        private val onToolbarClickedEvent: IOnToolbarClickedEvent,
        private val iUploadFileEvent: IUploadFileEvent,
        private val webViewClickEvent: IWebViewClickEvent,
        private val othersUseCase: GetOthersUseCase,
        private val saveCurrentUseCase: SaveCurrentUseCase,
        private val getMainDataUseCase: GetMainDataUseCase,
        private val mapper: MainScreenMapper,
        private val didomi: Didomi,
        private val oneShotVideoUniverseUseCase: OneShotVideoUniverseUseCase,
        private val videoUniverseMapper: VideoUniverseEntityModelMapper,
        internal val gson: Gson,
        private val getCurrentUseCase: GetCurrentUseCase,
        private val getConsentForVendorUseCase: GetConsentForVendorUseCase,
        @Named("baseYattaUrl") private val baseYattaUrl: String,
        private val externalAccessLinkMapper: ExternalAccessLinkMapper,
        private val deferredExternalAccessLinkCampaignTrackingUseCase: DeferredExternalAccessLinkCampaignTrackingUseCase
) : BaseViewModel() {

    /**
     * Set from a background subscription through postValue. The same object is re-posted after
     * selection changes, so observers get the same instance with mutated DrawerItem entries.
     */
    private val _items = MutableLiveData<BaseObjectModel>()
    val items: LiveData<BaseObjectModel> = _items

    /**
     * Wraps the very same list as _items, so both LiveData expose the same DrawerItem instances.
     */
    private val _clickedItems = MutableLiveData<BaseObjectModel>()
    val clickedItems: LiveData<BaseObjectModel> = _clickedItems

    private val _isOthersEmpty = MutableLiveData<Boolean>()
    val isOthersEmpty: LiveData<Boolean> = _isOthersEmpty

    /**
     * Posted once, when init receives the current territory; it tells the screen that currentTag
     * is filled.
     */
    private val _currentTagReady = MutableLiveData<String>()
    val currentTagReady: LiveData<String> = _currentTagReady

    private val _uploadFile = MutableLiveData<ValueCallback<Array<Uri>>>()
    val uploadFile: LiveData<ValueCallback<Array<Uri>>> = _uploadFile

    private val _webViewClick = MutableLiveData<WebViewEvent>()
    val webViewClick: LiveData<WebViewEvent> = _webViewClick

    /**
     * Internal rather than private, so other code in the module can post to it.
     */
    internal val _deepLinkProgram = MutableLiveData<DeepLinkProgramModel>()
    val deepLinkProgram: LiveData<DeepLinkProgramModel> = _deepLinkProgram

    private val _quickAccessEvent = MutableLiveData<QuickAccessEvent>()
    val quickAccessEvent: LiveData<QuickAccessEvent> = _quickAccessEvent

    /**
     * Within this class only init writes it. Until getCurrentUseCase emits it stays empty, and
     * quick-access events sent before then carry that empty tag.
     */
    var currentTag = ""


    /**
     * Starts loading as soon as the view model is built. postValue is used because the
     * subscription has no observeOn and may deliver off the main thread.
     */
    init {
        getCurrentTerritory { currentTagEntity ->
            Timber.d("currentUseCase complete")
            _currentTagReady.postValue(currentTagEntity.currentTerritory)
            currentTag = currentTagEntity.currentTerritory
        }
    }

    fun sendAction(mainScreenAction: MainScreenAction) {
        when (mainScreenAction) {
            is MainScreenAction.QuickAccessClickedAction -> {
                onQuickAccessClicked(mainScreenAction.quickAccessAction)
            }
            is MainScreenAction.TrackWebViewDeeplink -> {
                trackWebViewDeeplink(mainScreenAction.url)
            }

        }
    }

    /**
     * The mapped link goes straight to the tracking use case. Nothing is subscribed here, so
     * nothing is added to compositeDisposable.
     */
    private fun trackWebViewDeeplink(url: String) {
        deferredExternalAccessLinkCampaignTrackingUseCase.trackDeferredExternalAccessLinkCampaign(externalAccessLinkMapper.mapFrom(url))
    }

    /**
     * when is used as an expression, so it must cover every QuickAccessAction. A new action needs
     * a new branch here or the code will not compile.
     */
    private fun onQuickAccessClicked(quickAccessAction: QuickAccessAction) {
        _quickAccessEvent.postValue(
            when (quickAccessAction) {
                QuickAccessAction.QuickAccessContinue -> QuickAccessEvent.QuickAccessContinueEvent(currentTag)
                QuickAccessAction.QuickAccessDirectRadio -> QuickAccessEvent.QuickAccessDirectRadioEvent(currentTag)
                QuickAccessAction.QuickAccessDirectTv -> QuickAccessEvent.QuickAccessDirectTvEvent(currentTag)
                QuickAccessAction.QuickAccessWeather -> QuickAccessEvent.QuickAccessWeatherEvent(currentTag)
            }
        )
    }

    /**
     * Only the success value reaches onSuccess. On error just the throwable's cause is logged, and
     * that cause can be null.
     */
    private fun getCurrentTerritory(onSuccess: (currentTagEntity: CurrentTerritoryEntity) -> Unit) {
        val disposable =
            getCurrentUseCase.execute().subscribe({
                onSuccess(it)
            }, {
                Timber.e("currentUseCase failed => " + it.cause)
            })
        disposedBy(disposable, compositeDisposable)
    }

    fun trackNumberOfLaunchAppAdjustEvent() = trackAppLaunchNumberUseCase.execute()

    /**
     * Posts true when the list of other territories is empty. On error nothing is posted, so
     * observers keep their previous value.
     */
    fun isOtherTerritoriesEmpty() {
        val disposable =
            othersUseCase.execute().subscribe({ otherTerritories ->
                Timber.d("othersUseCase complete")
                _isOthersEmpty.postValue(otherTerritories.otherTerritories.isEmpty())
            }, {
                Timber.e("othersUseCase failed => " + it.cause)
            })
        disposedBy(disposable, compositeDisposable)
    }

    /**
     * The principal territory always comes first, followed by a separator and then each other
     * territory. Example: principal "reunion", others ["mayotte", "guyane"], current "guyane".
     * This gives reunion with (true, false, false, 0, 1), then the separator, then mayotte with
     * (false, false, false, 1, 2) and guyane with (false, true, false, 2, 2). The third argument
     * is true only for the entry equal to current, and the last two count others from 1 up to
     * others.size.
     */
    fun updateDrawerItems() {
        val disposable =
                getMainDataUseCase.execute().mapWithMapper(mapper).subscribe({
                    val list = mutableListOf<Any>()
                    list.add(DrawerItem(AirshipUtils.getTerritoryNameFromTag(it.principal), true, (it.principal == it.current), false, 0, 1))
                    list.add(DrawerSeparator(null))
                    // mapIndexed is used only for its side effect of adding to list; its result is
                    // discarded.
                    it.others.mapIndexed { index, s ->
                        list.add(DrawerItem(AirshipUtils.getTerritoryNameFromTag(s), false, s == it.current, false, index + 1, it.others.size))
                    }
                    // Both BaseObjectModel instances wrap the same list. isClicked set in
                    // onNewTerritoryClicked and isSelected set in updateCurrentTerritory therefore
                    // show through both LiveData.
                    _items.postValue(BaseObjectModel(list))
                    _clickedItems.postValue(BaseObjectModel(list))
                }, {
                    Timber.e("getMainDataUseCase failed => " + it.cause)
                })
        disposedBy(disposable, compositeDisposable)
    }

    /**
     * Marks as clicked only the items whose name equals the clicked one. Reassigning the same
     * object through value notifies observers at once, which requires the main thread.
     */
    fun onNewTerritoryClicked(item: DrawerItem) {
        _clickedItems.value?.items?.map {
            if (it is DrawerItem) {
                it.isClicked = it.territoryName == item.territoryName
            }
        }
        _clickedItems.value?.let {clicked ->
            _clickedItems.value = clicked
        }
        // Captured before saving, so the changed event carries the previous tag.
        val oldCurrent = currentTag
        //change territory on mainScreen

        val disposable =
            saveCurrentUseCase.execute(AirshipUtils.getTagFromTerritoryName(item.territoryName)).observeOn(AndroidSchedulers.mainThread()).subscribe({
                Timber.d("saveCurrentUseCase complete")
            }, {
                Timber.e("saveCurrentUseCase failed => " + it.cause)
            })
        disposedBy(disposable, compositeDisposable)

        // The one-second delay does not wait for the save to complete. The update runs even if the
        // save has failed.
        Handler(Looper.getMainLooper()).postDelayed({
            updateCurrentTerritory(oldCurrent, item.territoryName)
        }, 1000)

    }

    /**
     * Same flow as onNewTerritoryClicked, but it starts from a tag and waits 500 ms. The tag is
     * turned into a name here because updateCurrentTerritory turns it back into a tag.
     */
    fun saveCurrent(tag: String) {
        val oldCurrent = currentTag
        val disposable = saveCurrentUseCase.execute(tag).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Timber.d("URL DEEPLINK => SAVE TAG COMPLETE $tag")
            Timber.d("saveCurrentUseCase complete")
        }, {
            Timber.e("saveCurrentUseCase failed => " + it.cause)
        })
        disposedBy(disposable, compositeDisposable)
        Handler(Looper.getMainLooper()).postDelayed({
            Timber.d("URL DEEPLINK => OLD/NEW $oldCurrent $tag")
            updateCurrentTerritory(oldCurrent, AirshipUtils.getTerritoryNameFromTag(tag))
        }, 500)

    }

    /**
     * oldTerritory receives a tag (currentTag), whereas newTerritory is a name. The event gets the
     * pair (old tag, new tag).
     */
    private fun updateCurrentTerritory(oldTerritory: String, newTerritory: String) {
        territoryChangedEvent.onTerritoryChanged(Pair(oldTerritory, AirshipUtils.getTagFromTerritoryName(newTerritory)))

        // Clears every click mark and selects the item whose name matches newTerritory; map is
        // used only for these side effects.
        _items.value?.items?.map {
            if (it is DrawerItem) {
                it.isClicked = false
                it.isSelected = it.territoryName == newTerritory
            }
        }
        // Re-posts the same object so observers redraw the mutated items; nothing is posted if the
        // drawer was never loaded.
        _items.value?.let {
            _items.postValue(it)
        }


    }

    fun showFirstNotice(activity: BaseActivity){
        // The cast fails at runtime if the BaseActivity is not a FragmentActivity.
        didomi.setupUI(activity as FragmentActivity)
        getAdjustConsentStatus()
    }

    private fun getAdjustConsentStatus(){
        val adjustGetConsentObservable = getConsentForVendorUseCase
                .execute(DidomiVendor.ADJUST)
                .observeOn(AndroidSchedulers.mainThread())
        val disposable =
                adjustGetConsentObservable
                        .subscribe({
                            // Only DISABLED turns Adjust off; every other status turns it on.
                            // Errors are ignored and leave Adjust as it was.
                            if(it==DidomiStatusConverter.CmpStatus.DISABLED){
                                Adjust.setEnabled(false)
                            }else{
                                Adjust.setEnabled(true)
                            }
                        }, {
                        })
        disposedBy(disposable, compositeDisposable)
    }

    fun getHeaderImageFromTag(tag: String): Int {
        // Matching is exact and case-sensitive. Any other tag, including the empty initial
        // currentTag, gets the portal header.
        return when (tag) {
            "guadeloupe" -> R.drawable.header_guadeloupe
            "reunion" -> R.drawable.header_reunion
            "wallisfutuna" -> R.drawable.header_wf
            "saintpierremiquelon" -> R.drawable.header_stpierre
            "guyane" -> R.drawable.header_guyane
            "martinique" -> R.drawable.header_martinique
            "mayotte" -> R.drawable.header_mayotte
            "nouvellecaledonie" -> R.drawable.header_nc
            "polynesie" -> R.drawable.header_polynesie
            else -> R.drawable.header_portail
        }
    }

    /**
     * Each call adds a further subscription, so the relay should be set up once. postValue follows
     * observeOn, so the value reaches observers on a later main-thread pass.
     */
    fun subscribeToUploadFileClick(){
        val disposable =
                iUploadFileEvent.filePathCallback.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    _uploadFile.postValue(it)
                }, {
                })
        disposedBy(disposable, compositeDisposable)
    }

    /**
     * Same relay pattern as subscribeToUploadFileClick, for web-view events.
     */
    fun subscribeToWebViewClickEvents(){
        val disposable =
                webViewClickEvent.webViewEvent.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    _webViewClick.postValue(it)
                }, {
                })
        disposedBy(disposable, compositeDisposable)
    }


    fun onToolbarClicked(){
        onToolbarClickedEvent.onToolbarClicked()
    }

    fun onBottomBarClick(){
        bottomBarClickEvent.onBottomBarClicked()
    }

    /**
     * When path is non-null the item is matched by programPath. Otherwise it is matched by id; a
     * non-numeric id matches no item.
     */
    fun getVideoUniverse(tag: String, path: String?, id: String?) {
        val disposable =
                oneShotVideoUniverseUseCase.execute(GetVideoUniverseInputEntity(tag, baseYattaUrl)).mapWithMapper(videoUniverseMapper).subscribe({
                    // Stays empty when no item matches. Every universe and item is scanned, so the
                    // last match overwrites earlier ones.
                    var jsonProgram = ""
                    if (path != null) {
                        it.videoUniverseList.map {
                            it.items.map {
                                if (it.programPath == path) {
                                    jsonProgram = gson.toJson(it)
                                }
                            }
                        }
                    } else {
                        val numericId = id?.toIntOrNull()
                        it.videoUniverseList.map {
                            it.items.map {
                                // With id null, numericId is also null, so only items whose id is
                                // null match. With id "42", numericId is 42 and items with id 42
                                // match.
                                if ((id == null || numericId != null) && it.id == numericId) {
                                    jsonProgram = gson.toJson(it)
                                }
                            }
                        }
                    }
                    // Nothing is posted when no program matched. The third argument is true for an
                    // id lookup and false for a path lookup.
                    if (jsonProgram != "") {
                        if (path == null) {
                            _deepLinkProgram.postValue(DeepLinkProgramModel(jsonProgram, tag, true))
                        } else {
                            _deepLinkProgram.postValue(DeepLinkProgramModel(jsonProgram, tag, false))
                        }
                    }
                },{
                    Timber.e("VIDEO UNIVERSE ERROR ON MAIN : ${it.cause}")
                })

        disposedBy(disposable, compositeDisposable)
    }

}
