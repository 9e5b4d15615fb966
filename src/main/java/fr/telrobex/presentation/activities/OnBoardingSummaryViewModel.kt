/*
 * Builds the flat list of rows for the onboarding summary from the saved onboarding data and
 * exposes it as LiveData. `updateItems` fetches the data, then `createItems` lays out the rows on
 * the main thread. The order is: the territories header, the principal territory, the other
 * territories, the notifications header, then the notification rows. `saveUserPreferences` and
 * `trackVisibility` only fire their use cases and log the outcome. All subscriptions are held in
 * `compositeDisposable`.
 */
package fr.telrobex.presentation.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetSummaryScreenDataUseCase
import fr.telrobex.domain.usecase.SaveUserAndClearOnBoardingDataUserCase
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.model.MonEspaceItemEnum
import fr.telrobex.presentation.model.MonEspaceModel
import fr.telrobex.presentation.model.PreferencesItem
import fr.telrobex.presentation.model.PreferencesSection
import fr.telrobex.presentation.model.PreferencesSubSection
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class OnBoardingSummaryViewModel @Inject constructor(
    private val getSummaryScreenDataUseCase: GetSummaryScreenDataUseCase,
    private val trackingUseCase: TrackingUseCase,
    private val saveUserAndClearOnBoardingDataUserCase: SaveUserAndClearOnBoardingDataUserCase
) : BaseViewModel() {

    /**
     * This starts with no value. It receives one model per successful `updateItems`, and the list
     * stays empty if the fetch fails.
     */
    private val _items = MutableLiveData<MonEspaceModel>()
    val items: LiveData<MonEspaceModel>
        get() = _items

    fun updateItems(principal: String, isNotificationsEnabled: Boolean) {
        getSummaryScreenDataUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                createItems(
                    principal, isNotificationsEnabled,
                    it.onBoardingOthersEntity.onBoardingOthers,
                    it.onBoardingNotificationsEntity.onBoardingNotifications
                )
                Timber.d("Save complete")
            }, {
                Timber.e("Save user data failed => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    private fun createItems(principal: String, isNotificationsEnabled: Boolean, others: List<String>, notifs: List<String>) {
        // Each notification tag is turned into a display name, except the "Jeux Olympiques 2024"
        // entry, which is kept as given.
        val sortedNotifs: MutableList<String> = arrayListOf<String>().apply {
            notifs.forEach {
                add(if (it != "Jeux Olympiques 2024") AirshipUtils.getTerritoryNameFromTag(it) else it)
            }
        }.apply {
            // This uses natural string order. For example, ["Réunion", "Portail Outre-mer la
            // 1ère", "Guyane"] sorts to ["Guyane", "Portail…", "Réunion"] and then becomes
            // ["Guyane", "Réunion", "Portail…"]. `remove` drops only the first match.
            sort()
            // the overseas portal always goes last
            if (contains("Portail Outre-mer la 1\u00e8re")) {
                remove("Portail Outre-mer la 1\u00e8re")
                add("Portail Outre-mer la 1\u00e8re")
            }
        }

        val items = arrayListOf<PreferencesItem>()

        items.add(
            PreferencesSection(
                MonEspaceItemEnum.AUTRE_TERRITOIRES,
                R.drawable.ic_location_onboarding,
                R.string.drawer_title,
                isOnBoarding = true
            )
        )

        val sortedTerritory: MutableList<String> = arrayListOf<String>()
        // With no other territories, the section holds only the header and the principal row,
        // whose `itemCount` is 1.
        if (others.isNotEmpty()) {
            others.forEach {
                sortedTerritory.add(AirshipUtils.getTerritoryNameFromTag(it))
            }
            sortedTerritory.sort()
            if (sortedTerritory.contains("Portail Outre-mer la 1\u00e8re")) {
                sortedTerritory.remove("Portail Outre-mer la 1\u00e8re")
                sortedTerritory.add("Portail Outre-mer la 1\u00e8re")
            }
            // The numbering starts at 2 because the principal row takes index 1, and `itemCount`
            // adds one for it. For example, 3 other territories get indices 2, 3 and 4, all with
            // `itemCount` 4. The principal row is then inserted at list position 1, after the
            // loop, which shifts these rows down.
            var secondPos = 2
            sortedTerritory.forEach { territory ->
                items.add(
                    PreferencesSubSection(
                        MonEspaceItemEnum.AUTRE_TERRITOIRES,
                        territory = territory,
                        isPrincipal = false,
                        isOnBoarding = true,
                        index = secondPos,
                        itemCount = sortedTerritory.size + 1
                    )
                )
                secondPos++
            }
        }

        // the principal territory sits right under the territories header
        items.add(
            index = 1,
            PreferencesSubSection(
                MonEspaceItemEnum.TERRITOIRE_PRINCIPAL,
                territory = AirshipUtils.getTerritoryNameFromTag(principal),
                isPrincipal = true,
                isOnBoarding = true,
                index = 1,
                itemCount = sortedTerritory.size + 1
            )
        )

        // This header is appended after the principal insertion, so it follows the last territory
        // row.
        items.add(
            PreferencesSection(
                MonEspaceItemEnum.NOTIFS,
                R.drawable.ic_notification_onboarding,
                R.string.mon_espace_my_notifications,
                isOnBoarding = true
            )
        )

        // Notification rows are numbered from 1, and `itemCount` counts only the notification
        // rows.
        var position = 1
        // Disabled notifications take priority: even with saved notification tags, a single
        // `DISABLED_NOTIFS` row with index 0 and count 0 is shown.
        if (!isNotificationsEnabled) {
            items.add(
                element = PreferencesSubSection(
                    id = MonEspaceItemEnum.DISABLED_NOTIFS,
                    isPrincipal = false,
                    isOnBoarding = true,
                    territory = null, index = 0, itemCount = 0
                )
            )
        } else if (sortedNotifs.isEmpty()) {
            // Notifications are enabled but none are chosen, so one placeholder `NOTIFS` row with
            // a null territory stands in for the list.
            items.add(
                element = PreferencesSubSection(
                    id = MonEspaceItemEnum.NOTIFS,
                    territory = null,
                    isPrincipal = false,
                    isOnBoarding = true,
                    index = 0,
                    itemCount = 0
                )
            )
        } else {
            sortedNotifs.forEach { notif ->
                items.add(
                    PreferencesSubSection(
                        MonEspaceItemEnum.NOTIFS,
                        territory = notif,
                        isPrincipal = false,
                        isOnBoarding = true,
                        index = position,
                        itemCount = sortedNotifs.size
                    )
                )
                position++
            }
        }
        // `postValue` hands the value to the main thread asynchronously. If several values are
        // posted before it runs, only the last one is delivered.
        _items.postValue(MonEspaceModel(items))
    }

    fun saveUserPreferences(principalTerritory: String) {
        // The principal tag is passed unchanged. Failures are only logged and nothing is reported
        // to the activity.
        saveUserAndClearOnBoardingDataUserCase.execute(principalTerritory).subscribe({
            Timber.d("Save complete")
        }, {
            Timber.e("Save user data failed => ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    fun trackVisibility() {
        // One hit is sent per call. Success and failure are both only logged.
        trackingUseCase.execute(Hit(PianoHitEnum.ONBOARDING_SUMMARY_VISIBILITY, ""))
            .subscribe({
                Timber.e("TRACKING SUMMARY SUCCESS")
            }, {
                Timber.e("TRACKING SUMMARY ERROR = ${it.cause}")
            }).disposedBy(compositeDisposable)
    }
}
