package fr.telrobex.player.core.error

/**
 * Problems that are reported without stopping the playback. Like FtvPlayerError, each entry
 * carries its code.
 */
enum class FtvPlayerWarning(@JvmField var code: Int)
