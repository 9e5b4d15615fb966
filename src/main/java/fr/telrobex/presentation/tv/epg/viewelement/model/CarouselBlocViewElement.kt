/*
 * Carousel row model holding its category position, a source flag and slider items; the defaults
 * give an empty, untracked row.
 */
package fr.telrobex.presentation.tv.epg.viewelement.model

data class CarouselBlocViewElement(
    val categoryIndex: Int,
    val categoryCount: Int,
    val fromDirect: Boolean = false,
    val sliderItems: List<VideoItemViewElement.CarouselViewElement> = listOf(),
    var isVisibilityTracked: Boolean = false,
)
