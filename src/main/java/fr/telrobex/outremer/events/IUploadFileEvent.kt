/*
 * Contract that hands WebView file-chooser callbacks to observers; the publishing method accepts
 * null, while the stream's element type is non-null.
 */
package fr.telrobex.outremer.events

import android.net.Uri
import android.webkit.ValueCallback
import io.reactivex.Observable

interface IUploadFileEvent {
    fun onUploadFileClicked(filePathCallback : ValueCallback<Array<Uri>>?)

    val filePathCallback: Observable<ValueCallback<Array<Uri>>>
}
