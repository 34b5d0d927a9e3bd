package com.sollario.reader_sdk.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * A pager over a list of contents, one fragment per content, made by the subclass. Setting new
 * contents refreshes the pager.
 */
public abstract class BasePagerAdapter<T, L extends List<T>> extends FragmentStatePagerAdapter {

    protected L contents;

    public BasePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public L getContents() {
        return contents;
    }

    public void setContents(L contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    /**
     * The fragment showing the content at position.
     */
    protected abstract Fragment makeFragment(int position);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return makeFragment(position);
    }

    @Override
    public int getCount() {
        return contents != null ? contents.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
