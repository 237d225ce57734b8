/*
 * Opens the album screen for the tapped row: the fragment's adapter supplies the album at that
 * position, and an intent built from it is started from the fragment.
 */
package app.albumlist.view

import android.view.View
import android.widget.AdapterView
import com.ximalaya.ting.android.opensdk.model.album.Album
import me.obleria.xiqu.ui.album.AlbumActivity

class AlbumItemClickListener(val fragment: RecommendFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val adapter = fragment.albumAdapter
        val album = adapter!!.getItem(position) as Album
        val intent = AlbumActivity.createIntent(fragment.requireContext(), album)
        fragment.startActivity(intent)

    }

}
