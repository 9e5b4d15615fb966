/*
 * Passes file-chooser callbacks to observers: onUploadFileClicked emits a non-null ValueCallback
 * on a PublishSubject that filePathCallback exposes to the subscribers attached at that moment.
 */
package fr.telrobex.presentation.events

import android.net.Uri
import android.webkit.ValueCallback
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UploadFileEvent @Inject constructor() : IUploadFileEvent {
    private val filePathCallbackSubject = PublishSubject.create<ValueCallback<Array<Uri>>>()

    override fun onUploadFileClicked(filePathCallback: ValueCallback<Array<Uri>>?) {
        // A null callback is dropped, so subscribers never receive null and see nothing for that
        // call.
        filePathCallback?.let {
            filePathCallbackSubject.onNext(it)
        }
    }

    override val filePathCallback: Observable<ValueCallback<Array<Uri>>>
        get() = filePathCallbackSubject
}
