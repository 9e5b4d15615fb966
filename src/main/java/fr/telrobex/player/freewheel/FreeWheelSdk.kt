package fr.telrobex.player.freewheel

import android.content.Context
import com.npaw.youbora.lib6.freewheel.FreewheelAdapter
import tv.freewheel.ad.AdManager
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdManager

/**
 * The ad manager of the FreeWheel SDK, or null without a context.
 */
internal fun createFreeWheelAdManager(context: Context?): IAdManager? = context?.let { AdManager.getInstance(it) }

/**
 * The analytics adapter that reports the ads played in the given ad context.
 */
internal fun createFreeWheelAdapter(adContext: IAdContext): FreewheelAdapter = FreewheelAdapter(adContext)
