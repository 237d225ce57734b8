/*
 * Shows an album's tracks page by page and keeps every loaded page in one growing list. The album
 * id comes from the "album_id" argument. onViewCreated sets the view model's query and starts the
 * first load. The tracks observer merges each result into trackList and refreshes the list through
 * initTrackList. The totalPage observer rebuilds the page chips, and picking a chip sets a new
 * page and loads it. The adapter, trackList, totalPage and currentPage persist across view
 * re-creation because the inflated root view is cached, so initTrackList and updatePageChips must
 * only run once a view exists.
 */
package app.album.tracks

import album.viewmodel.TrackListViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ximalaya.ting.android.opensdk.model.track.TrackList
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import me.obleria.xiqu.R
import timber.log.Timber

class AlbumTracksFragment : Fragment() {

    private val viewModel by viewModels<TrackListViewModel>()

    @JvmField var adapter: TrackAdapter? = null
    /**
     * The first list the view model delivers becomes the accumulator, and later pages are appended
     * to its tracks.
     */
    @JvmField var trackList: TrackList? = null
    @JvmField var totalPage = 0
    private var albumId = 0L
    private var currentPage = 0

    private var rootView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 only when there are no arguments at all; a bundle lacking the key gives
        // getLong's default of 0.
        albumId = arguments?.getLong("album_id") ?: 1
        currentPage = 1;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept and returned again on later calls, so the RecyclerView and
        // chips built into it survive, and the adapter field still points at an adapter attached
        // to it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_album_tracks, container, false)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.categoryId = "16"
        viewModel.albumId = albumId
        viewModel.page = 1
        viewModel.loadTracks()
        viewModel.error.observe(viewLifecycleOwner, {
            TrackListErrorObserver<String>(this).onChanged(it)
        })
        viewModel.tracks.observe(viewLifecycleOwner, {
            val new = it.tracks
            // On the first result the accumulator is that same list, so the loop below adds
            // nothing; for example, page 1 with 20 tracks logs sizes 20, 20, 20, and a later page
            // of 20 new tracks brings the total to 40.
            if (trackList == null) {
                trackList = it
            }
            trackList?.apply {
                val oldSize = tracks.size
                new.forEach {
                    // Duplicates are skipped using the tracks' equals, which compares each new
                    // track with every accumulated one.
                    if (!tracks.contains(it)) {
                        tracks.add(it)
                    }
                }
                Timber.i("init load done, old size %d, new size %d, total size %d",
                    oldSize,
                    new.size,
                    tracks.size)
            }
            adapter?.tracks = trackList?.tracks
            initTrackList()
        })
        viewModel.totalPage.observe(viewLifecycleOwner, {
            val total = it
            Timber.i("set totalPage %d", total)
            totalPage = total
            updatePageChips()
        })
        // A total kept from an earlier view lets the chips be rebuilt at once, before the observer
        // fires again.
        if (totalPage > 0) {
            updatePageChips()
        }
        initTrackList()
    }

    private fun initTrackList() {
        Timber.d("initTrackList")
        // The existing adapter is only refreshed; otherwise the RecyclerView is wired up once with
        // a vertical layout, click handling, a new adapter and a divider.
        adapter?.notifyDataSetChanged() ?: run {
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = RecyclerView.VERTICAL
            requireView().findViewById<SwipeRecyclerView>(R.id.fragment_album_tracks_tracks)
                .layoutManager = layoutManager
            requireView().findViewById<SwipeRecyclerView>(R.id.fragment_album_tracks_tracks)
                .setOnItemClickListener { itemView, position ->
                    TrackClickListener(this).onItemClick(itemView, position)
                }
            adapter = TrackAdapter()
            requireView().findViewById<SwipeRecyclerView>(R.id.fragment_album_tracks_tracks)
                .adapter =
                adapter
            requireView().findViewById<SwipeRecyclerView>(R.id.fragment_album_tracks_tracks)
                .addItemDecoration(
                    DividerItemDecoration(requireView().findViewById<SwipeRecyclerView>(R.id.fragment_album_tracks_tracks).context,
                        DividerItemDecoration.VERTICAL)
                )
        }
    }

    fun updatePageChips() {
        Timber.d("mTotalPage $totalPage, mCurrentPage $currentPage")
        // With 0 or 1 pages the chip row is hidden.
        if (totalPage < 2) {
            requireView().findViewById<ChipGroup>(R.id.fragment_album_tracks_chip_group_page).visibility =
                View.GONE
        } else {
            requireView().findViewById<ChipGroup>(R.id.fragment_album_tracks_chip_group_page).visibility =
                View.VISIBLE
            requireView().findViewById<ChipGroup>(R.id.fragment_album_tracks_chip_group_page)
                .removeAllViews()
            var lastCheckedView: View? = null
            (1..totalPage).forEach {
                (layoutInflater.inflate(R.layout.chip_choice, null) as Chip).apply {
                    text = "$it"
                    // The tag carries the page number that the checked-change listener reads back.
                    tag = it
                    requireView().findViewById<ChipGroup>(R.id.fragment_album_tracks_chip_group_page)
                        .addView(this)
                    if (it == currentPage) lastCheckedView = this
                }
            }
            // The current page's chip starts checked; checking it does not trigger a load, as the
            // listener is not attached yet or finds the page unchanged.
            lastCheckedView?.apply {
                (this as Chip).isChecked = true
                Timber.d("set checked")
            }
            requireView().findViewById<ChipGroup>(R.id.fragment_album_tracks_chip_group_page)
                .setOnCheckedChangeListener { group, checkedId ->
                    group.findViewById<View>(checkedId)?.apply {
                        // When nothing is checked the id matches no view, so the block is skipped.
                        val page = tag as Int
                        Timber.d("selected page %s", page)
                        // Re-selecting the current page does not reload, and a new page's tracks
                        // are appended to the existing list rather than replacing it.
                        if (currentPage != page) {
                            currentPage = page
                            viewModel.apply {
                                this.page = currentPage
                                loadTracks()
                            }
                        }
                    }
                }
        }
    }
}
