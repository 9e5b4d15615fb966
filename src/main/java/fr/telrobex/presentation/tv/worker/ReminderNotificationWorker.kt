/*
 * Turns a scheduled WorkManager job into an explicit broadcast to
 * ProgramReminderNotificationReceiver, forwarding the job's "territory_key" input as the
 * "territory_extra" extra so the receiver can build the reminder.
 */
package fr.telrobex.presentation.tv.worker

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import fr.telrobex.presentation.tv.broadcast.ProgramReminderNotificationReceiver

class ReminderNotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        val territory = inputData.getString("territory_key")
        context.sendBroadcast(
            Intent(context, ProgramReminderNotificationReceiver::class.java)
                .apply {
                    putExtra("territory_extra", territory)
                },
        )
        // Success is returned as soon as the broadcast is sent, so WorkManager does not retry this
        // job.
        return Result.success()
    }
}
