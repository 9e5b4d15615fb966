/*
 * Aligns a composable to the parent's start with no margin and places its top directly under the
 * reference passed in, which ProgramItem gives as the title.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ProgramTimeConstraint(private val programTime: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(programTime.bottom)
    }
}
