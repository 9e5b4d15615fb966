/*
 * Handles a tag click by tracking the label as a tag-click hit and posting the URL, paired with
 * the territory, to the view model.
 */
package fr.telrobex.presentation.home

import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.presentation.home.model.TagUrlModel

class TagScreenCallback(val label: String?, val tagUrl: String?, val viewModel: HomeViewModel) :
    (String) -> Unit {
    /**
     * Each of the two steps is skipped on its own when its value is null.
     */
    override fun invoke(currentTerritory: String) {
        label?.let {
            viewModel.trackClick(
                PianoHitEnum.HP_TAG_CLICK,
                it
            )
        }
        tagUrl?.let {
            viewModel._tagClickedEvent.postValue(
                TagUrlModel(
                    it,
                    currentTerritory
                )
            )
        }
    }
}
