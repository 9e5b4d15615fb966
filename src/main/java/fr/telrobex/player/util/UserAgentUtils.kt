package fr.telrobex.player.util

import android.content.Context
import android.os.Build

import kotlin.jvm.JvmStatic

@InternalApi
object UserAgentUtils {

    const val USER_AGENT = "User-Agent"

    @JvmStatic
    fun getUserAgent(context: Context?): String {
        var packageName: String
        var versionName: String
        // Any failure, including the !! on a null context, falls back to the default package name
        // and "?" as the version.
        try {
            packageName = context!!.packageName
            versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            packageName = "fr.telrobex.player"
            versionName = "?"
        }

        // <nom du package>/<version de l’app>
        // (<système d’exploitation>; <version de l’OS>; <modèle du terminal>
        // Build/<identifiant de build>) <lib perso>/<version de la lib>
        return "${packageName}/${versionName} (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID}) ExoPlayerLib/2.18.1 FtvPlayerLib/7.1.0"
    }
}
