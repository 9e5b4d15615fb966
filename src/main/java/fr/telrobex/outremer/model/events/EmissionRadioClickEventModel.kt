/*
 * Carries one AudioItemModel and an integer position as a single immutable value.
 */
package fr.telrobex.outremer.model.events

import fr.telrobex.outremer.model.radio.AudioItemModel

data class EmissionRadioClickEventModel(
        val emission: AudioItemModel,
        val position: Int
)
