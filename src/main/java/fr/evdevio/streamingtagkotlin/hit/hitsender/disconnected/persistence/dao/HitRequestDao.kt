/*
 * Room DAO over the hitrequest table of stored hits. Queries return whole rows, inserts add rows
 * with generated ids, and deletes remove rows matched by primary key. Every method blocks.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest

@Dao
interface HitRequestDao {

    @Query("SELECT * FROM hitrequest")
    fun getAll(): List<HitRequest>

    @Query("SELECT * FROM hitrequest WHERE id IN (:ids)")
    fun loadAllByIds(ids: IntArray): List<HitRequest>

    /**
     * cmsvi matches the cmsVI column, since SQLite column names are case-insensitive.
     */
    @Query("SELECT * FROM hitrequest WHERE cmsvi = (:cmsVI)")
    fun findByCmsVI(cmsVI: String): List<HitRequest>

    @Insert
    fun insert(user: HitRequest)

    @Insert
    fun insertAll(vararg users: HitRequest)

    @Delete
    fun delete(hitRequest: HitRequest)

    @Delete
    fun delete(hitRequests: List<HitRequest>)
}
