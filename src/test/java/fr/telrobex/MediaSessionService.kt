package fr.telrobex

import android.content.Context
import android.media.MediaMetadata
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionManager
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Process
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController

/**
 * The system's media session service, which Robolectric lacks (its stand-in drops every call), so that
 * a MediaController's transport calls (play, pause, seek, skip, commands) reach the session's callback
 * in this process, as the system forwards them. Install it in the context's session manager before the
 * session is made (e.g. before AudioService is created), with the shadow [Controller] in the test's @Config.
 */
object MediaSessionService {

    fun install(context: Context) {
        MediaSessionManager::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(
            context.getSystemService(MediaSessionManager::class.java),
            proxy(ISessionManager::class.java) { method, args -> if (method.name == "createSession") session(args[1] as ISessionCallback) else null }
        )
    }

    private fun session(callback: ISessionCallback): ISession {
        var metadata: MediaMetadata? = null
        val controller = proxy(ISessionController::class.java) { method, args ->
            if (method.name == "getMetadata") return@proxy metadata
            val name = if (method.name == "sendCommand") "onCommand" else "on" + method.name.replaceFirstChar { it.uppercase() }
            ISessionCallback::class.java.methods.firstOrNull { it.name == name && it.parameterCount == args.size + 2 }
                ?.invoke(callback, args[0], Process.myPid(), Process.myUid(), *args.copyOfRange(1, args.size))
        }
        val queue = Binder()
        return proxy(ISession::class.java) { method, args ->
            when (method.name) {
                "getController" -> controller
                "getBinderForSetQueue" -> queue
                "setMetadata" -> { metadata = args[0] as MediaMetadata?; null }
                else -> null
            }
        }
    }

    private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T {
        val binder = Binder()
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "asBinder" -> binder
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args[0]
                "toString" -> type.simpleName
                else -> answer(method, args ?: emptyArray()) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            }
        })
    }

    /** Robolectric's controller keeps metadata of its own: this one reads the session's, as the system serves it. */
    @Implements(MediaController::class)
    class Controller : ShadowMediaController() {
        @RealObject
        private lateinit var controller: MediaController

        @Implementation
        override fun getMetadata(): MediaMetadata? =
            (MediaController::class.java.getDeclaredField("mSessionBinder").apply { isAccessible = true }.get(controller) as ISessionController).metadata
    }
}
