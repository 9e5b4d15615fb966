/*
 * Binds a favorite podcast row and runs a two-step delete. Tapping delete shows a confirmation
 * panel and schedules the deletion 10 seconds later on the main thread. Tapping cancel hides the
 * panel and clears a flag, so the scheduled callback then does nothing. Row taps and deletions
 * both go through the same onItemClicked callback, told apart by item.delete. The flag and the
 * handler live on the holder rather than the item, so they carry over when a recycled holder is
 * bound again.
 */
package fr.telrobex.outremer.favoris

import android.os.Handler
import android.os.Looper
import android.view.View
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.databinding.ItemAudioFavoriteBinding
import fr.telrobex.outremer.model.favorite.FavorisItem
import fr.telrobex.outremer.model.favorite.FavoriteAudio
import fr.telrobex.outremer.utils.DeviceUtils

class FavoriteAudioViewHolder(
    val binding: ItemAudioFavoriteBinding,
    private val imageLoader: ImageLoader

) : BaseFavorisViewHolder<FavoriteAudio>(binding.root) {

    /**
     * Written by the delete and cancel listeners and read by the delayed runnable when it fires,
     * so it decides at that moment whether the deletion goes out.
     */
    private var isDeleteConfirmed = false

    /**
     * Main-looper handler, so the delayed callback runs on the UI thread.
     */
    private val deleteHandler = Handler(Looper.getMainLooper())

    override fun bind(item: FavoriteAudio, onItemClicked: (FavorisItem, View) -> Unit) {
        itemView.run {
            // Every bind resets the row to its normal state, because a recycled holder may still
            // be showing the confirmation panel.
            if (!DeviceUtils.isTablet()) {
                binding.mainGroup?.visibility = View.VISIBLE
            }

            binding.confirmationGroup.visibility = View.GONE

            val itemImage = item.itemImage
            // A null or empty image reference skips the loader call.
            if (itemImage != null && itemImage != "") {
                imageLoader.loadRoundedCorners(itemImage, binding.favoriteImg, R.drawable.placeholder_audio)
            }

            binding.favoriteTitle.text = item.itemText
            binding.favoriteCategory.text = "Podcast"

            binding.favContainer.setOnClickListener {
                // With delete set to false, the callback treats the tap as an open request, not a
                // removal.
                item.delete = false
                onItemClicked(item, itemView) }

            binding.btnDeleteFav.setOnClickListener {
                item.delete = true

                isDeleteConfirmed = true
                // The deletion is only sent if it was not cancelled within 10 seconds
                deleteHandler.removeCallbacksAndMessages(null)
                // Clearing the queue first means a second tap restarts the 10000 ms countdown
                // instead of queueing a second deletion.
                deleteHandler.postDelayed({
                    if (isDeleteConfirmed) {
                        onItemClicked(item, itemView)
                    }
                }, 10000)

                if (!DeviceUtils.isTablet()) {
                    binding.mainGroup?.visibility = View.INVISIBLE
                }
                binding.confirmationGroup.visibility = View.VISIBLE
            }

            binding.deleteFavCancel.setOnClickListener {
                if (!DeviceUtils.isTablet()) {
                    binding.mainGroup?.visibility = View.VISIBLE
                }
                binding.confirmationGroup.visibility = View.GONE
                // The runnable stays queued and item.delete stays true, and only this flag stops
                // the deletion.
                isDeleteConfirmed = false
            }

            binding.favContainer.contentDescription = item.itemText + " de la catégorie " + item.itemCategory
            binding.btnDeleteFav.contentDescription ="supprimer le favoris"

            AccessibilityHelper.setViewAsAButton(binding.btnDeleteFav)
        }
    }
}
