/*
 * Lays out quick access entries as one horizontal row inside a ConstraintLayout. Three constraint
 * references form a spread chain, and each list element is bound to one of them by its index. The
 * caller's modifier is applied to each entry rather than to the layout. Clicks are forwarded to
 * the element's own onClick.
 */
package fr.telrobex.presentation.home.ui.quickaccess

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import fr.telrobex.presentation.home.viewelement.model.QuickAccessViewElement

@Composable
fun QuickAccessItem(
    modifier: Modifier = Modifier,
    quickAccessViewElementList: List<QuickAccessViewElement>
) {
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .padding(
            start = 4.dp,
            top = 32.dp,
            end = 4.dp,
            bottom = 0.dp
        )) {
        val (firstQuickAccess,
            secondQuickAccess,
            thirdQuickAccess
        ) = createRefs()
        // Spread style shares the free width evenly around the chained entries, so they sit at
        // equal gaps.
        createHorizontalChain(
            firstQuickAccess,
           secondQuickAccess,
            thirdQuickAccess,
            chainStyle = ChainStyle.Spread
        )
        // The index picks the slot: 0 goes to the first reference, 1 to the second, and every
        // other index to the third. A two-item list therefore leaves the third reference unplaced.
        quickAccessViewElementList.forEachIndexed { index, quickAccessViewElement ->
            QuickAccess(
                modifier = when(index) {
                    0 -> {
                        modifier.constrainAs(firstQuickAccess) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                    }
                    1 -> {
                        modifier.constrainAs(secondQuickAccess) {
                            start.linkTo(firstQuickAccess.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                    }
                    else -> {
                        modifier.constrainAs(thirdQuickAccess) {
                            start.linkTo(secondQuickAccess.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // Only this slot ties its end to the parent, which closes the chain
                            // across both edges.
                            end.linkTo(parent.end)
                        }
                    }
                },
                text = stringResource(quickAccessViewElement.textId),
                onQuickAccessClicked = {quickAccessViewElement.onClick()}
            )
        }
    }
}
