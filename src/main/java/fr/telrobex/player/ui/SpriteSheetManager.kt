/*
 * Shows a thumbnail preview and time label while the seek bar is dragged. onUpdateSpriteSheet
 * sizes one grid cell from the sheet and the memory class, then prefetches every page into an LRU
 * cache. onUpdatePosition maps the position to an x between the bounds set by setMinMaxPositions
 * and to a sprite index. updateCanvas then picks the page bitmap and crop rect and redraws. Cache
 * lookups are throttled, while x and the label are redrawn on every update.
 */
package fr.telrobex.player.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import androidx.collection.LruCache
import androidx.core.view.isVisible
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.ui.views.SpriteSheetView
import fr.telrobex.player.util.TimeUtil.formatTime
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.utils.SpriteSheetsUtils
import fr.telrobex.player.webservice.model.gateway.SpriteSheet

class SpriteSheetManager(
    private val context: Context,
    private val offlineProvider: FtvOfflineProvider?,
    private val spriteSheetView: SpriteSheetView
) {

    /**
     * Filled with the cell to crop from the current page and reused across draws.
     */
    private val sourceRect = Rect()
    private var columnWidth: Int = 0
    private var lineHeight: Int = 0
    private var smallPicXPosition: Int = 0
    private var videoPosition: Int = 0
    private var minXPosition: Int = 0
    private var maxXPosition: Int = 0
    private var spriteIndex = 0
    /**
     * The last page found in the cache. It is kept on a cache miss, so the old thumbnail stays
     * until the page arrives.
     */
    private var bitmap: Bitmap? = null
    private var cache: LruCache<Int, Bitmap>? = null
    private var lastOnDrawTime = 0L

    private var spriteSheet: SpriteSheet? = null
    private var memoryClass = SpriteSheetsUtils.getMemoryClass(context)
    private var targetSpriteWidth: Int = 0
    private var targetSpriteHeight: Int = 0
    private var shouldDrawImage: Boolean = false

    init {
        // With duration 0 the ratio is NaN, and NaN.toInt() is 0, so the initial x is 0.
        // shouldDrawImage is still false, so only the label is drawn.
        onUpdatePosition(0, 0)
    }

    fun onUpdatePosition(positionSec: Int, durationSec: Int) {
        videoPosition = positionSec
        // Example: bounds 100..500 and position 30 of 120 give ratio 0.25, so x = 100 + 400 × 0.25
        // = 200. With interval 10 the sprite index is 3; without a sheet the interval falls back
        // to 1.
        val completionRatio = positionSec.toFloat() / durationSec
        val validTrackWidth = (maxXPosition - minXPosition)
        smallPicXPosition =
            (minXPosition + validTrackWidth * completionRatio).toInt()
        spriteIndex =
            (positionSec / (spriteSheet?.interval ?: 1f)).toInt()
        updateCanvas()
    }

    fun onUpdateSpriteSheet(spriteSheet: SpriteSheet?) {
        this.spriteSheet = spriteSheet

        // Only the HIGH memory class keeps the sheet's own size; other classes use 850×480.
        targetSpriteWidth = if(memoryClass == SpriteSheetsUtils.MemoryClass.HIGH) {
            this.spriteSheet?.width ?: 1
        } else {
            LOW_MEMORY_SPRITE_WIDTH
        }
        targetSpriteHeight =  if(memoryClass == SpriteSheetsUtils.MemoryClass.HIGH) {
            this.spriteSheet?.height ?: 1
        } else {
            LOW_MEMORY_SPRITE_HEIGHT
        }
        // Cell size is the target size split by the grid, so 850 wide with 5 columns gives 170.
        columnWidth = targetSpriteWidth / (this.spriteSheet?.columnCount ?: 1)
        lineHeight = targetSpriteHeight  / (this.spriteSheet?.lineCount ?: 1)
        shouldDrawImage = SpriteSheetsUtils.shouldDrawImage(spriteSheet, memoryClass)
        // When drawing is enabled the sheet is taken as non-null, the cache is rebuilt and every
        // page is requested up front.
        if(shouldDrawImage) {
            initCache(this.spriteSheet!!)
            this.spriteSheet?.imageUrlList?.forEachIndexed { index, url ->
                SpriteSheetsUtils.fetchImage(
                    spriteSheet = this.spriteSheet!!,
                    cache = cache,
                    offlineProvider = offlineProvider,
                    index = index,
                    url = url,
                    targetSpriteWidth = targetSpriteWidth,
                    targetSpriteHeight = targetSpriteHeight
                )

            }
        }
    }

    fun onStartTrackingTouch() {
        spriteSheetView.isVisible = true
    }

    fun onStopTrackingTouch() {
        spriteSheetView.isVisible = false
        // Dropping the reference keeps a new drag from showing the last thumbnail before a cache
        // hit; cache entries are untouched.
        bitmap = null
    }

    /**
     * These are the track's x bounds. Both default to 0, which pins the thumbnail at 0.
     */
    fun setMinMaxPositions(min: Int, max: Int) {
        minXPosition = min
        maxXPosition = max
    }

    private fun initCache(spriteSheet: SpriteSheet) {
        try {
            // Old entries are evicted before the cache is replaced; any failure is only logged.
            cache?.evictAll()
        } catch (ex: Exception) {
            Log.d(LOG_TAG, ex.message)
        }
        cache = SpriteSheetsUtils.createSpriteSheetCache(
            context,
            spriteSheet
        )
    }

    private fun updateCanvas() {
        // The cache is looked up at most once per 20 ms of uptime; calls in between reuse the
        // previous bitmap and rect.
        if (shouldDrawImage && SystemClock.uptimeMillis() - lastOnDrawTime > ON_DRAW_DELAY) {
            lastOnDrawTime = SystemClock.uptimeMillis()
            val pageIndex = SpriteSheetsUtils.getPageIndex(spriteIndex, spriteSheet)
            val position: Bitmap? = cache?.get(pageIndex)
            if (position != null) {
                bitmap = position
                SpriteSheetsUtils.updateSourceRect(sourceRect, spriteSheet, spriteIndex, pageIndex, columnWidth, lineHeight)
            } else {
                // On a miss the page is requested and the current bitmap is left as is.
                SpriteSheetsUtils.fetchImage(
                    spriteSheet = spriteSheet!!,
                    cache = cache,
                    offlineProvider = offlineProvider,
                    index = pageIndex,
                    url = spriteSheet?.imageUrlList?.getOrNull(pageIndex) ?: "",
                    targetSpriteWidth = targetSpriteWidth,
                    targetSpriteHeight = targetSpriteHeight
                )
            }
        }
        // Runs on every call, so x and the label follow the drag even while lookups are throttled.
        spriteSheetView.draw(bitmap, sourceRect, smallPicXPosition, formatTime(videoPosition))
    }

    companion object {
        // Delay for SpriteSheet UI update
        private const val ON_DRAW_DELAY = 20
        /**
         * Target size used when the memory class is not HIGH.
         */
        private const val LOW_MEMORY_SPRITE_WIDTH = 850
        private const val LOW_MEMORY_SPRITE_HEIGHT = 480
        private const val LOG_TAG = "SpriteSheetView"
    }
}
