/*
 * Hosts the Compose home screen and turns HomeViewModel events into navigation: some are forwarded
 * to MainActivity, and others start activities with the clicked item serialized to JSON by Gson.
 * The view model is built in onCreate before any observer is registered, and onCreateView relies
 * on it already existing. Events observed in onCreate are tied to the fragment's lifecycle and the
 * two in onViewCreated to the view's, while onResume and onPause tell the view model whether the
 * fragment is active.
 */
package fr.telrobex.outremer.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import dagger.android.support.DaggerFragment
import fr.telrobex.outremer.MainActivity
import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.ui.HomeScreen
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.radio.podcast.view.PodcastActivity
import fr.telrobex.outremer.tv.ProgramActivity
import fr.telrobex.outremer.tv.videoplayer.view.VideoPlayerActivity
import javax.inject.Inject
import timber.log.Timber

class HomeFragment : DaggerFragment() {

    /**
     * Injected during DaggerFragment's attach, so it is ready when onCreate builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // This block is a composable lambda, so sendAction and the log call run again whenever
        // this content recomposes, not just once.
        setContent {
            HomeScreen()
            viewModel.sendAction(HomeScreenAction.DisplayHomeScreenAction)
            Timber.d("Setting Home Fragment Content")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same HomeViewModel instance survives configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)

        // The safe cast yields null when the host is not MainActivity, and the event is then
        // dropped; every MainActivity forward below behaves the same way.
        viewModel.quickAccessClickedEvent.observe(this) { quickAccessAction ->
            (activity as? MainActivity)?.openQuickAccess(quickAccessAction)
        }

        viewModel.switchTerritoryEvent.observe(this) { territory ->
            (activity as? MainActivity)?.saveCurrent(territory)
        }

        viewModel.articleClickedEvent.observe(this) { url ->
            (activity as? MainActivity)?.openWebView(url)
        }

        // Fills the tag_url pattern with the base site, the tag's url and its region, in that
        // order.
        viewModel.tagClickedEvent.observe(this) { model ->
            (activity as? MainActivity)?.openWebView(
                getString(
                    R.string.tag_url,
                    "https://la1ere.francetvinfo.fr/",
                    model.url,
                    model.region
                )
            )
        }

        viewModel.showAllProgramsClickedEvent.observe(this) {
            (activity as? MainActivity)?.showAllTvPrograms()
        }

        // The clicked item goes out as JSON under the "diffusion" key, the same key
        // showVideoPlayerActivity uses.
        viewModel.jtViewElementClickedEvent.observe(this) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra(DIFFUSION_EXTRA, Gson().toJson(it))
            startActivity(intent)
        }

        viewModel.showAllAudioProgramsClickedEvent.observe(this) {
            (activity as? MainActivity)?.showAllAudioPrograms()
        }

        // Here the event value itself is the "id" extra, with no JSON conversion.
        viewModel.audioViewElementClickedEvent.observe(this) {
            val intent = Intent(context, PodcastActivity::class.java)
            intent.putExtra(PODCAST_ID_EXTRA, it)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer is removed with the view and is not
        // registered twice when the view is recreated.
        viewModel.showCollectionOrProgram.observe(viewLifecycleOwner) { videoItemModel ->
            val programJson = Gson().toJson(videoItemModel)
            showVideoPlayerActivity(programJson)
        }

        viewModel.showProgramDetails.observe(viewLifecycleOwner) { videoItemModel ->
            showProgramActivity(Gson().toJson(videoItemModel))
        }
    }

    private fun showVideoPlayerActivity(program: String) {
        val intent = Intent(context, VideoPlayerActivity::class.java).apply {
            putExtra(DIFFUSION_EXTRA, program)
        }
        startActivity(intent)
    }

    /**
     * Sends the JSON under "program", unlike the video player's "diffusion" key.
     */
    private fun showProgramActivity(program: String) {
        val intent = Intent(context, ProgramActivity::class.java).apply {
            putExtra(PROGRAMME_EXTRA, program)
        }
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the view model sees the fragment as active only between resume
        // and pause.
        viewModel.setFragmentActive(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setFragmentActive(true)
    }

    companion object {
        /**
         * Intent extra keys used by the startActivity calls above.
         */
        private const val PROGRAMME_EXTRA = "program"
        private const val DIFFUSION_EXTRA = "diffusion"
        private const val PODCAST_ID_EXTRA = "id"
    }
}
