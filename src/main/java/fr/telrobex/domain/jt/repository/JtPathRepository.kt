/*
 * Maps a territory to the program path that JTUseCase loads replays for, or returns null.
 */
package fr.telrobex.domain.jt.repository

interface JtPathRepository {
    fun getJtPathByTerritory(territory: String): String?
}
