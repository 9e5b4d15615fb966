/*
 * Flattens the program grid response into ProgramEntity values, one per item in order, with
 * program fields taken from the nested program.
 */
package fr.telrobex.data.programgrid.mapper

import fr.telrobex.data.data_entities.direct.Image
import fr.telrobex.data.programgrid.model.ProgramGridModel
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.direct_tv.ProgramEntity

import javax.inject.Inject

open class ProgramGridMapper @Inject constructor() :
    Mapper<ProgramGridModel, List<ProgramEntity>>() {

    override fun mapFrom(from: ProgramGridModel): List<ProgramEntity> {
        // Null items gives an empty list, and a null program or category nulls only those fields
        // while keeping the item.
        return from.items?.map {
            ProgramEntity(
                it.program?.id,
                it.title,
                it.program?.label,
                it.description,
                it.category?.label,
                it.broadcastBeginDate,
                it.broadcastEndDate,
                it.duration,
                mapImage(it.images),
                mapImageCarre(it.program?.images),
                it.siId,
                it.program?.programPath,
                it.program?.integralCounter
            )
        } ?: emptyList()
    }

    /**
     * Returns the w400 URL of the first image tagged vignette_16x9, or null when none matches or
     * urls is absent.
     */
    private fun mapImage(images: List<Image>?): String? {
        return images
            ?.firstOrNull { it.type == "vignette_16x9" }
            ?.urls
            ?.w400
    }

    /**
     * Same lookup on the program's images, for vignette_3x4 at w800.
     */
    private fun mapImageCarre(images: List<Image>?): String? {
        return images
            ?.firstOrNull { it.type == "vignette_3x4" }
            ?.urls
            ?.w800
    }
}
