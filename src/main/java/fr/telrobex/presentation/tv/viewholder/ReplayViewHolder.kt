/*
 * Binds one replay row. Optional model fields each show or hide their own view. A broadcast date
 * adds a details line and a spoken description. For integral, video and extract items, a 16:9
 * thumbnail is loaded. Each visibility is set on both branches, so a recycled row never shows the
 * previous item's values.
 */
package fr.telrobex.presentation.tv.viewholder

import android.text.Html
import android.view.View
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.presentation.R
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.databinding.ItemReplayBinding
import fr.telrobex.presentation.model.video.BaseReplaysViewHolder
import fr.telrobex.presentation.model.video.VideoItemModel
import java.text.SimpleDateFormat
import java.util.Date

class ReplayViewHolder constructor(
        private val onReplayClicked: (VideoItemModel, position: Int, view: View) -> Unit,
        private val imageLoader: ImageLoader,
        private val binding: ItemReplayBinding
) :
        BaseReplaysViewHolder<VideoItemModel>(binding.root) {

    override fun bind(
            itemCount: Int,
            model: VideoItemModel,
            onItemClicked: (Any, position: Int, view: View) -> Unit
    ) {

        with(itemView) {
            model.episodeTitle?.let {
                binding.replayProgramTitle.visibility = View.VISIBLE
                binding.replayProgramTitle.text = it
            } ?: run { binding.replayProgramTitle.visibility = View.GONE }

            model.integralLabel?.let {
                binding.replayProgramDescription.visibility = View.VISIBLE
                // The label is parsed as HTML, so markup in it is rendered as styled text rather
                // than shown literally.
                binding.replayProgramDescription.text = Html.fromHtml(it)
            } ?: run { binding.replayProgramDescription.visibility = View.GONE }

            model.broadcastBeginDate?.let { broadcastDate ->
                // Duration is optional; the details are still shown without it
                val durationMin = model.duration?.let { duration ->
                    if (duration <= 60) "1" else (duration / 60).toString()
                }
                val date = getBroadcastDate(broadcastDate)
                binding.replayProgramDetails.visibility = View.VISIBLE
                binding.replayProgramDetails.text = context.getString(R.string.program_details, date, durationMin)

                // With a program label, the date is passed through
                // AccessibilityHelper.getDateForTalkBack. Otherwise, the raw dd/MM string is used.
                contentDescription = if (model.integralLabel != null)
                    model.episodeTitle.orEmpty() + ", du programme " + model.integralLabel + ", diffusé le " + AccessibilityHelper.getDateForTalkBack(date) + ", durée $durationMin min, lien"
                else
                    model.episodeTitle.orEmpty() + ", diffusé le " + date + ", durée $durationMin min, lien"
            } ?: run {
                binding.replayProgramDetails.visibility = View.GONE
                // Clears any description left on a recycled row when this item has no broadcast
                // date.
                contentDescription = null
            }

            // Only integral, video and extract items replace this initial value, using the w400
            // URL of a vignette_16x9 image. If several images match, the last one wins. Any other
            // type still reaches the loader with the initial value.
            var imageUrl: String? = ""
            if (model.type == TYPE.INTEGRAL.type || model.type == TYPE.VIDEO.type || model.type == TYPE.EXTRACT.type) {
                // The last matching 16:9 image wins
                model.images?.forEach {
                    if (it.type == VIGNETTE) {
                        imageUrl = it.urls.w400
                    }
                }
            }
            // Loading is skipped only when a matched image supplied a null w400 URL.
            imageUrl?.let {
                imageLoader.loadRoundedCorners(it, binding.replayProgramImg, R.drawable.placeholder_video_16_9)
            }

            itemView.setOnClickListener {
                // The position is reported as bindingAdapterPosition plus one, so the first row
                // reports 1.
                onReplayClicked.invoke(model, bindingAdapterPosition + 1, itemView)
            }
        }
    }

    companion object {
        private const val VIGNETTE = "vignette_16x9"
        private const val POSTER = "vignette_3x4"
    }

    /**
     * Multiplies by 1000 because Date takes milliseconds and the timestamp is treated as seconds.
     * The output has day and month but no year, and uses the device's default time zone.
     */
    private fun getBroadcastDate(timestamp: Long): String {
        return SimpleDateFormat("dd/MM").format(Date(timestamp * 1000))
    }
}
