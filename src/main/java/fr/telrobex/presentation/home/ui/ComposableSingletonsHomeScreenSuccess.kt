package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.telrobex.presentation.home.ui.components.ArticlesSliderShimmer
import fr.telrobex.presentation.home.ui.components.CarouselBlocShimmer
import fr.telrobex.presentation.home.ui.videouniverse.VideoUniverseTitle
import fr.telrobex.presentation.home.ui.videouniverse.jt.JtItemShimmer
import fr.telrobex.presentation.home.ui.videouniverse.program.CarouselTvProgramSliderItemShimmer
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBarShimmer

// Shared composable list items (mostly loading placeholders) of the home screen.
internal object ComposableSingletonsHomeScreenSuccess {
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        HomeLoadingScreen()
    }
    val lambda_2: @Composable LazyItemScope.() -> Unit = {
        VideoUniverseTitle()
    }
    val lambda_3: @Composable LazyItemScope.() -> Unit = {
        TitleWithYellowBarShimmer()
    }
    val lambda_4: @Composable LazyItemScope.() -> Unit = {
        JtItemShimmer()
    }
    val lambda_5: @Composable LazyItemScope.() -> Unit = {
        CarouselTvProgramSliderItemShimmer()
    }
    /**
     * The carousel shimmer takes lambda_5 as its item content, so the program placeholder is drawn
     * inside the carousel.
     */
    val lambda_6: @Composable LazyItemScope.() -> Unit = {
        CarouselBlocShimmer(displaySliderItemViewElement = lambda_5)
    }
    /**
     * Same content as lambda_3, but a separate instance.
     */
    val lambda_7: @Composable LazyItemScope.() -> Unit = {
        TitleWithYellowBarShimmer()
    }
    /**
     * Same content as lambda_5, but a separate instance.
     */
    val lambda_8: @Composable LazyItemScope.() -> Unit = {
        CarouselTvProgramSliderItemShimmer()
    }
    /**
     * Same pairing as lambda_6, with its own item lambda, lambda_8.
     */
    val lambda_9: @Composable LazyItemScope.() -> Unit = {
        CarouselBlocShimmer(displaySliderItemViewElement = lambda_8)
    }
    val lambda_10: @Composable LazyItemScope.() -> Unit = {
        ArticlesSliderShimmer()
    }
    /**
     * Blank item that only adds 40.dp of vertical space.
     */
    val lambda_11: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }
}
