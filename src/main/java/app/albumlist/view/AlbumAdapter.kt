/*
 * List adapter that shows each album as a title plus a cover image loaded by Glide, backed by a
 * nullable albums list that callers replace directly.
 */
package app.albumlist.view

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.util.MainApplication2
import com.bumptech.glide.Glide
import com.ximalaya.ting.android.opensdk.model.album.Album
import me.obleria.xiqu.R

class AlbumAdapter : BaseAdapter() {

    /**
     * Null means no data, so the list reports zero rows; nothing here calls notifyDataSetChanged,
     * so whoever replaces the list must do it.
     */
    @JvmField var albums: List<Album>? = null

    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        val album = getItem(i)
        // Reuses the recycled row when one is given, so a row layout is inflated once and later
        // only its title and cover are rebound.
        val view = convertView ?: View.inflate(parent.context, R.layout.item_album, null)
        val albumTitle = view?.findViewById<View>(R.id.item_album_title) as TextView
        albumTitle.text = album?.albumTitle

        val albumCover = view?.findViewById<View>(R.id.item_album_cover) as ImageView
        val coverUrl = MainApplication2.getCoverUrl(album)
        Glide.with(parent.context)
                .load(coverUrl)
                .placeholder(2131230879)
                .error(2131230878)
                .into(albumCover)

        return view
    }

    override fun getItem(i: Int): Album? {
        return albums?.get(i)
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getCount(): Int {
        return albums?.count() ?: 0

    }


}
