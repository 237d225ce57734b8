/*
 * Recommended-albums screen. The root view is inflated once and reused whenever the view is
 * recreated. onViewCreated fills the tag grid, builds a fresh AlbumAdapter for the album grid,
 * sets the view model's category and filter, attaches the error and album observers to the view
 * lifecycle, and only then calls loadAlbums, so the load runs with those settings and its result
 * reaches this view's adapter.
 */
package app.albumlist.view;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import album.viewmodel.AlbumListViewModel;
import me.obleria.xiqu.R;

public final class RecommendFragment extends Fragment {

    /**
     * Kept across onDestroyView, so onCreateView hands back the same view tree.
     */
    public View rootView;
    public AlbumAdapter albumAdapter;
    public final Lazy<AlbumListViewModel> viewModel;

    public RecommendFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlbumListViewModel.class),
                (Function0) () -> ownerProducer.invoke().getViewModelStore(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the inflated view is kept and handed back when the view is recreated
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
        }
        // Because the kept view is returned, onViewCreated runs on it again and replaces its
        // adapters and listeners.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TagAdapter tagAdapter = new TagAdapter(getContext());
        GridView tags = view.findViewById(R.id.fragment_recommend_tags);
        // The null check lets a layout leave out the tag grid.
        if (tags != null) {
            tags.setAdapter(tagAdapter);
        }

        albumAdapter = new AlbumAdapter();
        GridView albums = view.findViewById(R.id.fragment_recommend_albums);
        albums.setAdapter(albumAdapter);
        albums.setOnItemClickListener(new AlbumItemClickListener(this));

        // Category and filter are set before loadAlbums below, which runs with them.
        getViewModel().categoryId = "16";
        getViewModel().selectFilter("", "1", 16);

        getViewModel().error.observe(getViewLifecycleOwner(), new RecommendLoadErrorObserver<>(this));
        // Observers bound to the view lifecycle are removed at onDestroyView, so adding them again
        // on the next onViewCreated does not stack duplicates.
        getViewModel().albums.observe(getViewLifecycleOwner(), new AlbumsChangedObserver<>(this));

        getViewModel().loadAlbums();
    }

    /**
     * Every call returns the same lazily created instance.
     */
    public final AlbumListViewModel getViewModel() {
        return viewModel.getValue();
    }

}
