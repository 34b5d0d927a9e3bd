/*
 * Extends the base menu adapter with what the menu creator dialog needs: each accepted move is
 * reported to a MenuEditorListener, and a drop ends drag mode, refreshes, notifies the listener
 * and saves. Each regular item's container is tagged with its position and given the shared drag
 * listener, so it acts as a drop target that inserts at that position. Inserts and explicit saves
 * pass the whole item list to the view model once one is set.
 */
package com.soldebex.pdf.dialog.menueditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import menuitem.BaseMenuItem;

public class MenuEditorAdapter extends BaseMenuAdapter {

    private MenuEditorListener listener;
    private View.OnDragListener dragListener;

    public interface MenuEditorListener {

        void onItemMoved(int position);

        void onDragEnded();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        boolean result = super.onItemMove(fromPosition, toPosition);
        if (result && listener != null) {
            listener.onItemMoved(toPosition);
        }
        return result;
    }

    @Override
    public void onItemDrop(int fromPosition, int toPosition) {
        dragging = false;
        refreshItems();
        if (listener != null) {
            listener.onDragEnded();
        }
        saveItems();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // view type 0 is a regular menu item
        if (holder.getItemViewType() == 0) {
            BaseMenuAdapter.ItemViewHolder ih = (BaseMenuAdapter.ItemViewHolder) holder;
            // The tag must be the int position, because the fragment casts it to choose the insert
            // index.
            ih.container.setTag(position);
            ih.container.setOnDragListener(dragListener);
        }
    }

    @Override
    public void insertItem(BaseMenuItem items, int position) {
        super.insertItem(items, position);
        saveItems();
    }

    public void saveItems() {
        if (viewModel != null) {
            viewModel.savePinnedItems(items);
        }
    }

    public void setDragListener(View.OnDragListener onDragListener) {
        this.dragListener = onDragListener;
    }

    public void setListener(MenuEditorListener listener) {
        this.listener = listener;
    }
}
