package fr.telrobex

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlin.math.abs
import org.robolectric.Shadows.shadowOf

/** A screen as its user sees it in a test: the texts of its Compose content and taps on it. */
class Screen(private val activity: Activity) {

    /** Runs the main looper (and lets background work go on) until [condition] holds, for up to 10 s. */
    fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out; on screen: ${texts()}")
    }

    fun texts(): List<String> = nodes(merged = false).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the element that shows [text]. */
    fun tap(text: String) = clickables().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.tap()

    /** Taps the element without text (an icon) on the row of [text]. */
    fun tapIconBeside(text: String) {
        val row = nodes(merged = false).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInRoot
        clickables().filter { it.config.getOrNull(SemanticsProperties.Text) == null }
            .minBy { abs(it.boundsInRoot.center.y - row.center.y) }.tap()
    }

    private fun SemanticsNode.tap() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun clickables() = nodes(merged = true).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun nodes(merged: Boolean): List<SemanticsNode> = roots(activity.window.decorView).flatMap {
        all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
