/*
 * A playback screen that shows what the shared XmPlayerManager is playing, drives play, pause,
 * next and previous, and lists albums related to the current track. A sticky TrackPositionEvent
 * supplies a track list and start index during onStart. onResume then either hands that list to
 * the player and starts it, when the intent's "from-album" flag is set, or adopts the player's own
 * list and index. The status listener is attached in onStart and removed in onStop, and keeps the
 * seek bar, time labels and buttons in step with the player. Each play start requests related
 * albums, which reach the list through the view model's observers.
 */
package me.obleria.xiqu.ui.play

import album.viewmodel.RelativeAlbumsCallback
import album.viewmodel.RelativeAlbumsViewModel
import app.album.model.TrackPositionEvent
import app.albumlist.callbacks.AlbumListAdapter
import app.play.AlbumErrorObserver
import app.play.PlayAlbumClickListener
import app.play.PlayAlbumsObserver
import app.play.PlayTrackSelectListener
import app.play.SeekBarListener
import app.play.TrackListDialog
import androidx.recyclerview.widget.DividerItemDecoration
import android.text.format.DateUtils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import me.obleria.xiqu.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

/**
 * 播放界面
 */
class PlayActivity : AppCompatActivity() {

    /**
     * Holds the current trackId and exposes the error and relatedAlbums data that the observers
     * set up in onCreate react to.
     */
    private val viewModel: RelativeAlbumsViewModel by viewModels()
    @JvmField val adapter = AlbumListAdapter()
    /**
     * Null until onTrackList stores an event's list or onResume takes the player's list.
     */
    private var trackList: CommonTrackList<Track>? = null
    @JvmField var playerManager: XmPlayerManager? = null
    private var trackDialog: TrackListDialog? = null
    /**
     * -1 means no index is known yet; onResume pushes a list to the player only when this is at
     * least 0.
     */
    private var currentIndex = -1

    /**
     * Registered only between onStart and onStop, so player callbacks touch the views only while
     * the screen is visible.
     */
    private val playerStatusListener = object : IXmPlayerStatusListener {

        override fun onPlayProgress(currPosition: Int, duration: Int) {
            // Progress is a whole percentage; 30000 of 120000 gives 25, with integer division
            // dropping any fraction. An unknown (zero) duration gives 0.
            findViewById<SeekBar>(R.id.activity_play_progress).progress = if (duration > 0) currPosition * 100 / duration else 0
            // formatElapsedTime expects seconds, so the milliseconds are divided by 1000; 75000
            // becomes 75 and shows as 01:15.
            findViewById<TextView>(R.id.activity_play_pos).text = DateUtils.formatElapsedTime(currPosition / 1000L)
            findViewById<TextView>(R.id.activity_play_duration).text = DateUtils.formatElapsedTime(duration / 1000L)
        }

        override fun onSoundSwitch(lastModel: PlayableModel?, curModel: PlayableModel?) {
            Timber.d("onSoundSwitch")
            // The player's index is copied here, so the next onPlayStart looks up the track that
            // is now playing.
            currentIndex = playerManager!!.currentIndex
            updatePlayControls()
        }

        override fun onBufferingStop() {
            Timber.d("onBufferingStop")
        }

        override fun onSoundPlayComplete() {
            Timber.d("onSoundPlayComplete")
            updatePlayControls()
        }

        override fun onPlayStart() {
            Timber.d("onPlayStart")
            setPlayingTrackInfo()
        }

        override fun onPlayStop() {
            Timber.d("onPlayStop")
            updatePlayControls()
        }

        override fun onBufferingStart() {
            Timber.d("onBufferingStart")
        }

        override fun onSoundPrepared() {
            Timber.d("onSoundPrepared")
        }

        override fun onBufferProgress(percent: Int) {
        }

        override fun onPlayPause() {
            Timber.d("onPlayPause")
            updatePlayControls()
        }

        override fun onError(e: XmPlayerException): Boolean {
            Timber.e(e)
            return false
        }
    }

    /**
     * Reads trackList at currentIndex, so trackList must be set and the index in range, or the
     * lookup throws. On success it refreshes the buttons and title, stores the track id in the
     * view model and asks the service for related albums. RelativeAlbumsCallback sends the reply
     * to the view model, and the observers from onCreate pass it on to the list.
     */
    private fun setPlayingTrackInfo() {
        var trackIndex = currentIndex
        Timber.d("[setPlayingTrackInfo] index %s", trackIndex)
        val track = trackList!!.tracks[trackIndex]
        if (null == track) {
            Timber.w("track %d is null", trackIndex)
            return
        }
        updatePlayControls()
        title = track.trackTitle

        // 找到当前track的相关专辑
        viewModel.trackId = track.dataId
        val param = HashMap<String, String>()
        param["trackId"] = viewModel.trackId.toString()
        Timber.d("param $param")
        CommonRequest.getRelativeAlbumsUseTrackId(param, RelativeAlbumsCallback(viewModel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate %s", this)

        setContentView(R.layout.activity_play)
        val linearLayoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        val relateAlbums = findViewById<SwipeRecyclerView>(R.id.activity_play_relativeAlbums)
        relateAlbums.layoutManager = linearLayoutManager
        // Taps on a related album are passed to PlayAlbumClickListener along with this activity.
        relateAlbums.setOnItemClickListener(PlayAlbumClickListener(this))
        relateAlbums.adapter = adapter
        findViewById<RecyclerView>(R.id.activity_play_relativeAlbums)
                .addItemDecoration(DividerItemDecoration(relateAlbums.context, DividerItemDecoration.VERTICAL))

        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.error.observe(this, AlbumErrorObserver(this))
        viewModel.relatedAlbums.observe(this, PlayAlbumsObserver(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("[onNewIntent]")
        // Replacing the stored intent lets the next onResume read the new "from-album" flag
        // instead of the stale one.
        this.intent = intent
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, fromAlbum: Boolean): Intent {
            val intent = Intent(context, PlayActivity::class.java)
            intent.putExtra("from-album", fromAlbum)
            // The Throwable adds the caller's stack trace to this debug log.
            Timber.d(Throwable(), "[startIntent] fromAlbum $fromAlbum")
            return intent
        }
    }

    override fun onResume() {
        super.onResume()
        val seekBar = findViewById<SeekBar>(R.id.activity_play_progress)
        // 设置SeekBar的拖动监听
        seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
        val fromAlbum = intent.getBooleanExtra("from-album", false)
        Timber.d("onResume %s %s", this, fromAlbum)
        // The event's list is pushed only when the flag is set and onTrackList has supplied both a
        // list and an index.
        if (fromAlbum && trackList != null && currentIndex >= 0) {
            val player = playerManager!!
            // 设置播放列表
            player.resetPlayList()
            player.playList(trackList, currentIndex)
            Timber.d("[onResume] set mTrackList %s", trackList)
            player.play()
            // The list is handed over once; a later resume follows what the player holds.
            intent.putExtra("from-album", false)
            updatePlayControls()
        } else {
            if (trackList == null) {
                // If no event list arrived, the player's current list is used through an unchecked
                // cast.
                trackList = playerManager!!.commonTrackList as CommonTrackList<Track>
            }

            val tracks = trackList!!
            // This local name shadows the field and refers to the inner list of tracks.
            val trackList = tracks.tracks
            if (trackList == null) {
                Timber.w("[onResume] tracks from mXmPlayerManager is null")
                return
            }

            // 得到当前播放管理器播放的音频索引
            currentIndex = playerManager!!.currentIndex
            // An out-of-range or negative player index falls back to 0; for example, index 5 with
            // 3 tracks becomes 0.
            if (currentIndex >= 0) {
                if (currentIndex >= trackList.size) {
                    currentIndex = 0
                }
            } else {
                currentIndex = 0
            }
            setPlayingTrackInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart %s", this)
        // Registering delivers any pending sticky TrackPositionEvent to onTrackList straight away,
        // so trackList and currentIndex are set before onResume runs.
        EventBus.getDefault().register(this)
        // Every !! use of playerManager later in the class relies on this assignment.
        playerManager = XmPlayerManager.getInstance(applicationContext)
        playerManager?.addPlayerStatusListener(playerStatusListener)
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop %s", this)
        playerManager?.removePlayerStatusListener(playerStatusListener)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true)
    fun onTrackList(event: TrackPositionEvent) {
        // Removes every sticky event, not only this one, so a recreated screen does not receive
        // the same list again.
        EventBus.getDefault().removeAllStickyEvents()
        val trackList = event.trackList as CommonTrackList<Track>
        val startIndex = event.position
        // The cast fails if the element is not a Track, and an out-of-range position throws.
        val track = trackList.tracks[startIndex] as Track
        Timber.d("[onTrackList] startIndex $startIndex, title ${track.trackTitle}")
        this.trackList = trackList
        currentIndex = startIndex
    }

    fun playNext(view: View) {
        Timber.d("playNext")
        playerManager!!.playNext()
    }

    fun playPause(view: View) {
        Timber.d("playPause")
        val player = playerManager!!
        // The icon shows the action that the next tap will perform: pause while playing, play
        // while paused.
        if (player.isPlaying) {
            player.pause()
            findViewById<ImageButton>(R.id.activity_play_play_pause).setImageResource(
                R.drawable.ic_play)
        } else {
            player.play()
            findViewById<ImageButton>(R.id.activity_play_play_pause).setImageResource(
                R.drawable.ic_pause)
        }
    }

    fun playPrevious(view: View) {
        Timber.d("playPrevious")
        playerManager!!.playPre()
    }

    fun showTracks(view: View) {
        if (trackDialog == null) {
            trackDialog = TrackListDialog(this, PlayTrackSelectListener(this))
        }

        // The list is reloaded on every open, so the dialog shows the current trackList, which may
        // be null.
        trackDialog!!.initTrackList(trackList)
        trackDialog!!.showDialog()
    }

    /**
     * 设置上一首，下一首按钮的enable状态
     */
    private fun updatePlayControls() {
        // Called from player callbacks and after setup; the buttons are reached with ?. in case a
        // view is missing.
        val player = playerManager!!
        Timber.d("isPlaying %s, hasNext %s, hasPre %s", player.isPlaying, player.hasNextSound(), player.hasPreSound())

        if (player.isPlaying) {
            val playButton = findViewById<ImageButton>(R.id.activity_play_play_pause)
            playButton?.setImageResource(R.drawable.ic_pause)
        } else {
            val playButton = findViewById<ImageButton>(R.id.activity_play_play_pause)
            playButton?.setImageResource(R.drawable.ic_play)
        }

        val prevButton = findViewById<ImageButton>(R.id.activity_play_prev)
        // Previous and next are enabled only when the player reports a neighbouring sound in that
        // direction.
        prevButton?.isEnabled = player.hasPreSound()

        val nextButton = findViewById<ImageButton>(R.id.activity_play_next)
        nextButton?.isEnabled = player.hasNextSound()
    }
}
