/*
 * Wires the library screen's tab bar. Each of the three tabs reports its index in tabs as the
 * action number to one listener, page changes in the pager move the highlight, and the search tab
 * opens SearchActivity. The activity's content must already hold all four tab ids when the
 * constructor runs.
 */
package com.dorvinor.library.tab;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorvinor.library.R;
import com.melviza.zhao.activity.SearchActivity;

/**
 * The tab bar of the library screen: "Close" is action 0, "Newsstand" action 1 and "Library"
 * action 2. The tab of the pager's current page is shown selected; "Search" opens the library search.
 */
public class TabController implements View.OnClickListener {

    public interface OnTabActionListener {
        void onTabAction(int action);
    }

    private final TextView[] tabs;
    private OnTabActionListener listener;

    public TabController(Activity activity) {
        tabs = new TextView[]{
                (TextView) activity.findViewById(R.id.tab_close),
                (TextView) activity.findViewById(R.id.tab_newsstand),
                (TextView) activity.findViewById(R.id.tab_library)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        activity.findViewById(R.id.tab_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), SearchActivity.class));
            }
        });
    }

    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The loop starts at 1, so the Close tab is never highlighted. On page 0 neither
                // of the other tabs is selected, and page 2 selects only Library.
                for (int i = 1; i < tabs.length; i++) {
                    tabs[i].setSelected(i == position);
                }
            }
        });
    }

    public void setOnTabActionListener(OnTabActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A click does nothing while no listener is set.
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i] && listener != null) {
                listener.onTabAction(i);
            }
        }
    }
}
