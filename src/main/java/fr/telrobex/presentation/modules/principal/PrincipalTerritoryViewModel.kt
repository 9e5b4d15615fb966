/*
 * ViewModel for a territory-selection screen used both during onboarding and afterwards. At
 * construction it loads the current territory into tag, which trackVisibility sends with its
 * tracking hit. createTerritoryList fetches the screen data and builds the row list posted through
 * items. It also stores principal, otherTerritories and legacyTerritories.
 * updateCurrentTerritoryAndNotificationPreferences and addPrincipalIfNecessary compare against
 * those stored values, so they only see loaded data once that asynchronous fetch has succeeded.
 * Every subscription is added to compositeDisposable.
 */
package fr.telrobex.presentation.modules.principal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.telrobex.domain.entities.user_data.OldNewPrincipalEntity
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetPrincipalScreenDataUseCase
import fr.telrobex.domain.usecase.ResetOnBoardingStateUseCase
import fr.telrobex.domain.usecase.SaveAddedPrincipalUseCase
import fr.telrobex.domain.usecase.UpdatePrincipalAndOthersUseCase
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.mappers.PrincipalScreenDataMapper
import fr.telrobex.presentation.model.PrincipalItem
import fr.telrobex.presentation.model.SpaceItem
import io.didomi.sdk.Didomi
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class PrincipalTerritoryViewModel @Inject constructor(
        private val didomi: Didomi,
        private val resetOnBoardingStateUseCase: ResetOnBoardingStateUseCase,
        private val saveAddedPrincipalUseCase: SaveAddedPrincipalUseCase,
        private val updatePrincipalAndOthersUseCase: UpdatePrincipalAndOthersUseCase,
        private val getPrincipalScreenDataUseCase: GetPrincipalScreenDataUseCase,
        private val trackingUseCase: TrackingUseCase,
        getCurrentUseCase: GetCurrentUseCase,
        private val mapper: PrincipalScreenDataMapper
) : BaseViewModel() {

    /**
     * Index into territoryList of the selected row, set by createItems only outside onboarding;
     * index 0 is always the leading SpaceItem, so the first tag sits at 1.
     */
    var lastSelectedIndex = 2
    val territoryList = ArrayList<Any>()

    init {
        getCurrentUseCase.execute()
                .subscribe(
                        {
                            Timber.d("currentUseCase complete")
                            // Kept for trackVisibility, which attaches it to the tracking hit.
                            tag = it.currentTerritory
                        },
                        {
                            Timber.e("currentUseCase failed => ${it.cause}")
                        }
                )
                .disposedBy(compositeDisposable)
    }

    var tag = ""
    var principal = ""
    var otherTerritories = arrayListOf<String>()
    var legacyTerritories = arrayListOf<String>()

    private val _items = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>>
        get() = _items

    private val _currentTerritory = MutableLiveData<String>()
    val currentTerritory: LiveData<String>
        get() = _currentTerritory

    /**
     * The items, principal and territory lists are filled only in the success callback; on failure
     * they keep their previous contents and only an error is logged.
     */
    fun createTerritoryList(tags: Array<String>, isOnBoarding: Boolean, activity: BaseActivity) {
        getPrincipalScreenDataUseCase.execute()
                .mapWithMapper(mapper)
                .subscribe(
                        {
                            // createItems receives principal as a parameter, so it does not depend
                            // on the field assignment on the next line.
                            createItems(isOnBoarding, tags, it.legacySubs, it.principal)
                            principal = it.principal
                            // addAll appends without clearing, so each call adds the fetched
                            // entries to what earlier calls stored.
                            otherTerritories.addAll(it.others)
                            legacyTerritories.addAll(it.legacySubs)
                        },
                        {
                            Timber.e("getPrincipalScreenData failed => ${it.cause}")
                        }
                )
                .disposedBy(compositeDisposable)
        // These onboarding steps start right away and do not wait for the screen data request
        // above.
        if (isOnBoarding) {
            resetOnBoardingStateUseCase.execute()
                    .subscribe(
                            {
                                Timber.d("Reset onboarding complete")
                            },
                            {
                                Timber.e("Reset onboarding failed => ${it.cause}")
                            }
                    )
                    .disposedBy(compositeDisposable)
            didomi.setupUI(activity)
        }

    }

    /**
     * Rebuilds the list as a spacer followed by one PrincipalItem per tag, numbered from 1.
     * Example outside onboarding: tags A, B, C with principal mapping to B gives Space, A(1), B(2,
     * selected), C(3), and lastSelectedIndex becomes 2.
     */
    private fun createItems(isOnBoarding: Boolean, tags: Array<String>, legacy: List<String>, principal: String) {
        territoryList.clear()
        territoryList.add(SpaceItem(""))
        // mapIndexed is used only for its side effects; the mapped result is discarded.
        tags.mapIndexed { i, s ->
            if (isOnBoarding) {
                // During onboarding the preselected row is the one matching the first legacy
                // subscription. With no legacy subscriptions, no row is selected and
                // currentTerritory is not posted.
                if (legacy.isNotEmpty()) {
                    if (s == AirshipUtils.getTerritoryNameFromTag(legacy[0])) {
                        territoryList.add(PrincipalItem(s, i + 1, true, isOnBoarding))
                        // postValue is used because this runs inside a subscription callback that
                        // may not be on the main thread.
                        _currentTerritory.postValue(s)
                    } else territoryList.add(PrincipalItem(s, i + 1, false, isOnBoarding))
                } else territoryList.add(PrincipalItem(s, i + 1, false, isOnBoarding))
            } else {
                if (s == AirshipUtils.getTerritoryNameFromTag(principal)) {
                    territoryList.add(PrincipalItem(s, i + 1, true, isOnBoarding))
                    lastSelectedIndex = territoryList.size - 1
                } else territoryList.add(PrincipalItem(s, i + 1, false, isOnBoarding))
            }
        }
        // Posts the same territoryList instance, which is cleared and rebuilt on each
        // createTerritoryList call.
        _items.postValue(territoryList)
    }

    /**
     * Sends the old and new principal pair only when the choice differs. Before
     * createTerritoryList has loaded data, principal is still an empty string.
     */
    fun updateCurrentTerritoryAndNotificationPreferences(newTerritory: String) {
        if (newTerritory != principal) {
            updatePrincipalAndOthersUseCase.execute(OldNewPrincipalEntity(principal, newTerritory))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                Timber.d("Update Principal complete")
                            },
                            {
                                Timber.e("Update Principal failed => ${it.cause}")
                            }
                    )
                    .disposedBy(compositeDisposable)
        }
    }

    /**
     * The parameter shadows the principal field. The name is converted to a tag because
     * legacyTerritories holds tags, as createItems shows by converting legacy entries back to
     * names.
     */
    fun addPrincipalIfNecessary(principal: String) {
        if (legacyTerritories.contains(AirshipUtils.getTagFromTerritoryName(principal)).not()) {
            saveAddedPrincipalUseCase.execute(principal)
                    .subscribe(
                            {
                                Timber.d("Add Onboarding Principal complete")
                            },
                            {
                                Timber.e("Add Onboarding Principal failed => ${it.cause}")
                            }
                    )
                    .disposedBy(compositeDisposable)
        }
    }

    /**
     * Chooses the onboarding or regular visibility hit from the flag and attaches the tag loaded
     * at construction.
     */
    fun trackVisibility(isOnBoarding : Boolean){
        val hit = if (isOnBoarding) Hit(PianoHitEnum.PRINCIPAL_VISIBILITY_ONBOARDING, tag)
            else Hit(PianoHitEnum.PRINICPAL_VISIBILITY, tag)
        trackingUseCase.execute(hit)
                .subscribe(
                        {
                            Timber.e("TRACKING PRINCIPAL SUCCESS")
                        },
                        {
                            Timber.e("TRACKING PRINCIPAL ERROR = ${it.cause}")
                        }
                )
                .disposedBy(compositeDisposable)
    }

}
