/*
 * Backs the main screen. At construction it loads the current territory into currentTag, and it
 * builds the drawer list from the principal and other territories. To switch territory it saves
 * the choice, then after a short delay fires the territory-changed event and re-marks the drawer
 * selection. It also relays quick-access, toolbar, bottom bar, upload and web view events, turns
 * marketing deep link query parameters into tracking hits, applies the consent status to Adjust,
 * and looks up a video universe item for a program deep link. Results reach the UI through
 * LiveData fields, and every Rx subscription it makes is added to compositeDisposable. Until the
 * init lookup succeeds, currentTag is "", so any method reading it earlier sees the empty tag.
 */
package fr.telrobex.outremer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.adjust.sdk.Adjust
import com.google.gson.Gson
import fr.telrobex.data.utils.DateUtils
import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.video.GetVideoUniverseInputEntity
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetMainDataUseCase
import fr.telrobex.domain.usecase.GetOthersUseCase
import fr.telrobex.domain.usecase.SaveCurrentUseCase
import fr.telrobex.domain.usecase.TrackAppLaunchNumberUseCase
import fr.telrobex.domain.usecase.video.OneShotVideoUniverseUseCase
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.base.BaseViewModel
import fr.telrobex.outremer.cmp.DidomiStatusConverter
import fr.telrobex.outremer.events.IBottomBarClickEvent
import fr.telrobex.outremer.events.IOnToolbarClickedEvent
import fr.telrobex.outremer.events.ITerritoryChangedEvent
import fr.telrobex.outremer.events.IUploadFileEvent
import fr.telrobex.outremer.events.IWebViewClickEvent
import fr.telrobex.outremer.events.WebViewEvent
import fr.telrobex.outremer.mappers.MainScreenMapper
import fr.telrobex.outremer.mappers.VideoUniverseEntityModelMapper
import fr.telrobex.outremer.model.BaseObjectModel
import fr.telrobex.outremer.model.deeplink.DeepLinkProgramModel
import fr.telrobex.outremer.model.drawer.DrawerItem
import fr.telrobex.outremer.model.drawer.DrawerSeparator
import fr.telrobex.outremer.usecase.cmp.GetConsentForVendorUseCase
import fr.telrobex.outremer.viewstate.event.QuickAccessEvent
import fr.telrobex.outremer.viewstate.model.MainScreenAction
import fr.telrobex.outremer.viewstate.model.QuickAccessAction
import io.didomi.sdk.Didomi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Dependencies are injected, and the init block starts the current-territory lookup as soon as an
 * instance is created.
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
    private val trackingUseCase: TrackingUseCase
) : BaseViewModel() {

    /**
     * Holds the drawer list; updateCurrentTerritory edits its DrawerItem entries in place and
     * re-posts the same model.
     */
    private val _items by lazy { MutableLiveData<BaseObjectModel>() }
    val items: LiveData<BaseObjectModel> by lazy { _items }
    /**
     * Receives a model built from the same list as _items in updateDrawerItems;
     * onNewTerritoryClicked marks the clicked entry on it by territory name.
     */
    private val _clickedItems by lazy { MutableLiveData<BaseObjectModel>() }
    val clickedItems: LiveData<BaseObjectModel> by lazy { _clickedItems }
    private val _isOthersEmpty by lazy { MutableLiveData<Boolean>() }
    val isOthersEmpty: LiveData<Boolean> by lazy { _isOthersEmpty }
    /**
     * Posted only from the init callback, with the tag the current territory use case returns.
     */
    private val _currentTagReady = MutableLiveData<String>()
    val currentTagReady: LiveData<String> = _currentTagReady
    private val _uploadFile by lazy { MutableLiveData<ValueCallback<Array<Uri>>>() }
    val uploadFile: LiveData<ValueCallback<Array<Uri>>> by lazy { _uploadFile }
    private val _webViewClick by lazy { MutableLiveData<WebViewEvent>() }
    val webViewClick: LiveData<WebViewEvent> by lazy { _webViewClick }
    private val _deepLinkProgram: MutableLiveData<DeepLinkProgramModel> = MutableLiveData()
    val deepLinkProgram: LiveData<DeepLinkProgramModel> get() = _deepLinkProgram
    private val _quickAccessEvent = MutableLiveData<QuickAccessEvent>()
    val quickAccessEvent: LiveData<QuickAccessEvent> = _quickAccessEvent
    /**
     * Within this class only the init callback assigns it; quick access events and marketing hits
     * carry it as the territory, and the save methods capture it as the old territory.
     */
    var currentTag = ""

    /**
     * Routes each screen action to its private handler; only the two action types shown are
     * handled.
     */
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
     * The replace turns a fragment into a query so getQueryParameter can read it, e.g.
     * "page#at_medium=email&at_campaign=spring" becomes "page?at_medium=email&at_campaign=spring",
     * giving medium "email" and campaign "spring".
     */
    private fun trackWebViewDeeplink(url: String) {
        //QueryParameters for AT and URL
        val treatedUrl = url.replace(HASH_VALUE, QUESTION_MARK_VALUE)
        val treatedUrlParsed = Uri.parse(treatedUrl)
        // With the query cleared, the atUrl sent below keeps only the part before the parameters,
        // "page" in the example above.
        val urlParsed = Uri.parse(treatedUrl).buildUpon().clearQuery().build()
        val atMedium = treatedUrlParsed.getQueryParameter(MEDIUM_PARAMETER_QUERY_KEY)
        val atCampaign = treatedUrlParsed.getQueryParameter(CAMPAIGN_QUERY_PARAMETER_KEY)
        val atOffer = treatedUrlParsed.getQueryParameter(OFFER_QUERY_PARAMETER_KEY)
        val atCampaignGroup = treatedUrlParsed.getQueryParameter(CAMPAIGN_GROUP_QUERY_PARAMETER_KEY)
        // The raw send date string, possibly null when the parameter is absent, goes through
        // DateUtils.convertStringDate before being stored on the hit.
        val atSendDate = DateUtils.convertStringDate(treatedUrlParsed.getQueryParameter(EMAIL_SEND_DATE_QUERY_PARAMETER_KEY))
        val atVariant = treatedUrlParsed.getQueryParameter(VARIANT_QUERY_PARAMETER_KEY)
        val atPartnership = treatedUrlParsed.getQueryParameter(EMAIL_RECIPIENT_QUERY_PARAMETER_KEY)
        val atHighlight = treatedUrlParsed.getQueryParameter(HIGHLIGHT_QUERY_PARAMETER_KEY)
        val atPlatform = treatedUrlParsed.getQueryParameter(PLATFORM_QUERY_PARAMETER_KEY)
        // A marketing hit is built only when at_medium or at_campaign is present; the other
        // parameters are optional and stay null when missing.
        val hit = if (atMedium != null || atCampaign != null) {
            Hit(
                PianoHitEnum.MARKETING_DEEPLINK,
                territory = currentTag,
                atCampaign = atCampaign,
                atMedium = atMedium,
                atOffre = atOffer,
                atCampaignGroup = atCampaignGroup,
                atSendDate = atSendDate,
                atVariant = atVariant,
                atUrl = urlParsed.toString(),
                atPartnership = atPartnership,
                atHighlight = atHighlight,
                atPlatform = atPlatform
            )
        } else null
        // Without marketing parameters a SEARCH_ENGINES hit carrying no territory or parameters is
        // sent instead, so each call sends exactly one hit; the result is only logged.
        trackingUseCase.execute(
            hit = hit ?: Hit(
                PianoHitEnum.SEARCH_ENGINES,
            )
        )
            .subscribe(
                {
                    Timber.e("TRACKING MARKETING MAIL SUCCESS")
                },
                {
                    Timber.e("TRACKING MARKETING MAIL ERROR = ${it.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * postValue lets this run from any thread; each quick-access action maps to its matching
     * event, which carries currentTag and so carries "" if the territory is not loaded yet.
     */
    private fun onQuickAccessClicked(quickAccessAction: QuickAccessAction) {
        _quickAccessEvent.postValue(
            when (quickAccessAction) {
                QuickAccessAction.QuickAccessWeather -> QuickAccessEvent.QuickAccessWeatherEvent(currentTag)
                QuickAccessAction.QuickAccessDirectTv -> QuickAccessEvent.QuickAccessDirectTvEvent(currentTag)
                QuickAccessAction.QuickAccessDirectRadio -> QuickAccessEvent.QuickAccessDirectRadioEvent(currentTag)
                QuickAccessAction.QuickAccessContinue -> QuickAccessEvent.QuickAccessContinueEvent(currentTag)
            }
        )
    }

    /**
     * On error onSuccess is never called, so callers' state such as currentTag keeps its previous
     * value.
     */
    private fun getCurrentTerritory(onSuccess: (CurrentTerritoryEntity) -> Unit) {
        getCurrentUseCase
            .execute()
            .subscribe(
                { current ->
                    onSuccess(current)
                },
                {
                    Timber.e("currentUseCase failed => ${it.cause}")
                }
            )
            .disposedBy(compositeDisposable)
    }

    /**
     * Returns the use case's Completable as is; the caller subscribes and owns its disposal, since
     * it is not added to compositeDisposable here.
     */
    fun trackNumberOfLaunchAppAdjustEvent(): Completable {
        return trackAppLaunchNumberUseCase.execute()
    }

    /**
     * Posts true when the other territories list is empty; on error nothing is posted, so
     * observers keep their last value.
     */
    fun isOtherTerritoriesEmpty() {
        othersUseCase.execute()
            .subscribe(
                {
                    Timber.d("othersUseCase complete")
                    _isOthersEmpty.postValue(it.otherTerritories.isEmpty())
                },
                {
                    Timber.e("othersUseCase failed => ${it.cause}")
                }
            )
            .disposedBy(compositeDisposable)
    }

    /**
     * Builds the principal entry, a separator, then one entry per other territory; the third
     * DrawerItem argument is true only for the entry equal to the current territory.
     */
    fun updateDrawerItems() {
        getMainDataUseCase.execute()
            .mapWithMapper(mapper)
            .subscribe(
                { mainData ->
                    val list = mutableListOf<Any>()
                    // The principal entry gets true as second argument and 0 and 1 as its last two
                    // arguments.
                    list.add(
                        DrawerItem(
                            AirshipUtils.getTerritoryNameFromTag(mainData.principal),
                            true,
                            mainData.principal == mainData.current,
                            false,
                            0,
                            1
                        )
                    )
                    list.add(DrawerSeparator(null))
                    // Other entries get index + 1 and the list size, so with others [a, b] they
                    // receive 1, 2 and 2, 2.
                    mainData.others.forEachIndexed { index, s ->
                        list.add(
                            DrawerItem(
                                AirshipUtils.getTerritoryNameFromTag(s),
                                false,
                                s == mainData.current,
                                false,
                                index + 1,
                                mainData.others.size
                            )
                        )
                    }
                    // Both LiveData get a model over the same list, so drawer state set through
                    // one is visible through the other.
                    _items.postValue(BaseObjectModel(list))
                    _clickedItems.postValue(BaseObjectModel(list))
                },
                {
                    Timber.e("getMainDataUseCase failed => ${it.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * Starts the async lookup; both the ready signal and currentTag are set from the same success
     * callback.
     */
    init {
        getCurrentTerritory {
            Timber.d("currentUseCase complete")
            _currentTagReady.postValue(it.currentTerritory)
            currentTag = it.currentTerritory
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; the clicked flag is set on the entry
     * whose territoryName matches and cleared on all others.
     */
    fun onNewTerritoryClicked(item: DrawerItem) {
        val value = _clickedItems.value
        value?.items?.forEach { drawerItem ->
            if (drawerItem is DrawerItem) {
                drawerItem.isClicked = drawerItem.territoryName == item.territoryName
            }
        }
        value?.let {
            _clickedItems.value = it
        }
        // Captured before saving because currentTag is a tag while item.territoryName is a name;
        // updateCurrentTerritory converts only the new one back to a tag.
        val oldTerritory = currentTag
        // The name is converted to a tag before saving; the save result is only logged.
        saveCurrentUseCase.execute(AirshipUtils.getTagFromTerritoryName(item.territoryName))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("saveCurrentUseCase complete")
                },
                {
                    Timber.e("saveCurrentUseCase failed => ${it.cause}")
                }
            )
            .disposedBy(compositeDisposable)
        // The delayed update is scheduled independently of the save, so after 1000 ms it runs
        // whether or not the save succeeded or finished.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                updateCurrentTerritory(
                    oldTerritory = oldTerritory,
                    newTerritory = item.territoryName
                )
            },
            1000
        )
    }

    /**
     * Takes a tag rather than a name; updateCurrentTerritory receives the name built from it and
     * converts it back to a tag for the event.
     */
    fun saveCurrent(tag: String) {
        val oldTerritory = currentTag
        saveCurrentUseCase.execute(tag)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("URL DEEPLINK => SAVE TAG COMPLETE $tag")
                    Timber.d("saveCurrentUseCase complete")
                },
                {
                    Timber.e("saveCurrentUseCase failed => ${it.cause}")
                }
            )
            .disposedBy(compositeDisposable)
        // Same pattern as onNewTerritoryClicked with a 500 ms delay, also not tied to the save
        // result.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                Timber.d("URL DEEPLINK => OLD/NEW $oldTerritory $tag")
                updateCurrentTerritory(
                    oldTerritory,
                    AirshipUtils.getTerritoryNameFromTag(tag)
                )
            },
            500
        )
    }

    /**
     * Emits the pair (old tag, new tag), then clears every clicked flag and selects only the
     * drawer entry whose name equals newTerritory.
     */
    private fun updateCurrentTerritory(oldTerritory: String, newTerritory: String) {
        // Send tag change event
        territoryChangedEvent.onTerritoryChanged(
            Pair(
                oldTerritory,
                AirshipUtils.getTagFromTerritoryName(newTerritory)
            )
        )

        // Update drawer selection
        val value = _items.value

        // When the drawer list has not been loaded yet, _items.value is null and only the event
        // above is sent.
        value?.items?.forEach { drawerItem ->
            if (drawerItem is DrawerItem) {
                drawerItem.isClicked = false
                drawerItem.isSelected = drawerItem.territoryName == newTerritory
            }
        }
        value?.let {
            _items.postValue(it)
        }
    }

    /**
     * Sets up the Didomi UI on the given activity, then applies the current Adjust consent.
     */
    fun showFirstNotice(activity: BaseActivity) {
        didomi.setupUI(activity)
        getAdjustConsentStatus()
    }

    /**
     * Only a DISABLED status turns Adjust off; every other status turns it on, and on error Adjust
     * is left as it was.
     */
    private fun getAdjustConsentStatus() {
        getConsentForVendorUseCase.execute(DidomiVendor.ADJUST)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it == DidomiStatusConverter.CmpStatus.DISABLED) {
                        Adjust.setEnabled(false)
                    } else {
                        Adjust.setEnabled(true)
                    }
                },
                {
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * Any tag not listed, including the empty currentTag before loading, falls back to
     * header_portail.
     */
    fun getHeaderImageFromTag(tag: String): Int {
        return when (tag) {
            "saintpierremiquelon" -> R.drawable.header_stpierre
            "wallisfutuna" -> R.drawable.header_wf
            "guyane" -> R.drawable.header_guyane
            "guadeloupe" -> R.drawable.header_guadeloupe
            "nouvellecaledonie" -> R.drawable.header_nc
            "polynesie" -> R.drawable.header_polynesie
            "martinique" -> R.drawable.header_martinique
            "mayotte" -> R.drawable.header_mayotte
            "reunion" -> R.drawable.header_reunion
            else -> R.drawable.header_portail
        }
    }

    /**
     * Each call adds another subscription, so calling it twice relays every callback twice; errors
     * are ignored.
     */
    fun subscribeToUploadFileClick() {
        iUploadFileEvent.getFilePathCallback()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _uploadFile.postValue(it)
                },
                {
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * Same relay pattern as subscribeToUploadFileClick, with the same repeated-call and error
     * behaviour.
     */
    fun subscribeToWebViewClickEvents() {
        webViewClickEvent.getWebViewEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _webViewClick.postValue(it)
                },
                {
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * Only forwards to the event source; no state is kept here.
     */
    fun onToolbarClicked() {
        onToolbarClickedEvent.onToolbarClicked()
    }

    fun onBottomBarClick() {
        bottomBarClickEvent.onBottomBarClicked()
    }

    /**
     * Loads the universes for tag and serializes the matching item to JSON; path matching takes
     * priority over id, and with several matches the last one found wins.
     */
    fun getVideoUniverse(tag: String, path: String?, id: String?) {
        oneShotVideoUniverseUseCase.execute(GetVideoUniverseInputEntity(tag, "https://content-api.example/"))
            .mapWithMapper(videoUniverseMapper)
            .subscribe(
                { output ->
                    var json = ""
                    // Path lookup compares programPath exactly; id is ignored in this branch.
                    if (path != null) {
                        output.videoUniverseList.forEach { universe ->
                            universe.items.forEach { item ->
                                if (item.programPath == path) {
                                    json = gson.toJson(item)
                                }
                            }
                        }
                    } else {
                        // A non-numeric id such as "abc" gives null here and then matches nothing,
                        // while "42" matches items whose id is 42.
                        val numericId = id?.toIntOrNull()
                        output.videoUniverseList.forEach { universe ->
                            universe.items.forEach { item ->
                                if ((id == null || numericId != null) && item.id == numericId) {
                                    json = gson.toJson(item)
                                }
                            }
                        }
                    }
                    // Nothing is posted when no item matched; the third model argument is true for
                    // an id lookup and false for a path lookup.
                    if (json != "") {
                        if (path == null) {
                            _deepLinkProgram.postValue(
                                DeepLinkProgramModel(
                                    json,
                                    tag,
                                    true
                                )
                            )
                        } else {
                            _deepLinkProgram.postValue(
                                DeepLinkProgramModel(
                                    json,
                                    tag,
                                    false
                                )
                            )
                        }
                    }
                },
                {
                    // On failure only a log line is written and no deep link program is posted.
                    Timber.e("VIDEO UNIVERSE ERROR ON MAIN : ${it.cause}")
                }
            ).disposedBy(compositeDisposable)
    }

    /**
     * Query keys read by trackWebViewDeeplink and the separators it swaps.
     */
    companion object {
        /**
         * Replaces every "#" in a tracked URL before it is parsed.
         */
        const val QUESTION_MARK_VALUE = "?"
        const val HASH_VALUE = "#"

        const val MEDIUM_PARAMETER_QUERY_KEY = "at_medium"
        const val CAMPAIGN_QUERY_PARAMETER_KEY = "at_campaign"
        const val OFFER_QUERY_PARAMETER_KEY = "at_offre"
        const val CAMPAIGN_GROUP_QUERY_PARAMETER_KEY = "at_campaign_group"
        const val EMAIL_SEND_DATE_QUERY_PARAMETER_KEY = "at_send_date"
        const val VARIANT_QUERY_PARAMETER_KEY = "at_variant"
        const val EMAIL_RECIPIENT_QUERY_PARAMETER_KEY = "at_recipient_id"
        const val HIGHLIGHT_QUERY_PARAMETER_KEY = "at_highlight"
        const val PLATFORM_QUERY_PARAMETER_KEY = "at_platform"
    }
}
