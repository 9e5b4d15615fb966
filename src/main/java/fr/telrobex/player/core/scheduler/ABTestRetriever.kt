/*
 * Declares a suspending call returning enabled A/B tests as strings.
 */
package fr.telrobex.player.core.scheduler

interface ABTestRetriever {
    suspend fun retrieve(): List<String>
}
