/*
 * A Compose item that asks the view model for front-page content, then shows that content's slider
 * items through VideoUniverseItem. The first click callback sends a collection-or-program detail
 * action for the clicked item. The second sends an integral, video or extract detail action. Both
 * go back to the same model.
 */
package fr.telrobex.presentation.tv.videoplayer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.telrobex.presentation.tv.epg.ui.VideoUniverseItem
import fr.telrobex.presentation.tv.epg.ui.collectAsStateLifecycleAwareInComposition
import fr.telrobex.presentation.tv.videoplayer.viewmodel.VideoPlayerViewModel
import fr.telrobex.presentation.tv.videoplayer.viewstate.VideoPlayerScreenAction

@Composable
fun FrontPageItem(
    model: VideoPlayerViewModel = viewModel()
) {
    // Sent once when the item enters composition, or again if the model changes.
    LaunchedEffect(model) {
        // The reply is not returned here; it is read from frontPageStream below.
        model.sendAction(VideoPlayerScreenAction.DisplayFrontPageAction)
    }
    val modelFrontPage = model.frontPageStream.collectAsStateLifecycleAwareInComposition()
    val frontPageItems = modelFrontPage.value?.sliderItems
    // Nothing is drawn while the front page or its slider items are null.
    if (frontPageItems != null) {
        VideoUniverseItem(
            frontPageItems,
            modelFrontPage.value,
            { videoItemModel, type ->
                model.sendAction(VideoPlayerScreenAction.DisplayCollectionOrProgramDetails(videoItemModel))
            },
            { videoItemModel, type ->
                model.sendAction(VideoPlayerScreenAction.DisplayIntegralOrVideoOrExtractDetails(videoItemModel))
            }
        )
    }

}
