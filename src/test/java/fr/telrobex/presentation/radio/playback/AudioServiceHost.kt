package fr.telrobex.presentation.radio.playback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import androidx.startup.InitializationProvider
import fr.telrobex.MediaSessionService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the system does for AudioService's clients: the manifest's start-up provider (WorkManager) made
 * at process start, the media session service, and the service created and bound when a MediaBrowser
 * connects to it.
 */
fun hostAudioService(app: Application): AudioService {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    MediaSessionService.install(app)
    val service = Robolectric.buildService(AudioService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, AudioService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
    )
    return service
}
