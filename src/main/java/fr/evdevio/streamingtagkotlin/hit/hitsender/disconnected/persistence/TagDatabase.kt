/*
 * Room database with a single table of HitRequest rows, at schema version 1 and with no exported
 * schema.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.dao.HitRequestDao
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest

/**
 * Hits stored while offline.
 */
@Database(entities = [HitRequest::class], version = 1, exportSchema = false)
abstract class TagDatabase : RoomDatabase() {
    /**
     * Room generates this accessor's implementation.
     */
    abstract fun hitRequestDao(): HitRequestDao
}
