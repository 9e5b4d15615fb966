/*
 * Pins a composable to the parent's top-end corner with an 8 dp margin on both edges.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ProgramItemEndTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 8.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 8.dp)
    }
}
