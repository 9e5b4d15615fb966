/*
 * Turns flows into Compose State that is collected only while the lifecycle allows it. The
 * StateFlow variant calls collectAsStateLifecycleAware, which calls rememberFlow, so every path
 * ends in a flow gated on the STARTED state.
 */
package fr.telrobex.outremer.tv.epg.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Only emits while the owner's lifecycle is at least STARTED.
@Suppress("ktlint:standard:function-naming")
@Composable
fun <T> rememberFlow(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
): Flow<T> =
    remember(flow, lifecycleOwner) {
        // The remember keys mean the gated wrapper is rebuilt only when the flow or the owner
        // changes, so recomposition does not restart collection.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

/**
 * With the bound T : R, a Flow<Int> can start from an initial value of a wider type, such as null
 * for Int?, before anything is emitted.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun <T : R, R> Flow<T>.collectAsStateLifecycleAware(
    initial: R,
    context: CoroutineContext = EmptyCoroutineContext,
): State<R> =
    rememberFlow(this)
        .collectAsState(initial, context)

/**
 * Seeding with the current value shows real data in the first frame; below STARTED, the State
 * keeps its last value.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun <T> StateFlow<T>.collectAsStateLifecycleAwareInComposition(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsStateLifecycleAware(initial = this.value, context)
