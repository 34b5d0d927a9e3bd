/*
 * Lets a container work with any layout manager type L. The container gets its manager from
 * getLayoutManager and passes that same manager back to set layout, dividers, frames and text
 * size, and to ask which positions are visible. Divider decorations are built from the container
 * layout, divider style, frames and a colour int. They are returned to the caller rather than
 * attached.
 */
package com.news.screens.ui.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.news.screens.frames.Frame;
import com.news.screens.models.styles.ContainerLayout;
import com.news.screens.models.styles.FramesDivider;

import java.util.List;

/**
 * How a container lays out its frames: the layout manager it uses, its dividers, and how the
 * visible frames are found.
 */
public interface RecyclerViewStrategy<L extends RecyclerView.LayoutManager> {
    L getLayoutManager(Context context);

    void setContainerLayout(L layoutManager, ContainerLayout containerLayout);

    void setDividerConfiguration(L layoutManager, FramesDivider framesDivider);

    void setFrames(L layoutManager, List<Frame<?>> frames);

    void setTextSizeChanged(L layoutManager, float textSize);

    RecyclerView.ItemDecoration getHorizontalDivider(ContainerLayout containerLayout, FramesDivider framesDivider, List<Frame<?>> frames, int shapeColor);

    RecyclerView.ItemDecoration getVerticalDivider(ContainerLayout containerLayout, FramesDivider framesDivider, List<Frame<?>> frames, int shapeColor);

    /**
     * completelyVisible picks the first fully shown position rather than the first partly shown
     * one; the same holds for getLastVisibleItem.
     */
    int getFirstVisibleItem(L layoutManager, boolean completelyVisible);

    int getLastVisibleItem(L layoutManager, boolean completelyVisible);

    boolean isLastItemVisible(L layoutManager);
}
