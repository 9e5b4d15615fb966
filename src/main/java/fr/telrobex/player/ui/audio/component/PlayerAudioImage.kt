/*
 * Loads an audio cover image from a URL with Coil, clipped to a shape with one large top-end
 * corner. A bundled fallback drawable shows while the image loads and if loading fails. Two
 * previews render it at a small and a wide size.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.theme.PlayerTheme

@Composable
internal fun PlayerAudioImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    // The caller's modifier sets the size. Crop fills those bounds and trims any overflow.
    // Crossfade animates the swap from the placeholder to the loaded image.
    AsyncImage(
        modifier = modifier.clipToFtvImage(),
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build(),
        contentDescription = stringResource(id = R.string.ftv_player_desc_audio_image),
        placeholder = painterResource(id = R.drawable.ftv_player_image_fallback),
        error = painterResource(id = R.drawable.ftv_player_image_fallback),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Corner percentages are taken from the shape's shorter side. On a 96dp square, the top-end radius
 * is 28.8dp and the other corners are about 2.9dp.
 */
private fun Modifier.clipToFtvImage() =
    then(
        Modifier.clip(
            RoundedCornerShape(
                topStartPercent = 3,
                topEndPercent = 30,
                bottomEndPercent = 3,
                bottomStartPercent = 3,
            )
        )
    )

@Preview(showBackground = true)
@Composable
private fun PlayerAudioImageCollapsedPreview() {
    PlayerTheme {
        PlayerAudioImage(
            modifier = Modifier
                .width(96.dp)
                .aspectRatio(1f),
            imageUrl = "http://images.example/audioimage.png",
        )
    }
}

/**
 * aspectRatio comes before padding, so the 1:1 box is measured first and the 88dp on each side is
 * then taken from inside it.
 */
@Preview(showBackground = true)
@Composable
private fun PlayerAudioImageExpandedPreview() {
    PlayerTheme {
        PlayerAudioImage(
            modifier = Modifier
                .aspectRatio(1f)
                .padding(horizontal = 88.dp),
            imageUrl = "http://images.example/audioimage.png",
        )
    }
}
