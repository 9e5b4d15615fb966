/*
 * Forwards a view intent's URL, parsed by DeepLinkParser, to SplashScreen in a freshly cleared
 * task, then closes itself.
 */
package fr.telrobex.presentation.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import fr.telrobex.presentation.activities.SplashScreen
import javax.inject.Inject

class DeepLinkActivity : AppCompatActivity() {

    @Inject lateinit var deepLinkParser: DeepLinkParser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before parseIntent, because deepLinkParser is lateinit and reading it before
        // injection throws.
        AndroidInjection.inject(this)
        parseIntent(intent)
    }

    private fun parseIntent(intent: Intent) {
        if (Intent.ACTION_VIEW == intent.action) {
            val deepIntent = deepLinkParser.parseIntent(intent)
            deepIntent.setClass(applicationContext, SplashScreen::class.java)
            // Together these flags clear any existing task, so SplashScreen starts as the new
            // task's root.
            deepIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(deepIntent)
            finish()
        }
    }

}
