/*
 * Displays a web page in a WebView. The URL comes either from navigation arguments (a deep link
 * identifier and type) or from the "URL" intent extra. onCreate inflates the binding, creates the
 * view model and runs its subscriptions, then configures the WebView and loads the URL. It then
 * observes the view model's LiveData to hide the loader, move the content under or over the
 * header, share content and close the screen. The binding must exist before handleBackPressed
 * runs, and the view model must exist before getUrl, because tag deep links read
 * viewModel.currentTag.
 */
package fr.telrobex.presentation.activities

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import fr.telrobex.domain.utils.UrlUtils
import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.databinding.ActivityMenuContentBinding
import fr.telrobex.presentation.utils.ShareUtils
import fr.telrobex.presentation.utils.WebViewDefaultSettings
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Activity displaying a webpage of an article or a tag.
 * Can be launched either from this app with a URL extra or from a deeplink (tag or article).
 */
class MenuContentActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webViewDefaultSettings: WebViewDefaultSettings

    @Inject
    @Named("baseUrl")
    lateinit var baseUrl: String

    private lateinit var viewModel: MenuContentViewModel
    private lateinit var binding: ActivityMenuContentBinding

    /**
     * Resolved lazily from the launching intent's extras the first time getUrl reads it.
     */
    private val args by navArgs<MenuContentActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuContentBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // Needs binding to be assigned first, since it attaches a listener to the toolbar.
        handleBackPressed()

        viewModel = ViewModelProvider(this, viewModelFactory).get(MenuContentViewModel::class.java)
        with(viewModel) {
            subscribeToLoadingState()
            subscribeToHeaderRemoval()
            subscribeToWebViewClickEvents()
            trackAcquisitionArticleView()
        }
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        // Must come after the view model is assigned, because the tag branch reads
        // viewModel.currentTag.
        val url = getUrl()
        webViewDefaultSettings.configureWithDefaultSettings(
            webView = binding.menuContentWebView,
            viewModel = viewModel,
            permissionHost = this
        )
        Timber.d("LOADING URL ==> $url")
        // A null URL, such as an unknown deep link type, leaves the WebView without a page.
        url?.let { viewModel.loadUrl(it, binding.menuContentWebView) }
        // The loading view is only hidden here; only the refresh listener shows it again.
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) binding.loadingView.visibility = View.GONE
        }

        viewModel.isHeaderRemoved.observe(this) { hideHeader ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.contentContainer)
            // When true, the swipe container's top is pinned to the container's own top so content
            // covers the header area; otherwise it sits below the app bar.
            if (hideHeader) {
                constraintSet.connect(
                    R.id.swipeContainer,
                    ConstraintSet.TOP,
                    R.id.content_container,
                    ConstraintSet.TOP,
                    0,
                )
            } else {
                constraintSet.connect(
                    R.id.swipeContainer,
                    ConstraintSet.TOP,
                    R.id.app_bar_layout,
                    ConstraintSet.BOTTOM,
                    0,
                )
            }
            // The cloned constraints change nothing until they are applied back to the layout.
            constraintSet.applyTo(binding.contentContainer)
        }
        binding.swipeContainer.setOnRefreshListener {
            // The swipe spinner is stopped at once, and the loading view shows progress instead.
            binding.swipeContainer.isRefreshing = false
            binding.menuContentWebView.reload()
            binding.loadingView.visibility = View.VISIBLE
        }

        viewModel.articleContent
            .observe(this) { articleContent ->
                startActivity(ShareUtils.getShareIntent(this, articleContent, R.string.share_with))
            }

        viewModel.webViewClick
            .observe(this) {
                // Any click event from the view model closes this screen.
                finish()
            }
    }

    private fun getUrl(): String? {
        // A non-empty identifier means a deep link launch; otherwise the URL comes from the "URL"
        // extra, which may be absent and gives null.
        return if (args.identifier.isNotEmpty()) {
            getUrlFromDeepLink()
        } else {
            intent.getStringExtra(INTENT_EXTRA_TAG)
        }
    }

    private fun getUrlFromDeepLink(): String? {
        // Only the types "tag" and "article" produce a URL; any other type gives null.
        return when (args.type) {
            TAG_DEEPLINK -> {
                // Formats the tag URL from the home page URL built with baseUrl and an empty tag,
                // the deep link identifier and the view model's current tag.
                getString(
                    R.string.tag_url,
                    UrlUtils.getHPUrlFromTag(baseUrl, EMPTY_TAG),
                    args.identifier,
                    viewModel.currentTag,
                )
            }

            ARTICLE_DEEPLINK -> {
                getString(
                    R.string.article_url,
                    UrlUtils.getHPUrlFromTag(baseUrl, EMPTY_TAG),
                    args.identifier,
                )
            }

            else -> null
        }
    }

    private fun handleBackPressed() {
        binding.toolbar.setOnHeaderBackClickListener {
            onBackPressedDispatcher.onBackPressed()
            // Uses the reverse slide animations so leaving mirrors the entry animation.
            overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Navigates the WebView to an empty page so the previous page is unloaded.
        binding.menuContentWebView.loadUrl("about:blank")
    }

    companion object {
        const val EMPTY_TAG = ""
        const val INTENT_EXTRA_TAG = "URL"
        const val TAG_DEEPLINK = "tag"
        const val ARTICLE_DEEPLINK = "article"
    }
}
