/*
 * Draws section titles that have a small accent bar above them, a loading placeholder with the
 * same shape, and a variant with a rule underneath. TitleWithYellowBar and
 * TitleWithYellowBarShimmer share the same padding and the same 24 by 4 dp bar geometry, so the
 * placeholder sits exactly where the real title will appear. Colours come from explicit ARGB ints
 * when they are given, and otherwise from the resource ids on the ArticleHeadlineType.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.annotation.ColorInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.ui.components.ArticleHeadlineType
import fr.telrobex.presentation.home.ui.components.shimmerBrush

/**
 * Title component with yellow bar appearing above text
 * @param titleValue text value
 * @param contentDescription text used by a screenReader
 * @param type article headline type
 */
@Composable
fun TitleWithYellowBar(
    modifier: Modifier = Modifier,
    titleValue: String,
    contentDescription: String? = null,
    type: ArticleHeadlineType = ArticleHeadlineType.Default,
    @ColorInt titleColor: Int? = null,
    @ColorInt backgroundColor: Int? = null
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 0.dp, bottom = 16.dp)
            .semantics(mergeDescendants = false) {
                // The action label is contentDescription, or titleValue when that is null. The
                // handler only returns true, so the action is a labelled entry for screen readers
                // and does nothing else.
                customActions = listOf(
                    CustomAccessibilityAction(
                        contentDescription ?: titleValue
                    ) { true }
                )
            }
            .background(backgroundColor?.let { Color(it) } ?: colorResource(type.backgroundColor))
    ) {
        // There are two references: the bar is pinned to the parent, and the text is positioned
        // relative to the bar.
        val (orangeBar, titleText) = createRefs()
        // Yellow bar above title
        Image(
            painter = painterResource(id = R.drawable.accent_title_yellow),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(orangeBar) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .width(24.dp)
                .height(4.dp),
        )
        // Because onValueChange ignores its input and titleValue is passed in on every
        // recomposition, typed edits never change the displayed text.
        BasicTextField(
            value = titleValue,
            onValueChange = { },
            modifier = Modifier.constrainAs(titleText) {
                // The text starts at the bar's left edge and sits 4 dp below it. Moving the bar
                // therefore moves the text with it.
                start.linkTo(orangeBar.start)
                top.linkTo(orangeBar.bottom, margin = 4.dp)
            },
            textStyle = TextStyle(
                color = titleColor?.let { Color(it) } ?: colorResource(type.textColor),
                fontSize = 18.sp,
                fontFamily = FontFamily(
                    Font(R.font.france_tv_brown_bold)
                )
            ),
        )
    }
}

/**
 * Loading placeholder with the same outer padding and bar position as TitleWithYellowBar, so
 * swapping the placeholder for the real title does not shift the layout.
 */
@Composable
fun TitleWithYellowBarShimmer() {
    // The whole placeholder is announced with a single string resource description, not per
    // element.
    val description = stringResource(R.string.content_description_shimmer)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 0.dp, bottom = 16.dp)
            .semantics { contentDescription = description },
    ) {
        // yellowBar is a shimmer block 24 by 4 dp in size, which mirrors the real bar.
        val (yellowBar, titleText) = createRefs()
        Spacer(
            Modifier
                .constrainAs(yellowBar) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .width(24.dp).height(4.dp)
                .background(shimmerBrush())
                .focusable(false)
        )
        // A 140 by 15 dp block placed 4 dp under the bar, in the same spot as the real title text.
        Spacer(
            Modifier
                .height(15.dp)
                .width(140.dp)
                .background(shimmerBrush())
                .constrainAs(titleText) {
                    start.linkTo(yellowBar.start)
                    top.linkTo(yellowBar.bottom, margin = 4.dp)
                }
        )
    }
}

/**
 * Title underlined
 * @param titleValue text value
 */
@Composable
fun UnderlinedTitle(
    modifier: Modifier,
    titleValue: String
) {
    // The caller's modifier is applied to both this field and the Spacer below. Any size, test tag
    // or semantics passed in is therefore applied twice.
    BasicTextField(
        value = titleValue,
        onValueChange = { },
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
        textStyle = TextStyle(
            color = colorResource(id = R.color.black_1E1E1E),
            fontSize = 24.sp,
            fontFamily = FontFamily(
                Font(R.font.france_tv_brown_regular)
            )
        ),
    )
    // The rule is a sibling node, not a child of the text, so it only appears under the text if
    // the caller's layout stacks children vertically.
    Spacer(
        modifier = modifier
            .padding(start = 24.dp, top = 12.dp, end = 24.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(id = R.color.blue_48484D))
    )
}
