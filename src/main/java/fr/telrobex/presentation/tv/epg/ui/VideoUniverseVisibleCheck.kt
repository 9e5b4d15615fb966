/*
 * Reports true when index plus difference is among the currently visible indexes and the boolean
 * flag stored at index is still false.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.runtime.State

class VideoUniverseVisibleCheck(
    private val index: Int,
    private val difference: Int,
    private val visibleItemStateList: List<Boolean>,
    private val visibleItemIndexList: State<List<Int>>
) : () -> Boolean {

    override fun invoke(): Boolean {
        return !visibleItemIndexList.value.isEmpty()
                && visibleItemIndexList.value.contains(index + difference) && !visibleItemStateList.isEmpty() && !visibleItemStateList[index]
    }
}
