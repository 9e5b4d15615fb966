/*
 * Defines the closed set of radio-screen actions, so a `when` over them can cover every case
 * without an else branch.
 */
package fr.telrobex.presentation.radio.viewstate

import fr.telrobex.presentation.model.events.EmissionRadioClickEventModel

sealed class RadioScreenAction {
    object DisplayDirectRadio : RadioScreenAction()
    data class DisplayPodcastDetails(val emissionRadioClickEventModel: EmissionRadioClickEventModel) : RadioScreenAction()
    data class OnImpressionOccurred(val label: String) : RadioScreenAction()
}
