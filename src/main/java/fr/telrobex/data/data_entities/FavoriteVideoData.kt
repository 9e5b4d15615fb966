package fr.telrobex.data.data_entities

/**
 * id defaults to -1 when omitted; title and type must be supplied non-null.
 */
data class FavoriteVideoData(

    var id: Int = -1,

    var title: String,

    var type: String,

    val imageUrl: String?,

    var category: String?,

    var programLabel: String?,

    var description: String?,

    var programPath: String?,

    var idFactory: String?
)
