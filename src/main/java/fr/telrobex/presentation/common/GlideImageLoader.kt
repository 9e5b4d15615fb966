/*
 * Implements ImageLoader with Glide. It loads a URL into an AppCompatImageView as a centre crop, a
 * circle crop or with rounded corners, and every image fades in over 200 ms. Only the centre-crop
 * load rewrites the URL. It fills the size and quality placeholders and attaches a fixed
 * MOBILE-HASH request header. The circle and rounded variants pass the URL to Glide unchanged.
 * Each call starts from the application-level context given at injection, not from the image
 * view's own lifecycle.
 */
package fr.telrobex.presentation.common

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import javax.inject.Inject

class GlideImageLoader @Inject constructor(private val context: Context) : ImageLoader {

    companion object {
        private const val CROSS_FADE_DURATION_IN_MILLIS = 200
        /**
         * Each placeholder is filled with 0, so "img/{width}x{height}" becomes "img/0x0".
         */
        private const val DEFAULT_WIDTH = 0
        private const val DEFAULT_HEIGHT = 0
        private const val DEFAULT_QUALITY = 0
    }

    /**
     * Built once and reused by all three load methods, so they share the same fade timing.
     */
    private val crossFadeTransition: DrawableTransitionOptions =
            withCrossFade(DrawableCrossFadeFactory.Builder(CROSS_FADE_DURATION_IN_MILLIS)
                                  .setCrossFadeEnabled(true).build())

    /**
     * Goes through getUrlWithHeaders, so this is the only variant whose request carries the header
     * and has its placeholders filled.
     */
    override fun load(url: String, imageView: AppCompatImageView) {
        Glide.with(context)
                .load(getUrlWithHeaders(url))
                .centerCrop()
                .transition(crossFadeTransition)
                .into(imageView)
    }

    override fun loadCircleCrop(url: String, imageView: AppCompatImageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .transition(crossFadeTransition)
                .into(imageView)
    }

    /**
     * The corner radius is fixed at 20 pixels. The placeholder is a drawable resource id that is
     * shown until the image is ready.
     */
    override fun loadRoundedCorners(url: String, imageView: AppCompatImageView, placeholder: Int) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                .transition(crossFadeTransition)
                .placeholder(placeholder)
                .into(imageView)
    }

    /**
     * Wrapping the string in a GlideUrl with headers sends the header with the request.
     */
    private fun getUrlWithHeaders(url: String): GlideUrl {
        val urlWithSizes = getUrlWithSizes(url)
        return GlideUrl(urlWithSizes, LazyHeaders.Builder()
                .addHeader("MOBILE-HASH", "123456")
                .build())
    }

    /**
     * String.replace swaps every occurrence of each placeholder. An empty URL skips the
     * replacements and is returned as it is.
     */
    private fun getUrlWithSizes(url: String) =
            if (!TextUtils.isEmpty(url)) {
                url.replace("{width}", DEFAULT_WIDTH.toString())
                        .replace("{height}", DEFAULT_HEIGHT.toString())
                        .replace("{quality}", DEFAULT_QUALITY.toString())
            } else {
                url
            }
}
