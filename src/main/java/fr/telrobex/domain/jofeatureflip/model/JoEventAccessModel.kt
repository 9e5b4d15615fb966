/*
 * Pairs a URL path with a tag label, built by JoEventAccessUseCaseImpl.
 */
package fr.telrobex.domain.jofeatureflip.model

data class JoEventAccessModel(val url: String, val tag: String)
