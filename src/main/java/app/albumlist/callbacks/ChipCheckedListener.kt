/*
 * Turns a checked dimension chip into a new filter: the chip's tag becomes the activity's
 * dimension, and once the activity also has a tag, the view model's filter is set and albums are
 * reloaded.
 */
package app.albumlist.callbacks

import android.view.View
import com.google.android.material.chip.ChipGroup
import me.obleria.xiqu.ui.albumlist.AlbumListActivity
import timber.log.Timber

class ChipCheckedListener(val activity: AlbumListActivity) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val view = group.findViewById<View>(checkedId)
        // When the group clears its selection, checkedId is View.NO_ID, findViewById returns null
        // and nothing changes.
        view?.let {
            Timber.d("selected dimension %s", view.tag)
            activity.dimension = view.tag as String
            if (activity.tag != null && activity.dimension != null) {
                activity.viewModel.selectFilter(activity.tag!!, activity.dimension!!, 20)
                activity.viewModel.loadAlbums()
            }
        }
    }

}
