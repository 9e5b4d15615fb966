/*
 * Gson model of a feature's nullable list of exclusion strings.
 */
package fr.telrobex.data.remoteconfig.model

data class ExclusionEntity(val exclusions: List<String>?)
