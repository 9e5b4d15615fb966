package fr.telrobex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlin.math.abs
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Compose nodes (merged, as a user sees them) under a view, laid out first (Robolectric draws no frame that would do it). */
@OptIn(ExperimentalComposeUiApi::class)
private fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode.let { listOf(it) + descendants(it) }
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

private fun descendants(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + descendants(it) }

private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

/** The texts the Compose screens under this view show. */
fun View.composeTexts(): List<String> = nodes(this).flatMap { it.texts() }

/** Clicks the Compose element that shows this text, as a tap does. */
fun View.clickText(text: String) {
    val node = nodes(this).first { text in it.texts() && SemanticsActions.OnClick in it.config }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Runs the main looper while background work goes on, until the condition holds (at most 60 s). */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    assertTrue("timed out", condition())
}

/**
 * The screens a test opens (`@get:Rule val screens = Screens()`), closed after the test: Compose keeps
 * its frame clock across the tests of a sandbox, and a frame left pending by a live screen would stop
 * the next test's screens from recomposing.
 */
class Screens : ExternalResource() {

    private val opened = mutableListOf<Screen<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent): Screen<T> =
        Screen(Robolectric.buildActivity(type, intent).setup()).also { opened += it }

    override fun after() {
        opened.reversed().forEach { it.close() }
        idle()
    }
}

/** A screen as its user sees it: the texts of its Compose content and taps on them. */
class Screen<T : Activity>(private val controller: ActivityController<T>) {

    val activity: T get() = controller.get()

    /** Runs the main looper, in step with the clock (background work goes on), until [condition] holds, for up to [seconds]. */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        repeat(seconds * 10) {
            idle()
            if (condition()) return
            Thread.sleep(100)
        }
        error("timed out; on screen: ${texts()}")
    }

    fun texts(): List<String> = nodes(merged = false).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the element that shows [text]. */
    fun tap(text: String) = nodes(merged = true).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.shows(text) }.tap()

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /** Taps the element without text (an icon) that goes with [text]: the nearest one in its closest group. */
    fun tapIconBeside(text: String) {
        var node: SemanticsNode? = nodes(merged = false).first { it.shows(text) }
        val center = node!!.boundsInRoot.center.y
        while (node != null) {
            val icons = all(node).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).none { n -> n.config.contains(SemanticsProperties.Text) } }
            if (icons.isNotEmpty()) return icons.minBy { abs(it.boundsInRoot.center.y - center) }.tap()
            node = node.parent
        }
        error("no icon beside $text")
    }

    fun close() {
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }

    private fun SemanticsNode.tap() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> = roots(activity.window.decorView).flatMap {
        all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view.also { it.measureAndLayoutForTest() })
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}

private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
