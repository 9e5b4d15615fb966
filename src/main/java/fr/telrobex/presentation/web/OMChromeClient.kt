/*
 * Connects a WebView's chrome callbacks to two interfaces given at construction: one told when a
 * page finishes loading, and one that receives file-chooser requests.
 */
package fr.telrobex.presentation.web

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import fr.telrobex.presentation.events.INotifyLoadingComplete
import fr.telrobex.presentation.events.IUploadFileEvent

/**
 * Reports the end of a page load and hands file-chooser requests to the screen that opens the
 * chooser (MainActivity, through IUploadFileEvent).
 */
class OMChromeClient(
    private val context: Context,
    private val iNotifyLoadingComplete: INotifyLoadingComplete,
    private val iUploadFileEvent: IUploadFileEvent
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress values below 100 are ignored, so only a full load reports completion.
        if (newProgress == 100) {
            iNotifyLoadingComplete.onLoadingComplete(true)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The nullable callback is passed on unchanged.
        iUploadFileEvent.onUploadFileClicked(filePathCallback)
        // Returning true tells WebView the request is handled here, so the receiver of
        // filePathCallback owns it and must answer it.
        return true
    }
}
