/*
 * Holds a composable lambda that renders RadioScreen for a Compose host.
 */
package fr.telrobex.presentation.radio

import androidx.compose.runtime.Composable
import fr.telrobex.presentation.radio.ui.RadioScreen

internal object RadioFragmentContent {
    val radioScreen: @Composable () -> Unit = {
        RadioScreen()
    }
}
