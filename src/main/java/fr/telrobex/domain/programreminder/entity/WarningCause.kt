/*
 * Causes reported when a program is over, airing now, or starts within two minutes.
 */
package fr.telrobex.domain.programreminder.entity

sealed class WarningCause {
    object AlreadyFinished : WarningCause()
    object IsOnDirect : WarningCause()
    object VerySoon : WarningCause()
}
