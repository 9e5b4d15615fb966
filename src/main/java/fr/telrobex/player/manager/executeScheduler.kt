/*
 * Runs the scheduler with the manager's media and consent, or returns null without running it when
 * ftvMedia is null.
 */
package fr.telrobex.player.manager

import fr.telrobex.player.core.scheduler.Scheduler

internal suspend fun executeScheduler(manager: FtvPlayerManager): Scheduler.Result? =
    manager.ftvMedia?.let { manager.scheduler.execute(it, manager.ftvConsent) }
