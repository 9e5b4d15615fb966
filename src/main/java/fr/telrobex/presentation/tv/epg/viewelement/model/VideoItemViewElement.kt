/*
 * Models the video tiles a slider can show as a closed set of three variants, each carrying the
 * same nullable title, image, type and item; one variant also adds integral label, date and
 * duration text.
 */
package fr.telrobex.presentation.tv.epg.viewelement.model

import fr.telrobex.presentation.model.video.VideoItemModel

/**
 * Each subclass calls this constructor with no arguments, so the base fields stay null and reads
 * go through the subclass overrides instead.
 */
sealed class VideoItemViewElement(
    open val title: String? = null,
    open val image: String? = null,
    open val type: String? = null,
    open val item: VideoItemModel? = null,
) {
    data class CarouselViewElement(
        override val title: String? = null,
        override val image: String? = null,
        override val type: String? = null,
        override val item: VideoItemModel? = null,
    ) : VideoItemViewElement()

    data class CollectionOrProgramItemViewElement(
        override val title: String? = null,
        override val image: String? = null,
        override val type: String? = null,
        override val item: VideoItemModel? = null,
    ) : VideoItemViewElement()

    data class IntegralOrVideoOrExtractItemViewElement(
        override val title: String? = null,
        override val image: String? = null,
        override val type: String? = null,
        override val item: VideoItemModel? = null,
        val integralLabel: String? = null,
        val date: String? = null,
        val duration: String? = null,
    ) : VideoItemViewElement()
}
