/*
 * Builds a chooser that shares an article as plain text through ACTION_SEND, with the title as the
 * subject and the chooser caption taken from the given string resource.
 */
package fr.telrobex.presentation.utils

import android.content.Context
import android.content.Intent
import fr.telrobex.presentation.model.ArticleContent

object ShareUtils {
    fun getShareIntent(context: Context, articleContent: ArticleContent, resId: Int): Intent {
        return getShareIntent(context, articleContent.title, articleContent.url, resId)
    }

    private fun getShareIntent(
        context: Context,
        title: String,
        url: String,
        chooserTitleResId: Int
    ): Intent {
        val shareText = context.resources.getText(chooserTitleResId)
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        // The body puts the title on its own line before the URL, so the title still travels with
        // the link where the subject is not shown.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "$title\n$url")
        sharingIntent.type = "text/plain"
        return Intent.createChooser(sharingIntent, shareText)
    }
}
