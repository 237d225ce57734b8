/*
 * Feeds a fixed list of six tag labels to the search screen's grid. Each cell is a TextView
 * showing one tag, and tapping it starts AlbumListActivity with the tag text under the extra key
 * "TAG". Positions double as item ids. Recycled cells are reused, with their text and click
 * listener rebound for the new position.
 */
package app.albumlist.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import me.obleria.xiqu.ui.albumlist.AlbumListActivity;

public final class TagAdapter extends BaseAdapter {
    /**
     * The order here is the grid's order; indexes outside 0 to 5 throw IndexOutOfBoundsException
     * from get.
     */
    public static final List<String> tags = kotlin.collections.CollectionsKt.listOf(new String[]{"华美京剧", "温婉越剧", "明快黄梅", "多彩沪剧", "典雅昆曲", "嬉笑怒骂二人转"});
    /**
     * May be null, since SearchFragment passes getContext(); taps are then ignored.
     */
    public final Context context;

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return tags.get(i);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (viewGroup != null) {
            String tag = tags.get(i);
            if (view == null) {
                // Inflated with no parent because the grid attaches the cell itself. A root that
                // is not a TextView is returned without text or a listener.
                view = View.inflate(viewGroup.getContext(), 2131492927, null);
            }
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(tag);
                // Opens the album list filtered by the clicked tag.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        if (context != null) {
                            Intent intent = new Intent(context, AlbumListActivity.class);
                            intent.putExtra("TAG", tag);
                            context.startActivity(intent);
                        }
                    }
                });
            }
            return view;
        }
        // A null parent fails here with an exception naming the parameter.
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        throw null;
    }

    public TagAdapter(Context context) {
        this.context = context;
    }
}
