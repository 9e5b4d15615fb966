/*
 * Groups a program path string with a base URL string as one input value.
 */
package fr.telrobex.domain.entities.video

data class GetProgramReplaysInputEntity(
    val programPath: String,
    val baseUrl: String
)
