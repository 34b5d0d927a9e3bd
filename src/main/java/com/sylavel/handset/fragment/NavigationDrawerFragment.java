/*
 * Navigation drawer that lists sections as an expandable list under a profile header. Groups that
 * have sub-sections open and close; other groups and child rows become the selection, which is
 * kept in selectedGroup and selectedChild and mirrored to DrawerListAdapter. After a selection the
 * drawer closes if it is open. expandedGroup follows the last expanded group and is reset by
 * collapses.
 */
package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.auth.AuthManager;
import app.binding.NavHeaderBindingBase;

import com.sylavel.api.config.model.Section;
import com.sylavel.handset.view.AnimatedExpandableListView;
import com.sylavel.heraldsun.R;

import peltavio.DrawerListAdapter;

import java.util.List;

public class NavigationDrawerFragment extends Fragment
        implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupExpandListener {

    // *** INSTANCE ***

    private List<Section> sections;

    /**
     * Read by isDrawerOpen; while it is null the drawer counts as closed and closeDrawerIfOpen
     * does nothing.
     */
    private DrawerLayout drawerLayout;

    private AnimatedExpandableListView sectionsList;
    private DrawerListAdapter sectionsAdapter;

    private NavHeaderBindingBase binding;
    /**
     * -1 means no group; a selected child of -1 marks a top-level section as the selection.
     */
    private int expandedGroup = -1;
    private int selectedGroup = -1;
    private int selectedChild = -1;

    // *** CONSTRUCTORS ***

    public NavigationDrawerFragment() {
    }

    // *** LIFECYCLE ***

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflated even with a null container, so onViewCreated and setupList always run.
        return inflater.inflate(R.layout.fragment_drawer, container, false);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList(view);
    }

    // *** CALLBACKS ***

    public void onCloseClick( View view) {
        closeDrawerIfOpen();
    }

    // *** LIST ***

    private void setupList( View fragmentView) {

        // The header binding must exist before addHeaderView. setupHeader creates it when missing or
        // still attached to an earlier list, and refreshes the profile on every call.
        setupHeader();
        sectionsAdapter = new DrawerListAdapter(getContext(), sections);

        sectionsList = (AnimatedExpandableListView) fragmentView.findViewById(R.id.expandable_listview_sections);
        // The header is added before the adapter so that it sits above the first group.
        sectionsList.addHeaderView(binding.getRoot());
        sectionsList.setAdapter(sectionsAdapter);
        sectionsList.setOnGroupClickListener(this);
        sectionsList.setOnChildClickListener(this);
        sectionsList.setOnGroupExpandListener(this);
    }

    public void collapseAllGroups() {

        // Nothing to collapse before setupList has run or before the sections are set.
        if ((sectionsList == null) || (sections == null)) {
            return;
        }

        for (int i = 0; i < sections.size(); ++i) {
            // Section indices are used as group positions, and only section items that are
            // currently expanded get collapsed.
            if (sections.get(i).isSectionItem() && sectionsList.isGroupExpanded(i)) {
                sectionsList.collapseGroup(i);
            }
        }
        expandedGroup = -1;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        expandedGroup = groupPosition;
    }

    private void selectTopLevelSection( Section section, int position) {
        // Collapses every group first so that only the chosen top-level section stands out, then
        // selects it with no child.
        collapseAllGroups();
        setSelectedPosition(position, -1);
    }

    @Override
    public boolean onGroupClick( ExpandableListView parent,  View view,  final int groupPosition,  long id) {

        if (parent != null) {
            // The click sound is played on the list before the tap is handled.
            parent.playSoundEffect(SoundEffectConstants.CLICK);
        }

        if (sections == null) {
            // Without sections there is nothing to select, so the drawer just closes.
            closeDrawerIfOpen();
            return true;
        }

        // getSection returns null for out-of-range positions; no branch matches then, and the
        // drawer only closes.
        Section section = getSection(groupPosition);

        if ((section != null) && (section.subSections != null) && (!section.subSections.isEmpty())) {
            if ((section.subSections != null) && (!section.subSections.isEmpty())) {
                // group with children. Expand/close this group
                if (sectionsList.isGroupExpanded(groupPosition)) {
                    sectionsList.collapseGroupWithAnimation(groupPosition);
                    // Collapsing clears expandedGroup, while expanding leaves it to onGroupExpand.
                    this.expandedGroup = -1;
                } else {
                    sectionsList.expandGroupWithAnimation(groupPosition);
                }
                // Returns before closeDrawerIfOpen, so the drawer stays open while a group is
                // opened or closed.
                return true;

            } else {
                // group does not have children
                collapseAllGroups();
                setSelectedPosition(groupPosition, -1);
            }

        } else if ((section != null) && (section.subSections != null) && (section.subSections.isEmpty())) {
            // Sections with an empty or null sub-section list are selected as top-level entries,
            // and then the drawer closes.
            selectTopLevelSection(section, groupPosition);

        } else if ((section != null) && (section.subSections == null)) {
            selectTopLevelSection(section, groupPosition);

        }
        closeDrawerIfOpen();
        return true;
    }

    @Override
    public boolean onChildClick( ExpandableListView parent,  View v, int groupPosition,
                                 int childPosition,  long id) {

        // Tapping the child that is already selected skips setSelectedPosition, but the drawer
        // still closes.
        if (groupPosition != selectedGroup || childPosition != selectedChild) {
            setSelectedPosition(groupPosition, childPosition);
        }

        closeDrawerIfOpen();

        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // also runs.
        return false;
    }

    private void setupHeader() {
        // A new header is inflated when none exists or when its root already sits in a parent, as
        // happens when the view is rebuilt, because a view can only have one parent.
        if ((binding == null) || (binding.getRoot().getParent() != null)) {
            binding = NavHeaderBindingBase.inflate(LayoutInflater.from(getContext()));
            binding.setFragment(this);
        }

        AuthManager authManager;
        // When the fragment has no context, the shared AuthManager instance is used instead of a
        // context-bound one.
        if (getContext() == null) {
            authManager = AuthManager.getInstance();
        } else {
            authManager = AuthManager.getInstanceFor(getContext());
        }
        binding.setProfile(authManager.getProfile());
    }

    public Section getSection(int position) {
        // Guards the index; e.g. with 5 sections, positions 0 to 4 return a section, while -1 or 5
        // return null.
        if ((sections != null) && (position >= 0) && (position < sections.size())) {
            return sections.get(position);
        }
        return null;
    }

    public void setSelectedPosition(int group, int child) {
        // The fields are updated even before the adapter exists, but the adapter receives the
        // selection only if it already exists.
        selectedGroup = group;
        selectedChild = child;
        if (sectionsAdapter != null) {
            sectionsAdapter.setSelection(group, child);
        }
    }

    public boolean isDrawerOpen() {
        return (drawerLayout != null) && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    private boolean closeDrawerIfOpen() {
        if (isDrawerOpen()) {
            // START is the leading edge: the left in left-to-right layouts and the right in
            // right-to-left ones.
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }
}
