/*
 * Display data for one program, with remaining time and progress; every field is nullable,
 * including the source ProgramModel.
 */
package fr.telrobex.presentation.tv.epg.viewelement.model

import fr.telrobex.presentation.model.direct_tv.ProgramModel

data class DirectViewElement(
    val startingHour: String?,
    val title: String?,
    val image: String?,
    val category: String?,
    val duration: Int?,
    val remainingTime: String?,
    val progress: Float?,
    val item: ProgramModel?,
)
