/*
 * Feeds an animated expandable list of topics where every section and every subsection is its own
 * group row, flattened in order: each top-level section is followed by its subsections. getGroup,
 * getGroupCount and isTopLevelGroup all walk that same flattened order, so a group position names
 * the same row to each of them. getChild then reads the nested subsections of whatever section
 * sits at that position. A separate list of selected slugs decides which rows show as selected and
 * whether a child offers add or remove; every edit to that list except moveItem refreshes the
 * rows.
 */
package peltavio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.MynewsAddtopicsListItemBinding;
import app.binding.MynewsAddtopicsListTitleBinding;

import com.sylavel.api.config.model.Section;
import com.sylavel.handset.view.AnimatedExpandableListView;
import com.sylavel.heraldsun.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.annimon.stream.Stream;

public class AddTopicsAdapter extends AnimatedExpandableListView.AnimatedBaseAdapter {

    /**
     * View holder for child rows; checked records whether the bound child's slug was selected when
     * the row was last bound.
     */
    public static class AddTopicsHolder {
        public boolean checked;
        TextView title;
        ImageView actionIcon;
    }

    private LayoutInflater inflater;
    private List<Section> sections;
    /**
     * Null until a slug is first added or selections are set, and every reader treats null as
     * nothing selected. Order is kept and duplicates are allowed.
     */
    private List<String> selectedSlugs;

    public AddTopicsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Creates the list on first use and appends without checking for duplicates, then refreshes
     * the rows.
     */
    public void addSelectedSlug(String slug) {
        if (selectedSlugs == null) {
            selectedSlugs = new ArrayList<>();
        }
        selectedSlugs.add(slug);
        notifyDataSetChanged();
    }

    public int getSlugPosition(String slug) {
        // Gives a one-based position: the first selected slug returns 1, and an unknown slug
        // returns 0 because indexOf gives -1. The result is -1 only while no list exists yet.
        return selectedSlugs == null ? -1 : selectedSlugs.indexOf(slug) + 1;
    }

    public void moveItem(int fromPos, int toPos) {
        if (selectedSlugs != null) {
            // Both positions go through SectionListAdapter.toSectionIndex before the swap, and
            // this edit does not call notifyDataSetChanged.
            Collections.swap(selectedSlugs, SectionListAdapter.toSectionIndex(fromPos), SectionListAdapter.toSectionIndex(toPos));
        }
    }

    public void removeItem(int position) {
        // The converted index is range-checked, so an out-of-range position leaves the list and
        // the rows untouched.
        final int adjustedPos =  SectionListAdapter.toSectionIndex(position);
        if (selectedSlugs != null && adjustedPos >= 0 && adjustedPos < selectedSlugs.size()) {
            selectedSlugs.remove(adjustedPos);
            notifyDataSetChanged();
        }
    }

    private ViewDataBinding createGroupBinding(int groupPosition, ViewGroup parent) {
        int groupType = getGroupType(groupPosition);
        // type 1 marks a top-level section
        if (groupType == 1) {
            return MynewsAddtopicsListTitleBinding.inflate(inflater, parent, false);
        } else {
            return MynewsAddtopicsListItemBinding.inflate(inflater, parent, false);
        }
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void setSelectedSections(List<Section> sections) {
        // Always starts a fresh list, so a null argument clears every selection instead of keeping
        // the old ones.
        selectedSlugs = new ArrayList<>();
        if (sections != null) {
            Stream.of(sections)
                    .forEach(this::addSlug);
        }
        notifyDataSetChanged();
    }

    private boolean isSlugSelected(Section section) {
        return selectedSlugs != null && selectedSlugs.contains(section.slug);
    }

    private boolean isTopLevelGroup(int groupPosition) {
        if (sections != null) {
            // Each top-level section uses one slot plus one per subsection. With sections A (2
            // subsections) and B, position 3 goes 3, 2, 0 and reaches zero at B, so it is top
            // level. Position 2 drops to -1 inside A and returns false.
            int i = groupPosition;
            for (int position = 0; position < sections.size(); position++) {
                if (i == 0) {
                    return true;
                }
                if (i < 0) {
                    return false;
                }
                --i;

                Section topLevelSection = sections.get(position);
                if (topLevelSection.subSections != null) {
                    i -= topLevelSection.subSections.size();
                }
            }
        }

        return false;
    }

    private void addSlug(Section section) {
        selectedSlugs.add(section.slug);
    }


    // Data binding methods

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The parent is the flattened group row, so a row has children only when the section at
        // that position has subsections.
        final Section section = (Section) getGroup(groupPosition);

        if (section != null && section.subSections != null && section.subSections.size() > childPosition)
            return section.subSections.get(childPosition);

        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (sections != null) {

            // Same walk as isTopLevelGroup, but it returns the row itself. With A (subsections a1,
            // a2) and B, positions 0 to 3 give A, a1, a2, B. A position past the end, or a null
            // list, gives null.
            int i = groupPosition;

            for (Section section : sections) {
                if (i == 0) {
                    return section;
                }

                --i;

                if (section.subSections != null) {
                    final int subsectionCount = section.subSections.size();
                    if (i < subsectionCount) {
                        return section.subSections.get(i);
                    }
                    i -= subsectionCount;
                }
            }
        }

        return null;
    }

    @Override
    public int getGroupCount() {
        // One row per top-level section plus one per subsection; the example above gives 2 + 2 =
        // 4.
        int groupCount = 0;

        if (sections != null) {
            groupCount += sections.size();
            for (Section section : sections) {
                if (section.subSections != null) {
                    groupCount += section.subSections.size();
                }
            }
        }

        return groupCount;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Top-level sections use the title layout and every subsection uses the item layout.
        return isTopLevelGroup(groupPosition) ? 1 : 2;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewDataBinding binding;

        // A DummyView from the animated list is not reused. A new binding is inflated and stored
        // in the tag so later binds can reuse it.
        if (convertView == null || convertView instanceof AnimatedExpandableListView.DummyView) {
            binding = createGroupBinding(groupPosition, parent);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ViewDataBinding) convertView.getTag();
        }

        final Section group = (Section) getGroup(groupPosition);
        binding.setVariable(19, group);

        // Only the item layout takes the selected and expanded flags; title rows get just the
        // section.
        if (binding instanceof MynewsAddtopicsListItemBinding) {
            MynewsAddtopicsListItemBinding typedBinding = (MynewsAddtopicsListItemBinding) binding;
            typedBinding.setSelected(isSlugSelected(group));
            typedBinding.setExpanded(isExpanded);
        }
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show the previous section.
        binding.executePendingBindings();


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves, so an id names a row slot and not a particular
        // section.
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AddTopicsHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mynews_addtopics_list_item_child, null);

            holder = new AddTopicsHolder();

            holder.title = (TextView) convertView.findViewById(R.id.textview_subsection);
            holder.actionIcon = (ImageView) convertView.findViewById(R.id.imageview_add_remove);

            // The font is applied only when the row is first inflated; recycled rows keep it.
            ViewHelper.applyFont(holder.title, convertView.getResources().getString(R.string.font_roboto_regular));

            convertView.setTag(holder);
        } else {
            holder = (AddTopicsHolder) convertView.getTag();
        }

        final Section section = (Section) getChild(groupPosition, childPosition);
        boolean isChecked = false;

        if (section != null) {
            isChecked = isSlugSelected(section);
            holder.title.setText(section.title);
            // Locked sections get resource 0, which leaves the icon empty. Other rows show the
            // remove icon when selected and the add icon when not.
            holder.actionIcon.setImageResource(section.locked ? 0 : isChecked ? R.drawable.ic_mynews_remove : R.drawable.ic_mynews_add);
        } else {
            // A missing child still has its title cleared, and checked ends up false.
            holder.title.setText("");
        }

        holder.checked = isChecked;

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Counts the subsections of the section at the flattened group position; a null section or
        // null subsections gives 0.
        final Section section = (Section) getGroup(groupPosition);

        if (section != null && section.subSections != null) {
            return section.subSections.size();
        }

        return 0;
    }
}
