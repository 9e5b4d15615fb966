/*
 * Builds the rows of the onboarding summary list and exposes them as LiveData. It also saves the
 * user's onboarding choices and reports a screen-visibility tracking hit. updateItems loads the
 * saved onboarding data, then createItems turns territory and notification tags into display
 * names. Those names are laid out as section headers plus numbered sub-rows. All three operations
 * are RxJava subscriptions collected in compositeDisposable, and their failures are only logged.
 */
package fr.telrobex.outremer.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetSummaryScreenDataUseCase
import fr.telrobex.domain.usecase.SaveUserAndClearOnBoardingDataUserCase
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseViewModel
import fr.telrobex.outremer.model.MonEspaceItemEnum
import fr.telrobex.outremer.model.MonEspaceModel
import fr.telrobex.outremer.model.PreferencesItem
import fr.telrobex.outremer.model.PreferencesSection
import fr.telrobex.outremer.model.PreferencesSubSection
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class OnBoardingSummaryViewModel @Inject constructor(private val getSummaryScreenDataUseCase: GetSummaryScreenDataUseCase,
                                                     private val trackingUseCase: TrackingUseCase,
                                                     private val saveUserAndClearOnBoardingDataUserCase: SaveUserAndClearOnBoardingDataUserCase,
                                                     getCurrentUseCase: GetCurrentUseCase
): BaseViewModel() {

    private val _items: MutableLiveData<MonEspaceModel> = MutableLiveData()
    val items: LiveData<MonEspaceModel> = _items

    /**
     * On error only a log line is written and items never emits, so the screen keeps an empty
     * list.
     */
    fun updateItems(principal: String, isNotificationsEnabled: Boolean){
        getSummaryScreenDataUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { entity ->
                    createItems(principal, isNotificationsEnabled,
                        entity.onBoardingOthersEntity.onBoardingOthers,
                        entity.onBoardingNotificationsEntity.onBoardingNotifications)
                    Timber.d("Save complete")
                },
                { error ->
                    Timber.e("Save user data failed => " + error.cause)
                })
            .disposedBy(compositeDisposable)
    }

    /**
     * Worked example: principal P with others [tagB, tagA] gives header, P (1 of 3), A (2 of 3), B
     * (3 of 3), then the notifications header and its rows.
     */
    private fun createItems(principal: String, isNotificationsEnabled: Boolean, others: List<String>, notifs: List<String>) {
        val personaNotifs: MutableList<String> = mutableListOf()

        // map is used only for its side effect. Each tag becomes a display name, and the names are
        // then sorted in natural, case-sensitive String order.
        notifs.map { personaNotifs.add(AirshipUtils.getTerritoryNameFromTag(it)) }
        personaNotifs.sort()

        // The portal entry always goes last
        if(personaNotifs.contains("Portail Outre-mer la 1ère")) {
            // remove drops only the first match, so a duplicated portal name would leave one copy
            // in its sorted place.
            personaNotifs.remove("Portail Outre-mer la 1ère")
            personaNotifs.add("Portail Outre-mer la 1ère")
        }

        val personaList: MutableList<PreferencesItem> = mutableListOf()

        personaList.add(PreferencesSection(MonEspaceItemEnum.AUTRE_TERRITOIRES,
            R.drawable.ic_location_onboarding, R.string.drawer_title, true))
        val autredTerTags = mutableListOf<String>()

        // With no other territories nothing is added here, and the principal row's total stays 1.
        if(others.isNotEmpty()) {
            others.map { autredTerTags.add(AirshipUtils.getTerritoryNameFromTag(it)) }
            autredTerTags.sort()

            if(autredTerTags.contains("Portail Outre-mer la 1ère")) {
                autredTerTags.remove("Portail Outre-mer la 1ère")
                autredTerTags.add("Portail Outre-mer la 1ère")
            }

            autredTerTags.mapIndexed { index, value -> run {
                    // Numbering starts at 2 because position 1 is reserved for the principal row,
                    // which is inserted afterwards.
                    personaList.add(PreferencesSubSection(MonEspaceItemEnum.AUTRE_TERRITOIRES,
                        value, false, true, index + 2, autredTerTags.size + 1))
                }
            }
        }
        // The principal territory sits right after the territories section header
        val currentTag: String = AirshipUtils.getTerritoryNameFromTag(principal)
        // Inserting at index 1 places the row right after the header at index 0 and ahead of the
        // other-territory rows already added.
        personaList.add(1, PreferencesSubSection(MonEspaceItemEnum.TERRITOIRE_PRINCIPAL,
            currentTag, true, true, 1, autredTerTags.size + 1))

        personaList.add(PreferencesSection(MonEspaceItemEnum.NOTIFS,
            R.drawable.ic_notification_onboarding, R.string.mon_espace_my_notifications, true))

        // Branch order matters: disabled notifications show the single disabled row even when tags
        // exist.
        when {
            !isNotificationsEnabled -> {
                personaList.add(PreferencesSubSection(MonEspaceItemEnum.DISABLED_NOTIFS, null, false, true, 0, 0))
            }
            // The list is never null, so this behaves as isEmpty and adds a single placeholder row
            // with no label.
            personaNotifs.isNullOrEmpty() -> {
                personaList.add(PreferencesSubSection(MonEspaceItemEnum.NOTIFS, null, false, true, 0, 0))
            }
            else -> personaNotifs.mapIndexed { index, value ->
                run {
                    // Positions run from 1 to personaNotifs.size.
                    personaList.add(PreferencesSubSection(MonEspaceItemEnum.NOTIFS,
                        value, false, true, index +1, personaNotifs.size))
                }
            }
        }
        // postValue hands the model to the main thread, where the activity's observer applies it
        // to the adapter.
        _items.postValue(MonEspaceModel(personaList))
    }
    /**
     * No observeOn here, so the callbacks run on whatever scheduler the use case emits on. Callers
     * do not wait for completion.
     */
    fun saveUserPreferences(tag: String) {
        saveUserAndClearOnBoardingDataUserCase.execute(tag)
            .subscribe(
                {Timber.d("Save complete")},
                { error -> Timber.e("Save user data failed => " + error.cause) })
            .disposedBy(compositeDisposable)
    }

    /**
     * Called from the activity's onResume, so a hit is sent on every return to the screen, not
     * just the first display.
     */
    fun trackVisibility() {
        trackingUseCase.execute(Hit(PianoHitEnum.ONBOARDING_SUMMARY_VISIBILITY, ""
        )).subscribe({
            Timber.e("TRACKING SUMMARY SUCCESS")
        },
            { error -> Timber.e("TRACKING SUMMARY ERROR = " + error.cause) })
            .disposedBy(compositeDisposable)
    }
}
