/*
 * Holds display values for one program next to its ProgramModel; every field, including that
 * model, is nullable.
 */
package fr.telrobex.outremer.tv.epg.viewelement.model

import fr.telrobex.outremer.model.direct_tv.ProgramModel

data class DirectViewElement(
    val startingHour: String?,
    val title: String?,
    val image: String?,
    val category: String?,
    val duration: Int?,
    val remainingTime: String?,
    val progress: Float?,
    val item: ProgramModel?
)
