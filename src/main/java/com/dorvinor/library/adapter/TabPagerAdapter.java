package com.dorvinor.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvinor.library.fragment.IssuesFragment;

/**
 * The library screen's pages, one a tab action: 1 the newsstand, 2 the downloaded issues. Page 0
 * belongs to the "Close" action, which leaves the screen, and shows the newsstand too.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return IssuesFragment.newInstance(position == 2);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
