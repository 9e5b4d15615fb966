/*
 * Defines the fixed set of color palettes for headline lists. Each variant holds color resource
 * ids for text, background, tag borders and separators.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.annotation.ColorRes
import fr.telrobex.presentation.R

sealed class ArticleHeadlineType(
    @ColorRes val textColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val tagBorderColor: Int,
    @ColorRes val separatorColor: Int
) {
    /**
     * The separator color equals the background color here, so row separators blend into the dark
     * blue background.
     */
    object DarkBlue : ArticleHeadlineType(
        textColor = R.color.white_FFFFFF,
        backgroundColor = R.color.blue_010F3E,
        tagBorderColor = R.color.white_FFFFFF,
        separatorColor = R.color.blue_010F3E
    )

    object Default : ArticleHeadlineType(
        textColor = R.color.black_000000,
        backgroundColor = R.color.white_FFFFFF,
        tagBorderColor = R.color.blue_007A97,
        separatorColor = R.color.gray_C8CACE
    )

}
