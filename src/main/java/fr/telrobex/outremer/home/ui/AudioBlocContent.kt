/*
 * Renders the home screen's audio carousel as one lazy-list item and turns its taps into home view
 * model actions. Invoking the object composes the carousel: "see all" opens the audio universe,
 * and each podcast overlay opens that podcast's details. It adds to an item count shared with
 * other list contents and uses that count with the scroll state to detect the list's end, which
 * requests the first article category. It then hands the scroll state and a shared
 * first-occurrence flag to TrackOccurrence, along with a tracking action.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnInitialize
import fr.telrobex.outremer.model.radio.AudioItemModel
import fr.telrobex.outremer.radio.ui.PodcastItem
import kotlin.jvm.internal.Ref

/**
 * The constructor fields carry everything the composable reads, so a list builder can create the
 * object and call it later; itemSize and the flag are mutable and shared with the caller.
 */
internal class AudioBlocContent(
    private val modifier: Modifier,
    private val safeAudioItemModelList: List<AudioItemModel>,
    private val itemSize: Ref.IntRef,
    private val scrollState: LazyListState,
    private val isAudioUniverseOccurredForTheFistTime: MutableState<Boolean>,
    private val homeViewModel: HomeViewModel,
    private val firstCategoryArticleListHomeViewState: State<HomeViewState<List<ArticleModel>>>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {

        CarouselBloc(
            modifier = modifier,
            safeAudioItemModelList = safeAudioItemModelList,
            titleSection = stringResource(R.string.home_audio_program_title),
            actionText = stringResource(R.string.home_see_all),
            actionListener = { homeViewModel.sendAction(HomeScreenAction.DisplayAudioUniverse) },
            item = { audioItemModel ->
                PodcastItem(
                    item = audioItemModel,
                    iconId = 0,
                    overlayHug = { podcast ->
                        podcast.emission.id?.run {
                            // Details are sent only when the emission has an id, because a null id
                            // skips the run block and the tap does nothing. The id becomes value,
                            // and the title, label and order come from the carousel item.
                            homeViewModel.sendAction(
                                HomeScreenAction.DisplayAudioDetails(
                                    value = this,
                                    title = audioItemModel.title,
                                    label = audioItemModel.label,
                                    order = audioItemModel.order
                                )
                            )
                        }
                    },
                    modifier = modifier,
                    borderColor = colorResource(id = R.color.white_F2F2F2),
                    dimension = dimensionResource(R.dimen.podcast_in_home_screen)
                )
            }
        )

        // Runs once when first composed, so the shared count grows by two only once; the
        // end-of-list check below reads the current value.
        remember { itemSize.element += 2 }

        // derivedStateOf notifies readers only when the Boolean flips, so the effect below
        // restarts on those changes rather than on every scroll frame. itemSize is a plain Ref,
        // not snapshot state, so changing it alone triggers no re-evaluation.
        val endOfListReached = remember {
            derivedStateOf {
                scrollState.isScrolledToEnd(itemSize.element)
            }
        }

        // Requests the first article category while it is still uninitialized
        LaunchedEffect(endOfListReached.value) {
            // Both checks are needed. The effect also runs once with false when first composed,
            // and the OnInitialize test stops repeat requests once the category has left that
            // state.
            if (endOfListReached.value && firstCategoryArticleListHomeViewState.value is OnInitialize)
                homeViewModel.sendAction(
                    HomeScreenAction.DisplayCategoryArticleAction(
                        category = CategoryArticle.FirstArticlesCategory
                    )
                )
        }

        // When to send the tracking action is left to TrackOccurrence, which decides from the
        // fixed key, the scroll state and the shared flag.
        TrackOccurrence(
            "audio_universe_key",
            scrollState,
            isAudioUniverseOccurredForTheFistTime
        ) { homeViewModel.sendAction(HomeScreenAction.TrackAudioBlocOccurrence) }
    }

}
