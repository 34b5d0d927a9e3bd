/*
 * Shows every available section as an expandable list in which the user ticks topics to add to, or
 * drop from, a personal selection capped at 15 entries. A tap does not change the selection
 * itself: it hands the section to the add listener (SectionInjector) or hands the section's
 * adapter position to the remove listener (SelectionListener), both set by the host. The fragment
 * also implements those interfaces and DimensionListener, so adds, removals and moves reported
 * from elsewhere can be mirrored into its AddTopicsAdapter. Sections and the current selection are
 * stored on fields first and are handed to the adapter when setupList runs.
 */
package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import app.binding.MynewsAddtopicsListItemBinding;
import app.fragment.DimensionListener;
import app.fragment.SectionInjector;
import app.fragment.SelectionListener;

import com.sylavel.api.config.model.Section;
import com.sylavel.handset.EditMyNewsActivity;
import com.sylavel.handset.view.AnimatedExpandableListView;
import com.sylavel.heraldsun.R;

import peltavio.AddTopicsAdapter;

import java.util.List;

public class MyNewsAddTopicsFragment extends Fragment
        implements ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupExpandListener, SectionInjector, SelectionListener, DimensionListener {

    // *** INSTANCE ***

    private List<Section> mySections;
    /**
     * Created in setupList and used by onGroupClick to expand or collapse groups with animation.
     */
    private AnimatedExpandableListView topicsList;
    /**
     * Every section offered for selection, passed to the adapter in setupList and again whenever
     * setSections is called afterwards.
     */
    private List<Section> sections;
    private AddTopicsAdapter topicsAdapter;

    /**
     * Receives a section the user picks here, but only while hasRoomForMoreTopics allows another
     * one.
     */
    private SectionInjector addListener;

    /**
     * Receives the adapter position of a section the user unticks, worked out from its slug by
     * getSlugPosition.
     */
    private SelectionListener removeListener;

    // *** LIFECYCLE ***

    public MyNewsAddTopicsFragment() {
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // With no container, no view is built, so setupList never runs and topicsAdapter stays
        // null; every interface callback then does nothing.
        if(container == null) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_mynews_add_topics, container, false);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList(view);
    }

    // *** ROUTINES ***

    public static MyNewsAddTopicsFragment newInstance( List<Section> sections,  List<Section> mySections) {
        // The fields are set before any view exists, and setupList later hands them to the
        // adapter.
        MyNewsAddTopicsFragment fragment = new MyNewsAddTopicsFragment();
        fragment.setSections(sections);
        fragment.setMyTopics(mySections);
        return fragment;
    }

    /**
     * True when there is no selection list or it holds fewer than 15 sections; e.g. with 14
     * selected one more may be added, and with 15 the add is refused.
     */
    private boolean hasRoomForMoreTopics() {
        // check for max topics
        return (mySections == null || mySections.size() < 15);
    }

    private void removeTopic( Section section) {
        if(removeListener != null) {
            // Turns the section's slug into an adapter position and reports it; with no remove
            // listener the tap has no effect.
            removeListener.onSelected(topicsAdapter.getSlugPosition(section.slug));
        }
    }

    private void addTopicIfAllowed( Section section) {

        // At the cap the section is not passed on, and the max-topics message bar is shown
        // instead, but only while the fragment still has a view.
        if(!hasRoomForMoreTopics()) {
            View view = getView();
            if(view != null) {
                EditMyNewsActivity.showMessageBar(view, R.string.mynews_edit_msg_max_num, null);
            }
        } else {
            if(addListener != null) {
                addListener.inject(section);
            }
        }
    }

    // *** LIST AND TABS ***

    private void setupList( View view) {
        // The adapter is built only here, after the view exists, so the setters and callbacks that
        // check for null adapters do nothing before this point.
        topicsAdapter = new AddTopicsAdapter(getContext());
        topicsAdapter.setSections(sections);
        topicsAdapter.setSelectedSections(mySections);
        topicsList = (AnimatedExpandableListView) view.findViewById(R.id.expandable_listview_add_topics);
        topicsList.setAdapter(topicsAdapter);
        topicsList.setOnGroupClickListener(this);
        topicsList.setOnGroupExpandListener(this);
        topicsList.setOnChildClickListener(this);

        // The header is inflated without a parent and then added as an extra row above the groups.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View header = inflater.inflate(R.layout.mynews_header_item, null);
        topicsList.addHeaderView(header);

    }
    @Override
    public boolean onGroupClick( ExpandableListView parent,  View v,
                                 final int groupPosition,  long id) {

        Object tag = v.getTag();

        if (tag != null) {
            // A group row tagged with this binding whose section has no sub-sections acts as a
            // topic in its own right; the binding's selected state decides between removal and
            // adding.
            if (tag instanceof MynewsAddtopicsListItemBinding) {
                MynewsAddtopicsListItemBinding holder = (MynewsAddtopicsListItemBinding) tag;
                Section section = holder.getSection();
                // a section without sub sections is selected directly
                if ((section != null) && ((section.subSections == null) || (section.subSections.isEmpty()))) {
                    if (holder.isSelected()) {
                        removeTopic(section);
                    } else {
                        addTopicIfAllowed(section);
                    }
                    // Consuming the click keeps the list from also expanding a group that has no
                    // sub-sections.
                    return true;
                }
            }
        }

        // if view not tagged correctly or the section has sub sections, expand/collapse sub sections
        if (topicsList.isGroupExpanded(groupPosition)) {
            // Reached for untagged rows, for null sections and for sections with sub-sections;
            // these rows only open or close.
            topicsList.collapseGroupWithAnimation(groupPosition);
        }
        else {
            topicsList.expandGroupWithAnimation(groupPosition);
        }

        return true;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }

    /**
     * Safe to call before or after the view exists; the adapter is updated only once setupList has
     * created it.
     */
    public void setSections(List<Section> sections) {
        this.sections = sections;
        if(topicsAdapter != null) {
            topicsAdapter.setSections(sections);
        }
    }

    public void setAddListener(SectionInjector listener) {
        addListener = listener;
    }

    public void setRemoveListener(SelectionListener listener) {
        removeListener = listener;
    }

    /**
     * Like setSections, this stores the list first and pushes it to the adapter only if one
     * exists.
     */
    public void setMyTopics(List<Section> topics) {
        this.mySections = topics;
        if(topicsAdapter != null) {
            topicsAdapter.setSelectedSections(topics);
        }
    }

    // *** INTERFACE - SelectionListener ***

    @Override
    public void onSelected(int position) {
        if(topicsAdapter != null) {
            // Drops the row at the given adapter position; before setupList has run, the call is
            // ignored.
            topicsAdapter.removeItem(position);
        }
    }

    // *** INTERFACE - SectionInjector ***

    @Override
    public void inject( Section section) {
        if(topicsAdapter != null) {
            // Marks the section's slug as selected in the adapter instead of adding a new row.
            topicsAdapter.addSelectedSlug(section.slug);
        }
    }

    // *** INTERFACE - DimensionListener ***

    @Override
    public void onSizeChanged(int originalSize, int newSize) {
        if(topicsAdapter != null) {
            // The two values are handed to moveItem as the from and to positions.
            topicsAdapter.moveItem(originalSize, newSize);
        }
    }

    @Override
    public boolean onChildClick( ExpandableListView parent,  View v,
                                 final int groupPosition, final int childPosition,  long id) {

        Object tag = v.getTag();

        if (tag != null) {
            if ((tag instanceof AddTopicsAdapter.AddTopicsHolder)) {
                AddTopicsAdapter.AddTopicsHolder holder = (AddTopicsAdapter.AddTopicsHolder) tag;
                // The section comes from the adapter by group and child position; the holder
                // supplies only the checked state.
                Section section = (Section) topicsAdapter.getChild(groupPosition, childPosition);
                // Locked sections ignore taps entirely.
                if (!section.locked) {
                    // we cannot add more than max Topics
                    if (holder.checked) {
                        removeTopic(section);
                    } else {
                        addTopicIfAllowed(section);
                    }
                }
            }
        }

        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
