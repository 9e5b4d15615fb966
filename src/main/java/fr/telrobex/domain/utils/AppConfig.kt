/*
 * Global mutable navigation state, shared by every caller without synchronization.
 */
package fr.telrobex.domain.utils

object AppConfig {
    var fromHP = false

    var originPage: String? = ""
    var originPageType: String? = ""
}
