/*
 * Room entity for the favoriteVideo table, keyed by programId; category and programLabel are
 * stored in the categoryName and channel columns.
 */
package fr.telrobex.data.data_entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id has a default (-1); every other parameter, nullable or not, must be passed explicitly.
 */
@Entity(tableName = "favoriteVideo")
data class FavoriteVideoData(

    @PrimaryKey
    @ColumnInfo(name = "programId")
    var id: Int = -1,

    @ColumnInfo(name = "programTitle")
    var title: String,

    var type: String,

    val imageUrl: String?,

    @ColumnInfo(name = "categoryName")
    var category: String?,

    @ColumnInfo(name = "channel")
    var programLabel: String?,

    var description: String?,

    var programPath: String?,

    var idFactory: String?
)
