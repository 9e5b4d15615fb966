/*
 * Groups audio items under a label and theme; isItemVisible is the only mutable field and defaults
 * to false.
 */
package fr.telrobex.presentation.model.radio

import java.util.ArrayList

data class AudioUniverseModel(
    val label: String,
    val theme: String,
    val items: ArrayList<AudioItemModel>,
    var isItemVisible: Boolean = false
)
