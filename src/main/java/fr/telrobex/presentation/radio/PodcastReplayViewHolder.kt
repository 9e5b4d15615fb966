/*
 * Binds one podcast replay row. It shows or hides the title, and builds a details line from the
 * formatted publication date and the duration in minutes. It sets an accessibility description
 * that includes the row's 1-based position, loads a rounded image only on tablets, and forwards
 * clicks with the model and that position. Title, details and content description are set or
 * cleared on each bind, so recycled rows carry no stale text.
 */
package fr.telrobex.presentation.radio

import android.view.View
import fr.telrobex.presentation.R
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.databinding.ItemReplayPodcastBinding
import fr.telrobex.presentation.model.radio.PodcastReplayModel
import fr.telrobex.presentation.model.video.BaseReplaysViewHolder
import fr.telrobex.presentation.utils.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Locale

class PodcastReplayViewHolder(
    private val onReplayClicked: (PodcastReplayModel, Int, View) -> Unit,
    private val imageLoader: ImageLoader,
    val binding: ItemReplayPodcastBinding
) : BaseReplaysViewHolder<PodcastReplayModel>(binding.root) {

    override fun bind(itemCount: Int, model: PodcastReplayModel, onItemClicked: (Any, Int, View) -> Unit) {
        val context = itemView.context
        // A null title hides the title view with GONE, so the row collapses; any non-null title,
        // even an empty one, is shown.
        model.title?.let {
            binding.replayPodcastTitle.text = it
            binding.replayPodcastTitle.visibility = View.VISIBLE
        } ?: run {
            binding.replayPodcastTitle.visibility = View.GONE
        }

        // Duration is in seconds; anything up to one minute is shown as "1"
        val episodeDurationInMinutes = model.duration?.run { if (this <= 60) "1" else (this / 60).toString() }
        model.publicationDate?.let {
            val detailsFormatted = context.getString(
                R.string.program_details,
                getFormattedDate(
                    SimpleDateFormat(ORIGINAL_FORMAT, Locale.getDefault()),
                    SimpleDateFormat(TARGET_FORMAT, Locale.getDefault()),
                    it
                ),
                episodeDurationInMinutes
            )
            binding.replayPodcastDetails.text = detailsFormatted
            binding.replayPodcastDetails.visibility = View.VISIBLE
            // bindingAdapterPosition is 0-based, so the third row of ten reads "title, details, 3
            // sur 10"; itemCount is the adapter's full count, including any show-more row.
            val viewContentDescription = "${model.title}, $detailsFormatted, ${bindingAdapterPosition.plus(1)} sur $itemCount"
            this.itemView.contentDescription = viewContentDescription
        } ?: run {
            // INVISIBLE, unlike the GONE used for the title, keeps the details line's space; the
            // description is cleared so a recycled row is not announced with the previous item's
            // text.
            binding.replayPodcastDetails.visibility = View.INVISIBLE
            this.itemView.contentDescription = null
        }

        if (DeviceUtils.isTablet()) {
            // Cleared first because holders are recycled; without this, a previous row's image
            // stays visible while loading or when imageUrl is null.
            binding.replayPodcastImage?.setImageDrawable(null)
            model.imageUrl?.let {
                // The image view is nullable in the binding, so only some layout variants have it;
                // nothing loads when it is absent.
                binding.replayPodcastImage?.let { image ->
                    imageLoader.loadRoundedCorners(it, image, R.drawable.placeholder_video)
                }
            }
        }

        itemView.setOnClickListener {
            // Reports the same 1-based position as the content description, read at click time
            // rather than at bind time.
            onReplayClicked(model, bindingAdapterPosition.plus(1), itemView)
        }
    }

    private fun getFormattedDate(originSdf: SimpleDateFormat, targetSdf: SimpleDateFormat, date: String): String {
        // The trailing 'Z' is matched as literal text, so the timestamp is read in the device's
        // default time zone; day 5 of month 4 becomes "05/04". Input not matching ORIGINAL_FORMAT
        // makes parse throw.
        return targetSdf.format(originSdf.parse(date))
    }

    companion object {
        private const val ORIGINAL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val TARGET_FORMAT = "dd/MM"
    }
}
