package fr.telrobex.player.utils

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.collection.LruCache
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import java.util.concurrent.Executors

/**
 * Sprite sheets: pages of thumbnails laid out in lines and columns, one thumbnail every
 * interval seconds. Pages are fetched in the background (through the offline cache when there is
 * one) and kept in a cache by page index.
 */
@InternalApi
object SpriteSheetsUtils {

    private const val LOG_TAG = "SpriteSheetsUtils"
    private const val HIGH_MEMORY_CLASS_MB = 256

    enum class MemoryClass { LOW, HIGH }

    private val executor = Executors.newSingleThreadExecutor()

    fun getMemoryClass(context: Context): MemoryClass {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return if ((activityManager?.memoryClass ?: 0) >= HIGH_MEMORY_CLASS_MB) MemoryClass.HIGH else MemoryClass.LOW
    }

    /**
     * Thumbnails are drawn for a complete sheet only.
     */
    fun shouldDrawImage(spriteSheet: SpriteSheet?, memoryClass: MemoryClass): Boolean =
        spriteSheet?.isNotEmpty() == true

    /**
     * A cache holding every page of the sheet.
     */
    fun createSpriteSheetCache(context: Context, spriteSheet: SpriteSheet): LruCache<Int, Bitmap> =
        LruCache((spriteSheet.imageUrlList?.size ?: 0).coerceAtLeast(1))

    fun getPageIndex(spriteIndex: Int, spriteSheet: SpriteSheet?): Int {
        val perPage = spritesPerPage(spriteSheet)
        return if (perPage > 0) spriteIndex / perPage else 0
    }

    /**
     * Sets [rect] to the thumbnail [spriteIndex] within page [pageIndex].
     */
    fun updateSourceRect(
        rect: Rect,
        spriteSheet: SpriteSheet?,
        spriteIndex: Int,
        pageIndex: Int,
        columnWidth: Int,
        lineHeight: Int
    ) {
        val columns = spriteSheet?.columnCount ?: return
        if (columns <= 0) return
        val indexInPage = spriteIndex - pageIndex * spritesPerPage(spriteSheet)
        val column = indexInPage % columns
        val line = indexInPage / columns
        rect.set(column * columnWidth, line * lineHeight, (column + 1) * columnWidth, (line + 1) * lineHeight)
    }

    /**
     * Fetches page [index] in the background, scaled to the target size, into [cache].
     */
    fun fetchImage(
        spriteSheet: SpriteSheet,
        cache: LruCache<Int, Bitmap>?,
        offlineProvider: FtvOfflineProvider?,
        index: Int,
        url: String,
        targetSpriteWidth: Int,
        targetSpriteHeight: Int
    ) {
        if (cache == null || url.isEmpty() || cache.get(index) != null) return
        executor.execute {
            try {
                val upstream = DefaultHttpDataSource.Factory().createDataSource()
                val dataSource = offlineProvider?.cache?.let { CacheDataSource(it, upstream) } ?: upstream
                val bitmap = DataSourceInputStream(dataSource, DataSpec(Uri.parse(url))).use {
                    BitmapFactory.decodeStream(it)
                } ?: return@execute
                cache.put(index, Bitmap.createScaledBitmap(bitmap, targetSpriteWidth, targetSpriteHeight, true))
            } catch (e: Exception) {
                Log.w(LOG_TAG, "Sprite sheet page $index not loaded", e)
            }
        }
    }

    private fun spritesPerPage(spriteSheet: SpriteSheet?): Int =
        (spriteSheet?.lineCount ?: 0) * (spriteSheet?.columnCount ?: 0)
}
