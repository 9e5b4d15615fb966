/*
 * Builds the switch list for choosing secondary territories, keeps a snapshot of its starting
 * state, and turns the user's later selection into saved settings and push tag changes. The init
 * block and each public method subscribe to use case streams, and every subscription goes into
 * compositeDisposable. updateElements loads screen data, and createItems turns it into titles and
 * switches, posts them to items and refills initialTerritories. updateOtherTerritories and
 * getOnBoardingSelectedTerritories then compare the caller's list against that snapshot by
 * position, so updateElements must have completed before either is called. trackVisibility sends a
 * visibility hit that carries the current territory read during init.
 */
package fr.telrobex.outremer.modules.other_territories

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
import fr.telrobex.domain.utils.AirshipUtils.getPushTagFromTerritoryName
import fr.telrobex.domain.utils.AirshipUtils.getTagFromTerritoryName
import fr.telrobex.domain.utils.AirshipUtils.getTerritoryNameFromTag
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.domain.utils.mapWithMapper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.base.BaseViewModel
import fr.telrobex.outremer.mappers.OthersScreenDataMapper
import fr.telrobex.outremer.model.BaseObjectModel
import fr.telrobex.outremer.model.SwitchGroupTitle
import fr.telrobex.outremer.model.SwitchItem
import io.didomi.sdk.Didomi
import javax.inject.Inject
import timber.log.Timber

/**
 * Injected; getCurrentUseCase is only used once in init, so it is not kept as a field.
 */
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

    /**
     * Holds currentTerritory from getCurrentUseCase and is sent with every tracking hit; it keeps
     * its initial value until that subscription emits.
     */
    private var tag: String = ""
    /**
     * Copies of the switches as first shown, in display order; the save methods read entry i here
     * against entry i of the caller's list.
     */
    private val initialTerritories = arrayListOf<SwitchItem>()

    /**
     * Runs once per instance; a failure is only logged, leaving tag unchanged.
     */
    init {
        val currentUseCaseObservable = getCurrentUseCase.execute()
        currentUseCaseObservable.subscribe({
            Timber.d("currentUseCase complete")
            tag = it.currentTerritory
        }, {
            Timber.e("currentUseCase failed => ${it.cause}")
        }).disposedBy(compositeDisposable)
    }

    private val _items = MutableLiveData<BaseObjectModel>()
    val items: LiveData<BaseObjectModel>
        get() = _items

    /**
     * isOnBoarding and onBoardingPrincipal are forwarded so createItems can choose which principal
     * and which others to use; a load failure is only logged and posts nothing.
     */
    fun updateElements(isOnBoarding: Boolean, onBoardingPrincipal: String) {
        getOthersScreenDataUseCase.execute().mapWithMapper(mapper).subscribe(
            {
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
                Timber.e("Get Others Screen Data failed => ${it.cause}")
            }
        ).disposedBy(compositeDisposable)
    }

    private fun createItems(
        isOnBoarding: Boolean,
        onBoardingPrincipal: String,
        mainPrincipal: String,
        otherTerritories: List<String>,
        legacyTerritories: List<String>,
        onBoardingOthers: List<String>,
        disabledOthersOnBoarding: List<String>
    ) {
        // During onboarding the principal comes from the caller rather than from stored data,
        // because the user has just picked it.
        val currentMainPrincipal = when (isOnBoarding) {
            false -> mainPrincipal
            true -> onBoardingPrincipal
        }
        val currentOthers = when (isOnBoarding) {
            true -> onBoardingOthers
            false -> otherTerritories
        }

        val items = arrayListOf<BaseObjectModel>()
        // Positions restart at 1 in each ocean group, and the last item of a group takes index
        // without incrementing; itemCount stays fixed per group even when one territory is
        // skipped. Example: with Guyane as principal, Guadeloupe gets 1, Martinique 2 and
        // Saint-Pierre et Miquelon 3, all with itemCount 4.
        var index = 1

        //Ocean Atlantique
        items.add(SwitchGroupTitle(R.string.ocean_atlantique, isOnBoarding))

        // The principal territory is left out of the list, since it cannot also be a secondary
        // choice.
        if (getTerritoryNameFromTag(currentMainPrincipal) != "Guadeloupe") {
            items.add(
                SwitchItem(
                    "Guadeloupe",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = index++,
                    itemCount = 4
                )
            )
        }

        if (getTerritoryNameFromTag(currentMainPrincipal) != "Guyane") {
            items.add(
                SwitchItem(
                    "Guyane",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = index++,
                    itemCount = 4
                )
            )
        }

        if (getTerritoryNameFromTag(currentMainPrincipal) != "Martinique") {
            items.add(
                SwitchItem(
                    "Martinique",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = index++,
                    itemCount = 4
                )
            )
        }

        if (getTerritoryNameFromTag(currentMainPrincipal) != "Saint-Pierre et Miquelon") {
            items.add(
                SwitchItem(
                    "Saint-Pierre et Miquelon",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = index,
                    itemCount = 4
                )
            )
        }


        //Ocean Indien
        index = 1

        items.add(SwitchGroupTitle(R.string.ocean_indien, isOnBoarding))

        if (getTerritoryNameFromTag(currentMainPrincipal) != "Mayotte") {
            items.add(
                SwitchItem(
                    "Mayotte",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = index++,
                    itemCount = 2
                )
            )
        }

        if (getTerritoryNameFromTag(currentMainPrincipal) != "La Réunion") {
            items.add(
                SwitchItem(
                    "La Réunion",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = index,
                    itemCount = 2
                )
            )
        }

        //Ocean Pacifique
        index = 1

        items.add(SwitchGroupTitle(R.string.ocean_pacifique, isOnBoarding))

        if (getTerritoryNameFromTag(currentMainPrincipal) != "Nouvelle-Calédonie") {
            items.add(
                SwitchItem(
                    "Nouvelle-Calédonie",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = index++,
                    itemCount = 3
                )
            )
        }

        if (getTerritoryNameFromTag(currentMainPrincipal) != "Polynésie") {
            items.add(
                SwitchItem(
                    "Polynésie",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = index++,
                    itemCount = 3
                )
            )
        }

        if (getTerritoryNameFromTag(currentMainPrincipal) != "Wallis et Futuna") {
            items.add(
                SwitchItem(
                    "Wallis et Futuna",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = index,
                    itemCount = 3
                )
            )
        }

        // The title for the portal group is added only together with its single switch, so no
        // empty group appears when the portal is the principal.
        if (getTerritoryNameFromTag(currentMainPrincipal) != "Portail Outre-mer la 1ère") {
            items.add(SwitchGroupTitle(R.string.all_outre_mer, isOnBoarding))
            items.add(
                SwitchItem(
                    "Portail Outre-mer la 1ère",
                    false,
                    isPrincipal = false,
                    isOnBoarding = isOnBoarding,
                    index = 1,
                    itemCount = 1
                )
            )
        }


        // Outside onboarding, a switch is on only if its territory's tag is in the stored others;
        // currentOthers holds tags, so names are converted before the test.
        if (!isOnBoarding) {
            items.forEach {
                if (it is SwitchItem) {
                    if (getTagFromTerritoryName(it.territory) in currentOthers)
                        it.isActivated = true
                }
            }
        } else {

            // disabledOthersOnBoarding holds territory names, as written by
            // getOnBoardingSelectedTerritories, so here the name is compared directly; when the
            // list is non-empty, every switch not in it is turned on.
            if (disabledOthersOnBoarding.isNotEmpty())
                items.forEach {
                    if (it is SwitchItem) {
                        it.isActivated = it.territory !in disabledOthersOnBoarding
                    }
                }

            // Only when no onboarding others exist, tags from legacyTerritories turn their
            // switches on; this runs after the step above and can only switch items on, never off.
            if (currentOthers.isEmpty() && legacyTerritories.isNotEmpty())
                items.forEach {
                    if (it is SwitchItem) {
                        if (getTagFromTerritoryName(it.territory) in legacyTerritories)
                            it.isActivated = true
                    }
                }
        }

        // Create initial territories
        initialTerritories.clear()
        // New SwitchItem objects are built because isActivated is mutable and the posted list
        // holds the same instances; copying keeps this snapshot apart from later changes to those
        // items.
        items.forEach { switchItem ->
            if (switchItem is SwitchItem) {
                initialTerritories.add(
                    SwitchItem(switchItem.territory, switchItem.isActivated, switchItem.isPrincipal, switchItem.isOnBoarding, switchItem.index, switchItem.itemCount)
                )
            }
        }

        // postValue lets the update come from whatever thread the subscription calls back on.
        _items.postValue(BaseObjectModel(items = items))
    }


    /**
     * otherTerritories must list the same switches in the same order as initialTerritories and be
     * at least as long, or indexing at i fails.
     */
    fun updateOtherTerritories(otherTerritories: List<SwitchItem>) {
        // Nothing was loaded, so there is no selection to save
        if (initialTerritories.isEmpty()) return
        // Push tags change only for switches whose state differs from the snapshot; each change is
        // applied separately.
        initialTerritories.forEachIndexed { i, historicItem ->
            if (historicItem.isActivated && !otherTerritories[i].isActivated) {
                airship.channel.editTags()
                    .removeTag(getPushTagFromTerritoryName(historicItem.territory)).apply()
            }
            if (!historicItem.isActivated && otherTerritories[i].isActivated) {
                airship.channel.editTags()
                    .addTag(getPushTagFromTerritoryName(historicItem.territory)).apply()
            }
        }

        val realOthers = arrayListOf<String>()
        val blablaOthers = arrayListOf<String>()

        // Names of switched-on territories are gathered first so they can be ordered before
        // conversion to tags.
        otherTerritories.forEach {
            if (it.isActivated)
                blablaOthers.add(it.territory)
        }

        // Plain string order is used, then the portal is moved to the end. Example: Wallis et
        // Futuna, Portail Outre-mer la 1ère and Guyane sort to Guyane, Portail…, Wallis…, and end
        // as Guyane, Wallis et Futuna, Portail Outre-mer la 1ère.
        blablaOthers.sort()

        if (blablaOthers.contains("Portail Outre-mer la 1ère")) {
            blablaOthers.remove("Portail Outre-mer la 1ère")
            blablaOthers.add("Portail Outre-mer la 1ère")
        }

        blablaOthers.forEach {
            realOthers.add(getTagFromTerritoryName(it))
        }

        // The ordered tag list is saved; a failure is only logged, and the push tag edits above
        // are not undone.
        val steup = saveOthersUseCase.execute(realOthers)

        steup.subscribe(
            { Timber.d("Save Others complete") },
            { Timber.e("Save Others failed => ${it.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Returns nothing; the selection is saved through updateOnBoardingOthersUseCase as three
     * lists, selected tags, newly enabled tags and unselected names.
     */
    fun getOnBoardingSelectedTerritories(otherTerritories: List<SwitchItem>) {

        val allSelected = arrayListOf<String>()
        val blablaOthers = arrayListOf<String>()
        // Holds territory names, not tags, matching how createItems reads disabledOnBoarding on
        // the next load.
        val unselected = arrayListOf<String>()

        otherTerritories.forEach {
            if (it.isActivated)
                blablaOthers.add(it.territory)
            else unselected.add(it.territory)
        }

        blablaOthers.sort()

        if (blablaOthers.contains("Portail Outre-mer la 1ère")) {
            blablaOthers.remove("Portail Outre-mer la 1ère")
            blablaOthers.add("Portail Outre-mer la 1ère")
        }

        // Only switches turned on since the snapshot are listed; switches turned off are not
        // recorded here. If no snapshot was loaded, this list stays empty while the other two are
        // still filled.
        val pushSelected = arrayListOf<String>()

        initialTerritories.forEachIndexed { i, historicItem ->
            if (!historicItem.isActivated && otherTerritories[i].isActivated) {
                pushSelected.add(getTagFromTerritoryName(historicItem.territory))
            }
        }

        blablaOthers.forEach {
            allSelected.add(getTagFromTerritoryName(it))
        }


        val steup = updateOnBoardingOthersUseCase.execute(
            OnBoardingOthersScreenDataEntity(
                territoriesOnBoarding = allSelected,
                pushTerritoriesOnBoarding = pushSelected,
                disabledOnBoarding = unselected
            )
        )

        steup.subscribe(
            { Timber.d("Update OnBoarding Others complete") },
            { Timber.e("Update OnBoarding Others failed => ${it.cause}") })
            .disposedBy(compositeDisposable)
    }

    /**
     * Hands the activity to Didomi for its consent UI.
     */
    fun setupDidomi(activity: BaseActivity) {
        didomi.setupUI(activity)
    }

    fun trackVisibility(isOnBoarding: Boolean) {
        // The hit type depends on onboarding, and both carry tag as read during init.
        val trackingParams = if (isOnBoarding) Hit(PianoHitEnum.OTHER_TERRITORIES_VISIBILITY_ONBOARDING, tag)
        else Hit(PianoHitEnum.OTHER_TERRITORIES_VISIBILITY, tag)
        val tracking = trackingUseCase.execute(trackingParams)
        tracking.subscribe(
            {
                Timber.e("TRACKING PRINCIPAL ONBOARDING SUCCESS")
            },
            {
                Timber.e("TRACKING PRINCIPAL ONBOARDING ERROR = ${it.cause}")
            }
        ).disposedBy(compositeDisposable)
    }
}
