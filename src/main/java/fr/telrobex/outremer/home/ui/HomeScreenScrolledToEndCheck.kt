/*
 * Scroll-end predicate that reads itemSize.element on every call, so changes written to the shared
 * IntRef take effect.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

internal class HomeScreenScrolledToEndCheck(
    private val scrollState: LazyListState,
    private val itemSize: Ref.IntRef
) : () -> Boolean {
    override fun invoke(): Boolean = isScrolledToEnd(scrollState, itemSize.element)
}
