/*
 * Builds the row list for a personal-space screen and exposes it, along with a contact URL,
 * through LiveData. At construction, init subscribes to the current-user use case and stores that
 * user's territory in tag. updateElements loads the principal territory, other territories and
 * notifications, maps them with UserDataMapper and hands the result to createItems on the main
 * thread. The tracking methods attach tag to each hit they send, so a hit sent before init's
 * subscription has delivered a value carries tag's initial value.
 */
package fr.telrobex.presentation.modules.mon_espace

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
import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.mappers.UserDataMapper
import fr.telrobex.presentation.model.MonEspaceItemEnum
import fr.telrobex.presentation.model.MonEspaceModel
import fr.telrobex.presentation.model.MyPreferencesModel
import fr.telrobex.presentation.model.PreferencesAppVersion
import fr.telrobex.presentation.model.PreferencesEntry
import fr.telrobex.presentation.model.PreferencesItem
import fr.telrobex.presentation.model.PreferencesSection
import fr.telrobex.presentation.model.PreferencesSubSection
import fr.telrobex.presentation.model.PreferencesTitle
import fr.telrobex.presentation.utils.ResourceProvider

import io.didomi.sdk.Didomi
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * getCurrentUseCase is a plain constructor parameter rather than a property, so it can be used
 * only inside init.
 */
class MonEspaceViewModel @Inject constructor(
	private val didomi: Didomi,
	private val getContactUrlUseCase: GetContactUrlUseCase,
	private val getPrincipalOthersAndNotificationsUseCase: GetPrincipalOthersAndNotificationsUseCase,
	private val mapper: UserDataMapper,
	private val trackingUseCase: TrackingUseCase,
	private val resourceProvider: ResourceProvider,
	getCurrentUseCase: GetCurrentUseCase, @Named("baseUrl") private val baseUrl: String
) : BaseViewModel() {

	/**
	 * Each createItems call replaces the whole list in one value, so observers never see a partial
	 * list.
	 */
	private val _items = MutableLiveData<MonEspaceModel>()
	val items: LiveData<MonEspaceModel> = _items
	private val _contactUrl = MutableLiveData<String>()
	val contactUrl: LiveData<String> = _contactUrl

	/**
	 * Holds the current territory from init and is passed as the second argument of every Hit; a
	 * failure in init leaves it at its initial value.
	 */
	private var tag = ""

	init {
		// No observeOn here, so tag is written on whichever thread the use case emits on.
		getCurrentUseCase.execute().subscribe({
			Timber.d("currentUseCase complete")
			tag = it.currentTerritory
		}, {
			Timber.e("currentUseCase failed => ${it.cause}")
		}).disposedBy(compositeDisposable)
	}

	/**
	 * Each call adds a new subscription to compositeDisposable and rebuilds and reposts the full
	 * list.
	 */
	fun updateElements() {
		getPrincipalOthersAndNotificationsUseCase.execute()
			.mapWithMapper(mapper)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				// The app version is read when the data arrives, not when the view model is
				// created.
				createItems(resourceProvider.getVersion(), it)
			}, {
				Timber.e(it, "updateElements failed")
			}).disposedBy(compositeDisposable)
	}

	/**
	 * Rows come in a fixed order: principal section and its subsection, other-territories section
	 * and its rows, notifications section, about title, contact/data/audience entries, then
	 * version. That gives 9 + n rows for n other territories, for example 11 for two, and 10 when
	 * there are none because of the placeholder row.
	 */
	private fun createItems(
		appVersion: String,
		model: MyPreferencesModel
	) {
		val itemsList = mutableListOf<PreferencesItem>()
		itemsList.add(
			PreferencesSection(
				MonEspaceItemEnum.TERRITOIRE_PRINCIPAL,
				R.drawable.ic_principal_onboarding,
				R.string.mon_espace_principal
			)
		)
		itemsList.add(
			PreferencesSubSection(
				MonEspaceItemEnum.TERRITOIRE_PRINCIPAL,
				AirshipUtils.getTerritoryNameFromTag(model.principal),
				false,
				false,
				0,
				0
			)
		)
		itemsList.add(
			PreferencesSection(
				MonEspaceItemEnum.AUTRE_TERRITOIRES,
				R.drawable.ic_location_onboarding,
				R.string.mon_espace_other
			)
		)

		// With no other territories, a single subsection with a null name still goes under the
		// section header.
		if (model.others.isEmpty()) {
			itemsList.add(
				PreferencesSubSection(
					MonEspaceItemEnum.AUTRE_TERRITOIRES,
					null,
					false,
					false,
					0,
					0
				)
			)
		} else {
			// Adds one subsection per territory tag, keeping the order of model.others.
			model.others.map {
				itemsList.add(
					PreferencesSubSection(
						MonEspaceItemEnum.AUTRE_TERRITOIRES,
						AirshipUtils.getTerritoryNameFromTag(it),
						false,
						false,
						0,
						0
					)
				)
			}
		}

		itemsList.add(
			PreferencesSection(
				MonEspaceItemEnum.NOTIFS,
				R.drawable.ic_notification_onboarding,
				R.string.mon_espace_my_notifications
			)
		)
		itemsList.add(PreferencesTitle(MonEspaceItemEnum.TITLE, R.string.MonEspaceAboutLabel))
		itemsList.add(PreferencesEntry(MonEspaceItemEnum.CONTACT, R.string.mon_espace_contact))
		itemsList.add(PreferencesEntry(MonEspaceItemEnum.CMP, R.string.mon_espace_my_data))
		itemsList.add(PreferencesEntry(MonEspaceItemEnum.AUDIENCE, R.string.mon_espace_mesure_audience))
		itemsList.add(
			PreferencesAppVersion(
				MonEspaceItemEnum.APP_VERSION,
				R.string.mon_espace_app_version,
				appVersion
			)
		)
		// If postValue is called several times before the main thread runs, LiveData delivers only
		// the last value.
		_items.postValue(MonEspaceModel(itemsList))
	}

	/**
	 * Does nothing when the consent SDK is not ready yet; there is no retry.
	 */
	fun openConsentDialog(activity: BaseActivity) {
		if (didomi.isReady) {
			didomi.showPreferences(activity)
		}
	}

	fun onContactUsClicked() {
		getContactUrlUseCase.execute(baseUrl)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				// Observers receive the URL through LiveData; posting the same URL again still
				// notifies them.
				_contactUrl.postValue(it)
			}, {
				Timber.e(it, "getContactUrl failed")
			}
			).disposedBy(compositeDisposable)
	}

	fun trackVisibility() {
		// tag is read at call time, so it reflects whatever init has stored by then.
		trackingUseCase.execute(Hit(PianoHitEnum.MON_ESPACE_VISIBILITY, tag)).subscribe({
			Timber.e("TRACKING PREFERENCES SUCCESS")
		}, {
			Timber.e("TRACKING PREFERENCES ERROR = ${it.cause}")
		}).disposedBy(compositeDisposable)

	}

	fun trackContact() {
		trackingUseCase.execute(Hit(PianoHitEnum.CONTACT_VISIBILITY, tag)).subscribe({
			Timber.e("TRACKING CONTACT SUCCESS")
		}, {
			Timber.e("TRACKING CONTACT ERROR = ${it.cause}")
		}).disposedBy(compositeDisposable)
	}
}
