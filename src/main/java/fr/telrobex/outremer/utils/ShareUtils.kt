/*
 * Builds a system share chooser that sends an article's title and link as plain text.
 */
package fr.telrobex.outremer.utils

import android.content.Context
import android.content.Intent
import fr.telrobex.outremer.model.ArticleContent

object ShareUtils {
    fun getShareIntent(context: Context, articleContent: ArticleContent, resId: Int): Intent {
        return getShareIntent(context, articleContent.title, articleContent.url, resId)
    }

    /**
     * The subject is the bare title. The body joins title and url with a newline, so a null title
     * or url appears in it as the text "null".
     */
    private fun getShareIntent(context: Context, title: String?, url: String?, chooserTitleResId: Int): Intent {
        val chooserTitle = context.resources.getText(chooserTitleResId)
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, "$title\n$url")
            type = "text/plain"
        }
        // Wrapping the send intent in a chooser makes the system ask which app to use each time
        // instead of reusing a default.
        return Intent.createChooser(sendIntent, chooserTitle)
    }
}
