package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Creates a [Flow] from a [Flow] that is lifecycle aware.
 * A [Flow] will only emit items when the parent is started. See
 * [Flow.flowWithLifecycle] for more details.
 *
 * @param owner The [LifecycleOwner] which controls when to stop emitting.
 */
@Composable
inline fun <T> rememberFlow(
    flow: Flow<T>,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
): Flow<T> {
    // Keyed on flow and owner so recomposition reuses the wrapped flow; a new instance would
    // restart collection.
    return remember(flow, owner) {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
    }
}

/**
 * A lifecycle aware [collectAsState].
 * The flow is only collected while the parent is at least STARTED.
 *
 * @param initial Initial value used when collection starts with no value.
 * @param context Context of the coroutine that collects the flow.
 */
@Composable
fun <T : R, R> Flow<T>.collectAsStateLifecycleAware(
    initial: R,
    context: CoroutineContext = EmptyCoroutineContext,
): State<R> {
    val lazyFlow = rememberFlow(this)
    // While the lifecycle is below STARTED, the state keeps its last collected value.
    return lazyFlow.collectAsState(initial, context)
}

@Composable
fun <T> StateFlow<T>.collectAsStateLifecycleAwareInComposition(
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> {
    // Seeding with the current value lets the first frame show it instead of waiting for
    // collection to start.
    return this.collectAsStateLifecycleAware(
        initial = this.value,
        context = context,
    )
}
