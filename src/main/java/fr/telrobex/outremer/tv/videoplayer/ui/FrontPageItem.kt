/*
 * Composable that asks the view model to load the front page once and collects the front-page
 * stream in a lifecycle-aware way. It renders a VideoUniverseItem whose two callbacks send detail
 * actions back to the same model.
 */
package fr.telrobex.outremer.tv.videoplayer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.telrobex.outremer.tv.epg.ui.VideoUniverseItem
import fr.telrobex.outremer.tv.epg.ui.collectAsStateLifecycleAwareInComposition
import fr.telrobex.outremer.tv.epg.viewelement.model.VideoUniverseViewElement
import fr.telrobex.outremer.tv.videoplayer.viewmodel.VideoPlayerViewModel
import fr.telrobex.outremer.tv.videoplayer.viewstate.VideoPlayerScreenAction

@Composable
fun FrontPageItem(model: VideoPlayerViewModel = viewModel()) {

    // This runs once when the item enters composition, not on each recomposition.
    LaunchedEffect(model) {
        model.sendAction(VideoPlayerScreenAction.DisplayFrontPageAction)
    }
    // Each emission from the stream triggers recomposition.
    val frontPage = model.frontPageStream.collectAsStateLifecycleAwareInComposition()

    (frontPage.value as VideoUniverseViewElement?)?.sliderItems?.let {

        // Drawn only when the value is non-null and has slider items. The first callback asks for
        // collection or program details, the second for integral, video or extract details, and
        // both ignore their second argument.
        VideoUniverseItem(
                it,
                frontPage.value as VideoUniverseViewElement?,
                { videoItem, _ ->
                    model.sendAction(VideoPlayerScreenAction.DisplayCollectionOrProgramDetails(videoItem))
                },
                { videoItem, _ ->
                    model.sendAction(VideoPlayerScreenAction.DisplayIntegralOrVideoOrExtractDetails(videoItem))
                }
        )
    }
}
