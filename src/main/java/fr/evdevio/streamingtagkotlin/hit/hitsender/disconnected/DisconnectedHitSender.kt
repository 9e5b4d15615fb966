/*
 * Keeps hits on the device instead of sending them. Each call to sendHit serialises the hit to
 * JSON and inserts it as a HitRequest row through the Room DAO, on an IO coroutine. The call
 * returns before the insert finishes, so errors reach the caller only later, through onError.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected

import android.util.Log
import androidx.room.Room
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.hitsender.HitSender
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.dao.HitRequestDao
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DisconnectedHitSender : HitSender {

    companion object {
        const val LOG_TAG = "DISCO_HIT_SENDER"
    }

    /**
     * The Room database "tag-database" is built when the sender is constructed, using the context
     * held by ContextHolder.
     */
    private val db = Room
        .databaseBuilder(ContextHolder.context, TagDatabase::class.java, "tag-database")
        .build()

    var hitRequestDao = db.hitRequestDao()

    override fun sendHit(hit: Hit, onError: (exception: Exception) -> Unit) {
        // The DAO insert is blocking, and Room rejects queries on the main thread by default, so
        // the work runs on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.d(LOG_TAG, "Register disconnected hit ${hit.buildUrl()}")
                val hitRequest = HitRequest(
                    cmsVI = hit.authResponse.cmsVI,
                    authResponseType = hit.authResponse.responseType.toString(),
                    rank = hit.rank,
                    serializedHit = Json.encodeToString(hit)
                )
                hitRequestDao.insert(hitRequest)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "Impossible to register the disconnected hit ${hit.buildUrl()}. Reason : $e")
                // onError runs on an IO thread, not on the thread that called sendHit.
                onError(e)
            }
        }
    }
}
