/*
 * Renders one Recommendation as a tile: a Picasso-loaded image, text fields, a play icon chosen by
 * the caller and an optional csa rating icon. bindData can run again on the same view, and each
 * call overwrites every field. The program title serves as a fallback and shows when there is no
 * image URL or the load fails.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.InternalApi

/**
 * View for data provide in [Recommendation] class
 */
@InternalApi
class RecommendationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView by lazy { findViewById<TextView>(R.id.title_view) }
    private val subTitleView by lazy { findViewById<TextView>(R.id.subtitle_view) }
    private val descriptionView by lazy { findViewById<TextView>(R.id.description_view) }
    private val labelView by lazy { findViewById<TextView>(R.id.label_view) }
    private val imageView by lazy { findViewById<ImageView>(R.id.image_view) }
    private val playIconView by lazy { findViewById<ImageView>(R.id.play_icon_view) }
    private val footerView by lazy { findViewById<TextView>(R.id.footer_view) }
    private val programView by lazy { findViewById<TextView>(R.id.recommendations_program_title) }
    private val csaView by lazy { findViewById<ImageView>(R.id.csa_view) }


    init {
        LayoutInflater.from(context).inflate(R.layout.ftv_recommendation_view, this)
    }

    /**
     * programView is visible up front when imageUrl is null and hidden otherwise, and onError
     * shows it again if the load fails. Setting it on every call matters when the view is rebound
     * to another recommendation.
     */
    fun bindData(recommendation: Recommendation, @DrawableRes playIconDrawable: Int) {
        programView.visibility = if (recommendation.imageUrl == null) View.VISIBLE else View.GONE

        // NO_STORE keeps these images out of Picasso's memory cache, and the placeholder stays in
        // view while loading or, with a null URL, for good.
        Picasso
            .get()
            .load(recommendation.imageUrl)
            .memoryPolicy(MemoryPolicy.NO_STORE)
            .fit()
            .placeholder(R.drawable.ftv_player_tile_placeholder)
            .centerCrop()
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    // nothing to do
                }

                override fun onError(e: Exception) {
                    programView.visibility = VISIBLE
                }
            })

        titleView.text = recommendation.title
        subTitleView.text = recommendation.subTitle
        descriptionView.text = recommendation.description
        labelView.text = recommendation.label
        playIconView.setImageDrawable(ContextCompat.getDrawable(context, playIconDrawable))
        footerView.text = recommendation.footer
        programView.text = recommendation.programTitle
        // A csa value shows its icon and content description; without one the icon is hidden, so a
        // rebound view drops any earlier rating.
        if (recommendation.csa == null) {
            csaView.visibility = View.GONE
        } else {
            csaView.visibility = View.VISIBLE
            csaView.setImageDrawable(ContextCompat.getDrawable(context, recommendation.csa!!.icon))
            csaView.contentDescription = recommendation.csa!!.contentDescription
        }
    }
}
