/*
 * Backs a RecyclerView with one header row at adapter position 0, followed by one row per section,
 * so position p maps to list index p - 1. Section rows bind their section into a data-bound item.
 * Each row's remove button reports to the selection listener, and its handle starts a drag on
 * touch down. moveItem and removeItem change the list in place and notify the adapter, and a move
 * onto the header or onto a locked section is refused. The list passed in is held as given.
 */
package peltavio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MynewsMytopicsListItemBinding;
import app.fragment.SelectionListener;
import helper.ItemTouchCallback;
import com.sylavel.api.config.model.Section;
import com.sylavel.heraldsun.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SectionListAdapter
        extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * May be null: the adapter then reports no rows at all, and addSection creates a list.
     */
    private List<Section> sections;

    /**
     * Receives the adapter position of the section whose remove button was tapped.
     */
    private SelectionListener actionListener;
    /**
     * Optional; when it is null, touches on the move handle start nothing.
     */
    private DragStartListener dragListener;

    public SectionListAdapter(Context context, List<Section> sections) {
        this.inflater = LayoutInflater.from(context);

        this.sections = sections;
    }

    // Position 0 is the header, so section indices are shifted by one
    private Section getSection(int position) {
        // Position 3 reads sections.get(2); a null list yields null.
        return sections == null ? null : sections.get(toSectionIndex(position));
    }

    public static int toSectionIndex(int position) {
        // Position 1 is the first section, at index 0.
        return position - 1;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    private boolean isSectionLocked(int position) {
        Section section = getSection(position);
        // A missing list or section counts as unlocked, so moves onto it are allowed.
        return section != null && section.locked;
    }

    private void onRemoveClicked(SectionHolder holder, View view) {
        // Finds the section in the list with indexOf, not from the holder's position, then adds
        // one to get the adapter position; a section no longer in the list gives -1 + 1 = 0.
        actionListener.onSelected(sections.indexOf(holder.binding.getSection()) + 1);
    }

    private boolean onDragTouch(RecyclerView.ViewHolder holder, View view, MotionEvent motionEvent) {
        // Only the down event starts a drag. Returning false leaves the event unconsumed for other
        // handlers.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (dragListener != null) {
                dragListener.onDragStart(holder);
            }
        }
        return false;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One extra row for the header; a null list shows nothing, not even the header.
        return sections == null ? 0 : sections.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a section row; onCreateViewHolder branches on these
        // values.
        return isHeaderPosition(position) ? 0 : 1;
    }

    public void addSection(Section section) {
        if (sections == null) {
            sections = new ArrayList<>();
        }
        sections.add(section);
        // After the add, the size equals the new row's position: with 3 sections, the new one is
        // at index 3 and row 4.
        notifyItemInserted(sections.size());
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SectionHolder) {
            SectionHolder tab = (SectionHolder) holder;

            // The click handler reads the section from the binding at click time, so it follows
            // whatever is bound then.
            tab.binding.setSection(getSection(position));
            tab.removeButton.setOnClickListener(v -> onRemoveClicked(tab, v));
            tab.moveHandle.setOnTouchListener((view, motionEvent) -> onDragTouch(holder, view, motionEvent));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.mynews_header_item, parent, false));
        } else {
            MynewsMytopicsListItemBinding binding =
                    MynewsMytopicsListItemBinding.inflate(inflater, parent, false);

            return new SectionHolder(binding);
        }

    }

    public boolean moveItem(int fromPosition, int toPosition) {
        // Only the target is checked. Example: moving row 2 to row 4 swaps list indices 1 and 3
        // and leaves the items between them where they are.
        if (isHeaderPosition(toPosition) || isSectionLocked(toPosition)) {
            return false;
        } else {
            Collections.swap(sections, toSectionIndex(fromPosition), toSectionIndex(toPosition));
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }
    }

    public void removeItem(int position) {

        int sectionIndex = toSectionIndex(position);
        // Positions outside the section rows, including the header at 0, are ignored.
        if (sectionIndex >= 0 && sectionIndex < sections.size()) {
            sections.remove(sectionIndex);
            notifyItemRemoved(position);
        }

    }

    public void setActionListener(SelectionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setDragListener(DragStartListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Holder for the header row; it always reports itself locked.
     */
    public static class HeaderHolder
            extends RecyclerView.ViewHolder
            implements ItemTouchCallback.TouchableViewHolder {

        public HeaderHolder(View v) {
            super(v);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }

        @Override
        public boolean isLocked() {
            return true;
        }
    }

    /**
     * Holder for one section row: the binding, plus the remove button and move handle found by id
     * in its root view.
     */
    public static class SectionHolder
            extends RecyclerView.ViewHolder
            implements ItemTouchCallback.TouchableViewHolder {
        MynewsMytopicsListItemBinding binding;
        View removeButton;
        View moveHandle;

        public SectionHolder(MynewsMytopicsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.removeButton = itemView.findViewById(R.id.imageview_button_remove);
            this.moveHandle = itemView.findViewById(R.id.imageview_move_handle);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }

        @Override
        public boolean isLocked() {
            // Unlocked when the binding or its section is absent.
            return binding != null
                    && binding.getSection() != null
                    && binding.getSection().locked;
        }
    }



    /**
     * Told which holder to drag when its move handle is pressed.
     */
    public interface DragStartListener {
        void onDragStart(RecyclerView.ViewHolder v);
    }
}
