/*
 * Binds a favorite video row the same way as the audio row. Tapping delete reveals a confirmation
 * panel and schedules the deletion 10 seconds later. Tapping cancel clears the holder's flag, so
 * the pending callback skips the call. The title and category come from the item's programLabel
 * and itemCategory.
 */
package fr.telrobex.outremer.favoris

import android.os.Handler
import android.os.Looper
import android.view.View
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.databinding.ItemVideoFavoriteBinding
import fr.telrobex.outremer.model.favorite.FavorisItem
import fr.telrobex.outremer.model.favorite.FavoriteVideo
import fr.telrobex.outremer.utils.DeviceUtils

class FavoriteVideoViewHolder(
    val binding: ItemVideoFavoriteBinding,
    private val imageLoader: ImageLoader
) : BaseFavorisViewHolder<FavoriteVideo>(binding.root) {

    /**
     * Read by the delayed runnable when it fires, so cancelling within 10 seconds stops the
     * deletion.
     */
    private var isDeleteConfirmed = false

    private val deleteHandler = Handler(Looper.getMainLooper())

    override fun bind(item: FavoriteVideo, onItemClicked: (FavorisItem, View) -> Unit) {
        itemView.run {
            // Every bind restores the normal layout, so a recycled holder never keeps a previous
            // row's confirmation panel. mainGroup is only touched off tablets.
            if (!DeviceUtils.isTablet()) {
                binding.mainGroup?.visibility = View.VISIBLE
            }
            binding.confirmationGroup.visibility = View.GONE

            val itemImage = item.itemImage
            // A null or empty image reference skips the loader call.
            if (itemImage != null && itemImage != "") {
                imageLoader.loadRoundedCorners(itemImage, binding.favoriteImg, R.drawable.placeholder_audio)
            }

            binding.favoriteTitle.text = item.programLabel
            binding.favoriteCategory.text = item.itemCategory

            binding.favContainer.setOnClickListener {
                // delete=false lets the shared callback treat this as opening the video.
                item.delete = false
                onItemClicked(item, itemView)
            }

            binding.btnDeleteFav.setOnClickListener {
                item.delete = true
                isDeleteConfirmed = true
                // The deletion is only sent if it was not cancelled within 10 seconds
                deleteHandler.removeCallbacksAndMessages(null)
                // Clearing the queue first means repeated taps restart the countdown rather than
                // stacking deletions.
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
                // The queued runnable stays, and this flag alone makes it skip onItemClicked when
                // it fires.
                isDeleteConfirmed = false
            }

            // Built from the item's program label and category.
            binding.favContainer.contentDescription = item.programLabel + " de la catégorie " + item.itemCategory
            binding.btnDeleteFav.contentDescription ="supprimer le favoris"

            AccessibilityHelper.setViewAsAButton(binding.btnDeleteFav)
        }
    }
}
