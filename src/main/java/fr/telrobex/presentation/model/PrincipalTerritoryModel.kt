/*
 * Wraps a single principal string in a data class.
 */
package fr.telrobex.presentation.model

data class PrincipalTerritoryModel(val principal: String)
