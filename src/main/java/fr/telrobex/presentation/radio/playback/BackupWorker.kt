package fr.telrobex.presentation.radio.playback

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Enqueued by AudioService on API 31 and later, where a foreground service may not be started from
 * the player notification callback: starts the service from WorkManager so that it keeps running
 * once its clients unbind.
 */
class BackupWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        applicationContext.startService(Intent(applicationContext, AudioService::class.java))
        return Result.success()
    }
}
