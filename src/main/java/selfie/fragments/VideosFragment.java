package selfie.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrira.selfie.R;
import com.zenrira.selfie.utils.GridSpacingItemDecoration;

import selfie.gallery.VideoAdapter;

/**
 * Videos page of the gallery: the store's videos in a grid. The adapter is built with the activity,
 * which its clicks start the viewer from.
 */
public class VideosFragment extends Fragment {

    private static final int COLUMNS = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.videosRecyclerView);
        int spacing = getResources().getDimensionPixelSize(R.dimen.gallery_grid_spacing);
        final VideoAdapter adapter = new VideoAdapter(getActivity(), COLUMNS, spacing);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the empty-list placeholder (type 0) takes the whole row
                return adapter.getItemViewType(position) == 0 ? COLUMNS : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(COLUMNS, spacing, true));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
