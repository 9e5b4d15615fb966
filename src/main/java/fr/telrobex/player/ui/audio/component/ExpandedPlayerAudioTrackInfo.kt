/*
 * Renders one audio track's text metadata as a left-aligned vertical stack for the expanded
 * player. Only the track title is shown unconditionally; the two secondary lines are emitted or
 * skipped by an emptiness check. The @Preview functions below each wrap the composable in
 * PlayerTheme and feed fixed strings that exercise one layout case apiece.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fr.telrobex.player.ui.theme.PlayerColors
import fr.telrobex.player.ui.theme.PlayerTheme
import fr.telrobex.player.ui.theme.playerTypography

/**
 * Program title, track title and publication date stacked in a column.
 * An empty program title or publication date is not displayed.
 */
@Composable
fun ExpandedPlayerAudioTrackInfo(
    modifier: Modifier = Modifier,
    programTitle: String,
    trackTitle: String,
    publicationDate: String
) {
    // The column sizes to the caller's modifier, and every child stretches with fillMaxWidth.
    // Ellipsis truncation therefore happens at the column's width rather than at each text's own
    // width.
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // A whitespace-only string such as " " passes isNotEmpty and still takes a line.
        if (programTitle.isNotEmpty()) {
            Text(
                text = programTitle,
                modifier = Modifier.fillMaxWidth(),
                color = PlayerColors.Foreground.Secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        }
        // The 4.dp top padding is applied even when the program title is skipped. In that case the
        // track title starts 4.dp below the column's top edge. It wraps to at most two lines
        // before ellipsizing, and an empty trackTitle still occupies its slot.
        Text(
            text = trackTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = PlayerColors.Foreground.Primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = playerTypography.subtitle1
        )
        // The date shares the secondary colour of the program title but uses body2 and a single
        // line.
        if (publicationDate.isNotEmpty()) {
            Text(
                text = publicationDate,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                color = PlayerColors.Foreground.Secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@Preview(name = "Short title", showBackground = true, backgroundColor = 0xFF0B0B0B)
@Composable
private fun ExpandedPlayerAudioTrackInfoShortPreview() {
    PlayerTheme {
        ExpandedPlayerAudioTrackInfo(
            programTitle = "Foo, bar, baz & renversement",
            trackTitle = "Enim aut eos deserunt fugiat.",
            publicationDate = "15/04/2019"
        )
    }
}

/**
 * The long track title overflows two lines, which exercises the maxLines = 2 ellipsis.
 */
@Preview(name = "Long title", showBackground = true, backgroundColor = 0xFF0B0B0B)
@Composable
private fun ExpandedPlayerAudioTrackInfoLongPreview() {
    PlayerTheme {
        ExpandedPlayerAudioTrackInfo(
            programTitle = "Foo, bar, baz & renversement",
            trackTitle = "Veritatis possimus in quos. Ad odit qui eum quia et odio. Exercitationem minima unde minima architecto vel dicta ut et. Voluptas sed vero nesciunt ad dignissimos recusandae rerum. Praesentium ut et qui est.",
            publicationDate = "15/04/2019"
        )
    }
}

/**
 * Passing an empty programTitle shows the layout without the first line.
 */
@Preview(name = "Without program title", showBackground = true, backgroundColor = 0xFF0B0B0B)
@Composable
private fun PreviewExpandedPlayerAudioTrackInfoWithoutProgramTitle() {
    PlayerTheme {
        ExpandedPlayerAudioTrackInfo(
            programTitle = "",
            trackTitle = "Emission / podcast... Episode n°59",
            publicationDate = "15/04/2019"
        )
    }
}

@Preview(name = "Without publication date", showBackground = true, backgroundColor = 0xFF0B0B0B)
@Composable
private fun PreviewExpandedPlayerAudioTrackInfoWithoutPublicationDate() {
    PlayerTheme {
        // Passing an empty publicationDate leaves only the program title and the track title.
        ExpandedPlayerAudioTrackInfo(programTitle = "TourDeRadio", trackTitle = "11/03/2022", publicationDate = "")
    }
}
