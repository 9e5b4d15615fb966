/*
 * Converts ProgramModel entries into grid cells for the program guide. Each cell gets the start
 * hour, a title with fallbacks, the 3x4 image or an empty string, one combined
 * category-and-minutes label, and a local-video tag flag. The flag depends only on substrings of
 * the program path and on the episode count.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory

import fr.telrobex.domain.utils.DateUtils
import fr.telrobex.outremer.model.direct_tv.ProgramModel
import fr.telrobex.outremer.tv.epg.viewelement.model.ProgramViewElement
import javax.inject.Inject

class ProgramViewElementFactory @Inject constructor() {

    companion object {
        private const val PATH_1ERE_PREFIX = "la1ere"
        private const val PATH_FRANCE_O_PREFIX = "france-o"
    }

    /**
     * One element per model, in the same order.
     */
    fun generateGridProgramViewElement(programModelList: List<ProgramModel>): List<ProgramViewElement> {
        return programModelList.map { generateProgramViewElement(it) }
    }

    /**
     * The tag shows when the path contains "la1ere" and nbEpisodes is null or non-zero, or
     * whenever the path contains "france-o". For example, an "la1ere" path with nbEpisodes 0 gives
     * false.
     */
    fun generateProgramViewElement(programModel: ProgramModel): ProgramViewElement {
        return ProgramViewElement(
            leftText = programModel.broadcastBeginDate?.let { DateUtils.getStartingHour(it) }
                .orEmpty(),
            title = programModel.programTitle ?: programModel.title ?: "",
            image = programModel.image_3x4.orEmpty(),
            categoryAndDuration = getProgramCategoryAndDuration(
                programModel.category, programModel.duration
            ),
            displayLocalVideoTag = ((programModel.nbEpisodes == null || programModel.nbEpisodes != 0)
                    && programModel.programPath?.contains(PATH_1ERE_PREFIX) == true)
                    || programModel.programPath?.contains(PATH_FRANCE_O_PREFIX) == true,
            originalModel = programModel
        )
    }

    /**
     * Duration is in seconds and is cut to whole minutes, e.g. ("Magazine", 3000) gives "Magazine
     * | 50 min", (null, 90) gives "1 min", and (null, null) gives "".
     */
    private fun getProgramCategoryAndDuration(category: String?, duration: Int?): String {
        return if (category == null) {
            if (duration != null) "${duration / 60} min" else ""
        } else {
            if (duration != null) "$category | ${duration / 60} min" else category
        }
    }
}
