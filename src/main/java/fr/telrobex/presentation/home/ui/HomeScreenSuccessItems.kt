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
internal object HomeScreenSuccessItems {
    val loadingScreenItem: @Composable LazyItemScope.() -> Unit = {
        HomeLoadingScreen()
    }
    val videoUniverseTitleItem: @Composable LazyItemScope.() -> Unit = {
        VideoUniverseTitle()
    }
    val titleShimmerItem: @Composable LazyItemScope.() -> Unit = {
        TitleWithYellowBarShimmer()
    }
    val jtShimmerItem: @Composable LazyItemScope.() -> Unit = {
        JtItemShimmer()
    }
    val tvProgramShimmerItem: @Composable LazyItemScope.() -> Unit = {
        CarouselTvProgramSliderItemShimmer()
    }
    /**
     * The carousel shimmer takes tvProgramShimmerItem as its item content, so the program placeholder is drawn
     * inside the carousel.
     */
    val tvProgramCarouselShimmerItem: @Composable LazyItemScope.() -> Unit = {
        CarouselBlocShimmer(displaySliderItemViewElement = tvProgramShimmerItem)
    }
    /**
     * Same content as titleShimmerItem, but a separate instance.
     */
    val otherTitleShimmerItem: @Composable LazyItemScope.() -> Unit = {
        TitleWithYellowBarShimmer()
    }
    /**
     * Same content as tvProgramShimmerItem, but a separate instance.
     */
    val otherTvProgramShimmerItem: @Composable LazyItemScope.() -> Unit = {
        CarouselTvProgramSliderItemShimmer()
    }
    /**
     * Same pairing as tvProgramCarouselShimmerItem, with its own item lambda, otherTvProgramShimmerItem.
     */
    val otherTvProgramCarouselShimmerItem: @Composable LazyItemScope.() -> Unit = {
        CarouselBlocShimmer(displaySliderItemViewElement = otherTvProgramShimmerItem)
    }
    val articlesSliderShimmerItem: @Composable LazyItemScope.() -> Unit = {
        ArticlesSliderShimmer()
    }
    /**
     * Blank item that only adds 40.dp of vertical space.
     */
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }
}
