/*
 * Runs as a WorkManager job that forwards its "territory_key" input to an explicit broadcast for
 * ProgramReminderNotificationReceiver, which receives it as "territory_extra".
 */
package fr.telrobex.outremer.tv.worker

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import fr.telrobex.outremer.tv.broadcast.ProgramReminderNotificationReceiver

class ReminderNotificationWorker(private val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    override fun doWork(): Result {
        // If the key is absent, getString returns null and the broadcast still goes out with a
        // null extra.
        val territory = inputData.getString("territory_key")
        val notificationIntent = Intent(context, ProgramReminderNotificationReceiver::class.java)
        notificationIntent.putExtra("territory_extra", territory)
        context.sendBroadcast(notificationIntent)
        return Result.success()
    }
}
