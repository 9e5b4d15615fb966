/*
 * Binds one podcast replay to its list row: it shows or hides the title, turns the API publication
 * date into a day/month string, and builds a details line with the date and the duration. It also
 * sets an accessibility description that gives the 1-based position. On tablets it loads a
 * rounded-corner image into the optional image view. A click on the row calls the constructor's
 * onReplayClicked with the model, the 1-based position and the row view.
 */
package fr.telrobex.outremer.radio

import android.view.View
import fr.telrobex.outremer.R
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.databinding.ItemReplayPodcastBinding
import fr.telrobex.outremer.model.radio.PodcastReplayModel
import fr.telrobex.outremer.model.video.BaseReplaysViewHolder
import fr.telrobex.outremer.utils.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Locale

class PodcastReplayViewHolder(
    private val onReplayClicked: (PodcastReplayModel, Int, View) -> Unit,
    private val imageLoader: ImageLoader,
    val binding: ItemReplayPodcastBinding
) : BaseReplaysViewHolder<PodcastReplayModel>(binding.root) {

    override fun bind(
        itemCount: Int,
        model: PodcastReplayModel,
        onItemClicked: (Any, Int, View) -> Unit
    ) {
        itemView.run {
            // A null title uses GONE, so the title view takes no space in the row.
            model.title?.let { podcastTitle ->
                binding.replayPodcastTitle.text = podcastTitle
                binding.replayPodcastTitle.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.replayPodcastTitle.visibility = View.GONE
            }

            // The details line and the content description are only built when a publication date
            // exists.
            model.publicationDate?.let {
                //date format of the API (yyyy-MM-dd'T'HH:mm:ss.SSS'Z')
                val originalFormat = SimpleDateFormat(ORIGINAL_FORMAT, Locale.getDefault())
                val targetFormat = SimpleDateFormat(TARGET_FORMAT, Locale.getDefault())

                val publicationDate = getFormattedDate(originalFormat, targetFormat, it)

                // A value of 60 or less shows as "1"; larger values are divided by 60. A null
                // duration gives a null argument to the string resource.
                val duration = model.duration?.let { podcastDuration ->
                    if (podcastDuration <= 60) "1"
                    else (model.duration!! / 60).toString()
                }

                binding.replayPodcastDetails.text = context.getString(R.string.program_details,publicationDate, duration)
                binding.replayPodcastDetails.visibility = View.VISIBLE

                // With bindingAdapterPosition 0 and itemCount 5, this ends with "1 sur 5".
                contentDescription =
                    "${model.title}, ${binding.replayPodcastDetails.text}, ${bindingAdapterPosition + 1} sur $itemCount"
            } ?: kotlin.run {
                // INVISIBLE keeps the details line's space, so row height matches rows that have a
                // date.
                binding.replayPodcastDetails.visibility = View.INVISIBLE
                contentDescription = null
            }

            if (DeviceUtils.isTablet()) {
                // Clearing first stops a recycled row from showing the previous item's picture
                // when imageUrl is null or while loading.
                binding.replayPodcastImage?.setImageDrawable(null)
                model.imageUrl?.let {
                    binding.replayPodcastImage?.let { replayPodcastImage ->
                        imageLoader.loadRoundedCorners(
                            it,
                            replayPodcastImage,
                            R.drawable.placeholder_video
                        )
                    }
                }
            }

            setOnClickListener {
                onReplayClicked.invoke(
                    model,
                    bindingAdapterPosition + 1,
                    this
                )
            }
        }
    }

    private fun getFormattedDate(
        originalFormat: SimpleDateFormat,
        targetFormat: SimpleDateFormat,
        inputDate: String
    ): String {
        // parse throws ParseException for text not matching ORIGINAL_FORMAT, and nothing here
        // catches it, so it leaves bind.
        val date = originalFormat.parse(inputDate)
        return targetFormat.format(date)
    }

    companion object {
        private const val ORIGINAL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val TARGET_FORMAT = "dd/MM"
    }
}
