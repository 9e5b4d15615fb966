/*
 * Declares blocking Room queries over the favoriteVideo table, looked up and deleted by the Int
 * programId; RoomFavoriteVideoCache calls it and handles mapping and threading.
 */
package fr.telrobex.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.telrobex.data.data_entities.FavoriteVideoData

@Dao
interface VideoDao {

    /**
     * REPLACE overwrites a row that clashes on a unique key, so saving the same favorite again
     * leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllVideoFavorites(favoriteVideo: List<FavoriteVideoData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveVideoProgram(favorite: FavoriteVideoData)

    /**
     * Room deletes by the primary key of the passed row.
     */
    @Delete
    fun removeFavoriteProgram(favorite: FavoriteVideoData)

    @Query("DELETE FROM favoriteVideo WHERE programId = :programId")
    fun removeFavoriteProgramById(programId: Int)

    @Query("SELECT * FROM favoriteVideo WHERE programId = :programId")
    fun getVideoFavorite(programId: Int): FavoriteVideoData?

    @Query("SELECT * FROM favoriteVideo")
    fun getVideoFavorites(): List<FavoriteVideoData>

    /**
     * One caller-built LIKE pattern is tested against title, category and channel.
     */
    @Query("SELECT * FROM favoriteVideo WHERE programTitle LIKE :query OR categoryName LIKE :query OR channel LIKE :query")
    fun searchVideoFavorite(query: String): List<FavoriteVideoData>

    @Query("DELETE FROM favoriteVideo")
    fun clearVideoFavorites()
}
