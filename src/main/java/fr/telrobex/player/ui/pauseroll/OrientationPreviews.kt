package fr.telrobex.player.ui.pauseroll

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews in portrait and in landscape.
 */
@Preview(name = "Portrait", widthDp = 360, heightDp = 640)
@Preview(name = "Landscape", widthDp = 640, heightDp = 360)
annotation class OrientationPreviews
