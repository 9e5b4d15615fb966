package fr.telrobex.presentation.radio

import android.content.Context
import android.os.Process
import androidx.annotation.XmlRes
import org.xmlpull.v1.XmlPullParser

/**
 * Decides which apps may browse the media of AudioService: this app, the system, any app in a
 * debug build, and the packages named (attribute "package") in the given XML resource.
 */
class PackageValidator(context: Context, @XmlRes xmlResId: Int, private val isDebug: Boolean) {

    private val allowedPackages: Set<String> = buildSet {
        val parser = context.resources.getXml(xmlResId)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                parser.getAttributeValue(null, "package")?.let { add(it) }
            }
        }
        parser.close()
    }

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean =
        callingUid == Process.myUid() ||
            callingUid == Process.SYSTEM_UID ||
            isDebug ||
            callingPackage in allowedPackages
}
