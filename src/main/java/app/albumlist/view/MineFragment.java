/*
 * Shows the user's saved albums. The view model is created lazily from the fragment's own store,
 * and onViewCreated wires up the tag grid, a vertical SwipeRecyclerView with dividers and a click
 * handler, and a FavouriteAlbumAdapter over every AlbumRecord in the view model's Realm. The tag
 * grid is hidden when at least one record exists, but that check runs only when the view is
 * created, so records added later do not hide it while the view lives. MineItemClickListener reads
 * the adapter field, so taps rely on onViewCreated having run.
 */
package app.albumlist.view;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import album.storage.AlbumRecord;
import album.storage.AlbumStoreViewModel;
import me.obleria.xiqu.R;

public final class MineFragment extends Fragment {

    /**
     * Set in onViewCreated and null until then.
     */
    public FavouriteAlbumAdapter adapter;
    /**
     * Resolved on the first getValue, and the same instance comes back on every later access.
     */
    public final Lazy<AlbumStoreViewModel> viewModel;

    public MineFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        // The owner producer returns this fragment, so the view model lives in the fragment's own
        // store rather than the activity's; the null factory producer leaves the default factory
        // in use.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlbumStoreViewModel.class),
                (Function0) () -> ownerProducer.invoke().getViewModelStore(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TagAdapter tagAdapter = new TagAdapter(getContext());
        GridView tags = view.findViewById(R.id.fragment_mine_tags);
        tags.setAdapter(tagAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SwipeRecyclerView recyclerView = view.findViewById(R.id.fragment_mine_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // The listener is set before the adapter, which it reads only when a row is tapped.
        recyclerView.setOnItemClickListener(new MineItemClickListener(this));

        // the tag grid is only shown while nothing has been saved
        Realm realm = viewModel.getValue().realm;
        RealmResults<AlbumRecord> albums = realm.where(AlbumRecord.class).findAll();

        if (albums.size() > 0) {
            tags.setVisibility(View.GONE);
        }

        RealmResults<AlbumRecord> favouriteAlbums =
                viewModel.getValue().realm.where(AlbumRecord.class).findAll();
        adapter = new FavouriteAlbumAdapter(favouriteAlbums);
        recyclerView.setAdapter(adapter);
    }

}
