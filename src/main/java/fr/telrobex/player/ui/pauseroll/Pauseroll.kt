/*
 * Shows a full-screen pause overlay for the player: a fading layer with a poster image, a
 * gradient, a label, a play button, an optional click-through control and a full-screen toggle.
 * Visibility flows from isVisible into a MutableTransitionState that AnimatedVisibility animates.
 * A separate effect watches that state and starts the image load only while the overlay is fully
 * hidden and idle. Key handling is attached to the overlay box and is active only while isVisible
 * is true.
 */
package fr.telrobex.player.ui.pauseroll

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOutBack
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.pauseroll.component.PauserollClickThrough
import fr.telrobex.player.ui.pauseroll.component.PauserollFullscreen
import fr.telrobex.player.ui.pauseroll.component.PauserollGradient
import fr.telrobex.player.ui.pauseroll.component.PauserollLabel
import fr.telrobex.player.ui.pauseroll.component.PauserollPlayButton
import fr.telrobex.player.ui.theme.PlayerColors
import fr.telrobex.player.ui.theme.PlayerTheme

/**
 * Duration in milliseconds passed to tween for both the fade-in and the fade-out.
 */
private const val ANIM_TIME_CONSTANT = 1000

@Composable
fun Pauseroll(
    imageUrl: String?,
    isInline: Boolean,
    isVisible: Boolean,
    isFullScreenOnly: Boolean,
    hasClickThroughAvailable: Boolean,
    onPlay: () -> Unit,
    onFullScreenClicked: () -> Unit,
    onClickedThrough: () -> Unit,
    onImageLoadingError: () -> Unit,
    onImageLoadingSuccess: () -> Unit,
) {
    PlayerTheme {
        // Keyed on isInline, so a new value from the caller resets the mode, while toggles from
        // the full-screen button persist only until then.
        var inlineMode by remember(isInline) { mutableStateOf(isInline) }
        val context = LocalContext.current
        // Held across recompositions so AsyncImage keeps showing the last built request's data.
        var imageRequest: ImageRequest? by remember {
            mutableStateOf(null)
        }
        val requester = remember { FocusRequester() }

        // Starts hidden, so the first time isVisible is true the overlay fades in rather than
        // appearing at once.
        val transitionState = remember {
            MutableTransitionState(false)
        }

        LaunchedEffect(isVisible) {
            transitionState.targetState = isVisible
        }

        // Reruns when the URL changes or the transition settles. A load is built only while idle
        // and hidden: at first composition (current false, target false) it loads at once, but
        // during a fade-in isIdle is false, so nothing new is built until a later fade-out
        // completes. An empty URL does nothing and fires no callback.
        LaunchedEffect(imageUrl, transitionState.isIdle, transitionState.currentState) {
            if (imageUrl != null) {
                if (imageUrl.isNotEmpty() && transitionState.isIdle && !transitionState.currentState) {
                    imageRequest = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .memoryCacheKey(imageUrl)
                        .diskCacheKey(imageUrl)
                        .crossfade(true)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .listener(object : ImageRequest.Listener {
                            // Both callbacks report on the request enqueued below, not on the one
                            // AsyncImage issues itself.
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                onImageLoadingError()
                            }
                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                onImageLoadingSuccess()
                            }
                        })
                        .build()
                    // Runs the request on the shared Coil loader with the URL as its memory and
                    // disk cache key, so the image can be fetched before the overlay is shown.
                    val imageLoader = Coil.imageLoader(context)
                    imageLoader.enqueue(imageRequest!!)
                }
            } else {
                // A null URL reports an error each time the effect reruns, whatever the transition
                // state.
                onImageLoadingError()
            }
        }

        // The content below is composed only while visible or while a fade is running.
        AnimatedVisibility(
            visibleState = transitionState,
            enter = fadeIn(
                animationSpec = tween(ANIM_TIME_CONSTANT)
            ),
            exit = fadeOut(
                animationSpec = tween(
                    ANIM_TIME_CONSTANT, easing = EaseInOutBack
                )
            )
        ) {
            val configuration = LocalConfiguration.current
            val screenHeight = configuration.screenHeightDp.dp
            // For example, a screen 800 dp high gives a gradient 200 dp high.
            val gradientHeight = screenHeight * 0.25f // 1/4 of screen height

            // Moves focus to the play button on showing, so key events reach the box's onKeyEvent
            // handler.
            LaunchedEffect(isVisible) {
                if (isVisible) {
                    requester.requestFocus()
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PlayerColors.Background.primary)
                    .onKeyEvent {
                        // During the fade-out isVisible is already false, so keys are no longer
                        // consumed while the overlay disappears.
                        if (isVisible) {
                            handleKeyEvent(context, it)
                        } else {
                            false
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The model is null until a request has been built, so no image is drawn before
                // the first load starts.
                AsyncImage(
                    model = imageRequest?.data,
                    contentDescription = stringResource(R.string.ftv_player_desc_pause_roll_image),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
                PauserollGradient(modifier = Modifier.fillMaxSize(), gradientHeight, PlayerColors.Background.quintanary)
                PauserollLabel(modifier = Modifier.align(Alignment.TopStart).padding(start = 16.dp, top = 16.dp))
                // The focus requester is attached here, so the play button is what receives focus
                // when the overlay appears.
                PauserollPlayButton(Modifier.align(Alignment.BottomStart).padding(start = 16.dp, bottom = 16.dp).focusable().focusRequester(requester).focusTarget(), onPlay)
                if(hasClickThroughAvailable)
                    PauserollClickThrough(modifier = Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 16.dp), inlineMode, onClickedThrough)
                // The third argument hides or disables the toggle when only full screen is
                // allowed. The local mode is flipped before the caller is told, so the controls
                // redraw in the new mode.
                PauserollFullscreen(modifier = Modifier.align(Alignment.BottomEnd), inlineMode, !isFullScreenOnly) {
                    inlineMode = !inlineMode
                    onFullScreenClicked()
                }
            }
        }
    }
}

// Directional keys are consumed; Back triggers the activity's back handling.
private fun handleKeyEvent(context: Context, keyEvent: KeyEvent): Boolean {
    // Only key-down events are handled; key-up and other event types return false and pass on.
    if (keyEvent.type == KeyEventType.KeyDown) {
        when (keyEvent.key) {
            // All eight directional keys are consumed so they are not passed on further while the
            // overlay is shown.
            Key(android.view.KeyEvent.KEYCODE_DPAD_DOWN),
            Key(android.view.KeyEvent.KEYCODE_DPAD_DOWN_LEFT),
            Key(android.view.KeyEvent.KEYCODE_DPAD_DOWN_RIGHT),
            Key(android.view.KeyEvent.KEYCODE_DPAD_LEFT),
            Key(android.view.KeyEvent.KEYCODE_DPAD_RIGHT),
            Key(android.view.KeyEvent.KEYCODE_DPAD_UP),
            Key(android.view.KeyEvent.KEYCODE_DPAD_UP_LEFT),
            Key(android.view.KeyEvent.KEYCODE_DPAD_UP_RIGHT),
            -> {
                return true
            }

            // Back is consumed even when the context is not an Activity, in which case nothing
            // else happens.
            Key.Back,
            -> {
                (context as? Activity)?.onBackPressed()
                return true
            }

            else -> return false
        }
    }
    return false
}
/**
 * Preview with an empty URL: the load effect skips it and fires no callback, so the image area
 * stays blank.
 */
@OrientationPreviews
@Composable
private fun ShowFullscreenPreview() {
    Pauseroll(
        imageUrl = "",
        isInline = false,
        isVisible = true,
        isFullScreenOnly = false,
        hasClickThroughAvailable = true,
        onPlay = {},
        onFullScreenClicked = {},
        onClickedThrough = {},
        onImageLoadingError = {},
        onImageLoadingSuccess = {}
    )
}

/**
 * Preview that starts in inline mode with the toggle and click-through shown.
 */
@OrientationPreviews
@Composable
private fun ShowInlinePreview() {
    Pauseroll(
        imageUrl = "",
        isInline = true,
        isVisible = true,
        isFullScreenOnly = false,
        hasClickThroughAvailable = true,
        onPlay = {},
        onFullScreenClicked = {},
        onClickedThrough = {},
        onImageLoadingError = {},
        onImageLoadingSuccess = {}
    )
}

/**
 * Preview in which isFullScreenOnly is true, which hides or disables the full-screen toggle.
 */
@OrientationPreviews
@Composable
private fun ShowOnlyFullScreenPreview() {
    Pauseroll(
        imageUrl = "",
        isInline = true,
        isVisible = true,
        isFullScreenOnly = true,
        hasClickThroughAvailable = true,
        onPlay = {},
        onFullScreenClicked = {},
        onClickedThrough = {},
        onImageLoadingError = {},
        onImageLoadingSuccess = {}
    )
}

/**
 * Same as the previous preview, but with hasClickThroughAvailable false, so the click-through
 * control is not composed.
 */
@OrientationPreviews
@Composable
private fun ShowOnlyFullScreenWhithoutClickthroughPreview() {
    Pauseroll(
        imageUrl = "",
        isInline = true,
        isVisible = true,
        isFullScreenOnly = true,
        hasClickThroughAvailable = false,
        onPlay = {},
        onFullScreenClicked = {},
        onClickedThrough = {},
        onImageLoadingError = {},
        onImageLoadingSuccess = {}
    )
}
