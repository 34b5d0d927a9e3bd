/*
 * Shows the user's chosen sections in a RecyclerView where rows can be reordered by dragging and
 * removed by dismissing them. A drag started in SectionListAdapter goes through onDragStart to an
 * ItemTouchHelper. Its ItemTouchCallback reports back through onItemMove and onItemDismiss.
 * Accepted moves are forwarded to the move listener and dismissals to the remove listener. Other
 * code can add a section through SectionInjector or remove a row through SelectionListener, and
 * these take effect only once the adapter exists.
 */
package com.sylavel.handset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.DimensionListener;
import app.fragment.SectionInjector;
import app.fragment.SelectionListener;

import com.sylavel.api.config.model.Section;
import com.sylavel.heraldsun.R;

import peltavio.ItemMoveListener;
import peltavio.SectionListAdapter;
import helper.ItemTouchCallback;

import java.util.List;

public class MyNewsMyTopicsFragment extends Fragment implements SectionListAdapter.DragStartListener, ItemMoveListener, SectionInjector, SelectionListener {

    // *** INSTANCE ***

    // the section information
    private List<Section> sections;

    // topic adapter and recycler view
    private SectionListAdapter topicsAdapter;

    // item touch helper to handle moving and hiding controls
    private ItemTouchHelper itemTouchHelper;

    /**
     * Gets the position of each dismissed row; the same listener is also handed to the adapter as
     * its action listener.
     */
    private SelectionListener removeListener;

    /**
     * Told the from and to positions of every move the adapter accepted.
     */
    private DimensionListener moveListener;

    // *** LIFECYCLE ***

    public MyNewsMyTopicsFragment() {

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // With no container, setupRecyclerView never runs, so the adapter and the touch helper
        // stay null.
        if(container == null) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_mynews_my_topics, container, false);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView(view);
    }

    // *** ROUTINES ***

    public static MyNewsMyTopicsFragment newInstance( List<Section> sections) {
        // The sections are only stored here; the adapter is built from them once the view is
        // created.
        MyNewsMyTopicsFragment fragment = new MyNewsMyTopicsFragment();
        fragment.setSections(sections);
        return fragment;
    }

    // *** LIST AND ADAPTER ***

    private void setupRecyclerView( View view) {

        // if not attached exit immediately
        if(!isAdded()) {
            // Returning early leaves topicsAdapter and itemTouchHelper null, so the drag, move,
            // add and remove callbacks all do nothing.
            return;
        }

        // setup the adapter and the drag listeners
        topicsAdapter = new SectionListAdapter(getContext(), sections);
        topicsAdapter.setDragListener(this);
        // A listener set before this point is passed on here; one set later reaches the adapter
        // through setRemoveListener.
        topicsAdapter.setActionListener(removeListener);

        // setup the actual recycler view
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_my_topics);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(topicsAdapter);
        // Tells the RecyclerView that content changes do not change its own size, so it can skip a
        // full relayout on each change.
        recyclerView.setHasFixedSize(true);

        // attach the callback for drag
        ItemTouchCallback callback = new ItemTouchCallback(this);

        // attach the item helper for drag and drop
        itemTouchHelper = new ItemTouchHelper(callback);
        // The callback gets this fragment as its ItemMoveListener, which closes the loop from drag
        // to onItemMove and onItemDismiss.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public List<Section> getSections() {
        return sections;
    }

    /**
     * Only the field is updated; an adapter that already exists does not receive the new list.
     */
    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void setMoveListener(DimensionListener listener) {
        moveListener = listener;
    }

    public void setRemoveListener(SelectionListener listener) {
        removeListener = listener;
        if(topicsAdapter != null) {
            topicsAdapter.setActionListener(listener);
        }
    }

    // *** INTERFACE - DragStartListener ***

    @Override
    public void onDragStart( RecyclerView.ViewHolder viewHolder) {
        if(itemTouchHelper != null) {
            // A drag requested before the helper exists is ignored.
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    // *** INTERFACE - ItemMoveListener ***

    @Override
    public boolean onItemMove(int originalPosition, int targetPosition) {
        boolean moved = false;

        if(topicsAdapter != null) {
            // moved stays false when there is no adapter or the adapter refuses the move; e.g.
            // dragging row 2 to row 0 reports (2, 0) to the move listener only if accepted.
            moved = topicsAdapter.moveItem(originalPosition, targetPosition);
            if(moved && moveListener != null) {
                moveListener.onSizeChanged(originalPosition, targetPosition);
            }
        }
        return moved;
    }

    @Override
    public void onItemDismiss(int position) {
        if(removeListener != null) {
            // The row is not removed here; only onSelected removes it from the adapter.
            removeListener.onSelected(position);
        }
    }

    // *** INTERFACE - SelectionListener ***

    @Override
    public void onSelected(int position) {
        if(topicsAdapter != null) {
            topicsAdapter.removeItem(position);
        }
    }

    // *** INTERFACE - SectionInjector ***

    @Override
    public void inject( Section section) {
        if(topicsAdapter != null) {
            // Appends the section to the adapter; ignored before setupRecyclerView has run.
            topicsAdapter.addSection(section);
        }
    }
}
