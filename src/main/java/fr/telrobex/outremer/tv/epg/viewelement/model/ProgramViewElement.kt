/*
 * Holds non-null display strings for one program, with category and duration in one field, plus a
 * clickability flag and the ProgramModel.
 */
package fr.telrobex.outremer.tv.epg.viewelement.model

import fr.telrobex.outremer.model.direct_tv.ProgramModel

data class ProgramViewElement(
    val startingHour: String,
    val title: String,
    val image: String,
    val categoryAndDuration: String,
    val isClickable: Boolean,
    val item: ProgramModel
)
