/*
 * Stand-in for Play services' cast framework (com.google.android.gms.cast.framework.CastContext), which needs Play
 * services and a cast device that this host lacks. It reads the app's OptionsProvider (manifest meta-data), offers
 * one stand-in cast device as a media route through androidx.mediarouter, and its SessionManager starts a session
 * when that route is selected and ends it when the route is unselected, with the options' media notification.
 */
package com.google.android.gms.cast.framework

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class CastContext private constructor(private val context: Context, options: CastOptions) {

    private val router = MediaRouter.getInstance(context)
    private val device = StandInDevice(context)
    private val receiverCategories = mutableSetOf<String>()

    val sessionManager = SessionManager(router, context, options.castMediaOptions?.notificationOptions)

    /** The routes the cast button offers: the devices that run the receiver application. */
    var mergedSelector: MediaRouteSelector = MediaRouteSelector.EMPTY
        private set

    init {
        router.addProvider(device)
        setReceiverApplicationId(options.receiverApplicationId)
    }

    fun setReceiverApplicationId(applicationId: String) {
        val category = CastMediaControlIntent.categoryForCast(applicationId)
        mergedSelector = MediaRouteSelector.Builder().addControlCategory(category).build()
        receiverCategories += category
        device.offer(receiverCategories)
        router.addCallback(mergedSelector, sessionManager)
    }

    companion object {
        private var instance: CastContext? = null

        /** The shared instance, made on the calling (main) thread the first time. */
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = shared(context) { loadOptions(context) }

        /** The options are read on [executor], the instance is made on the main thread. */
        @JvmStatic
        fun getSharedInstance(context: Context, executor: Executor): Task<CastContext> =
            Tasks.call(executor) { loadOptions(context) }
                .continueWith(TaskExecutors.MAIN_THREAD) { shared(context) { it.result } }

        /** One instance per application (a test's application is a new one). */
        private fun shared(context: Context, options: () -> CastOptions): CastContext =
            instance?.takeIf { it.context == context.applicationContext }
                ?: CastContext(context.applicationContext, options()).also { instance = it }

        private fun loadOptions(context: Context): CastOptions {
            val app = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val name = app.metaData?.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
                ?: throw IllegalStateException("The manifest names no cast OptionsProvider")
            return (Class.forName(name).getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(context)
        }
    }

    /** The stand-in cast device: one remote route that runs each receiver application the app has named. */
    private class StandInDevice(context: Context) : MediaRouteProvider(context) {

        fun offer(categories: Set<String>) {
            // CastDevice (served) has no public constructor: it is read from its parcel (2: id, 4: friendly name).
            val device = Parcel.obtain().run {
                val header = SafeParcelWriter.beginObjectHeader(this)
                SafeParcelWriter.writeString(this, 2, ROUTE_ID, false)
                SafeParcelWriter.writeString(this, 4, NAME, false)
                SafeParcelWriter.finishObjectHeader(this, header)
                setDataPosition(0)
                CastDevice.CREATOR.createFromParcel(this).also { recycle() }
            }
            val route = MediaRouteDescriptor.Builder(ROUTE_ID, NAME)
                .addControlFilter(IntentFilter().apply { categories.forEach(::addCategory) })
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setExtras(Bundle().also { device.putInBundle(it) })
                .build()
            descriptor = MediaRouteProviderDescriptor.Builder().addRoute(route).build()
        }

        override fun onCreateRouteController(routeId: String) = object : RouteController() {}

        companion object {
            const val ROUTE_ID = "stand-in-cast-device"
            const val NAME = "Living room TV"
        }
    }
}
