/*
 * Places a composable between the end of one reference and the parent's end, below a second
 * reference. Its width stretches to fill that horizontal span rather than wrapping its content.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ProgramTitleConstraint(
    private val programImg: ConstrainedLayoutReference,
    private val programTitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(programImg.end)
        constrainAs.top.linkTo(programTitle.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
