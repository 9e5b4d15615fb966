/*
 * Keeps one shared composable lambda that draws the default Material 3 bottom sheet drag handle.
 */
package fr.telrobex.outremer.tv.epg.ui

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming", "ktlint:standard:package-name", "ktlint:function-naming")
internal object ComposableSingletonsTvFragmentScreen {
    val `lambda-1`: @Composable () -> Unit =
        @Composable
        {
            BottomSheetDefaults.DragHandle()
        }
}
