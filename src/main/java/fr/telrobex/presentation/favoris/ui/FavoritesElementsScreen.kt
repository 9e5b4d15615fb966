/*
 * Shows a mixed list of favorite entries in one lazily scrolled column and picks the composable
 * for each entry from its FavoriteViewElement kind. The screen keeps no state of its own: it draws
 * whatever list it receives, and each tap, remove or cancel becomes a FavoritesScreenAction passed
 * to favoritesViewModel.sendAction. Entries that carry data are matched with is checks, and the
 * fixed entries with equality. An entry that matches none of the branches draws nothing.
 */
package fr.telrobex.presentation.favoris.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import fr.telrobex.presentation.R
import fr.telrobex.presentation.favoris.FavoritesViewModel
import fr.telrobex.presentation.favoris.model.FavoriteViewElement
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBar

/**
 * The caller supplies favoritesElements already in display order, so headers, empty markers and
 * confirmations appear exactly where they sit in that list.
 */
@Composable
fun FavoritesElementsScreen(modifier: Modifier, favoritesElements: List<FavoriteViewElement>, favoritesViewModel: FavoritesViewModel) {
    // The nested scroll interop connection passes the column's scroll deltas to a View-based
    // scrolling parent, so the column can still scroll together with that parent when the screen
    // is hosted inside Android Views.
    Box(
        modifier = modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(modifier.matchParentSize()) {
            // The index is ignored and no key is given, so rows are identified by their position
            // in the list.
            itemsIndexed(favoritesElements) { _, favoriteItem ->
                if (favoriteItem is FavoriteViewElement.AudioElement) {
                    // Both callbacks send the entry's podcastId, so a click and a remove on the
                    // same row refer to the same podcast.
                    MediaElementItem(
                        modifier = modifier,
                        label = favoriteItem.itemText,
                        category = favoriteItem.itemCategory,
                        placeholderId = R.drawable.placeholder_audio,
                        onVideoItemClicked = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.AudioItemClick(
                                    favoriteItem.podcastId
                                )
                            )
                        },
                        onVideoItemRemoved = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.AudioItemRemove(
                                    favoriteItem.podcastId
                                )
                            )
                        }
                    )
                } else if (favoriteItem == FavoriteViewElement.EmptyAudio) {
                    // Shows a localized placeholder message when this entry marks an empty audio
                    // section.
                    EmptyItem(stringResource(R.string.favoris_empty_audio))
                } else if (favoriteItem == FavoriteViewElement.EmptyVideo) {
                    EmptyItem(stringResource(R.string.favoris_empty_video))
                } else if (favoriteItem == FavoriteViewElement.HeaderAudio) {
                    // The 16 dp top padding on both section headers keeps space between a header
                    // and the rows above it.
                    TitleWithYellowBar(
                        modifier = Modifier.padding(top = 16.dp),
                        titleValue = stringResource(R.string.favoris_header_audio)
                    )
                } else if (favoriteItem == FavoriteViewElement.HeaderVideo) {
                    TitleWithYellowBar(
                        modifier = Modifier.padding(top = 16.dp),
                        titleValue = stringResource(R.string.favoris_header_video)
                    )
                } else if (favoriteItem is FavoriteViewElement.VideoElement) {
                    // Removing a video sends programLabel and factoryId along with programId,
                    // while a click and the cancel action for a video send only programId.
                    MediaElementItem(
                        modifier = modifier,
                        label = favoriteItem.programLabel,
                        category = favoriteItem.itemCategory,
                        placeholderId = R.drawable.placeholder_video,
                        onVideoItemClicked = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.VideoItemClick(
                                    favoriteItem.programId
                                )
                            )
                        },
                        onVideoItemRemoved = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.VideoItemRemove(
                                    favoriteItem.programId,
                                    favoriteItem.programLabel,
                                    favoriteItem.factoryId
                                )
                            )
                        }
                    )
                } else if (favoriteItem is FavoriteViewElement.AudioRemoveConfirmation) {
                    // This row takes the place of an audio entry awaiting removal, and cancelling
                    // sends that entry's podcastId back to the view model.
                    RemoveConfirmationItem(
                        modifier = modifier,
                        onCanceledRemove = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.CancelRemoveAudio(
                                    favoriteItem.podcastId
                                )
                            )
                        }
                    )
                } else if (favoriteItem is FavoriteViewElement.VideoRemoveConfirmation) {
                    // This is the video counterpart of the audio confirmation row, and cancelling
                    // sends the entry's programId.
                    RemoveConfirmationItem(
                        modifier = modifier,
                        onCanceledRemove = {
                            favoritesViewModel.sendAction(
                                FavoritesScreenAction.CancelRemoveVideo(
                                    favoriteItem.programId
                                )
                            )
                        }
                    )
                } else if (favoriteItem == FavoriteViewElement.Title) {
                    // Title has no data of its own, so it is matched by equality and shown through
                    // TitleItem.
                    TitleItem(modifier = modifier)
                }
            }
        }
    }
}
