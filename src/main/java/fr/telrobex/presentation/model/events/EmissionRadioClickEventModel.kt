/*
 * Immutable value pairing a clicked audio item with its list position.
 */
package fr.telrobex.presentation.model.events

import fr.telrobex.presentation.model.radio.AudioItemModel

data class EmissionRadioClickEventModel(val emission: AudioItemModel, val position: Int)
