/*
 * Shows the favourites screen in Compose and turns the view model's click events into navigation.
 * onCreate builds FavoritesViewModel from the named factory and observes its audio and video click
 * events. onCreateView returns a ComposeView that renders FavoritesScreen and sends the display
 * action to that view model. Audio clicks open PodcastActivity with the podcast id and the view
 * model's tag; video clicks open ProgramActivity with the program serialized to JSON by Gson.
 */
package fr.telrobex.presentation.favoris

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import dagger.android.support.DaggerFragment
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.favoris.ui.FavoritesScreen
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity
import fr.telrobex.presentation.tv.ProgramActivity
import javax.inject.Inject
import javax.inject.Named

class FavoritesFragment : DaggerFragment() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var imageLoader: ImageLoader

    @Named("FavoritesFragment")
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: FavoritesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model used here is set in onCreate, which the fragment lifecycle runs before
        // onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {

                FavoritesScreen()

                viewModel.sendAction(FavoritesScreenAction.DisplayFavoritesScreenAction)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FavoritesViewModel::class.java)
        // Observed with the fragment as lifecycle owner, so events are delivered only while the
        // fragment is at least started.
        viewModel.audioItemClickedEvent.observe(this) {
            openPodcast(it)
        }
        viewModel.videoItemClickedEvent.observe(this) {
            showProgramActivity(it)
        }

    }

    private fun showProgramActivity(program: VideoItemModel) {
        val intent = Intent(context, ProgramActivity::class.java)
        // The program goes as a JSON string under the program key, so ProgramActivity must read it
        // back with a matching model.
        intent.putExtra(PROGRAMME_EXTRA, gson.toJson(program))

        startActivity(intent)
    }

    private fun openPodcast(idPodcast: String) {
        val intent = Intent(context, PodcastActivity::class.java)
        intent.putExtra(ID_EXTRA, idPodcast)
        // The tag comes from the view model and is sent next to the podcast id.
        intent.putExtra(TAG_EXTRA, viewModel.tag)
        startActivity(intent)
    }

    companion object {
        private const val ID_EXTRA = "id"
        private const val TAG_EXTRA = "tag"
        private const val PROGRAMME_EXTRA = "program"
    }
}
