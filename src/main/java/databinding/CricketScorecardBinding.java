/*
 * Holds the three views of the cricket scorecard layout once found, so callers reach them through
 * fields instead of repeated lookups. inflate builds the layout and hands its root to bind, which
 * finds each view by ID and fails fast if any is absent; getRoot returns that same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylavel.heraldsun.R;

/**
 * View binding of cricket_scorecard: the innings tabs, their pager and the placeholder shown before play.
 */
public final class CricketScorecardBinding implements ViewBinding {
    private final View rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView placeholder;

    private CricketScorecardBinding(View rootView, TabLayout tabLayout, ViewPager viewPager, TextView placeholder) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.placeholder = placeholder;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CricketScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent shape the root's layout
        // params. It also returns the new root rather than the parent, so bind searches the right
        // tree; attaching is then done by hand.
        View root = inflater.inflate(R.layout.cricket_scorecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CricketScorecardBinding bind(@NonNull View rootView) {
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        TextView placeholder = rootView.findViewById(R.id.placeholder);
        // All three lookups run before the check. The message names the first missing one in the
        // order tabLayout, viewPager, placeholder, so with viewPager and placeholder both absent
        // it names viewPager.
        if (tabLayout == null || viewPager == null || placeholder == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + (tabLayout == null ? "tabLayout" : viewPager == null ? "viewPager" : "placeholder"));
        }
        return new CricketScorecardBinding(rootView, tabLayout, viewPager, placeholder);
    }
}
