/*
 * Shows a web page in a WebView that sits inside a pull-to-refresh container. The URL comes either
 * from navigation arguments (an identifier plus a type) or from a URL string extra on the intent.
 * onCreate obtains the injected view model, starts its subscriptions and configures the WebView
 * with the view model as click target, then resolves and loads the URL. It then reacts to the view
 * model's LiveData by hiding the loading overlay, re-anchoring the refresh container, starting a
 * share intent or finishing.
 */
package fr.telrobex.outremer.activities

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import fr.telrobex.domain.utils.UrlUtils
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.databinding.ActivityMenuContentBinding
import fr.telrobex.outremer.utils.ShareUtils
import fr.telrobex.outremer.utils.WebViewDefaultSettings
import timber.log.Timber
import javax.inject.Inject

class MenuContentActivity : BaseActivity() {

    private lateinit var binding: ActivityMenuContentBinding
    private lateinit var viewModel: MenuContentViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var webViewDefaultSettings: WebViewDefaultSettings

    private val args: MenuContentActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleBackPressed()

        // The view model must exist before getUrl runs, because the tag deep-link branch calls
        // viewModel.getCurrentTag().
        viewModel = ViewModelProvider(this, viewModelFactory).get(MenuContentViewModel::class.java)
        viewModel.subscribeToLoadingState()
        viewModel.subscribeToHeaderRemoval()
        viewModel.subscribeToWebViewClickEvents()
        viewModel.trackAcquisitionArticleView()

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        val url = getUrl()
        webViewDefaultSettings.configureWithDefaultSettings(
                webView = binding.menuContentWebView,
                activity = this,
                onPageFinished = null,
                clickSubject = viewModel,
                deepLinkSubject = null,
                fragment = null
        )

        Timber.d("LOADING URL ==> $url")
        // With a null URL nothing is loaded, and the loading view stays visible.
        url?.let { viewModel.loadUrl(it, binding.menuContentWebView) }

        // Only a true value hides the overlay; a false one leaves its visibility unchanged.
        viewModel.loadingState.observe(this) {
            if (it)
                binding.loadingView.visibility = View.GONE
        }

        // Constraining the refresh container to the parent's top lets content fill the space under
        // the app bar; otherwise it sits below the app bar.
        viewModel.isHeaderRemoved.observe(this) { removed ->
            val set = ConstraintSet()
            set.clone(binding.contentContainer)
            if (removed) {
                set.connect(R.id.swipeContainer, ConstraintSet.TOP, R.id.content_container, ConstraintSet.TOP, 0)
            }
            else {
                set.connect(R.id.swipeContainer, ConstraintSet.TOP, R.id.app_bar_layout, ConstraintSet.BOTTOM, 0)
            }
            set.applyTo(binding.contentContainer)
        }

        // The swipe spinner is stopped at once and the full loading overlay is shown instead,
        // until loadingState emits true again.
        binding.swipeContainer.setOnRefreshListener {
            binding.swipeContainer.isRefreshing = false
            binding.menuContentWebView.reload()
            binding.loadingView.visibility = View.VISIBLE
        }

        viewModel.articleContent.observe(this) {
            startActivity(ShareUtils.getShareIntent(this@MenuContentActivity, it, R.string.share_with))
        }

        // Any emitted WebView click closes this screen, whatever the click's value.
        viewModel.webViewClick.observe(this) {
            this@MenuContentActivity.finish()
        }
    }

    private fun getUrl(): String? {
        // A non-empty identifier means a deep link; only then is the URL built from the type,
        // otherwise the "URL" extra is used.
        return if (args.identifier.isNotEmpty()) {
            getUrlFromDeepLink()
        } else {
            intent.getStringExtra(INTENT_EXTRA_TAG)
        }
    }

    private fun getUrlFromDeepLink(): String? {
        // An unrecognised type yields null, so no page is loaded.
        return when (args.type) {
            ARTICLE_DEEPLINK -> {
                getString(
                    R.string.article_url,
                    UrlUtils.getHPUrlFromTag("https://la1ere.francetvinfo.fr/", EMPTY_TAG),
                    args.identifier)
            }
            TAG_DEEPLINK -> {
                getString(
                    R.string.tag_url,
                    UrlUtils.getHPUrlFromTag("https://la1ere.francetvinfo.fr/", EMPTY_TAG),
                    args.identifier,
                    viewModel.getCurrentTag())
            }
            else -> {
                null
            }
        }
    }

    private fun handleBackPressed() {
        binding.toolbar.setOnHeaderBackClickListener {
            onBackPressedDispatcher.onBackPressed()
            // Runs after the back dispatch so the reverse slide animation applies to the closing
            // screen.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loading a blank page when the activity is destroyed stops the current page's content.
        binding.menuContentWebView.loadUrl("about:blank")
    }

    companion object {
        const val INTENT_EXTRA_TAG = "URL"
        const val EMPTY_TAG = ""
        const val ARTICLE_DEEPLINK = "article"
        const val TAG_DEEPLINK = "tag"
    }
}
