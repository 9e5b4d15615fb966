/*
 * Hands WebView file-chooser callbacks to whichever observers subscribe to filePathCallback,
 * through a PublishSubject typed for non-null callbacks.
 */
package fr.telrobex.outremer.events

import android.net.Uri
import android.webkit.ValueCallback
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UploadFileEvent @Inject constructor() : IUploadFileEvent {

    private val filePathCallbackSubject:  PublishSubject<ValueCallback<Array<Uri>>> = PublishSubject.create()

    override val filePathCallback: Observable<ValueCallback<Array<Uri>>>
        get() = filePathCallbackSubject

    override fun onUploadFileClicked(filePathCallback : ValueCallback<Array<Uri>>?) {
        // A null callback is dropped here, because an RxJava subject rejects nulls. With no
        // subscriber, a non-null callback is also lost, and nothing here answers it.
        if (filePathCallback != null) {
            filePathCallbackSubject.onNext(filePathCallback)
        }
    }
}
