/*
 * Shows a loading indicator in Compose. It plays the raw loading Lottie animation in a loop, drawn
 * at 160 by 160 dp and centred in a box that fills the space it is given. The composition loads
 * asynchronously, and nothing is drawn until it is available. The progress state then drives each
 * frame.
 */
package fr.telrobex.presentation.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import fr.telrobex.presentation.R

@Composable
fun Loader(modifier: Modifier) {
    // rememberLottieComposition keeps the loaded composition across recompositions, so the file is
    // not parsed again each time.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    // IterateForever restarts the animation whenever it ends, so it runs until Loader leaves the
    // composition.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
        )
    Box(modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
        ) {
        LottieAnimation(
            composition = composition,
            progress =  { progress },
            modifier = modifier
                .height(160.dp)
                .width(160.dp)
                .align(Alignment.Center)
            )
        }
}
