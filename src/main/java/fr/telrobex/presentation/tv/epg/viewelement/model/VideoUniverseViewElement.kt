/*
 * Groups slider items under a title and category position; only isVisibilityTracked can change
 * after construction.
 */
package fr.telrobex.presentation.tv.epg.viewelement.model

data class VideoUniverseViewElement(
    val title: String?,
    val categoryIndex: Int,
    val categoryCount: Int,
    val fromDirect: Boolean = false,
    val sliderItems: List<VideoItemViewElement> = listOf(),
    var isVisibilityTracked: Boolean = false
)
