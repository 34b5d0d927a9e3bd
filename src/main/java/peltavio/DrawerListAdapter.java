/*
 * Fills the navigation drawer's expandable list: each top-level section is a group row, and its
 * subsections are the child rows. Each group picks one of three layouts from the section's kind.
 * One selected group and child pair, set through setSelection, controls highlighting. The selected
 * group row gets a selected flag, and the matching child gets a bold font and a coloured
 * underline.
 */
package peltavio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.DrawerListItemBinding;
import app.binding.DrawerListItemTitleBinding;
import app.binding.DrawerListItemSectionBinding;

import com.sylavel.api.config.model.Section;
import com.sylavel.handset.view.AnimatedExpandableListView;
import com.sylavel.heraldsun.R;

import java.util.List;

public class DrawerListAdapter extends AnimatedExpandableListView.AnimatedBaseAdapter {

    static class SubsectionHolder {
        TextView title;
        View underline;
    }

    /**
     * The values double as the view-type numbers given to the list. WEBVIEW is counted in
     * getGroupTypeCount, but getGroupType never returns it.
     */
    private enum GroupType {
        SECTION(0),
        WEBVIEW(1),
        TITLE(2),
        APP(3);

        private int value;

        GroupType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private LayoutInflater inflater;
    private List<Section> sections;
    /**
     * Both stay -1 until setSelection is called, and -1 matches no row.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;
    /**
     * Font names are read once from string resources and passed to ViewHelper.applyFont for child
     * rows.
     */
    private String regularFont;
    private String boldFont;

    public DrawerListAdapter(Context context, List<Section> sections) {
        inflater = LayoutInflater.from(context);
        setSections(sections);
        regularFont = context.getString(R.string.font_roboto_regular);
        boldFont = context.getString(R.string.font_roboto_bold);
    }

    private ViewDataBinding createGroupBinding(int groupPosition, ViewGroup parent) {
        int groupType = getGroupType(groupPosition);
        // Title and app sections get their own layouts; SECTION, and any other type number, falls
        // through to the section layout.
        if (groupType == GroupType.TITLE.getValue()) {
            return DrawerListItemTitleBinding.inflate(inflater, parent, false);
        } else if (groupType == GroupType.APP.getValue()) {
            return DrawerListItemBinding.inflate(inflater, parent, false);
        } else {
            return DrawerListItemSectionBinding.inflate(inflater, parent, false);
        }
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    /**
     * Redraws every row so the old highlight is removed and the new one is drawn.
     */
    public void setSelection(int group, int child) {
        selectedGroup = group;
        selectedChild = child;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An out-of-range group or child position, a null section or missing subsections all give
        // null instead of throwing.
        if(sections!=null && sections.size() > groupPosition) {
            final Section section = sections.get(groupPosition);

            if (section != null && section.subSections != null && section.subSections.size() > childPosition) {
                return section.subSections.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if(sections!=null && sections.size() > groupPosition) {
            return sections.get(groupPosition);
        }

        return null;
    }

    @Override
    public int getGroupCount() {
        return sections != null ? sections.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Unlike getGroup, this reads the list directly, so it needs a non-null list and a valid
        // position. Title is checked before app, so a section that is both counts as a title.
        final Section section = sections.get(groupPosition);
        if (section.isTitleItem()) {
            return GroupType.TITLE.getValue();
        } else if (section.isAppItem()) {
            return GroupType.APP.getValue();
        } else {
            return GroupType.SECTION.getValue();
        }
    }

    @Override
    public int getGroupTypeCount() {
        // Four types, one per GroupType value.
        return GroupType.values().length;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewDataBinding binding;

        // A recycled view keeps its binding in the tag. The list hands back views of the same
        // type, so the binding matches this row's layout.
        if (convertView == null) {
            binding = createGroupBinding(groupPosition, parent);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ViewDataBinding) convertView.getTag();
        }

        Section section = sections.get(groupPosition);
        if (binding instanceof DrawerListItemSectionBinding) {
            DrawerListItemSectionBinding bindingSection = (DrawerListItemSectionBinding) binding;
            bindingSection.setSection(section);
            // Only section rows show the selected state; title and app rows just get their
            // section.
            bindingSection.setSelected(selectedGroup == groupPosition);
        } else if (binding instanceof DrawerListItemTitleBinding) {
            DrawerListItemTitleBinding dlib = (DrawerListItemTitleBinding) binding;
            dlib.setSection(section);
        } else if (binding instanceof DrawerListItemBinding) {
            DrawerListItemBinding dlib = (DrawerListItemBinding) binding;
            dlib.setSection(section);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SubsectionHolder holder;

        if (convertView == null) {
            // The layout is inflated without a parent. The holder's view lookups are done once
            // here and reused through the tag.
            convertView = inflater.inflate(R.layout.drawer_list_item_subsection, null);

            holder = new SubsectionHolder();

            holder.title = (TextView) convertView.findViewById(R.id.textview_subsection);
            holder.underline = convertView.findViewById(R.id.view_selection_underline);

            convertView.setTag(holder);
        } else {
            holder = (SubsectionHolder) convertView.getTag();
        }

        // Reads the child title straight from the nested list, so both positions must be in range.
        final Section section = sections.get(groupPosition);

        if (section != null && section.subSections != null) {
            holder.title.setText(section.subSections.get(childPosition).title);
        } else {
            holder.title.setText("");
        }

        String fontResId = regularFont;
        int underlineColorResId = R.color.drawer_divider;



        // Both indexes must match. With selection (2, 1), only child 1 of group 2 gets the bold
        // font and the subsection-text underline; child 1 of any other group stays regular.
        if (selectedGroup == groupPosition && selectedChild == childPosition) {
            fontResId = boldFont;
            underlineColorResId = R.color.drawer_subsection_text;
        }

        // Font and underline are set on every bind, so a recycled row that was highlighted goes
        // back to regular.
        ViewHelper.applyFont(holder.title, fontResId);
        holder.underline.setBackgroundResource(underlineColorResId);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        if(sections!=null && sections.size() > groupPosition) {
            final Section section = sections.get(groupPosition);
            return section != null && section.subSections != null ? section.subSections.size() : 0;
        }
        return 0;
    }
}
