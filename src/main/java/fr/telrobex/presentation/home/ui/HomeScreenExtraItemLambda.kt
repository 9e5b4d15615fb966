/*
 * Each invocation appends one empty, full-width Box to the lazy list it was built with, where it
 * serves as a spacer item.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import fr.telrobex.presentation.R

class HomeScreenExtraItemLambda(
    private val scope: LazyListScope
) : () -> Unit {

    override fun invoke() {
        scope.item {
            // Padding comes after height in the modifier chain, so it is laid out inside the fixed
            // quarter height rather than added to it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.quarter))
                    .padding(
                        top = dimensionResource(R.dimen.quarter),
                        bottom = dimensionResource(R.dimen.intermediate),
                    )
            )
        }
    }
}
