/*
 * Renders one podcast episode as a composable row: the title and a line of publication day and
 * duration on the left, and a play or pause icon on the right. While the episode is not stopped, a
 * second row appears beneath it with elapsed time, a seek slider, total duration and the title
 * again. Playback state comes in only through audioControlStatus and podcastElapsedTime. User
 * actions go out only through the two callbacks, so the caller must recompose the item with new
 * values for the icon and slider to move.
 */
package fr.telrobex.presentation.radio.podcast.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.domain.utils.RadioUtils
import fr.telrobex.presentation.R
import fr.telrobex.presentation.radio.podcast.viewelement.model.AudioControlStatus
import fr.telrobex.presentation.radio.ui.telroBexBrown

/**
 * duration is treated as seconds and podcastElapsedTime as milliseconds. The slider math and the
 * time labels below depend on those units.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RadioPodcastEpisodeItem(
    modifier: Modifier = Modifier,
    title: String?,
    publicationDate: String?,
    duration: Int?,
    audioControlStatus: AudioControlStatus,
    podcastElapsedTime: Long,
    onPlayStopClicked: () -> Unit,
    onProgressTime: (Float) -> Unit
) {

    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes 85% of the row width, and the icon takes the other 15%. The two weights are
            // relative, so changing one changes the split.
            Column(
                modifier = modifier
                    .fillMaxHeight()
                    .weight(0.85f)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                title?.let {
                    Text(
                        text = it,
                        modifier = modifier.wrapContentSize(),
                        color = colorResource(R.color.black_232323),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = telroBexBrown,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                // publicationDate must have at least 10 characters, or substring throws. Only the
                // characters at indices 5 to 9 are kept, with dashes turned into slashes. The
                // duration is split into whole minutes and leftover seconds, so 125 gives 2 and 5.
                val publicationDateAndDuration =
                    LocalContext.current.getString(
                        R.string.publication_date_and_duration,
                        publicationDate?.substring(5, 10)
                            ?.replace("-", "/"),
                        duration?.div(60),
                        duration?.mod(60)
                    )
                Text(
                    text = publicationDateAndDuration,
                    color = colorResource(R.color.gray_5F7081),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = telroBexBrown
                )
            }
            // The icon only reports the click. The caller decides whether to play or stop, and the
            // pause image shows only for PlayStatus.
            Icon(
                modifier = modifier
                    .height(50.dp)
                    .weight(0.15f)
                    .padding(end = 16.dp)
                    .clickable { onPlayStopClicked.invoke() },
                painter = painterResource(
                    id = if (audioControlStatus == AudioControlStatus.PlayStatus) R.drawable.ic_pause_radio
                    else R.drawable.ic_play_podcast
                ),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        // The progress row, slider and repeated title exist only while the status is not
        // StopStatus. This covers both play and any other non-stop status.
        if (audioControlStatus != AudioControlStatus.StopStatus) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Elapsed milliseconds are cut to whole seconds before formatting, so 61999 ms
                // shows as 61 seconds.
                Text(
                    text = if (audioControlStatus == AudioControlStatus.StopStatus) "00:00:00" else RadioUtils.convertTime(
                        (podcastElapsedTime / 1000).toInt()
                    ),
                    modifier = modifier.padding(end = 2.dp),
                    color = colorResource(R.color.gray_5F7081),
                    style = MaterialTheme.typography.bodySmall
                )
                duration?.let {
                    // Skipping a zero duration avoids the Long division by zero in the slider
                    // value below. With a zero duration, the slider and the total-duration label
                    // are not drawn.
                    if (it != 0) {
                        val interactionSource = remember { MutableInteractionSource() }
                        // Holds the thumb position the user is dragging to. The initial value is
                        // computed only once, when this state is first remembered.
                        var sliderValueRaw by remember {
                            // Integer division of elapsed milliseconds by duration seconds gives a
                            // per-mille position on the 0 to 1000 track. For example, 50000 ms of
                            // a 200 s episode gives 250, a quarter of the track. The result is
                            // truncated before it becomes a Float.
                            mutableStateOf((podcastElapsedTime / it).toFloat())
                        }
                        val isPressed: Boolean by interactionSource.collectIsPressedAsState()
                        val isDragged: Boolean by interactionSource.collectIsDraggedAsState()
                        val isInteracting = isPressed || isDragged
                        // While the user presses or drags, the slider follows the raw user value.
                        // Otherwise it follows playback, so updates from the player do not fight
                        // the user's finger.
                        val sliderValue = derivedStateOf {
                            if (isInteracting) sliderValueRaw else (podcastElapsedTime / it).toFloat()
                        }
                        Slider(
                            modifier = modifier.weight(1f),
                            value = if (audioControlStatus == AudioControlStatus.StopStatus) 0f
                            else sliderValue.value,
                            onValueChange = {
                                sliderValueRaw = it
                            },
                            enabled = true,
                            valueRange = 0f..1000f,
                            onValueChangeFinished = {
                                onProgressTime(sliderValue.value * it / 1000)
                            },
                            colors = SliderDefaults.colors(
                                thumbColor = colorResource(id = R.color.blue_00495B),
                                activeTrackColor = colorResource(id = R.color.blue_00495B),
                                inactiveTrackColor = colorResource(id = R.color.gray_C8CACE),
                            ),
                            interactionSource = interactionSource,
                            thumb = {
                                SliderDefaults.Thumb(
                                    interactionSource = remember { MutableInteractionSource() },
                                    modifier = modifier.padding(start = 5.dp, top = 5.dp),
                                    colors = SliderDefaults.colors(
                                        thumbColor = colorResource(R.color.blue_00495B),
                                    ),
                                    thumbSize = DpSize(width = 10.dp, height = 10.dp)
                                )
                            },
                        )
                        // Shows the total length formatted from the same duration seconds that the
                        // slider divides by.
                        Text(
                            text = RadioUtils.convertTime(it),
                            modifier = modifier.padding(start = 2.dp),
                            color = colorResource(R.color.gray_5F7081),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            // While playing, the full title appears again under the slider without a line limit.
            // The top title, by contrast, is cut to two lines with an ellipsis.
            title?.let {
                Text(
                    text = it,
                    modifier = modifier.padding(horizontal = 24.dp),
                    color = colorResource(R.color.blue_48484D),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PodcastItemPreview() {
}
