/*
 * Lets callers ask on demand whether the list is scrolled to its end, using the held scroll state
 * and shared item count.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

internal class SecondEndOfListReachedState(
    private val scrollState: LazyListState,
    private val itemSize: Ref.IntRef
) {

    operator fun invoke(): Boolean {
        // itemSize is read at call time, so later additions to the shared count are taken into
        // account.
        return scrollState.isScrolledToEnd(itemSize.element)
    }
}
