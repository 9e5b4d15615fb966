/*
 * Pins a composable to the parent's top-start corner with an 8 dp inset from each edge.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ProgramItemStartTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 8.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 8.dp)
    }
}
