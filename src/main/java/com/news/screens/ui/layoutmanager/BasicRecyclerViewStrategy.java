/*
 * Supplies a RecyclerView with a FramesLayoutManager and two decorations, one for horizontal
 * dividers and one for vertical dividers, and forwards each visibility query and layout setting
 * straight to the layout manager it is given. The strategy keeps no state of its own, so one
 * instance can serve several layout managers.
 */
package com.news.screens.ui.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.news.screens.frames.Frame;
import com.news.screens.models.styles.ContainerLayout;
import com.news.screens.models.styles.FramesDivider;

import java.util.ArrayList;
import java.util.List;

public class BasicRecyclerViewStrategy implements RecyclerViewStrategy<FramesLayoutManager> {

    @Override
    public int getFirstVisibleItem(FramesLayoutManager layoutManager, boolean completelyVisible) {
        return layoutManager.findFirstVisiblePosition(completelyVisible);
    }

    @Override
    public RecyclerView.ItemDecoration getHorizontalDivider(ContainerLayout containerLayout, FramesDivider framesDivider, List<Frame<?>> frames, int shapeColor) {
        return new HorizontalDividersDecorator(containerLayout, framesDivider, frames, shapeColor);
    }

    @Override
    public int getLastVisibleItem(FramesLayoutManager layoutManager, boolean completelyVisible) {
        return layoutManager.findLastVisiblePosition(completelyVisible);
    }

    @Override
    public FramesLayoutManager getLayoutManager(Context context) {
        return new FramesLayoutManager(context);
    }

    @Override
    public RecyclerView.ItemDecoration getVerticalDivider(ContainerLayout containerLayout, FramesDivider framesDivider, List<Frame<?>> frames, int shapeColor) {
        // Each divider call builds a fresh decoration that keeps the caller's frames list itself;
        // the vertical one reads it later to find each frame's margins.
        return new VerticalDividersDecorator(containerLayout, framesDivider, frames, shapeColor);
    }

    @Override
    public boolean isLastItemVisible(FramesLayoutManager layoutManager) {
        return layoutManager.isLastRowVisible();
    }

    @Override
    public void setContainerLayout(FramesLayoutManager layoutManager, ContainerLayout containerLayout) {
        layoutManager.setContainerLayout(containerLayout);
    }

    @Override
    public void setDividerConfiguration(FramesLayoutManager layoutManager, FramesDivider framesDivider) {
        layoutManager.setFramesDivider(framesDivider);
    }

    @Override
    public void setFrames(FramesLayoutManager layoutManager, List<Frame<?>> frames) {
        // Passes an ArrayList copy, so adding or removing frames in the caller's list later leaves
        // the layout manager's list unchanged; the Frame objects themselves are still shared.
        layoutManager.setFrames(new ArrayList<>(frames));
    }

    @Override
    public void setTextSizeChanged(FramesLayoutManager layoutManager, float textSize) {
        layoutManager.setTextSizeChanged(textSize);
    }
}
