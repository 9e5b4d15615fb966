/*
 * Groups program and tag strings with an integral flag, and all three must be given.
 */
package fr.telrobex.outremer.model.deeplink

data class DeepLinkProgramModel(val program: String, val tag: String, val isIntegral: Boolean)
