/*
 * Draws a home-screen carousel section: a header row with a title and an underlined "see all"
 * text, above a horizontal lazy list whose cells are drawn by a composable the caller supplies.
 * CarouselBloc is generic over the item type and passes each item, together with its
 * LazyItemScope, to that composable, so the section knows nothing about how a cell looks.
 * CarouselBlocShimmer uses the same paddings and structure, filling the header with shimmer blocks
 * and showing two placeholder cells. No state is held; everything comes in through parameters.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

/**
 * The modifier has no default here, unlike in CarouselBlocShimmer, so every caller must pass one.
 */
@Composable
fun <T> CarouselBloc(
    modifier: Modifier,
    sliderItems: List<T>,
    sliderTitle: String,
    sliderButtonTitle: String,
    onSeeAllClicked: () -> Unit,
    displaySliderItemViewElement: @Composable (LazyItemScope, T) -> Unit,
) {
    // The section fills all the space it is given and paints it with the blue color resource
    // behind both the header and the list.
    Column(
        modifier = modifier
            .padding()
            .fillMaxSize()
            .background(colorResource(id = R.color.blue_00495B)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = sliderTitle,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.france_tv_brown_bold))
                )
            )
            // Only this text reacts to taps, and it calls onSeeAllClicked with no arguments, so
            // the caller decides what "see all" opens.
            Text(
                text = sliderButtonTitle,
                modifier = Modifier.clickable { onSeeAllClicked() },
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.sf_pro_display)),
                    textDecoration = TextDecoration.Underline
                )
            )
        }
        // The 24.dp start contentPadding lines the first cell up with the header text. Because
        // contentPadding lies inside the scroll area, cells can still scroll under the left edge.
        LazyRow(
            contentPadding = PaddingValues(start = 24.dp),
            modifier = Modifier
                .padding(top = 20.dp, bottom = 24.dp)
        ) {
            // `this` is the LazyItemScope, passed on so the cell composable can use scope-only
            // modifiers such as fillParentMaxWidth.
            items(sliderItems) { sliderItem ->
                displaySliderItemViewElement(this, sliderItem)
            }
        }
    }
}

@Composable
fun CarouselBlocShimmer(
    modifier: Modifier = Modifier,
    displaySliderItemViewElement: @Composable (LazyItemScope) -> Unit,
) {
    // The string is resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics lambda.
    val contentDesc = stringResource(id = R.string.content_description_shimmer)

    // The fixed 400.dp height holds a set amount of vertical space while the real content loads.
    // The content description marks the whole block for accessibility services.
    Column(
        modifier = modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(400.dp)
            .semantics { contentDescription = contentDesc },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // focusable(false) on the placeholder row and its blocks stops focus navigation from
        // landing on them.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 16.dp)
                .fillMaxWidth()
                .focusable(false),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Titre
            Spacer(
                modifier = Modifier
                    .width(160.dp)
                    .height(20.dp)
                    .background(shimmerBrush())
                    .focusable(false)
            )

            // Bouton
            Spacer(
                modifier = Modifier
                    .width(80.dp)
                    .height(20.dp)
                    .background(shimmerBrush())
                    .focusable(false)
            )
        }
        LazyRow(
            contentPadding = PaddingValues(start = 24.dp),
            modifier = Modifier
                .padding(top = 20.dp, bottom = 24.dp)
                .focusable(false),
        ) {
            // Exactly two placeholder cells are drawn, whatever the real item count will be, and
            // the item index is ignored.
            items(2) {
                displaySliderItemViewElement(this)
            }
        }
    }
}
