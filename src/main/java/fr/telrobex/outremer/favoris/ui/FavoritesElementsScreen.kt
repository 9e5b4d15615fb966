/*
 * Draws a favorites screen as one scrolling column, with one row for each entry of a flat list of
 * view elements, in the order given. The entries are section titles, video and audio headers,
 * empty-section messages, media rows and removal-confirmation rows. This code holds no state of
 * its own. Taps and remove gestures become FavoritesScreenAction values that carry the item's id
 * and are passed to the view model through sendAction. The rows shown change only when a new
 * favoritesElements list is passed in. A confirmation row's callback sends the matching
 * CancelRemove action for that podcast or program id.
 */
package fr.telrobex.outremer.favoris.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import fr.telrobex.outremer.R
import fr.telrobex.outremer.favoris.FavoritesViewModel
import fr.telrobex.outremer.favoris.model.FavoriteViewElement
import fr.telrobex.outremer.favoris.viewstate.FavoritesScreenAction
import fr.telrobex.outremer.tv.epg.ui.TitleWithYellowBar

/**
 * This composable is stateless: what it draws depends only on its parameters. Each click lambda
 * captures the element that was current when the row was composed.
 */
@Composable
fun FavoritesElementsScreen(
    modifier: Modifier,
    favoritesElements: List<FavoriteViewElement>,
    favoritesViewModel: FavoritesViewModel
) {
    // The interop nested-scroll connection passes the column's scroll deltas to a hosting Android
    // View parent, so scrolling this list can, for example, collapse a toolbar that lives in the
    // View hierarchy.
    Box(
        modifier = modifier
            .nestedScroll(rememberNestedScrollInteropConnection()).fillMaxSize()
    ) {
        // matchParentSize gives the column the Box's size after the Box is measured, without
        // making the Box grow to fit the column.
        LazyColumn(modifier = modifier.matchParentSize()) {
            // Items are looked up by index and no key is given, so rows are tracked by position.
            // The contentType lambda returns null for every row, so all rows share one reuse pool.
            // For example, [Title, HeaderVideo, VideoElement, HeaderAudio, EmptyAudio] gives five
            // rows, and index 2 is a media row with the video placeholder.
            items(
                count = favoritesElements.size,
                contentType = { null }
            ) { favoriteIndex ->
                when (val favorite = favoritesElements[favoriteIndex]) {
                    // Title, the headers and the empty markers are matched as single objects with
                    // no data of their own. Any element type not listed here falls to else and
                    // draws nothing.
                    FavoriteViewElement.Title -> TitleItem(modifier)
                    // Header text comes from a string resource that is resolved during
                    // composition, so it follows the current locale and configuration.
                    FavoriteViewElement.HeaderVideo ->
                        TitleWithYellowBar(
                            stringResource(R.string.favoris_header_video)
                        )

                    FavoriteViewElement.HeaderAudio ->
                        TitleWithYellowBar(
                            stringResource(R.string.favoris_header_audio)
                        )

                    // An empty-message row appears wherever the list holds this marker, whatever
                    // the number of audio entries around it.
                    FavoriteViewElement.EmptyAudio -> EmptyItem(stringResource(R.string.favoris_empty_audio))
                    FavoriteViewElement.EmptyVideo -> EmptyItem(stringResource(R.string.favoris_empty_video))
                    is FavoriteViewElement.AudioElement -> MediaElementItem(
                        modifier = modifier,
                        itemTitle = favorite.itemText,
                        itemSubtitle = favorite.itemCategory,
                        placeholderDrawableId = R.drawable.placeholder_audio,
                        onItemClick = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.AudioItemClick(
                                    favorite.podcastId
                                )
                            )
                        },
                        onRemoveItem = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.AudioItemRemove(
                                    favorite.podcastId
                                )
                            )
                        },
                    )

                    is FavoriteViewElement.VideoElement -> MediaElementItem(
                        modifier = modifier,
                        itemTitle = favorite.programLabel,
                        itemSubtitle = favorite.itemCategory,
                        placeholderDrawableId = R.drawable.placeholder_video,
                        onItemClick = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.VideoItemClick(
                                    favorite.programId
                                )
                            )
                        },
                        onRemoveItem = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.VideoItemRemove(
                                    programId = favorite.programId,
                                    itemText = favorite.programLabel,
                                    factoryId = favorite.factoryId
                                )
                            )
                        }
                    )

                    is FavoriteViewElement.AudioRemoveConfirmation -> RemoveConfirmationItem(
                        modifier = modifier,
                        onRemoveConfirmation = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.CancelRemoveAudio(
                                    favorite.podcastId
                                )
                            )
                        }
                    )

                    is FavoriteViewElement.VideoRemoveConfirmation -> RemoveConfirmationItem(
                        modifier = modifier,
                        onRemoveConfirmation = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.CancelRemoveVideo(
                                    favorite.programId
                                )
                            )
                        }
                    )

                    else -> {}
                }
            }
        }
    }
}
