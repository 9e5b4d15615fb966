/*
 * Carries two principal strings as a pair, the old value first and the new one second, in
 * constructor order.
 */
package fr.telrobex.domain.entities.user_data

data class OldNewPrincipalEntity(val oldPrincipal: String, val newPrincipal: String)
