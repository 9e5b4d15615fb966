/*
 * Room entity for one stored hit: the hit's JSON, plus fields kept as separate columns for lookup.
 * Its id stays null until Room generates it on insert.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HitRequest(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,

    val cmsVI: String,
    val authResponseType: String,
    val rank: Int = 1,
    val serializedHit: String,
    // Horodatage de création en secondes
    val creationTS: Long = System.currentTimeMillis() / 1000
)
