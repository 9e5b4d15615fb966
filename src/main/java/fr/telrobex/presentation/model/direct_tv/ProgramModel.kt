/*
 * Holds one program's data in an immutable data class. Every field except territory is nullable,
 * so readers must handle missing values, and equality compares all fourteen properties.
 */
package fr.telrobex.presentation.model.direct_tv

data class ProgramModel(
        val programID: Int?,
        val title: String?,
        val programTitle: String?,
        val description: String?,
        val category: String?,
        val broadcastBeginDate: Long?,
        val broadcastEndDate: Long?,
        val duration: Int?,
        val image16_9: String?,
        val image_3x4: String?,
        val si_id: String?,
        val programPath: String?,
        val nbEpisodes: Int?,
        val territory: String
)
