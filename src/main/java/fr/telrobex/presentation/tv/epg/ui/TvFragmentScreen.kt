/*
 * Builds the TV tab. It reads the screen's streams from TvViewModel, chooses between a loader, an
 * error screen and a scrolling list, and can show a modal sheet holding the full programme grid.
 * Each view-state stream becomes a Compose State. The list always holds the live item first, then
 * the programme item, then one row per video universe. This composable never opens the sheet
 * itself: it hands modalBottomSheetState and coroutineScope to ProgramItemContent and composes the
 * sheet only while that state reports it visible. Inside the sheet, a reminder snackbar and a
 * notification permission alert follow two flags from the view model.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.telrobex.presentation.R
import fr.telrobex.presentation.common.Loader
import fr.telrobex.presentation.home.ui.ErrorScreen
import fr.telrobex.presentation.tv.epg.viewelement.model.DirectViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.ProgramViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoUniverseViewElement
import fr.telrobex.presentation.tv.epg.viewstate.ConfirmationState
import fr.telrobex.presentation.tv.epg.viewstate.ConfirmationWarningCause
import fr.telrobex.presentation.tv.epg.viewstate.ReminderConfirmationState
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewState.TvViewState
import fr.telrobex.presentation.tv.viewmodel.TvViewModel
import kotlinx.coroutines.launch

/**
 * This is a top-level value, so every recomposition passes the same lambda instance to the sheet's
 * dragHandle. It draws the default Material 3 handle.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val dragHandleLambda: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun TVFragmentScreen() {

    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the streams
    // and flags below outlive recompositions.
    val tvViewModel: TvViewModel = viewModel()
    // A bare Modifier, passed unchanged to the programme item and to the grid, so both start from
    // an empty chain.
    val modifier = Modifier

    // isRefreshing drives both the pull-refresh state and the indicator drawn over the list.
    val isRefreshing by tvViewModel.isRefreshing().collectAsStateWithLifecycle()

    // These four streams are StateFlows. Through the helper, each State starts from the flow's
    // current value rather than a placeholder, and the flow is collected only while the lifecycle
    // is at least STARTED.
    val programViewElementListState =
        tvViewModel.programViewElementStream.collectAsStateLifecycleAwareInComposition()

    val directViewElementListState =
        tvViewModel.directViewElementStream.collectAsStateLifecycleAwareInComposition()

    val videoUniverseViewElementListState =
        tvViewModel.videoUniverseViewElementStream.collectAsStateLifecycleAwareInComposition()

    val gridProgramViewElementListState =
        tvViewModel.gridProgramStream.collectAsStateLifecycleAwareInComposition()

    // Pulling down calls onViewVisible, whereas the error screen's retry sends
    // TvScreenAction.Refresh instead.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        tvViewModel.onViewVisible()
    })

    // The value is read once here so that it can key the remember below. Each new universe state
    // therefore produces a fresh list of visibility flags.
    val videoUniverseViewElementList = videoUniverseViewElementListState.value
    val listState: LazyListState = rememberLazyListState()
    // skipPartiallyExpanded makes the sheet open straight to its full height.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both flags are collected with the AndroidX lifecycle-aware helper. They are read only inside
    // the sheet, so they have an effect only while the sheet is visible.
    val notificationPermissionAlertVisibility by tvViewModel.showCustomNotificationPermission.collectAsStateWithLifecycle()
    val showSnackBarReminderConfirmation by tvViewModel.showSnackBarReminderConfirmation.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // This is remembered per stream state, so flags written into it last until the stream emits
    // again. There is one false flag per video universe entry. The list stays empty unless that
    // stream succeeded with a non-null result.
    val visibleItemStateList = remember(videoUniverseViewElementList) {
        if (videoUniverseViewElementList is TvViewState.OnSuccess) {
            videoUniverseViewElementList.result?.map {
                false
            }?.toMutableList() ?: mutableListOf()
        } else mutableListOf()
    }

    // This is remembered without a key and derived from listState, so readers are notified only
    // when the list of laid-out indices changes. These indices count the two leading items, so the
    // first universe row is index 2.
    val visibleItemIndexList = remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.map { it.index } }
    }

    // The box can be pulled to refresh and scrolls vertically. Through the interop connection, it
    // passes nested scrolling to the hosting View hierarchy.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .verticalScroll(rememberScrollState())
            .nestedScroll(connection = rememberNestedScrollInteropConnection())
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The branches are checked in order. The loader shows only while all three of direct,
        // program and universe are still loading or initializing; the grid stream plays no part.
        // As soon as any one of the three moves on, the next branch is tried.
        when {
            (directViewElementListState.value is TvViewState.OnLoading || directViewElementListState.value is TvViewState.OnInitialize) &&
                    (programViewElementListState.value is TvViewState.OnLoading || programViewElementListState.value is TvViewState.OnInitialize) &&
                    (videoUniverseViewElementListState.value is TvViewState.OnLoading || videoUniverseViewElementListState.value is TvViewState.OnInitialize) -> {
                Loader(modifier = Modifier.align(Alignment.Center))
            }

            // The error screen needs both direct and program to have failed, and the universe
            // state must not be a non-empty success. For example, if direct and program fail while
            // universes are still loading, or succeed with a null or empty list, the error shows.
            // A single universe entry is enough to show the list instead.
            directViewElementListState.value is TvViewState.OnFailure &&
                    programViewElementListState.value is TvViewState.OnFailure &&
                    !(videoUniverseViewElementListState.value is TvViewState.OnSuccess &&
                            (videoUniverseViewElementListState.value as TvViewState.OnSuccess<List<VideoUniverseViewElement?>>).result.isNullOrEmpty()
                            == false) -> {
                // Retry sends TvScreenAction.Refresh to the view model.
                ErrorScreen(
                    modifier = Modifier.align(Alignment.Center)
                ) { tvViewModel.sendAction(TvScreenAction.Refresh) }
            }

            else -> {
                // Every other combination of states lands here. The live item and the programme
                // item are always emitted and receive the raw states, including loading or failed
                // ones.
                LazyColumn(
                    modifier = Modifier.matchParentSize(),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    item {
                        // DirectItemContent returns a function of the item scope, which is called
                        // at once with this LazyItemScope. ProgramItemContent below follows the
                        // same pattern.
                        DirectItemContent(
                            directViewElementState = directViewElementListState,
                            tvViewModel = tvViewModel
                        )(this)
                    }

                    item {
                        ProgramItemContent(
                            programViewElementState = programViewElementListState,
                            modifier = modifier,
                            tvViewModel = tvViewModel,
                            modalBottomSheetState = modalBottomSheetState,
                            coroutineScope = coroutineScope
                        )(this)
                    }

                    // Only a successful universe state yields rows. A null result, loading or
                    // failure gives none.
                    val videoUniverseList =
                        (videoUniverseViewElementListState.value as? TvViewState.OnSuccess)?.result

                    if (videoUniverseList != null) {
                        // There is one row per entry, identified only by its position. The same
                        // list is passed to both list parameters. Every row shares the one
                        // visibility flag list and the one visible-index state.
                        items(videoUniverseList.size) { index ->
                            TvFragmentScreenItemContent(
                                position = index,
                                videoUniverseViewElementList = videoUniverseList,
                                safeVideoUniverseViewElementList = videoUniverseList,
                                tvViewModel = tvViewModel,
                                visibleItemStateList = visibleItemStateList,
                                directViewElementState = directViewElementListState,
                                programViewElementState = programViewElementListState,
                                visibleItemIndexList = visibleItemIndexList
                            )
                        }
                    }
                }
                // Drawn after the LazyColumn in the same Box, so it sits on top at the top centre.
                // It exists only in this branch, so it does not appear over the loader or the
                // error screen.
                PullRefreshIndicator(
                    isRefreshing,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }

    // The sheet is in composition only while its state reports visible. Once hidden, its content
    // leaves composition, and the snackbar and alert go with it.
    if (modalBottomSheetState.isVisible) {
        // onDismissRequest does nothing here. The sheet stays until modalBottomSheetState stops
        // reporting visible, for instance after HideModalBottomSheetAction runs from the grid's
        // close button.
        ModalBottomSheet(
            onDismissRequest = { },
            sheetState = modalBottomSheetState,
            containerColor = Color.White,
            contentColor = Color.White,
            dragHandle = dragHandleLambda
        ) {

            // Sheet content appears only once the grid stream has succeeded. Until then the sheet
            // shows only its drag handle.
            val gridProgramList =
                (gridProgramViewElementListState.value as? TvViewState.OnSuccess)?.result

            if (gridProgramList != null) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The grid receives the view model's actions wrapped in objects. Closing is
                    // the only one that uses the sheet state and the coroutine scope.
                    ShowGridProgram(
                        modifier = modifier,
                        list = gridProgramList,
                        trackProgramGridModalOccurrence = ProgramGridModalTrackingAction(tvViewModel),
                        onClosedButtonClicked = HideModalBottomSheetAction(coroutineScope, modalBottomSheetState),
                        programGridItemClicked = ProgramDetailsClickAction(tvViewModel),
                        onEnableReminderSet = EnableReminderAction(tvViewModel),
                        onDisableReminderSet = DisableReminderAction(tvViewModel)
                    )

                    // The snackbar is drawn over the grid, at the bottom of a full-size box, only
                    // while the view model reports Display. Dismiss draws nothing.
                    when (showSnackBarReminderConfirmation) {
                        is ReminderConfirmationState.Display -> {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.BottomCenter
                            ) {

                                // A delegated property cannot be smart cast, so the state is cast
                                // again to read reminderState.
                                val reminderState =
                                    (showSnackBarReminderConfirmation as ReminderConfirmationState.Display).reminderState
                                // Enable and disable each have their own message, and a warning
                                // picks one of three messages from its cause. This when is used as
                                // a value and must be exhaustive, so any new state or cause needs
                                // a case here.
                                val confirmationMessage = stringResource(
                                    id = when (reminderState) {
                                        ConfirmationState.ConfirmationDisable -> {
                                            R.string.confirmation_disable_notification
                                        }

                                        ConfirmationState.ConfirmationEnable -> {
                                            R.string.confirmation_enable_notification
                                        }

                                        is ConfirmationState.ConfirmationWarning -> when (reminderState.confirmationWarningCause) {
                                            ConfirmationWarningCause.AlreadyFinished -> R.string.warning_already_finished
                                            ConfirmationWarningCause.IsOnDirect -> R.string.warning_is_on_direct
                                            ConfirmationWarningCause.VerySoon -> R.string.warning_very_soon
                                        }
                                    }
                                )

                                // The icon and the tint follow the same split: enable and disable
                                // share the confirmation icon and colour, and every warning uses
                                // the warning icon and colour.
                                val icon = painterResource(
                                    id = when (reminderState) {
                                        ConfirmationState.ConfirmationDisable,
                                        ConfirmationState.ConfirmationEnable,
                                        -> R.drawable.ic_confirmation

                                        is ConfirmationState.ConfirmationWarning -> R.drawable.ic_warning
                                    }
                                )

                                val tint = when (reminderState) {
                                    ConfirmationState.ConfirmationDisable,
                                    ConfirmationState.ConfirmationEnable,
                                    -> colorResource(id = R.color.green_037115)

                                    is ConfirmationState.ConfirmationWarning -> colorResource(
                                        id = R.color.red_ad4000
                                    )
                                }

                                // onDismiss passes the dismissal to the view model rather than
                                // hiding anything locally. The snackbar stays drawn until
                                // showSnackBarReminderConfirmation changes.
                                CustomSnackBar(
                                    message = confirmationMessage,
                                    icon = icon,
                                    iconTint = tint,
                                    onDismiss = DismissReminderSnackBarAction(tvViewModel)
                                )
                            }
                            // Keyed on a constant, this runs once each time the Display branch
                            // enters composition, not on later recompositions: the snackbar is
                            // dismissed after its delay.
                            LaunchedEffect(key1 = true) {
                                ReminderSnackBarDismissDelay(tvViewModel)(this)
                            }
                        }

                        ReminderConfirmationState.Dismiss -> Unit
                    }
                }
                // The alert sits inside the branch for a loaded grid. Even when the flag is true,
                // it shows only while the sheet is visible and the grid stream has succeeded.
                if (notificationPermissionAlertVisibility) {

                    val context = LocalContext.current
                    // The app's label is read from the package manager and inserted into the
                    // message. The same text is then made bold within it.
                    val applicationName =
                        context.applicationInfo.loadLabel(context.packageManager).toString()
                    val alertMessage = stringResource(
                        id = R.string.notification_permission_alert_message,
                        applicationName
                    )
                    // Allowing sends the authorization action. Refusing and dismissing both close
                    // the alert.
                    CustomAlertDialog(
                        message = getAnnotationStringWithBoldString(
                            basicMessage = alertMessage,
                            boldString = applicationName
                        ),
                        positiveButtonText = stringResource(id = R.string.notification_permission_alert_allow_btn),
                        negativeButtonText = stringResource(id = R.string.notification_permission_alert_not_allow_btn),
                        onPositiveButtonClick = CustomNotificationAuthorizedAction(tvViewModel),
                        onNegativeButtonClick = CustomNotificationPermissionDismissAction(tvViewModel),
                        onDismiss = CustomNotificationPermissionDismissAlternateAction(tvViewModel)
                    )
                }
            }
        }
    }


}

/**
 * return the offset to add to an item index so that it lands on the proper position in the list
 * (the direct and programGrid items come first in the list)
 * so if one of those elements is displayed, we need to add 2 more on the index to "scrollAndFocus"
 *
 * @param directViewElement display direct element (can be on loading state, or initialize or succeed)
 * @param programViewElement display program element (can be on loading state, or initialize or succeed)
 *
 * @return index need to be changed or not
 */
fun getDifferenceWhenDisplayDirectAndProgramGrid(
    directViewElement: TvViewState<DirectViewElement>,
    programViewElement: TvViewState<ProgramViewElement>
): Int {
    // The offset is always 2, since the direct and program items are in the list in every state.
    // For example, universe index 3 becomes list position 5.
    return 2
}

/**
 * Build the alert Message with a bold part
 * To do so we first get the start and end index of the bold string in the message
 *
 * @param basicMessage alert basic Message
 * @param boldString string to bold (app name in this case)
 *
 * @return basic message but with the bold string in bold
 */
fun getAnnotationStringWithBoldString(
    basicMessage: String,
    boldString: String
): AnnotatedString {
    // Only the first occurrence is made bold. For example, the message "Allow Foo to notify" with
    // the bold string "Foo" gives start 6 and end 9, so characters 6 to 8 become bold.
    val boldStart = basicMessage.indexOf(boldString)
    val boldEnd = boldStart + boldString.length
    val intervals = listOf(
        AnnotatedString.Range(
            item = SpanStyle(fontWeight = FontWeight.Bold),
            start = boldStart,
            end = boldEnd
        )
    )
    // The text itself is returned unchanged. A single span style is attached and no paragraph
    // styles are set.
    return AnnotatedString(
        text = basicMessage,
        spanStyles = intervals
    )
}
