/*
 * Contract for handing an android.webkit ValueCallback to whoever observes filePathCallback, where
 * the method's parameter may be null.
 */
package fr.telrobex.presentation.events

import android.net.Uri
import android.webkit.ValueCallback
import io.reactivex.Observable

interface IUploadFileEvent {
    fun onUploadFileClicked(filePathCallback: ValueCallback<Array<Uri>>?)
    val filePathCallback: Observable<ValueCallback<Array<Uri>>>
}
