package fr.telrobex.data.data_entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every parameter has a default, so a no-argument constructor exists; nullable fields start empty,
 * not null. categoryName and channel are columns the search reads; nothing fills them.
 */
@Entity(tableName = "favoriteAudio")
data class FavoriteAudioData(
    @PrimaryKey
    @ColumnInfo(name = "podcastId")
    var id: String = "",
    @ColumnInfo(name = "podcastTitle")
    var title: String? = "",
    var image: String? = "",
    var description: String? = "",
    var categoryName: String? = null,
    var channel: String? = null,
)
