/*
 * Shows a web page in a WebView and drives its reloads through WebViewModel. The view model comes
 * from the injected factory, subscribes to its event sources, and is handed to the default WebView
 * settings. The fragment arguments then choose the first URL, which is loaded at once. After that,
 * LiveData observers react to new URLs, bottom-bar taps and the page finishing loading, and they
 * show or hide the loading overlay to match. The view model must exist before the settings are
 * applied, and urlLoaded must be set before any bottom-bar tap replays it.
 */
package fr.telrobex.presentation.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import fr.telrobex.presentation.databinding.FragmentWebBinding
import fr.telrobex.presentation.utils.WebViewDefaultSettings
import javax.inject.Inject

/**
 * Bottom-bar tab showing a site page in a WebView: the live news page for the "LIVE" entry,
 * otherwise the home page of the territory.
 */
class WebFragment : DaggerFragment() {

    /**
     * Builds WebViewModel. DaggerFragment fills this in before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webViewDefaultSettings: WebViewDefaultSettings

    /**
     * Both fields are set in onViewCreated and onCreateView, and reading them earlier throws. The
     * binding is replaced each time the view is inflated again.
     */
    private lateinit var viewModel: WebViewModel
    private lateinit var binding: FragmentWebBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than its view, so the same view model outlives view
        // recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[WebViewModel::class.java]
        with(viewModel) {
            subscribeToLoadingState()
            subscribeToToolbarClick()
            subscribeToOnBottomBarClick()
            subscribeToUrlChange()
        }
        webViewDefaultSettings.configureWithDefaultSettings(
            webView = binding.webView,
            viewModel = viewModel,
            permissionHost = requireActivity()
        )

        // The tag is only overwritten by a non-empty argument; otherwise the view model keeps the
        // value it already had.
        arguments?.getString(TAG_KEY)?.takeIf { it.isNotEmpty() }?.let { viewModel.currentTag = it }
        // A missing entry reaches getUrl as an empty string. The result is stored so that a
        // bottom-bar tap can return to it.
        viewModel.urlLoaded = viewModel.getUrl(arguments?.getString(ENTRY_KEY).orEmpty())
        viewModel.loadUrl(viewModel.urlLoaded, binding.webView)

        // Only true hides the overlay. The overlay is shown again by newUrl and by
        // pull-to-refresh.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoaded ->
            if (isLoaded) binding.loadingView.visibility = View.GONE
        }
        viewModel.newUrl.observe(viewLifecycleOwner) { url ->
            binding.loadingView.visibility = View.VISIBLE
            viewModel.loadUrl(url, binding.webView)
        }
        // Reloads the entry URL rather than the last newUrl, because newUrl never updates
        // urlLoaded.
        viewModel.bottomBarClick.observe(viewLifecycleOwner) {
            viewModel.loadUrl(viewModel.urlLoaded, binding.webView)
        }
        // The swipe spinner is stopped at once, and the loading overlay stands in for it until
        // loadingState reports true.
        binding.swipeContainer.setOnRefreshListener {
            binding.swipeContainer.isRefreshing = false
            binding.webView.reload()
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * These are the argument bundle keys that callers set when they create the fragment.
     */
    companion object {
        const val ENTRY_KEY = "ENTRY_KEY"
        const val TAG_KEY = "TAG_KEY"
    }
}
