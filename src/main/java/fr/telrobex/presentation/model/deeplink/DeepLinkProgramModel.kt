/*
 * Immutable value carrying a program string, a tag and an isIntegral flag.
 */
package fr.telrobex.presentation.model.deeplink

data class DeepLinkProgramModel(val program: String, val tag: String, val isIntegral: Boolean)
