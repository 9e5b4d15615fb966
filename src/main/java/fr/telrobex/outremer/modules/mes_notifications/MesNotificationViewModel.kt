/*
 * Builds the rows of a territory-notification settings screen and saves the user's choices back to
 * push tags. It has two modes: a regular mode, whose switch states come from the live Airship
 * channel tags, and an onboarding mode, whose states come from use-case data plus a "notifs_set"
 * flag in SharedPreferences. Data from each use case goes through its mapper and then through a
 * create method, which posts a single BaseObjectModel of SwitchGroupTitle and SwitchItem rows to
 * items. Saving in onboarding mode sets that flag, so later onboarding loads stop applying the
 * legacy override. Every subscription is added to compositeDisposable, and tracking hits carry the
 * tag field.
 */
package fr.telrobex.outremer.modules.mes_notifications

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.urbanairship.UAirship
import fr.telrobex.domain.entities.onboarding_data.OnBoardingPushPreferencesEntity
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetNotificationsScreenDataUseCase
import fr.telrobex.domain.usecase.GetOnBoardingNotificationsScreenDataUseCase
import fr.telrobex.domain.usecase.SetOnBoardingPushPreferencesUseCase
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.adapter.SwitchEvent
import fr.telrobex.outremer.base.BaseViewModel
import fr.telrobex.outremer.mappers.NotificationScreenMapper
import fr.telrobex.outremer.mappers.OnBoardingNotificationScreenMapper
import fr.telrobex.outremer.model.BaseObjectModel
import fr.telrobex.outremer.model.SwitchGroupTitle
import fr.telrobex.outremer.model.SwitchItem
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class MesNotificationViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val notificationsScreenDataUseCase: GetNotificationsScreenDataUseCase,
    private val setOnBoardingPushPreferencesUseCase: SetOnBoardingPushPreferencesUseCase,
    private val getOnBoardingNotificationsScreenDataUseCase: GetOnBoardingNotificationsScreenDataUseCase,
    private val mapper: NotificationScreenMapper,
    private val onBoardingMapper: OnBoardingNotificationScreenMapper,
    private val trackingUseCase: TrackingUseCase,
    private val airship: UAirship,
    getCurrentUseCase: GetCurrentUseCase
) : BaseViewModel() {

    init {
        getCurrentUseCase.execute()
            .subscribe({
                Timber.d("currentUseCase complete")
                // The tracking methods read tag when they are called, so any hit sent before this
                // completes carries whatever tag held at that moment.
                tag = it.currentTerritory
            }, {
                Timber.e("currentUseCase failed => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    private var tag = ""
    private val _items = MutableLiveData<BaseObjectModel>()
    val items: LiveData<BaseObjectModel> = _items

    /**
     * The result is observed on the main thread, but createElements still publishes with
     * postValue, so either thread would work.
     */
    fun updateElements() {
        notificationsScreenDataUseCase
            .execute()
            .observeOn(AndroidSchedulers.mainThread())
            .mapWithMapper(mapper)
            .subscribe({
                createElements(it.principal, it.others)
                Timber.d("notificationsScreenDataUseCase complete")
            }, {
                Timber.e("notificationsScreenDataUseCase failed => ${it.cause}")
            }).disposedBy(compositeDisposable)

    }

    private fun createElements(
        principal: String,
        currentTerritories: List<String>
    ) {
        val items = mutableListOf<Any>()
        items.add(SwitchGroupTitle(R.string.mes_notifications_territoire_principal))
        // The display name is derived from the original tag, while the switch state checks the
        // channel for "1ere" in place of "portail". For example, principal "portail" is labelled
        // from "portail" and is shown on only if the channel has the tag "1ere".
        val realPrincipal = if (principal == "portail") "1ere" else principal
        // The last two arguments are the same position and count fields that onboarding fills with
        // index + 1 and the list size; here every row is fixed at 1 of 1.
        items.add(
            SwitchItem(
                AirshipUtils.getTerritoryNameFromTag(principal),
                airship.channel.tags.contains(realPrincipal),
                true,
                false,
                1,
                1
            )
        )

        // When there are no secondary territories, this title is skipped and the list holds only
        // the principal section.
        if (currentTerritories.isNotEmpty()) {
            items.add(SwitchGroupTitle(R.string.mes_notifications_territoires_secondaires))
            currentTerritories.forEach {
                val realSecondary = if (it == "portail") "1ere" else it
                items.add(
                    SwitchItem(
                        AirshipUtils.getTerritoryNameFromTag(it),
                        airship.channel.tags.contains(realSecondary),
                        false,
                        false,
                        1,
                        1
                    )
                )
            }
        }

        // Each call replaces the whole row list instead of updating single rows.
        _items.postValue(BaseObjectModel(items))
    }

    /**
     * The principal territory comes from the caller, not from the use case, so its row always uses
     * onBoardingPrincipal.
     */
    fun updateOnBoardingElements(onBoardingPrincipal: String) {
        getOnBoardingNotificationsScreenDataUseCase
            .execute()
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

    private fun createOnBoardingElements(
        onBoardingPrincipal: String,
        addedPrincipal: String,
        onBoardingOthers: List<String>,
        disabledNotifs: List<String>,
        legacySubs: List<String>,
        legacyNotifs: List<String>,
        addedTerritories: List<String>
    ) {
        val items = mutableListOf<Any>()
        // Titles and rows in onboarding mode pass an extra true flag that the regular rows leave
        // at false or omit.
        items.add(SwitchGroupTitle(R.string.mes_notifications_territoire_principal, true))
        items.add(
            SwitchItem(
                AirshipUtils.getTerritoryNameFromTag(onBoardingPrincipal),
                true,
                true,
                true,
                1,
                1
            )
        )
        if (onBoardingOthers.isNotEmpty()) {
            items.add(
                SwitchGroupTitle(
                    R.string.mes_notifications_territoires_secondaires_onboarding,
                    true
                )
            )
            // Positions are 1-based against this list only. With three others, the rows get 1/3,
            // 2/3 and 3/3.
            onBoardingOthers.forEachIndexed { index, territory ->
                items.add(
                    SwitchItem(
                        AirshipUtils.getTerritoryNameFromTag(territory),
                        true,
                        false,
                        true,
                        index + 1,
                        onBoardingOthers.size
                    )
                )
            }
        }
        // disabling Item that have been disabled
        if (disabledNotifs.isNotEmpty()) {
            // Each row's display name is converted back to a tag for the lookup, so the principal
            // row can be switched off here too.
            items.forEach {
                if (it is SwitchItem && disabledNotifs.contains(
                        AirshipUtils.getTagFromTerritoryName(
                            it.territory
                        )
                    )
                ) it.isActivated = false
            }
        }
        // if legacy notifs, we disable the notifs that aren't selected
        // and activating the ones that are selected
        if (!sharedPreferences.getBoolean(
                "notifs_set",
                false
            ) && (legacyNotifs.isNotEmpty() || legacySubs.isNotEmpty())
        ) {
            // This runs only until a save has succeeded, and it recomputes every row from scratch,
            // overriding the disabled step above. legacySubs only triggers the override and does
            // not decide which rows are on.
            items.forEach {
                if (it is SwitchItem) {
                    // A row is on if its tag is in legacyNotifs or addedTerritories, or if its
                    // display name equals addedPrincipal as given. For example, with legacyNotifs
                    // = [a] and rows a and b, a is on and b is off unless b is in
                    // addedTerritories.
                    it.isActivated = legacyNotifs.contains(
                        AirshipUtils.getTagFromTerritoryName(it.territory)
                    ) || addedTerritories.contains(AirshipUtils.getTagFromTerritoryName(it.territory))
                            || it.territory == addedPrincipal
                }
            }
        }
        _items.postValue(BaseObjectModel(items))
    }

    fun updatePushPreferences(territories: List<SwitchItem>) {
        // All current channel tags are removed first, so the channel ends up with exactly the push
        // tags of activated items, or with none if no item is active.
        val tagsList = airship.channel.tags
        airship.channel.editTags().removeTags(tagsList).apply()
        territories.forEach {
            // These tags come from getPushTagFromTerritoryName, not from getTagFromTerritoryName,
            // and each addition is applied as a separate edit.
            if (it.isActivated) airship.channel.editTags().addTag(AirshipUtils.getPushTagFromTerritoryName(it.territory)).apply()
        }
    }

    fun setOnBoardingPushPreferences(territories: List<SwitchItem>) {
        var enabledTags = mutableListOf<String>()
        var disabledTags = mutableListOf<String>()
        // Together the two passes place every item in exactly one of the two lists, sorted by its
        // isActivated state.
        territories.forEach {
            if (it.isActivated)  enabledTags.add(AirshipUtils.getTagFromTerritoryName(it.territory))
        }
        territories.forEach {
            if (!it.isActivated)  disabledTags.add(AirshipUtils.getTagFromTerritoryName(it.territory))
        }
        setOnBoardingPushPreferencesUseCase.execute(
            OnBoardingPushPreferencesEntity(
                enabledTags,
                disabledTags
            )
        ).subscribe({
                // The flag is written only on success, so after a failure the next onboarding load
                // applies the legacy override again.
                sharedPreferences.edit().putBoolean("notifs_set", true).apply()
                Timber.d("setOnBoardingPushPreferences complete")
            }, {
                Timber.e("setOnBoardingPushPreferences failed => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    fun trackVisibility(isOnBoarding: Boolean) {
        // Only the event type differs between the two modes; both hits send the same tag.
        val hit = if (isOnBoarding) Hit(PianoHitEnum.NOTIFICATION_VISIBILITY_ONBOARDING, tag)
        else Hit(PianoHitEnum.NOTIFICATION_VISIBILITY, tag)
        trackingUseCase.execute(hit)
            .subscribe({
                Timber.e("TRACKING NOTIF SUCCESS")
            }, {
                Timber.e("TRACKING NOTIF ERROR = ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    fun trackToggleChange(event: SwitchEvent) {
        // The hit carries the toggle's name and its new state, taken from the event.
        trackingUseCase.execute(
            Hit(
                PianoHitEnum.NOTIFICATION_TOGGLE,
                tag,
                toggleName = event.toggleName,
                toggleActivated = event.isActivated
            ))
            .subscribe({
                Timber.e("TRACKING TOGGLE ${event.toggleName} : ${event.isActivated} SUCCESS")
            }, {
                Timber.e("TRACKING ADD FAVORIS ERROR = ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

}
