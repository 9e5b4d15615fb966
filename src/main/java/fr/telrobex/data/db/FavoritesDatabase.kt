/*
 * Room database holding both favorite tables at schema version 2, with one generated DAO for each
 * table.
 */
package fr.telrobex.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import fr.telrobex.data.data_entities.FavoriteAudioData
import fr.telrobex.data.data_entities.FavoriteVideoData

@Database(entities = [FavoriteVideoData::class, FavoriteAudioData::class], version = 2, exportSchema = false)
abstract class FavoritesDatabase : RoomDatabase() {
    abstract val videoDao: VideoDao
    abstract val audioDao: AudioDao
}
