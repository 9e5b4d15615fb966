package androidx.mediarouter.app

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.cast.framework.CastContext
import fr.telrobex.player.cast.dialog.FtvMediaRouteDialogFactory
import fr.telrobex.player.ui.R

/**
 * The player's cast button: its own icon, which can be tinted, and its own dialogs; it lists the cast devices that
 * the cast context selects.
 */
class FtvMediaRouteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MediaRouteButton(context, attrs) {

    init {
        dialogFactory = FtvMediaRouteDialogFactory()
        routeSelector = CastContext.getSharedInstance(context).mergedSelector
        setRemoteIndicatorDrawable(ContextCompat.getDrawable(context, R.drawable.ftv_player_ic_cast_button))
    }

    fun setTintList(tintList: ColorStateList) {
        ContextCompat.getDrawable(context, R.drawable.ftv_player_ic_cast_button)?.let { drawable ->
            val tinted = DrawableCompat.wrap(drawable.mutate())
            DrawableCompat.setTintList(tinted, tintList)
            setRemoteIndicatorDrawable(tinted)
        }
    }
}
