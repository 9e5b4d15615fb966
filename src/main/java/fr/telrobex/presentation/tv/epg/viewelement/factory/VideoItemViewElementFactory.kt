/*
 * Contract for turning video items into slider elements or carousel elements. The injected
 * implementation decides which item types are kept.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory

import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoItemViewElement

interface VideoItemViewElementFactory {
    fun generateVideoItemViewElement(videoItemEntityList: List<VideoItemEntity>): List<VideoItemViewElement>
    fun generateCarouselViewElement(videoItemEntityList: List<VideoItemEntity>): List<VideoItemViewElement.CarouselViewElement>
}
