/*
 * Shows the home screen as Compose content and turns each event from HomeViewModel into
 * navigation: some go to MainActivity methods, others start VideoPlayerActivity, PodcastActivity
 * or ProgramActivity. Model objects are sent to those activities as Gson JSON strings in Intent
 * extras. Most observers are tied to the fragment's lifecycle in onCreate, and the two program
 * observers are tied to the view's lifecycle in onViewCreated. onCreate runs before the view
 * callbacks, so viewModel is always set before onViewCreated uses it.
 */
package fr.telrobex.presentation.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import dagger.android.support.DaggerFragment
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.ui.HomeScreen
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity
import fr.telrobex.presentation.tv.ProgramActivity
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import javax.inject.Inject
import javax.inject.Named

class HomeFragment : DaggerFragment() {

    /**
     * Dagger fills this during injection, which must happen before onCreate builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used only to build the absolute URL for tag links.
     */
    @Inject
    @Named("baseUrl")
    lateinit var baseUrl: String

    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent { HomeScreen() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider scopes the instance to this fragment, so it outlives configuration changes
        // while the fragment stays.
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        // The when has no else branch, so events are dropped whenever the host activity is not
        // MainActivity.
        viewModel.quickAccessClickedEvent.observe(this) { quickAccess ->
            when (val activity = activity) {
                is MainActivity -> activity.openQuickAccess(quickAccess)
            }
        }

        viewModel.switchTerritoryEvent.observe(this) { action ->
            when (val activity = activity) {
                is MainActivity -> activity.saveCurrent(action)
            }
        }

        viewModel.articleClickedEvent.observe(this) { path ->
            when (val activity = activity) {
                is MainActivity -> activity.openWebView(path)
            }
        }

        // The tag_url resource gets three format arguments in this order: baseUrl, then tag.url,
        // then tag.region.
        viewModel.tagClickedEvent.observe(this) { tag ->
            when (val activity = activity) {
                is MainActivity -> activity.openWebView(
                    url = getString(R.string.tag_url, baseUrl, tag.url, tag.region),
                )
            }
        }

        viewModel.showAllProgramsClickedEvent.observe(this) {
            when (val activity = activity) {
                is MainActivity -> activity.showAllTvPrograms()
            }
        }

        viewModel.jtViewElementClickedEvent.observe(this) { broadcast ->
            Gson().toJson(broadcast)?.let {
                Intent(context, VideoPlayerActivity::class.java).apply {
                    putExtra(DIFFUSION_EXTRA, it)
                    startActivity(this)
                }
            }
        }

        viewModel.showAllAudioProgramsClickedEvent.observe(this) {
            when (val activity = activity) {
                is MainActivity -> activity.showAllAudioPrograms()
            }
        }

        viewModel.audioViewElementClickedEvent.observe(this) { podcastId ->
            Intent(context, PodcastActivity::class.java).apply {
                putExtra(PODCAST_ID_EXTRA, podcastId)
                startActivity(this)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner removes these observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.showCollectionOrProgram.observe(viewLifecycleOwner) { program ->
            Gson().toJson(program)?.let { showVideoPlayerActivity(it) }
        }
        // Unlike the observer above, this passes the toJson result without a null check.
        viewModel.showProgramDetails.observe(viewLifecycleOwner) { program ->
            showProgramActivity(Gson().toJson(program))
        }
    }

    private fun showVideoPlayerActivity(program: String) {
        startActivity(Intent(context, VideoPlayerActivity::class.java).apply {
            putExtra(DIFFUSION_EXTRA, program)
        })
    }

    private fun showProgramActivity(program: String) {
        startActivity(Intent(context, ProgramActivity::class.java).apply {
            putExtra(PROGRAMME_EXTRA, program)
        })
    }

    /**
     * The flag is true only between onResume and onPause, so it tells the view model whether the
     * fragment is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.isFragmentActive = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.isFragmentActive = true
    }

    /**
     * These are the Intent extra keys that carry the serialized broadcast or program and the
     * podcast id.
     */
    companion object {
        private const val DIFFUSION_EXTRA = "diffusion"
        private const val PODCAST_ID_EXTRA = "id"
        private const val PROGRAMME_EXTRA = "program"
    }
}
