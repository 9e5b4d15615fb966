/*
 * Describes one program entry; every field is nullable, so consumers must handle any value being
 * absent, including the ID, dates and duration.
 */
package fr.telrobex.domain.entities.direct_tv

data class ProgramEntity(
    val programID: Int?,
    val title: String?,
    val programTitle: String?,
    val description: String?,
    val category: String?,
    val broadcastBeginDate: Long?,
    val broadcastEndDate: Long?,
    val duration: Int?,
    val image16_9: String?,
    val image_carre: String?,
    val si_id: String?,
    val programPath: String?,
    val nbEpisodes: Int?
)
