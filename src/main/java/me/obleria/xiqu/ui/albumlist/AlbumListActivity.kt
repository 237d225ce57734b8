/*
 * Shows the albums of one tag in a paged list that three dimension chips can filter. The tag
 * arrives as an intent extra and is also the screen title. Checking a chip hands control to
 * ChipCheckedListener, which sets the view model's filter and calls loadAlbums. Results come back
 * through the view model's albums and error LiveData to the registered callbacks. Scrolling to the
 * end hands further loading to AlbumListLoadMoreListener, and the floating button opens the player
 * screen only while audio is playing.
 */
package me.obleria.xiqu.ui.albumlist

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.widget.DefaultLoadMoreView
import album.viewmodel.AlbumListViewModel
import app.albumlist.callbacks.AlbumItemClickListener
import app.albumlist.callbacks.AlbumListAdapter
import app.albumlist.callbacks.AlbumListErrorCallback
import app.albumlist.callbacks.AlbumListLoadCallback
import app.albumlist.callbacks.AlbumListLoadMoreListener
import app.albumlist.callbacks.ChipCheckedListener
import app.resources2.ToastUtils
import androidx.recyclerview.widget.DividerItemDecoration
import me.obleria.xiqu.R
import me.obleria.xiqu.ui.play.PlayActivity
import timber.log.Timber

class AlbumListActivity : AppCompatActivity() {

    val viewModel: AlbumListViewModel by viewModels()
    @JvmField val adapter = AlbumListAdapter()
    /**
     * Read by ChipCheckedListener, which requests no album load while this or dimension is null.
     */
    var tag: String? = null
    /**
     * Set by ChipCheckedListener from the checked chip's tag, so it holds one of the strings in
     * dimensionTags.
     */
    var dimension: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_list)
        ButterKnife.bind(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowHomeEnabled(true)


        val fab: FloatingActionButton = findViewById(R.id.fab)
        fab.setOnClickListener { view ->
            val playerManager = XmPlayerManager.getInstance(applicationContext)
            // The player may not be available yet, so a toast is shown instead of opening the
            // player screen.
            if (playerManager == null) {
                ToastUtils.makeText(this, "播放器正在初始化，请稍后再试").show()
                return@setOnClickListener
            }
            if (playerManager.isPlaying == false) {
                ToastUtils.makeText(this, "当前没有播放").show()
                return@setOnClickListener
            }
            val intent = PlayActivity.startIntent(this, false)
            startActivity(intent)
        }


        // This must be read before the first chip is checked below, because that check fires
        // ChipCheckedListener, which skips loading while tag is null.
        tag = intent.getStringExtra("TAG")
        Timber.d("current tag $tag")
        this.title = tag



        // Set before any chip is checked, so it is already in place when the first chip check
        // triggers a load.
        this.viewModel.categoryId = "16"
        val dimensionTitles = arrayOf("最火", "最新", "最经典")
        // Parallel to dimensionTitles: index i gives both the label and the tag that
        // ChipCheckedListener stores as the dimension, e.g. the second chip yields "2".
        val dimensionTags = arrayOf("1", "2", "3")

        val chipGroup =
                findViewById<ChipGroup>(R.id.activity_album_list_chip_group_dimension)

        // Clears any chips already in the layout, so only the three built here exist.
        chipGroup.removeAllViews()
        var firstChip: Chip? = null
        for (i in 0 until 3) {
            val chip = this.layoutInflater.inflate(R.layout.layout_chip, null) as Chip
            chip.text = dimensionTitles[i]
            chip.tag = dimensionTags[i]
            chipGroup.addView(chip)
            if (i == 0) {
                firstChip = chip
            }
        }

        chipGroup.setOnCheckedChangeListener(ChipCheckedListener(this))
        // The chip is checked after the listener is attached, so this check fires the listener,
        // selects the first dimension and starts the initial load. firstChip is non-null because
        // the loop always runs for index 0.
        firstChip!!.isChecked = true


        chipGroup.requestLayout()
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val recyclerView =
                findViewById<SwipeRecyclerView>(R.id.activity_album_list_recycler_view)

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setOnItemClickListener(AlbumItemClickListener(this))
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        // LiveData hands its latest value to observers once the activity is started, so results
        // posted by the initial load above still reach these callbacks.
        this.viewModel.error.observe(this, AlbumListErrorCallback<String>(this))
        this.viewModel.albums.observe(this, AlbumListLoadCallback<String>(this))


        // footer shown while the next page is loading
        val loadMoreView = DefaultLoadMoreView(recyclerView.context)
        recyclerView.addFooterView(loadMoreView)
        // The same view serves as the list footer and as the load-more indicator that
        // SwipeRecyclerView drives.
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(AlbumListLoadMoreListener(this))


    }

    companion object {
        /**
         * Returns the same view model instance as the viewModel property, for callers that hold
         * only the activity.
         */
        fun getViewModelOf(activity: AlbumListActivity): AlbumListViewModel {
            return activity.viewModel
        }
    }

}
