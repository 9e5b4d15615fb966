/*
 * Holds an audio flag, a label and an index; only the index can be reassigned.
 */
package fr.telrobex.presentation.model.video

data class ShowMoreModel(
    val isAudio: Boolean,
    val label: String,
    var index: Int,
)
