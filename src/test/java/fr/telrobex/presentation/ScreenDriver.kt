package fr.telrobex.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/*
 * Drives the app's screens as a user does: taps shown texts, follows the activities the app starts and waits
 * (main looper and the app's background threads) until the screen shows the outcome.
 */

/** Runs the main looper until [done] holds, for up to ten seconds of background work. */
fun until(what: String = "the screen", done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** Starts the activity [intent] names, as the system does. */
fun <T : Activity> start(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The next activity this one starts. */
fun Activity.next(): Intent {
    var intent: Intent? = null
    until("the activity ${javaClass.simpleName} starts") { shadowOf(this).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** The texts shown in the window, in layout order. */
fun Activity.shownTexts(): List<String> = texts(window.decorView)

private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun find(view: View, text: String): View? = when {
    !view.isShown -> null
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/** Taps the shown [text]: the nearest view around it that reacts to a click. */
fun Activity.tap(text: String) {
    var view: View? = null
    until("'$text' in ${javaClass.simpleName}") { find(window.decorView, text).also { view = it } != null }
    while (!view!!.hasOnClickListeners()) view = view!!.parent as View
    view!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
