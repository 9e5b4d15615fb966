package fr.telrobex.player.core.scheduler

import android.content.Context

/**
 * Builds the scheduler that prepares each media.
 */
interface SchedulerFactory {
    fun createScheduler(context: Context): Scheduler
}
