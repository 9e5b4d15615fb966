/*
 * Hosts the TV screen as Compose content and turns view model events and deeplink arguments into
 * activity launches. onCreate builds TvViewModel before any view callback uses it. onViewCreated
 * subscribes to four navigation LiveData streams, and each one starts VideoPlayerActivity or
 * ProgramActivity with a JSON or text extra. onResume handles a deeplink page from the navigation
 * arguments, clears them so it runs once, and marks the fragment active. onPause and onStop mark
 * it inactive.
 */
package fr.telrobex.outremer.tv

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import dagger.android.support.DaggerFragment

import fr.telrobex.domain.utils.TYPE
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.tv.videoplayer.view.VideoPlayerActivity
import fr.telrobex.outremer.utils.WebViewDefaultSettings

import javax.inject.Inject

class TvFragment : DaggerFragment() {

    /**
     * Filled in by DaggerFragment's injection in onAttach, which runs before onCreate reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var webViewDefaultSettings: WebViewDefaultSettings

    private lateinit var viewModel: TvViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                TvScreen()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TvViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setFragmentActive(false)
    }

    override fun onResume() {
        super.onResume()
        handleDeeplink()
        viewModel.setFragmentActive(true)
    }

    /**
     * This repeats the inactive flag already set in onPause.
     */
    override fun onStop() {
        super.onStop()
        viewModel.setFragmentActive(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The model is turned into a JSON string because the player activity receives it as a
        // string extra.
        viewModel.showCollectionOrProgram.observe(
            viewLifecycleOwner,
            { video ->
                showVideoPlayerActivity(Gson().toJson(video))
            }
        )

        viewModel.itemClick.observe(viewLifecycleOwner, {
            // Integral items open the player directly. Other items open the program page. In both
            // cases programJson is passed through unchanged.
            if (it.isIntegral) {
                showVideoPlayerActivity(it.programJson)
            } else {
                showProgramActivity(it.programJson)
            }
        })

        viewModel.showProgramDetails.observe(
            viewLifecycleOwner,
            { video ->
                showProgramActivity(Gson().toJson(video))
            }
        )

        viewModel.showDirectTv.observe(
            viewLifecycleOwner,
            { programName ->
                showDirectTv(programName)
            }
        )

        // Starts the first load. The currentTag observer below calls onViewVisible again for each
        // tag value, including a value already present when observing starts.
        viewModel.onViewVisible()

        viewModel.currentTag.observe(viewLifecycleOwner, {
            viewModel.onViewVisible()
        })
    }

    private fun showVideoPlayerActivity(programJson: String) {
        Intent(context, VideoPlayerActivity::class.java).apply {
            putExtra(DIFFUSION_EXTRA, programJson)
        }.also { startActivity(it) }
    }

    private fun showProgramActivity(program: String) {
        Intent(context, ProgramActivity::class.java).apply {
            putExtra(PROGRAMME_EXTRA, program)
        }.also { startActivity(it) }
    }

    private fun handleDeeplink() {
        // Any page value other than the three suffixes does nothing here, but the arguments are
        // still cleared.
        when (TvFragmentArgs.fromBundle(requireArguments()).page) {
            DIRECT_TV_DEEPLINK_SUFFIX -> showDirectTv()
            PROGRAMME_TV_DEEPLINK_SUFFIX -> handleProgramDeeplinkIfExist()
            DIFFUSION_TV_DEEPLINK_SUFFIX -> handleCollectionOrProgramDeeplinkIfExist()
        }

        // Clearing the arguments stops a later onResume from opening the same deeplink again.
        requireArguments().clear()
    }

    private fun handleCollectionOrProgramDeeplinkIfExist() {
        // An empty nameOrId skips the lookup. The result comes back through
        // showCollectionOrProgram.
        TvFragmentArgs.fromBundle(requireArguments()).nameOrId.takeIf { it.isNotEmpty() }?.let {
            viewModel.getCollectionOrProgramByIdOrPath(it)
        }
    }

    /**
     * programTitle is null for the direct deeplink and holds the program name when the view model
     * requests it. The tag comes from the view model.
     */
    private fun showDirectTv(programTitle: String? = null) {
        Intent(context, VideoPlayerActivity::class.java).apply {
            putExtra(TAG_EXTRA, viewModel.getTag())
            putExtra(LIVE_PROGRAM_EXTRA, programTitle)
        }.also { startActivity(it) }
    }

    private fun handleProgramDeeplinkIfExist() {
        TvFragmentArgs.fromBundle(requireArguments()).nameOrId.takeIf { it.isNotEmpty() }?.let {
            handleProgramDeeplink(it)
        }
    }

    private fun handleProgramDeeplink(programName: String) {
        // Build a light VideoItemModel object holding only the type and the program name
        val baseVideo = VideoItemModel(
            null, TYPE.PROGRAM.type, null, null, null, programName, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null,
        )

        // Gson leaves out null fields by default, so the JSON carries only the type and the
        // program name.
        showProgramActivity(Gson().toJson(baseVideo))
    }

    companion object {
        /**
         * These are deeplink page values matched in handleDeeplink. The constants below are intent
         * extra keys, so "diffusion" serves in both roles independently.
         */
        private const val DIRECT_TV_DEEPLINK_SUFFIX = "direct"
        private const val PROGRAMME_TV_DEEPLINK_SUFFIX = "programme"
        private const val DIFFUSION_TV_DEEPLINK_SUFFIX = "diffusion"

        private const val DIFFUSION_EXTRA = "diffusion"
        private const val PROGRAMME_EXTRA = "program"
        private const val TAG_EXTRA = "tag"

        private const val LIVE_PROGRAM_EXTRA = "live_program"
    }
}
