/*
 * Builds the on/off list of overseas territories other than the user's principal one and saves the
 * user's choices, either as regular settings or as onboarding data. updateElements loads and maps
 * the screen data, then createItems builds grouped titles and switches, sets which are on, keeps a
 * copy as initialTerritories and posts the list to items. updateOtherTerritories and
 * getOnBoardingSelectedTerritories compare the submitted switches with that copy position by
 * position, so they need the list built first and in the same order. Tracking hits reuse the
 * current territory read once in init.
 */
package fr.telrobex.presentation.modules.other_territories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.urbanairship.UAirship

import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersScreenDataEntity
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.usecase.TrackingUseCase
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.domain.usecase.GetOthersScreenDataUseCase
import fr.telrobex.domain.usecase.SaveOthersUseCase
import fr.telrobex.domain.usecase.UpdateOnBoardingOthersUseCase
import fr.telrobex.domain.utils.AirshipUtils.getPushTagFromLabel
import fr.telrobex.domain.utils.AirshipUtils.getTagFromTerritoryName
import fr.telrobex.domain.utils.AirshipUtils.getTerritoryNameFromTag
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.mappers.OthersScreenDataMapper
import fr.telrobex.presentation.model.BaseObjectModel
import fr.telrobex.presentation.model.SwitchGroupTitle
import fr.telrobex.presentation.model.SwitchItem

import io.didomi.sdk.Didomi

import javax.inject.Inject

import timber.log.Timber

class OtherTerritoriesViewModel @Inject constructor(
    private val updateOnBoardingOthersUseCase: UpdateOnBoardingOthersUseCase,
    private val saveOthersUseCase: SaveOthersUseCase,
    private val getOthersScreenDataUseCase: GetOthersScreenDataUseCase,
    private val mapper: OthersScreenDataMapper,
    private val didomi: Didomi,
    private val trackingUseCase: TrackingUseCase,
    getCurrentUseCase: GetCurrentUseCase,
    private val airship: UAirship
) : BaseViewModel() {

    /*----- TRACKING -----*/
    private var tag = ""

    /**
     * Reads the current territory once; until this succeeds, tag keeps its initial value, and on
     * failure it is only logged and never set.
     */
    init {
        getCurrentUseCase.execute()
            .subscribe({
                Timber.d("currentUseCase complete")
                tag = it.currentTerritory
            }, {
                Timber.e("currentUseCase failed => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }
    /*--------------------*/

    private var initialTerritories = ArrayList<SwitchItem>()
    /**
     * Written only by createItems; the UI observes the read-only items view below.
     */
    private val _items = MutableLiveData<BaseObjectModel>()
    val items: LiveData<BaseObjectModel> = _items

    /**
     * On failure the error is only logged: nothing is posted, and initialTerritories keeps
     * whatever the previous load left in it.
     */
    fun updateElements(isOnBoarding: Boolean, onBoardingPrincipal: String) {
        getOthersScreenDataUseCase.execute()
            .mapWithMapper(mapper)
            .subscribe({
                createItems(
                    isOnBoarding,
                    onBoardingPrincipal,
                    it.principal,
                    it.others,
                    it.legacySubs,
                    it.othersOnBoarding,
                    it.disabledOnBoarding
                )
            }, {
                Timber.e("getOthersScreenData failed => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    // Build the item list
    private fun createItems(
        isOnBoarding: Boolean,
        onBoardingPrincipal: String,
        mainPrincipal: String,
        otherTerritories: List<String>,
        legacyTerritories: List<String>,
        onBoardingOthers: List<String>,
        disabledOthersOnBoarding: List<String>
    ) {
        // The principal territory is left out of the list of others
        val principalTag = if (!isOnBoarding) mainPrincipal else onBoardingPrincipal
        // During onboarding the selection comes from onboarding data; otherwise it comes from the
        // saved other territories.
        val othersTags = if (isOnBoarding) onBoardingOthers else otherTerritories
        val items = arrayListOf<Any>()
        items.apply {
            add(SwitchGroupTitle(R.string.ocean_atlantique, isOnBoarding))
            // Each group restarts index at 1 and passes a fixed group size as the last argument.
            // If the principal is in the group, the numbering skips it but the size stays the
            // same: with principal Guyane, Guadeloupe gets 1, Martinique 2 and Saint-Pierre et
            // Miquelon 3, each with size 4.
            var index = 1
            // The principal tag is turned into a territory name so it can be compared with these
            // labels; the matching territory is simply not added.
            if (getTerritoryNameFromTag(principalTag) != "Guadeloupe") {
                add(
                    SwitchItem("Guadeloupe", false, false, isOnBoarding, index, 4)
                )
                index++
            }
            if (getTerritoryNameFromTag(principalTag) != "Guyane") {
                add(
                    SwitchItem("Guyane", false, false, isOnBoarding, index, 4)
                )
                index++
            }
            if (getTerritoryNameFromTag(principalTag) != "Martinique") {
                add(
                    SwitchItem("Martinique", false, false, isOnBoarding, index, 4)
                )
                index++
            }
            if (getTerritoryNameFromTag(principalTag) != "Saint-Pierre et Miquelon") {
                add(
                    SwitchItem("Saint-Pierre et Miquelon", false, false, isOnBoarding, index, 4)
                )
            }

            add(SwitchGroupTitle(R.string.ocean_indien, isOnBoarding))
            index = 1
            if (getTerritoryNameFromTag(principalTag) != "Mayotte") {
                add(
                    SwitchItem("Mayotte", false, false, isOnBoarding, index, 2)
                )
                index++
            }
            if (getTerritoryNameFromTag(principalTag) != "La Réunion") {
                add(
                    SwitchItem("La Réunion", false, false, isOnBoarding, index, 2)
                )
            }

            add(SwitchGroupTitle(R.string.ocean_pacifique, isOnBoarding))
            index = 1
            if (getTerritoryNameFromTag(principalTag) != "Nouvelle-Calédonie") {
                add(
                    SwitchItem("Nouvelle-Calédonie", false, false, isOnBoarding, index, 3)
                )
                index++
            }
            if (getTerritoryNameFromTag(principalTag) != "Polynésie") {
                add(
                    SwitchItem("Polynésie", false, false, isOnBoarding, index, 3)
                )
                index++
            }
            if (getTerritoryNameFromTag(principalTag) != "Wallis et Futuna") {
                add(
                    SwitchItem("Wallis et Futuna", false, false, isOnBoarding, index, 3)
                )
            }

            // When the portal is the principal, both its group title and its switch are left out,
            // so that group disappears entirely.
            if (getTerritoryNameFromTag(principalTag) != "Portail Outre-mer la 1ère") {
                add(SwitchGroupTitle(R.string.all_outre_mer, isOnBoarding))
                add(
                    SwitchItem(
                        "Portail Outre-mer la 1ère",
                        false,
                        false,
                        isOnBoarding,
                        1,
                        1
                    )
                )
            }
        }
        // Every switch is built switched off, so only the passes below can turn one on.
        if (!isOnBoarding) {
            // Set others selected
            items.map {
                // Labels are turned into tags here because othersTags holds tags.
                if (it is SwitchItem && othersTags.contains(getTagFromTerritoryName(it.label))
                ) {
                    it.isActivated = true
                }
            }
        } else {
            // Activate only others which were not disabled by user
            if (disabledOthersOnBoarding.isNotEmpty()) {
                // Here the comparison uses labels, not tags, because the disabled list stores
                // labels (see getOnBoardingSelectedTerritories). When that list is empty, this
                // pass is skipped and all switches stay off.
                items.map {
                    if (it is SwitchItem) {
                        it.isActivated = !disabledOthersOnBoarding.contains(it.label)
                    }
                }
            }
            // No others selected but legacy territories are available
            if (othersTags.isEmpty() && legacyTerritories.isNotEmpty()) {
                // This pass runs after the disabled pass and only turns switches on, so a legacy
                // territory ends up on even if its label is in the disabled list.
                items.map {
                    if (it is SwitchItem && legacyTerritories.contains(getTagFromTerritoryName(it.label))
                    ) {
                        it.isActivated = true
                    }
                }
            }
        }
        initialTerritories.clear()
        // The copies are separate SwitchItem instances, so changing isActivated on the posted
        // items does not change this baseline, which the save methods compare against.
        items.map {
            if (it is SwitchItem) {
                initialTerritories.add(
                    SwitchItem(
                        it.label,
                        it.isActivated,
                        it.isPrincipal,
                        it.isOnBoarding,
                        it.index,
                        it.itemCount
                    )
                )
            }
        }
        // postValue can be called from any thread, so the subscriber's thread does not matter
        // here.
        _items.postValue(BaseObjectModel(items))
    }

    fun updateOtherTerritories(otherTerritories: List<SwitchItem>) {
        // Nothing was loaded, so there is no selection to save
        if (initialTerritories.isEmpty()) return
        // Each snapshot entry is paired with the submitted switch at the same position, so a
        // shorter submitted list throws an IndexOutOfBoundsException.
        initialTerritories.mapIndexed { index, switchItem ->
            if (switchItem.isActivated && !otherTerritories[index].isActivated)
                // A switch turned off since loading has its push tag removed from the Airship
                // channel; unchanged switches are left alone.
                airship.channel.editTags()
                    .removeTag(getPushTagFromLabel(switchItem.label)).apply()
            if (!switchItem.isActivated && otherTerritories[index].isActivated)
                // A switch turned on since loading has its push tag added.
                airship.channel.editTags()
                    .addTag(getPushTagFromLabel(switchItem.label)).apply()
        }
        val territories = arrayListOf<String>()
        val tagsList = arrayListOf<String>()
        otherTerritories.map {
            if (it.isActivated) {
                tagsList.add(it.label)
            }
        }
        // Sorting is alphabetical by label, then the portal is moved to the end: Portail Outre-mer
        // la 1ère and Wallis et Futuna sort as Portail, Wallis and end up as Wallis, Portail.
        tagsList.sort()
        if (tagsList.contains("Portail Outre-mer la 1ère")) {
            tagsList.remove("Portail Outre-mer la 1ère")
            tagsList.add("Portail Outre-mer la 1ère")
        }
        tagsList.map {
            territories.add(getTagFromTerritoryName(it))
        }

        // Labels have been turned into tags; a failed save is only logged, and the Airship tag
        // changes above are not undone.
        saveOthersUseCase.execute(territories)
            .subscribe({
                Timber.d("Save Others complete")
            }, {
                Timber.e("Save Others failed => ${it.cause}")
            }).disposedBy(compositeDisposable)
    }

    /**
     * Splits the submitted switches into activated labels and disabled labels; the disabled ones
     * stay as labels, which is what createItems compares against on the next load.
     */
    fun getOnBoardingSelectedTerritories(otherTerritories: List<SwitchItem>) {
        val territories = arrayListOf<String>()
        val tagsList = arrayListOf<String>()
        val disabledList = arrayListOf<String>()
        otherTerritories.map {
            if (it.isActivated) tagsList.add(it.label)
            else disabledList.add(it.label)
        }
        tagsList.sort()
        if (tagsList.contains("Portail Outre-mer la 1ère")) {
            tagsList.remove("Portail Outre-mer la 1ère")
            tagsList.add("Portail Outre-mer la 1ère")
        }
        // Collect territories that were initially inactive and are now activated
        val othersDisabledByBoarding = arrayListOf<String>()
        // This uses the same positional pairing with the snapshot as updateOtherTerritories, so
        // the submitted list must keep the order of the posted items.
        initialTerritories.mapIndexed { index, switchItem ->
            if (!switchItem.isActivated && otherTerritories[index].isActivated) {
                othersDisabledByBoarding.add(getTagFromTerritoryName(switchItem.label))
            }
        }
        tagsList.map {
            // The Olympic Games entry maps to a fixed sport tag
            if (it == "Jeux Olympiques 2024") territories.add("sport/jeux-olympiques")
            else territories.add(getTagFromTerritoryName(it))
        }
        // Sends the ordered selected tags, the tags turned on since loading and the disabled
        // labels; failure is only logged.
        updateOnBoardingOthersUseCase.execute(
            OnBoardingOthersScreenDataEntity(
                territories,
                othersDisabledByBoarding,
                disabledList
            )
        ).subscribe({
            Timber.d("Update OnBoarding Others complete")
        }, {
            Timber.e("Update OnBoarding Others failed => ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    /**
     * Passes the activity to the Didomi SDK so it can show its consent interface.
     */
    fun setupDidomi(activity: BaseActivity) {
        didomi.setupUI(activity)
    }

    fun trackVisibility(isOnBoarding: Boolean) {
        var hit = Hit(PianoHitEnum.OTHER_TERRITORIES_VISIBILITY, tag)
        // The onboarding screen sends its own hit type; both use the territory tag read in init.
        if (isOnBoarding) hit = Hit(PianoHitEnum.OTHER_TERRITORIES_VISIBILITY_ONBOARDING, tag)
        trackingUseCase.execute(hit).subscribe({
            Timber.e("TRACKING PRINCIPAL ONBOARDING SUCCESS")
        }, {
            Timber.e("TRACKING PRINCIPAL ONBOARDING ERROR = ${it.cause}")
        }).disposedBy(compositeDisposable)
    }
}
