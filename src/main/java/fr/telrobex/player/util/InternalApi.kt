package fr.telrobex.player.util

/**
 * Marks the library's internal classes: they are public for the library's own packages, not for
 * the apps that embed the player.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class InternalApi
