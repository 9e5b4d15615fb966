/*
 * Wraps a mutable ArrayList of audio universes, so any holder can change its contents in place.
 */
package fr.telrobex.presentation.model.radio

import java.util.ArrayList

data class AudioUniverseListModel(
    val audioUniverseList : ArrayList<AudioUniverseModel>
)
