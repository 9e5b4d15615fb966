/*
 * Holds one video favorite; only id has a default, -1, so title, type and the nullable fields must
 * be passed.
 */
package fr.telrobex.domain.entities.favorites

data class FavoriteVideoEntity(
    val id: Int = -1,
    val title : String,
    val type : String,
    val imageUrl: String?,
    val category : String?,
    val programLabel : String?,
    val description : String?,
    val programPath : String?,
    val idFactory : String?
)
