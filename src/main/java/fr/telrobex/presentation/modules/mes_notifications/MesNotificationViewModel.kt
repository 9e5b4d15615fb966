/*
 * Builds the switch list for the notifications screen in a regular mode and an onboarding mode,
 * then saves the user's choices either as Airship channel tags or through an onboarding use case.
 * Screen data comes from a use case, is mapped on the main thread, and is turned into group titles
 * and switch items, which are posted as one BaseObjectModel through items. The current territory
 * is stored in tag when its use case emits. It is used for the events feature flag and as the
 * region of every tracking hit. All subscriptions go into compositeDisposable, and the
 * "notifs_set" preference decides whether legacy settings may still override the onboarding
 * switches.
 */
package fr.telrobex.presentation.modules.mes_notifications

import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.urbanairship.UAirship

import fr.telrobex.domain.entities.onboarding_data.OnBoardingPushPreferencesEntity
import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCase
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetNotificationsScreenDataUseCase
import fr.telrobex.domain.usecase.GetOnBoardingNotificationsScreenDataUseCase
import fr.telrobex.domain.usecase.SetOnBoardingPushPreferencesUseCase
import fr.telrobex.domain.utils.AirshipUtils.getPushTagFromLabel
import fr.telrobex.domain.utils.AirshipUtils.getTagFromTerritoryName
import fr.telrobex.domain.utils.AirshipUtils.getTerritoryNameFromTag
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.presentation.R
import fr.telrobex.presentation.adapter.SwitchEvent
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.mappers.NotificationScreenMapper
import fr.telrobex.presentation.mappers.OnBoardingNotificationScreenMapper
import fr.telrobex.presentation.model.BaseObjectModel
import fr.telrobex.presentation.model.SwitchGroupTitle
import fr.telrobex.presentation.model.SwitchItem

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * getCurrentUseCase is not stored as a property. It is used only once, in init, to fill tag.
 */
class MesNotificationViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val notificationsScreenDataUseCase: GetNotificationsScreenDataUseCase,
    private val setOnBoardingPushPreferencesUseCase: SetOnBoardingPushPreferencesUseCase,
    private val getOnBoardingNotificationsScreenDataUseCase: GetOnBoardingNotificationsScreenDataUseCase,
    private val mapper: NotificationScreenMapper,
    private val onBoardingMapper: OnBoardingNotificationScreenMapper,
    private val trackingUseCase: TrackingUseCase,
    private val airship: UAirship,
    private val joNotificationEventUseCase: JoNotificationEventUseCase,
    getCurrentUseCase: GetCurrentUseCase
) : BaseViewModel() {

    /**
     * tag keeps its initial value until this subscription emits, so list building or tracking that
     * runs earlier uses that initial value.
     */
    init {
        getCurrentUseCase.execute().subscribe({
            Timber.d("currentUseCase complete")
            // This value feeds the events feature flag in both list builders and the region of
            // both tracking hits.
            tag = it.currentTerritory
        }, {
            Timber.e("currentUseCase failed => ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    private var tag: String = ""
    /**
     * Observers get a read-only view; only this class writes to _items, and each rebuild replaces
     * the whole list.
     */
    val items: LiveData<BaseObjectModel> get() = _items
    private val _items = MutableLiveData<BaseObjectModel>()

    /**
     * mapWithMapper comes after observeOn, so the mapping also runs on the main thread. On failure
     * only a log line is written and items keeps its previous value.
     */
    fun updateElements() {
        notificationsScreenDataUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .mapWithMapper(mapper)
            .subscribe({
                createElements(it.principal, it.others)
                Timber.d("notificationsScreenDataUseCase complete")
            }, {
                Timber.e("notificationsScreenDataUseCase failed => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Each switch's on/off state is read from the Airship channel tags at build time, not from the
     * use case data.
     */
    private fun createElements(
        principal: String,
        currentTerritories: List<String>
    ) {
        val elements = arrayListOf<Any>()

        elements.add(
            SwitchGroupTitle(R.string.mes_notifications_territoire_principal)
        )

        // The territory "portail" is checked against the channel tag "1ere", while its label is
        // still built from "portail". For example, principal "portail" gives a label from
        // getTerritoryNameFromTag("portail") and isActivated = tags.contains("1ere").
        val principalTag =
            if (principal == "portail") {
                "1ere"
            } else {
                principal
            }
        elements.add(
            SwitchItem(
                label = getTerritoryNameFromTag(principal),
                isActivated = airship.channel.tags.contains(principalTag),
                isPrincipal = true,
                isOnBoarding = false,
                index = 1,
                itemCount = 1
            )
        )

        // The secondary section title is added only when at least one secondary territory exists,
        // so an empty list shows the principal alone.
        if (currentTerritories.isNotEmpty()) {
            elements.add(
                SwitchGroupTitle(R.string.mes_notifications_territoires_secondaires)
            )

            // Here every secondary item gets index 1 and itemCount 1, unlike the onboarding
            // builder, which numbers them 1..n.
            currentTerritories.map {
                val cleanTag = if (it == "portail") {
                    "1ere"
                } else {
                    it
                }
                elements.add(
                    SwitchItem(
                        label = getTerritoryNameFromTag(it),
                        isActivated = airship.channel.tags.contains(cleanTag),
                        isPrincipal = false,
                        isOnBoarding = false,
                        index = 1,
                        itemCount = 1
                    )
                )
            }
        }
        // The events section depends on the feature flag for the current territory. Its switch
        // reflects whether the channel carries the "sport/jeux-olympiques" tag.
        if (joNotificationEventUseCase.getJoNotificationEventFeatureFlipping(tag)) {
            elements.add(
                SwitchGroupTitle(R.string.mes_notifications_events)
            )
            elements.add(
                SwitchItem(
                    label = "Jeux Olympiques 2024",
                    isActivated = airship.channel.tags.contains("sport/jeux-olympiques"),
                    isPrincipal = false,
                    isOnBoarding = false,
                    index = 1,
                    itemCount = 1
                )
            )
        }

        // postValue lets this run from any thread; observers receive the value later on the main
        // thread.
        _items.postValue(BaseObjectModel(elements))
    }


    /**
     * The principal territory comes from the caller, not from the use case; addedPrincipal from
     * the use case is only used in the legacy override.
     */
    fun updateOnBoardingElements(onBoardingPrincipal: String) {
        getOnBoardingNotificationsScreenDataUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .mapWithMapper(onBoardingMapper)
            .subscribe({
                createOnBoardingElements(
                    onBoardingPrincipal,
                    it.addedPrincipal,
                    it.others,
                    it.disabled,
                    it.legacySubs,
                    it.legacyNotifs,
                    it.addedOthers
                )
                Timber.d("getOnBoardingNotificationsScreenDataUseCase complete")
            }, {
                Timber.e("getOnBoardingNotificationsScreenDataUseCase failed => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Every territory switch starts on, and then two passes may change the states in a set order.
     * The disabled pass turns some off. The legacy pass, when it runs, overwrites every switch's
     * state, so its result wins over the disabled pass.
     */
    private fun createOnBoardingElements(
        onBoardingPrincipal: String,
        addedPrincipal: String,
        onBoardingOthers: List<String>,
        disabledNotifs: List<String>,
        legacySubs: List<String>,
        legacyNotifs: List<String>,
        addedTerritories: List<String>
    ) {
        val elements = arrayListOf<Any>()

        elements.add(
            SwitchGroupTitle(R.string.mes_notifications_territoire_principal, true)
        )

        elements.add(
            SwitchItem(
                getTerritoryNameFromTag(onBoardingPrincipal),
                isActivated = true,
                isPrincipal = true,
                isOnBoarding = true,
                index = 1,
                itemCount = 1
            )
        )

        if (onBoardingOthers.isNotEmpty()) {
            elements.add(
                SwitchGroupTitle(R.string.mes_notifications_territoires_secondaires_onboarding, true)
            )

            // Positions are 1-based within the secondary group. With three others, the items get
            // index 1, 2 and 3, each with itemCount 3.
            onBoardingOthers.mapIndexed { index, territory ->
                elements.add(
                    SwitchItem(
                        label = getTerritoryNameFromTag(territory),
                        isActivated = true,
                        isPrincipal = false,
                        isOnBoarding = true,
                        index = index + 1,
                        itemCount = onBoardingOthers.size
                    )
                )
            }
        }

        // The event item's index follows the principal and the secondaries. With three others it
        // is 3 + 2 = 5.
        if (joNotificationEventUseCase.getJoNotificationEventFeatureFlipping(tag)) {
            elements.add(
                SwitchGroupTitle(R.string.mes_notifications_events)
            )
            elements.add(
                SwitchItem(
                    label = "Jeux Olympiques 2024",
                    isActivated = airship.channel.tags.contains("sport/jeux-olympiques"),
                    isPrincipal = false,
                    isOnBoarding = false,
                    index = onBoardingOthers.size + 2,
                    itemCount = 1
                )
            )
        }




        // Labels are turned back into tags to compare with disabledNotifs. The event item goes
        // through the same lookup.
        if (disabledNotifs.isNotEmpty()) {
            elements.forEach {
                if (it is SwitchItem && disabledNotifs.contains(getTagFromTerritoryName(it.label))) {
                    it.isActivated = false
                }
            }
        }

        // This runs only until onboarding preferences have been saved once and only when some
        // legacy data exists. A switch, the principal included, ends up on only if its tag is in
        // legacyNotifs or addedTerritories, or its label equals addedPrincipal. legacySubs is used
        // only in this condition.
        if (!sharedPreferences.getBoolean("notifs_set", false) && (legacyNotifs.isNotEmpty() || legacySubs.isNotEmpty())) {
            elements.forEach {
                if (it is SwitchItem) {
                    it.isActivated = legacyNotifs.contains(getTagFromTerritoryName(it.label)) || addedTerritories.contains(getTagFromTerritoryName(it.label)) || it.label == addedPrincipal
                }
            }
        }

        _items.postValue(BaseObjectModel(elements))
    }

    /**
     * Every tag now on the channel is removed, not just those shown here, and then one tag is
     * added per activated item, each with its own apply.
     */
    fun updatePushPreferences(territories: List<SwitchItem>) {
        airship.channel.editTags().removeTags(airship.channel.tags).apply()

        territories.forEach {
            if (it.isActivated) {
                airship.channel.editTags().addTag(getPushTagFromLabel(it.label)).apply()
            }
        }
    }

    /**
     * Each item goes into exactly one of the two lists. Territory labels are converted to tags,
     * while the event item keeps its label as is.
     */
    fun setOnBoardingPushPreferences(territories: List<SwitchItem>) {
        val activated = arrayListOf<String>()
        val disabled = arrayListOf<String>()

        territories.forEach { switchItem ->
            if (switchItem.isActivated) {
                if (switchItem.label == "Jeux Olympiques 2024") {
                    activated.add(switchItem.label)
                } else {
                    activated.add(getTagFromTerritoryName(switchItem.label))
                }
            }
        }
        territories.forEach { switchItem ->
            if (!switchItem.isActivated) {
                if (switchItem.label == "Jeux Olympiques 2024") {
                    disabled.add(switchItem.label)
                } else {
                    disabled.add(getTagFromTerritoryName(switchItem.label))
                }

            }
        }

        setOnBoardingPushPreferencesUseCase.execute(
            OnBoardingPushPreferencesEntity(activated, disabled)
        )
            .subscribe({
                // The flag is set only on success, so after one successful save
                // createOnBoardingElements no longer applies the legacy override.
                sharedPreferences.edit { putBoolean("notifs_set", true) }
                Timber.d("setOnBoardingPushPreferences complete")
            }, {
                Timber.e("setOnBoardingPushPreferences failed => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * The onboarding flag chooses the hit type; both hits use tag as the region.
     */
    fun trackVisibility(isOnBoarding: Boolean) {
        val hit =
            if (isOnBoarding) Hit(
                PianoHitEnum.NOTIFICATION_VISIBILITY_ONBOARDING,
                tag
            ) else Hit(
                PianoHitEnum.NOTIFICATION_VISIBILITY,
                tag
            )
        trackingUseCase.execute(hit).subscribe(
            {
                Timber.e("TRACKING NOTIF SUCCESS")
            },
            {
                Timber.e("TRACKING NOTIF ERROR = ${it.cause}")
            }
        ).disposedBy(compositeDisposable)
    }

    /**
     * The hit records the toggle name and its new state from the switch event, with the current
     * territory as region.
     */
    fun trackToggleChange(event: SwitchEvent) {
        trackingUseCase.execute(Hit(
            event = PianoHitEnum.NOTIFICATION_TOGGLE,
            region = tag,
            toggleName = event.toggleName,
            toggleStatus = event.isActivated,
        )).subscribe(
            {
                Timber.e("TRACKING TOGGLE ${event.toggleName} : ${event.isActivated} SUCCESS")
            },
            {
                Timber.e("TRACKING ADD FAVORIS ERROR = ${it.cause}")
            }
        ).disposedBy(compositeDisposable)
    }
}
