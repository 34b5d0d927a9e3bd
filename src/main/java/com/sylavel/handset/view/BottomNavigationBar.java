/*
 * A tab bar for the bottom of a CoordinatorLayout that listens to its own tab selection, keeps a
 * list of sections for each tab position, and hides or shows itself with a slide animation. Its
 * nested Behavior, attached through the DefaultBehavior annotation, reacts to vertical nested
 * scrolls by calling hideAnimated or showAnimated. The Behavior also moves the bar up by however
 * much of a MessageBarLayout sibling is on screen. Section lists and tab ids are looked up by
 * position, and the selected-tab variants pass TabLayout's selected position into those lookups.
 */
package com.sylavel.handset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.sylavel.api.config.model.Section;
import com.sylavel.heraldsun.R;

import java.util.ArrayList;
import java.util.List;

@CoordinatorLayout.DefaultBehavior(BottomNavigationBar.Behavior.class)
public class BottomNavigationBar extends TabLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Raw list indexed by tab position; each slot holds that tab's section list or null, and
     * setSections fills unused positions with null.
     */
    private List sections = new ArrayList();
    /**
     * Last position seen by the selection callbacks; stays -1 until a tab is first selected.
     */
    private int selectedPosition = -1;

    public interface BottomNavigationItemSelectListener {

    }

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BottomNavigationBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.bottom_nav_bg);
        // A colour of 0 is fully transparent, so no sliding indicator is drawn and selection shows
        // only through the custom views' selected state.
        setSelectedTabIndicatorColor(0);
        // The bar listens to its own tabs so onTabSelected and onTabReselected keep
        // selectedPosition current.
        addOnTabSelectedListener(this);
    }

    public void setOnBottomNavigationItemSelectListener(
        BottomNavigationItemSelectListener bottomNavigationItemSelectListener) {

    }

    /**
     * Marks the icon and text1 children of a tab's custom view as selected or not, so selector
     * drawables and colours can react; a tab without a custom view, or a missing child, is
     * skipped.
     */
    private void setTabSelectedState(TabLayout.Tab tab, boolean isSelected) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                View icon = customView.findViewById(android.R.id.icon);
                View title = customView.findViewById(android.R.id.text1);

                if (icon != null) icon.setSelected(isSelected);
                if (title != null) title.setSelected(isSelected);
            }
        }
    }

    /**
     * Hides the bar on upward scrolls, shows it on downward scrolls and keeps it above a message bar.
     */
    public static class Behavior extends CoordinatorLayout.Behavior {

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
            return acceptsNestedScrollAxes(coordinatorLayout, (BottomNavigationBar) child, directTargetChild, target, nestedScrollAxes);
        }

        public boolean acceptsNestedScrollAxes(CoordinatorLayout coordinatorLayout, BottomNavigationBar bar, View directTargetChild, View target, int nestedScrollAxes) {
            // Only a pure vertical scroll is accepted; the comparison is exact, so a scroll
            // reporting both axes is rejected and gets no pre-scroll calls here.
            return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
        }

        public boolean isMessageBarDependent(CoordinatorLayout parent, BottomNavigationBar bar, View dependency) {
            return dependency instanceof MessageBarLayout;
        }

        public boolean translateWithView(CoordinatorLayout parent, BottomNavigationBar bar, View dependency) {
            // Lifts the bar by the visible part of the message bar: with a 100 px message bar at
            // translation 0 the bar moves to -100, at translation 40 to -60, and once it is pushed
            // 100 px or more down the result is clamped to 0.
            bar.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
            // Returning true tells CoordinatorLayout that the child's position changed.
            return true;
        }

        public void resetTranslation(CoordinatorLayout parent, BottomNavigationBar bar, View dependency) {
            // With the message bar gone nothing offsets the bar, so it returns to its resting
            // place.
            bar.setTranslationY(0);
        }

        public void scrollBar(CoordinatorLayout coordinatorLayout, BottomNavigationBar abl, View target, int dx, int dy, int[] consumed) {
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed);
            // A 12 px dead zone ignores small moves: a dy of 13 hides, -13 shows, anything in
            // between does nothing. The consumed array is left untouched, so the scrolling view
            // still receives the full distance.
            if (dy > 12) {
                abl.hideAnimated();
            } else if (dy < -12) {
                abl.showAnimated();
            }
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return isMessageBarDependent(parent, (BottomNavigationBar) child, dependency);
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            return translateWithView(parent, (BottomNavigationBar) child, dependency);
        }

        @Override
        public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
            resetTranslation(parent, (BottomNavigationBar) child, dependency);
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
            scrollBar(coordinatorLayout, (BottomNavigationBar) child, target, dx, dy, consumed);
        }

    }

    public void setVisibilityAnimated(Animation anim, int visibility) {
        // The animation runs only when visibility actually changes, so repeated scroll events past
        // the threshold don't restart it.
        if (getVisibility() != visibility) {
            startAnimation(anim);
            setVisibility(visibility);
        }
    }

    public List getSectionsForTab(int index) {
        // Returns null for a negative index (such as -1 when no tab is selected), an index past
        // the end, or a slot filled with null by setSections.
        if (sections != null && index >= 0 && sections.size() > index) {
            return (List) sections.get(index);
        }
        return null;
    }

    public int getTabIdAt(int index) {
        TabLayout.Tab tab = getTabAt(index);
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                return customView.getId();
            }
        }
        // -1 covers both a missing tab and a tab without a custom view.
        return -1;
    }

    public void hideAnimated() {
        setVisibilityAnimated(AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_bottom),
                             View.INVISIBLE);
    }

    public void showAnimated() {
        setVisibilityAnimated(AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_bottom),
                             View.VISIBLE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public List<Section> getSelectedSections() {
        return getSectionsForTab(getSelectedTabPosition());
    }

    public int getSelectedTabId() {
        return getTabIdAt(getSelectedTabPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        final int position = tab.getPosition();
        // Reselecting the tab already recorded does nothing; otherwise the tab is marked selected
        // and recorded, which realigns selectedPosition when it lagged behind TabLayout.
        if (selectedPosition != position) {
            setTabSelectedState(tab, true);
            selectedPosition = position;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Records TabLayout's selected position; the custom views' selected state is only changed
        // on reselection.
        selectedPosition = getSelectedTabPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public void setSections(int section, List<Section> sections) {
        // Negative positions are ignored; the list grows to hold the given position.
        if (this.sections != null && section >= 0) {
            // Example: with an empty list and section 2, three nulls are added (size 1, 2, 3)
            // before slot 2 is replaced.
            while (this.sections.size() <= section) {
                this.sections.add(null);
            }
            this.sections.set(section, sections);
        }
    }

    public void setSelectedSections(List<Section> sections) {
        // When no tab is selected the position is -1 and setSections ignores the call.
        setSections(getSelectedTabPosition(), sections);
    }

}
