/*
 * Loads a remote image by URL into an AppCompatImageView in plain, circular or rounded-corner
 * form; GlideImageLoader implements it.
 */
package fr.telrobex.presentation.common

import androidx.appcompat.widget.AppCompatImageView

interface ImageLoader {
    fun load(url: String, imageView: AppCompatImageView)

    fun loadCircleCrop(url: String, imageView: AppCompatImageView)

    fun loadRoundedCorners(url: String, imageView: AppCompatImageView, placeholder: Int)
}
