package fr.telrobex.data.data_entities

/**
 * Every parameter has a default, so a no-argument constructor exists; nullable fields start empty,
 * not null.
 */
data class FavoriteAudioData(
    var id: String = "",
    var title: String? = "",
    var image: String? = "",
    var description: String? = "",
)
