package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/**
 * A single top-level instance, so each recomposition receives the same lambda.
 */
internal val dragHandleLambda: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
