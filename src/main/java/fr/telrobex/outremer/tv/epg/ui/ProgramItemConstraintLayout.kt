/*
 * Builds one program row of the guide inside a ConstraintLayout scope supplied by the caller: a
 * start-hour label, a poster, an optional play icon, the title and a category-and-duration line.
 * Each call to invoke resets the scope, creates fresh references and attaches every element
 * through a constraint object kept with remember. It then compares the scope's helper hash against
 * the value read before the reset. A change in that hash is reported through onHelpersChanged, so
 * the owning layout can rebuild its constraints.
 */
package fr.telrobex.outremer.tv.epg.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import fr.telrobex.outremer.R
import fr.telrobex.outremer.tv.epg.viewelement.model.ProgramViewElement

/**
 * The scope must be the one whose layout hosts these children; alpha fades only the poster, not
 * the texts or the icon.
 */
class ProgramItemConstraintLayout(
    constraintLayoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val programViewElement: ProgramViewElement,
    private val alpha: Float
) {
    private val scope = constraintLayoutScope

    @Composable
    operator fun invoke() {
        // Read before the reset so that the check at the end compares against the hash as it stood
        // after the previous composition.
        val lastHelpersHashCode: Int = scope.helpersHashCode
        // Clears the scope before new references are created, so each composition starts from an
        // empty set instead of adding to the previous one.
        scope.reset()

        with(scope) {
            // Five references are created on every pass; btnPlay stays unattached when the program
            // is not clickable.
            val (startHour, image, btnPlay, contentTitle, episodeCategoryAndDuration) = scope.createRefs()

            // Padding follows background in the chain, so the 8 dp by 4 dp insets sit inside the
            // light rounded pill. If the font resource cannot be loaded, getFont yields null and
            // the text falls back to the default font.
            Text(
                programViewElement.startingHour,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .background(
                        color = colorResource(id = R.color.blue_E6F2F5),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                    .constrainAs(startHour, StartingHourConstraint),
                color = colorResource(id = R.color.blue_00495B),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ResourcesCompat.getFont(LocalContext.current, R.font.france_tv_brown_bold)?.let { font ->
                    FontFamily(font)
                }
            )
            // Padding comes after size, so the picture itself gets 70 − 8 = 62 dp by 94 − 4 − 8 =
            // 82 dp. The row's alpha is applied by the modifier, while the loader's own alpha
            // stays at full opacity. The placeholder drawable shows until the image has loaded.
            GlideImage(
                model = programViewElement.image,
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp, 94.dp)
                    .padding(start = 8.dp, top = 4.dp, bottom = 8.dp)
                    .constrainAs(image, remember(startHour) { ImageConstraint(startHour) })
                    .shadow(
                        elevation = 1.dp,
                        shape = RoundedCornerShape(4.dp),
                        ambientColor = Color.White,
                        spotColor = Color.White
                    )
                    .alpha(alpha),
                contentScale = ContentScale.Crop,
                alpha = 1.0f,
                loading = placeholder(R.drawable.placeholder_video),
            )
            // Only clickable programs get a play icon, and it is placed relative to the poster.
            if (programViewElement.isClickable) {
                Image(
                    painter = painterResource(id = R.drawable.play_btn),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp, 24.dp)
                        .constrainAs(btnPlay, remember(image) { PlayButtonConstraint(image) })
                )
            }
            // The title wraps to at most three lines, and its constraint object is kept until the
            // poster reference changes.
            Text(
                programViewElement.title,
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 16.dp)
                    .constrainAs(contentTitle, remember(image) { TitleConstraint(image) }),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ResourcesCompat.getFont(LocalContext.current, R.font.font_ftv_brown_bold)?.let { font ->
                    FontFamily(font)
                },
                maxLines = 3
            )
            // Keyed on both the poster and title references because its constraint is built from
            // both.
            Text(
                programViewElement.categoryAndDuration,
                modifier = Modifier
                    .padding(start = 8.dp, top = 2.dp, end = 16.dp)
                    .constrainAs(
                        episodeCategoryAndDuration,
                        remember(image, contentTitle) { CategoryConstraint(image, contentTitle) }
                    ),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ResourcesCompat.getFont(LocalContext.current, R.font.sf_pro_display)?.let { font ->
                    FontFamily(font)
                }
            )
        }

        // Helper references changed during composition: let the layout recompute its constraints.
        if (scope.helpersHashCode != lastHelpersHashCode) {
            // Called from inside composition, once for each pass in which the hash differs.
            onHelpersChanged.invoke()
        }
    }
}
