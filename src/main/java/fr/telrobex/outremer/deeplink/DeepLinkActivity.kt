/*
 * Forwards VIEW intents: DeepLinkParser turns the URL into an action plus extras, and SplashScreen
 * receives that intent in a fresh task while this activity finishes.
 */
package fr.telrobex.outremer.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fr.telrobex.outremer.activities.SplashScreen

class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntent(intent)
    }

    private fun parseIntent(intent: Intent) {
        if (Intent.ACTION_VIEW == intent.action) {
            val parsedIntent = DeepLinkParser.parseIntent(this.intent)
            parsedIntent.setClass(applicationContext, SplashScreen::class.java)
            // CLEAR_TASK empties the task SplashScreen starts in, so back does not return to
            // earlier screens.
            parsedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(parsedIntent)
            finish()
        }
    }
}
