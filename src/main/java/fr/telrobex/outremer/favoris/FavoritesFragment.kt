/*
 * Shows the user's saved video and audio favourites, as a list on phones and as a grid on tablets.
 * onCreate gets the view model and builds the adapter, whose click callback either asks the view
 * model to delete an item or opens a detail screen. onViewCreated sets up the layout and observes
 * two view-model streams that switch between the list and the empty-state view. onResume reloads
 * the favourites each time, and the binding exists only between onCreateView and onDestroyView.
 */
package fr.telrobex.outremer.favoris

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.android.support.DaggerFragment
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.databinding.FragmentFavorisBinding
import fr.telrobex.outremer.model.favorite.FavorisItemEnum
import fr.telrobex.outremer.model.favorite.FavoriteAudio
import fr.telrobex.outremer.model.favorite.FavoriteVideo
import fr.telrobex.outremer.radio.podcast.view.PodcastActivity
import fr.telrobex.outremer.tv.ProgramActivity
import fr.telrobex.outremer.utils.DeviceUtils
import javax.inject.Inject
import javax.inject.Named

class FavoritesFragment : DaggerFragment() {

    companion object {
        private const val PROGRAMME_EXTRA = "program"
        private const val ID_EXTRA = "id"
        private const val TAG_EXTRA = "tag"
    }

    private var _favoritesFragmentBinding: FragmentFavorisBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val favoritesFragmentBinding get() = _favoritesFragmentBinding!!

    @Inject
    @Named("FavorisFragment")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    private lateinit var viewModel: FavorisViewModel

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var favorisAdapter: FavorisAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _favoritesFragmentBinding = FragmentFavorisBinding.inflate(inflater, container, false)

        return favoritesFragmentBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once in onCreate, so the adapter callback and the view observers share this
        // instance; the factory is already injected because DaggerFragment injects at attach time.
        viewModel = ViewModelProvider(this, viewModelFactory)[FavorisViewModel::class.java]

        // Dispatches on item.id, which holds the item kind; the delete flag picks removal over
        // navigation. The casts assume video-kind items are FavoriteVideo and audio-kind items are
        // FavoriteAudio, and any other kind is ignored.
        favorisAdapter = FavorisAdapter(imageLoader) { item, _ ->
            when (item.id) {
                FavorisItemEnum.FAVORIS_VIDEO -> {
                    if (item.delete) {
                        viewModel.deleteVideoFavorite(item as FavoriteVideo)
                    } else {
                        // The program screen receives the converted model as Gson JSON under the
                        // "program" key.
                        val videoItemModel = viewModel.getVideoItemModel(item as FavoriteVideo)
                        val videoIntent = Intent(context, ProgramActivity::class.java)
                        videoIntent.putExtra(
                            PROGRAMME_EXTRA, gson.toJson(videoItemModel)
                        )
                        startActivity(videoIntent)
                    }
                }
                FavorisItemEnum.FAVORIS_AUDIO -> {
                    if (item.delete) {
                        viewModel.deleteAudioFavorite(item as FavoriteAudio)
                    } else {
                        // The podcast screen gets the podcast id plus the view model's tag.
                        val showIntent = Intent(context, PodcastActivity::class.java)
                        showIntent.putExtra(ID_EXTRA, (item as FavoriteAudio).idPodcast)
                        showIntent.putExtra(TAG_EXTRA, viewModel.tag)
                        startActivity(showIntent)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        favoritesFragmentBinding.showMoreText.setOnClickListener {
            viewModel.onShowMoreClicked()
        }

        // On tablets each view-type-0 item spans the full row and every other item takes one cell;
        // with span 3, for example, three ordinary items share a row.
        if (DeviceUtils.isTablet()) {
            // If the context is null, no layout manager is set.
            context?.let {
                val span = DeviceUtils.calculateNoOfColumns(it, 255f)
                val gmg = GridLayoutManager(context, span)
                gmg.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // items of view type 0 take the whole row
                        return if (favorisAdapter.getItemViewType(position) == 0)
                            span
                        else 1
                    }
                }
                favoritesFragmentBinding.favorisRecycler.layoutManager = gmg
            }
        } else {
            favoritesFragmentBinding.favorisRecycler.layoutManager = LinearLayoutManager(context)
        }
        favoritesFragmentBinding.favorisRecycler.adapter = favorisAdapter

        // Each emission replaces the adapter contents and reveals the list; observing through
        // viewLifecycleOwner stops updates once the binding is cleared.
        viewModel.items.observe(viewLifecycleOwner, Observer {
            favorisAdapter.updateItems(it.items)
            favoritesFragmentBinding.emptyFavoris.visibility = android.view.View.GONE
            favoritesFragmentBinding.favorisRecycler.visibility = android.view.View.VISIBLE
        })

        // The emitted value is unused; any emission switches to the empty state.
        viewModel.resetFavorite.observe(viewLifecycleOwner, Observer {
            favoritesFragmentBinding.emptyFavoris.visibility = android.view.View.VISIBLE
            favoritesFragmentBinding.favorisRecycler.visibility = android.view.View.GONE
        })

        ViewCompat.setAccessibilityHeading(favoritesFragmentBinding.favorisTitle, true)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up favourites changed on other screens.
        viewModel.getFavorites()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding destroyed
        // views.
        _favoritesFragmentBinding = null
    }
}
