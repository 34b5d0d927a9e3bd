package com.news.screens.frames;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes the view holders of the view types it lists.
 */
public interface FrameViewHolderFactory<VH extends FrameViewHolderRegistry.FrameViewHolder<?>> {
    String[] getViewTypes();

    VH makeViewHolder(LayoutInflater inflater, ViewGroup parent, String viewTypeId);
}
