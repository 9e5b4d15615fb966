/*
 * Holds one carousel block's position among categories and its slider items; isVisibilityTracked
 * is the only var, so it can change after construction.
 */
package fr.telrobex.outremer.tv.epg.viewelement.model

data class CarouselBlocViewElement(
    val categoryIndex: Int,
    val categoryCount: Int,
    val fromDirect: Boolean = false,
    val sliderItems: List<VideoItemViewElement.CarouselViewElement> = emptyList(),
    var isVisibilityTracked: Boolean = false
)
