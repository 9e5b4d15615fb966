/*
 * Builds the state for the "Mon espace" preferences screen. updateElements loads data through
 * getPrincipalOthersAndNotificationsUseCase, maps it with UserDataMapper and rebuilds a flat list
 * of typed rows, which it publishes through items. onContactUsClicked resolves a URL through
 * another use case and publishes it through contactUrl. openConsentDialog opens the Didomi
 * preferences. The territory tag read once in init is shared state that both tracking calls reuse
 * as the hit's label. Each subscription is registered with the inherited compositeDisposable
 * through disposedBy.
 */
package fr.telrobex.outremer.modules.mon_espace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetContactUrlUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetPrincipalOthersAndNotificationsUseCase
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.base.BaseViewModel
import fr.telrobex.outremer.mappers.UserDataMapper
import fr.telrobex.outremer.model.MonEspaceItemEnum
import fr.telrobex.outremer.model.MonEspaceModel
import fr.telrobex.outremer.model.MyPreferencesModel
import fr.telrobex.outremer.model.PreferencesAppVersion
import fr.telrobex.outremer.model.PreferencesEntry
import fr.telrobex.outremer.model.PreferencesItem
import fr.telrobex.outremer.model.PreferencesSection
import fr.telrobex.outremer.model.PreferencesSubSection
import fr.telrobex.outremer.model.PreferencesTitle
import fr.telrobex.outremer.utils.ResourceProvider

import io.didomi.sdk.Didomi
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * getCurrentUseCase is only a constructor parameter, not a field: it is used once in init and not
 * kept afterwards.
 */
class MonEspaceViewModel @Inject constructor(
    private val didomi: Didomi,
    private val getContactUrlUseCase: GetContactUrlUseCase,
    private val getPrincipalOthersAndNotificationsUseCase: GetPrincipalOthersAndNotificationsUseCase,
    private val mapper: UserDataMapper,
    private val trackingUseCase: TrackingUseCase,
    private val resourceProvider: ResourceProvider,
    getCurrentUseCase: GetCurrentUseCase
) :
    BaseViewModel() {

    private val _items = MutableLiveData<MonEspaceModel>()
    val items: LiveData<MonEspaceModel> = _items

    private val _contactUrl = MutableLiveData<String>()
    val contactUrl: LiveData<String> = _contactUrl

    /**
     * Territory tag attached to every tracking Hit; it keeps its initial value until the init
     * subscription delivers the current territory.
     */
    private var tag: String = ""

    /**
     * There is no observeOn here, so tag is assigned on whatever thread the use case emits on; a
     * failure is only logged and leaves tag unchanged.
     */
    init {
        getCurrentUseCase.execute()
            .subscribe(
                { currentTerritoryEntity ->
                    Timber.d("currentUseCase complete")
                    tag = currentTerritoryEntity.currentTerritory
                },
                { throwable ->
                    Timber.e("currentUseCase failed => ${throwable.cause}")
                }
            )
            .disposedBy(compositeDisposable)
    }

    /**
     * Each call starts a new subscription, and a successful emission replaces the whole list
     * rather than patching it; errors are only logged, so items keeps its previous value.
     */
    fun updateElements() {
        getPrincipalOthersAndNotificationsUseCase.execute()
            .mapWithMapper(mapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { model ->
                    val appVersionName = resourceProvider.getVersion()
                    createItems(appVersionName, model)
                },
                { throwable ->
                    Timber.e(throwable, "getPrincipalOthersAndNotificationsUseCase failed")
                }
            )
            .disposedBy(compositeDisposable)
    }

    private fun createItems(
        appVersion: String,
        model: MyPreferencesModel,
    ) {
        // Row order here is the screen order. With others = [a, b] the list holds 11 rows: three
        // sections, one principal row, two other-territory rows, one title, three entries and the
        // version row; with no others it holds 10.
        val items = arrayListOf<PreferencesItem>()
        items.add(
            PreferencesSection(
                itemType = MonEspaceItemEnum.TERRITOIRE_PRINCIPAL,
                itemIcon = R.drawable.ic_principal_onboarding,
                itemText = R.string.mon_espace_principal
            )
        )
        // Principal territory row: the tag from the model is turned into a display name, and the
        // same two false flags and two zeros are passed for every subsection in this list.
        items.add(
            PreferencesSubSection(
                MonEspaceItemEnum.TERRITOIRE_PRINCIPAL,
                AirshipUtils.getTerritoryNameFromTag(model.principal),
                false,
                false,
                0,
                0
            )
        )
        items.add(
            PreferencesSection(
                itemType = MonEspaceItemEnum.AUTRE_TERRITOIRES,
                itemIcon = R.drawable.ic_location_onboarding,
                itemText = R.string.mon_espace_other
            )
        )
        // An empty others list still yields one AUTRE_TERRITOIRES row with a null name, so this
        // section always has a row under it.
        if (model.others.isEmpty()) {
            items.add(PreferencesSubSection(MonEspaceItemEnum.AUTRE_TERRITOIRES, null, false, false, 0, 0))
        } else {
            // mapTo appends straight into items, one subsection per tag, in the order of
            // model.others.
            model.others.mapTo(items) { item ->
                PreferencesSubSection(
                    MonEspaceItemEnum.AUTRE_TERRITOIRES,
                    AirshipUtils.getTerritoryNameFromTag(item),
                    false,
                    false,
                    0,
                    0
                )
            }
        }
        // The notifications section gets no subsection rows in this list.
        items.add(
            PreferencesSection(
                itemType = MonEspaceItemEnum.NOTIFS,
                itemIcon = R.drawable.ic_notification_onboarding,
                itemText = R.string.mon_espace_my_notifications
            )
        )

        items.add(
            PreferencesTitle(
                itemType = MonEspaceItemEnum.TITLE,
                itemText = R.string.MonEspaceAboutLabel
            )
        )

        items.add(
            PreferencesEntry(
                itemType = MonEspaceItemEnum.CONTACT,
                itemText = R.string.mon_espace_contact
            )
        )

        items.add(
            PreferencesEntry(
                itemType = MonEspaceItemEnum.CMP,
                itemText = R.string.mon_espace_my_data
            )
        )

        items.add(
            PreferencesEntry(
                itemType = MonEspaceItemEnum.AUDIENCE,
                itemText = R.string.mon_espace_mesure_audience
            )
        )

        items.add(
            PreferencesAppVersion(
                itemType = MonEspaceItemEnum.APP_VERSION,
                itemText = R.string.mon_espace_app_version,
                itemVersion = appVersion,
            )
        )
        // postValue replaces the LiveData value as a whole; observers receive the new list on the
        // main thread.
        _items.postValue(MonEspaceModel(items))
    }

    fun openConsentDialog(activity: BaseActivity) {
        // If the Didomi SDK is not ready, the call is skipped and nothing retries it later.
        if (didomi.isReady) {
            didomi.showPreferences(activity)
        }
    }

    fun onContactUsClicked() {
        // The fixed address is the use case's input, and whatever URL it emits is what contactUrl
        // publishes; errors are only logged and contactUrl keeps its previous value.
        getContactUrlUseCase.execute("https://news-portal.example/")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { url ->
                    _contactUrl.postValue(url)
                },
                { throwable ->
                    Timber.e(throwable, "getContactUrlUseCase failed")
                }
            )
            .disposedBy(compositeDisposable)
    }

    /**
     * Sends the screen's visibility hit labelled with tag; the outcome is only logged and nothing
     * is retried.
     */
    fun trackVisibility() {
        trackingUseCase.execute(Hit(PianoHitEnum.MON_ESPACE_VISIBILITY, tag)).subscribe(
            {
                Timber.e("TRACKING PREFERENCES SUCCESS")
            },
            { error ->
                Timber.e("TRACKING PREFERENCES ERROR = ${error.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Same pattern as trackVisibility, but with the contact hit type and the same shared tag.
     */
    fun trackContact() {
        trackingUseCase.execute(Hit(PianoHitEnum.CONTACT_VISIBILITY, tag)).subscribe(
            {
                Timber.e("TRACKING CONTACT SUCCESS")
            },
            { error ->
                Timber.e("TRACKING CONTACT ERROR = ${error.cause}")
            }).disposedBy(compositeDisposable)
    }
}
