/*
 * Shows a watch section's videos in a grid and fills it when the section's content response
 * arrives. It relies on recyclerView, section, setLoading and showEmptyState from
 * HiltSectionFragment. getSection picks the section from the app config's watch entries.
 * onViewCreated sets up a grid whose span lookup asks the adapter for each cell's view type.
 * onResponse removes advertisement and empty entries, then shows the empty state or installs a
 * VideoListAdapter.
 */
package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylavel.api.config.model.Section;
import com.sylavel.api.content.model.Advertisement;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.Empty;
import com.sylavel.api.content.model.tcog.TcogResponse;
import com.sylavel.handset.BaseApplication;
import com.sylavel.handset.config.AppConfig;
import com.sylavel.handset.view.GridSpacingDecoration;
import com.sylavel.heraldsun.R;

import java.util.Iterator;
import java.util.List;

import app.article.story.DrawableHelper;
import peltavio.VideoListAdapter;

import retrofit2.Response;

public class WatchCategoryFragment extends HiltSectionFragment {

    private VideoListAdapter adapter;

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Phones get two columns and tablets three.
        int spanCount = 2;
        int margin = 17;

        if (BaseApplication.isTablet()) {
            spanCount += 1;
        }
        // When attached, the margin is the resource value converted to pixels; otherwise the
        // default 17 is used as it stands.
        margin = isAdded() ? DrawableHelper.toPixels(getContext(),
                getResources().getInteger(R.integer.watch_alignment_margin)) : margin;

        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);

        final int finalTabletSpan = spanCount;

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // On phones, hero and carousel cells take both columns and plain video cells one;
                // on tablets every cell takes one of the three columns.
                if (!BaseApplication.isTablet()) {
                    // The adapter is assigned in onResponse, before any item exists to lay out.
                    switch (adapter.getItemViewType(position)) {
                        case R.layout.holder_hero_video_cell:
                        case R.layout.holder_carousel:
                            return 2;
                        case R.layout.holder_video_cell:
                            return 1;
                        default:
                            return -1;
                    }
                } else {
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(manager);
        // The decoration gets the same span count as the layout manager, so spacing matches the
        // columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(finalTabletSpan, margin, true, BaseApplication.isTablet()));
    }

    @Override
    protected void onFailure(Throwable t) {
        super.onFailure(t);
    }

    @Override
    protected void onResponse(Response response) {
        super.onResponse(response);
        // Loading is cleared before filtering, so the empty state below also ends the spinner.
        setLoading(false);
        List<Content> items = ((TcogResponse) response.body()).results;
        // Removal goes through the iterator so entries can be deleted while traversing; ten
        // results holding two ads and one empty entry leave seven videos.
        Iterator<Content> iterator = items.iterator();
        while (iterator.hasNext()) {
            Content content = iterator.next();
            if (content instanceof Advertisement || content instanceof Empty) {
                iterator.remove();
            }
        }
        // Reached both when the response had no entries and when filtering removed all of them.
        if (items.size() == 0) {
            showEmptyState();
        } else {
            if (isAdded()) {
                // Each response builds a new adapter, keyed by the section's slug.
                adapter = new VideoListAdapter(getChildFragmentManager(), items, section.slug);
                recyclerView.setAdapter(adapter);
            }
        }

    }

    @Override
    protected Section getSection(AppConfig appConfig, String sectionName) {
        return appConfig.getWatch(sectionName);
    }

}
