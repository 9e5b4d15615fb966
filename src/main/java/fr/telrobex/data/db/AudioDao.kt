/*
 * Declares blocking Room queries over the favoriteAudio table, looked up and deleted by podcastId;
 * RoomFavoriteAudioCache calls it with rows it has already mapped from domain entities.
 */
package fr.telrobex.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.telrobex.data.data_entities.FavoriteAudioData

@Dao
interface AudioDao {

    /**
     * REPLACE deletes any existing row that clashes on a unique key and then inserts, so saving
     * again overwrites instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllAudioFavorites(favoriteAudio: List<FavoriteAudioData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAudioFavorite(favorite: FavoriteAudioData)

    /**
     * Room finds the row by the primary key of the passed object; its other fields are not
     * compared.
     */
    @Delete
    fun removeAudioFavorite(favorite: FavoriteAudioData)

    @Query("DELETE FROM favoriteAudio WHERE podcastId = :podcastId")
    fun removeAudioFavoriteById(podcastId: String)

    @Query("SELECT * FROM favoriteAudio WHERE podcastId = :podcastId")
    fun getAudioFavorite(podcastId: String): FavoriteAudioData?

    @Query("SELECT * FROM favoriteAudio")
    fun getAudioFavorites(): List<FavoriteAudioData>

    /**
     * The pattern is used exactly as given, so callers add their own % wildcards.
     */
    @Query("SELECT * FROM favoriteAudio WHERE podcastTitle LIKE :query OR categoryName LIKE :query OR channel LIKE :query")
    fun searchAudioFavorite(query: String): List<FavoriteAudioData>

    @Query("DELETE FROM favoriteAudio")
    fun clearAudioFavorites()
}
