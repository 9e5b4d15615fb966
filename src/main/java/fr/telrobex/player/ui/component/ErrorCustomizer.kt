/*
 * Supplies the message, diagnostic details and retry button of an interruption screen from a
 * player exception. The exception field must be set before the getters are read, and every getter
 * reads it again on each call. The secondary text joins device, system, network, player and app
 * details, choosing which to include by orientation and tablet detection.
 */
package fr.telrobex.player.ui.component

import android.content.Context
import android.os.Build
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.VersionUtil
import java.util.Locale

class ErrorCustomizer(
    val context: Context,
    override val id: Int,
) : InterruptionComponent.Customizer {

    /**
     * When this is null, the main text is empty and no button is shown.
     */
    var exception: FtvPlayerException? = null

    override fun getMainText() = exception?.message ?: ""

    override fun getSecondaryText(): String {
        // A null exception makes this check null rather than false, so the details are still built
        // and the code part reads "null".
        if (exception?.showCode() == false) return ""

        val isLandscape = DeviceUtil.isLandscape(context)
        val isTablet = DeviceUtil.isTabletDevice(context)

        val errorCodeString = context.getString(R.string.ftv_player_error_code, exception?.code.toString())
        // Pieces left out become empty strings, so the concatenation below simply skips them.
        val deviceString = if (isLandscape || isTablet) context.getString(R.string.ftv_player_error_device, DeviceUtil.deviceModel) else ""
        val androidString = context.getString(R.string.ftv_player_error_android, Build.VERSION.RELEASE)
        val connectionString = if (isTablet) {
            val connectionType = NetworkUtil.getConnectionType(context)
            // Only the first character is uppercased, so "wifi" becomes "Wifi".
            context.getString(R.string.ftv_player_error_connection, connectionType.first().uppercaseChar() + connectionType.substring(1))
        } else ""
        val playerString = context.getString(R.string.ftv_player_error_player, "7.1.0")
        val appVersionString = if (isTablet) {
            // Formats as the version name directly followed by the version code in parentheses.
            val appVersion = String.format(
                Locale.FRENCH, VERSION_PATTERN,
                VersionUtil.getApplicationVersionName(context), VersionUtil.getApplicationVersionCode(context)
            )
            context.getString(R.string.ftv_player_error_app, appVersion)
        } else ""

        return errorCodeString + deviceString + androidString + connectionString + playerString + appVersionString
    }

    /**
     * Joins the main and secondary text with a single space.
     */
    override fun getSecondaryDesc() = mainText + " " + secondaryText

    override fun getMainDesc() = ""

    override fun getMainOnlyText() = exception?.message ?: ""

    override fun getMainOnlyDesc() = ""

    /**
     * Refreshing is needed because the device part of the secondary text depends on the current
     * orientation.
     */
    override fun shouldRefreshOnConfigChanged() = true

    /**
     * A null exception yields false, hiding the retry button.
     */
    override fun shouldShowButton() = exception?.canRetry() ?: false

    override fun getButtonText() = context.getString(R.string.ftv_player_error_retry)

    override fun getButtonTextDesc() = context.getString(R.string.ftv_player_desc_retry)

    companion object {
        private const val VERSION_PATTERN = "%s(%s)"
    }
}
