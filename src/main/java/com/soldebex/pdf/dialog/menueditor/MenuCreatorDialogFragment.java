/*
 * Lets the user build a pinned menu from a catalogue of items, in a dialog with two five-column
 * grids: the lower grid lists every available item and the upper grid holds the pinned ones.
 * Tapping a catalogue item opens an add popup that appends a copy. Long-pressing it starts a
 * system drag whose clip text carries its position, and onDrag turns a drop on the pinned grid or
 * on a pinned item into an insert. Long-pressing a pinned item starts an ItemTouchHelper reorder
 * and swaps the catalogue for a trash area; onDragEnded then deletes the item if the last touch
 * lands on the trash. Both adapters share a MenuViewModel scoped to the parent fragment, and the
 * pinned adapter saves its list through it.
 */
package com.soldebex.pdf.dialog.menueditor;

import android.content.ClipData;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.controls.CustomSizeDialogFragment;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.AppLogger;
import com.soldebex.pdf.utils.ViewUtils;
import com.soldebex.pdf.widget.TouchAwareRecyclerView;
import com.soldebex.pdf.widget.recyclerview.RecyclerViewClickHelper;

import java.util.ArrayList;
import java.util.UUID;

import itemtouch.ItemTouchCallback;
import menuitem.BaseMenuItem;
import menuitem.IconMenuItem;
import viewmodel.MenuViewModel;

/**
 * Serves as the drag listener for the trash area, the pinned grid and each pinned item container,
 * and as the pinned adapter's listener for move and drop callbacks.
 */
public class MenuCreatorDialogFragment extends CustomSizeDialogFragment implements View.OnDragListener, MenuEditorAdapter.MenuEditorListener {

    public static final String TAG = MenuCreatorDialogFragment.class.getName();

    private FrameLayout trashArea;
    private RecyclerView allRecycler;
    private TouchAwareRecyclerView pinnedRecycler;
    private TextView pinnedLabel;

    private MenuEditorAdapter allAdapter;
    private MenuEditorAdapter pinnedAdapter;
    private MenuViewModel viewModel;
    private MenuEditorStyle style;

    /**
     * Adapter position of the pinned item being reordered, or -1 when no reorder drag is tracked;
     * it is set on long-press, followed by onItemMoved and cleared when the item is dropped on the
     * trash.
     */
    private int dragPosition = -1;

    /**
     * Reused by isInsideView so that hit testing at the end of a drag allocates nothing.
     */
    private final Rect hitRect = new Rect();
    private final int[] screenLocation = new int[2];

    public static MenuCreatorDialogFragment newInstance() {
        return new MenuCreatorDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_creator_dialog, container);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.menu_creator_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        pinnedRecycler = view.findViewById(R.id.pinned_container);
        allRecycler = view.findViewById(R.id.all_container);
        pinnedLabel = view.findViewById(R.id.pinned_label);
        trashArea = view.findViewById(R.id.trash_area);

        // styling
        style = MenuEditorStyle.fromContext(view.getContext());
        view.findViewById(R.id.background).setBackgroundColor(style.backgroundColor);
        view.findViewById(R.id.pinned_layout).setBackgroundColor(style.pinnedLayoutBackgroundColor);
        pinnedLabel.setTextColor(style.pinnedLabelTextColor);
        ViewUtils.tintBackground(pinnedRecycler, style.containerBackgroundColor);
        ViewUtils.tintBackground(trashArea, style.dropTargetBackgroundColor);
        ImageView trashIcon = view.findViewById(R.id.trash_icon);
        trashIcon.setColorFilter(style.trashIconColor);
        // The trash area shares drag handling with the pinned grid, and onDrag tells them apart by
        // view id.
        trashArea.setOnDragListener(this);

        // layout init
        pinnedRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        GridLayoutManager allLayoutManager = new GridLayoutManager(getContext(), 5);
        allLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // With five spans, a type 1 row returns 5 and fills a whole row while every other
                // item returns 1, so up to five items share a row between full-width rows.
                int type = allAdapter.getItemViewType(position);
                // view type 1 spans the whole row
                if (type == 1) {
                    return allLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        allRecycler.setLayoutManager(allLayoutManager);
        pinnedAdapter = new MenuEditorAdapter();
        allAdapter = new MenuEditorAdapter();
        pinnedRecycler.setAdapter(pinnedAdapter);
        allRecycler.setAdapter(allAdapter);

        RecyclerViewClickHelper recyclerViewClickHelper = new RecyclerViewClickHelper();
        // On the pinned grid, taps open the remove popup and long-presses start a reorder drag.
        recyclerViewClickHelper.attachToRecyclerView(pinnedRecycler);

        // drag and drop
        ItemTouchCallback callback = new ItemTouchCallback(pinnedAdapter, 5, false, false);
        callback.setAllowDragOutside(true);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // The callback is given the pinned adapter, whose onItemMove and onItemDrop overrides
        // forward to onItemMoved and onDragEnded here.
        itemTouchHelper.attachToRecyclerView(pinnedRecycler);
        recyclerViewClickHelper.setOnItemClickListener(new RecyclerViewClickHelper.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) {
                showRemoveMenu(view, position);
            }
        });
        recyclerViewClickHelper.setOnItemLongClickListener(new RecyclerViewClickHelper.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(@NonNull final RecyclerView parent, @NonNull final View view, final int position, final long id) {
                // The drag starts in a posted task that runs after the long-press callback
                // returns; if no holder is found for the position, for example because it is not
                // laid out, nothing happens.
                pinnedRecycler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (!pinnedAdapter.isHeader(position)) {
                            RecyclerView.ViewHolder viewHolder = pinnedRecycler.findViewHolderForAdapterPosition(position);
                            if (viewHolder != null) {
                                // Dragging is flagged on the adapter before it refreshes, and for
                                // the length of the drag the catalogue is swapped for the trash
                                // area and the label changes to the delete title.
                                pinnedAdapter.setDragging(true);
                                pinnedAdapter.refreshItems();
                                allRecycler.setVisibility(View.GONE);
                                trashArea.setVisibility(View.VISIBLE);
                                pinnedLabel.setText(R.string.menu_editor_delete_title);
                                itemTouchHelper.startDrag(viewHolder);
                                // Recorded after startDrag, because onItemMoved only follows moves
                                // while this is not -1.
                                dragPosition = position;
                            }
                        }
                    }
                });
                return true;
            }
        });
        pinnedRecycler.setOnDragListener(this);
        pinnedAdapter.setDragListener(this);
        pinnedAdapter.setListener(this);

        RecyclerViewClickHelper clickHelper = new RecyclerViewClickHelper();
        clickHelper.attachToRecyclerView(allRecycler);
        clickHelper.setOnItemLongClickListener(new RecyclerViewClickHelper.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(@NonNull final RecyclerView parent, @NonNull final View view, final int position, final long id) {
                allRecycler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (!allAdapter.isHeader(position)) {
                            RecyclerView.ViewHolder viewHolder = allRecycler.findViewHolderForAdapterPosition(position);
                            if (viewHolder != null) {
                                // The clip text is the catalogue adapter position as a string,
                                // e.g. position 3 is sent as "3", and onDrag parses it back to
                                // find the source item.
                                ClipData dragData = ClipData.newPlainText("position", String.valueOf(position));
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                                // The pressed view is passed as local state, and with no flags the
                                // drag stays inside this app's window.
                                ViewCompat.startDragAndDrop(view, dragData, myShadow, view, 0);
                                // The pinned grid is tinted as a drop target, and onDragEnded
                                // restores its normal tint.
                                ViewUtils.tintBackground(pinnedRecycler, style.dropTargetBackgroundColor);
                            }
                        }
                    }
                });
                return true;
            }
        });
        clickHelper.setOnItemClickListener(new RecyclerViewClickHelper.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) {
                showAddMenu(view, position);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is taken from the parent fragment so the dialog shares its menu lists,
        // which means the dialog must be shown as a child fragment or it fails at once.
        Fragment parent = getParentFragment();
        if (parent == null) {
            throw new RuntimeException("This fragment should run as a child fragment of a containing parent fragment.");
        }
        viewModel = ViewModelProviders.of(parent).get(MenuViewModel.class);
        pinnedAdapter.setViewModel(viewModel);
        allAdapter.setViewModel(viewModel);

        // only observe once
        viewModel.getAllItems().observe(getViewLifecycleOwner(), new Observer<ArrayList<BaseMenuItem>>() {
            @Override
            public void onChanged(@NonNull ArrayList<BaseMenuItem> menuItems) {
                if (allAdapter != null) {
                    allAdapter.setItems(menuItems);
                }
                // Once the first value arrives the observer removes itself, so later values are
                // not pushed into the adapter, which from then on holds the list being edited.
                viewModel.getAllItems().removeObserver(this);
            }
        });
        viewModel.getPinnedItems().observe(getViewLifecycleOwner(), new Observer<ArrayList<BaseMenuItem>>() {
            @Override
            public void onChanged(@NonNull ArrayList<BaseMenuItem> menuItems) {
                if (pinnedAdapter != null) {
                    pinnedAdapter.setItems(menuItems);
                }
                // Same one-shot pattern; pinned edits go back to the view model only through the
                // adapter's saveItems.
                viewModel.getPinnedItems().removeObserver(this);
            }
        });
    }

    /**
     * Returning true for every action keeps this listener receiving the whole drag, including
     * ACTION_DROP and ACTION_DRAG_ENDED, on each view it is attached to, so onDragEnded can run
     * once per such view.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Clip data is read only for ACTION_DROP, the event on which the platform supplies it.
            ClipData data = dragEvent.getClipData();
            if (data.getItemCount() > 0) {
                CharSequence text = data.getItemAt(0).getText();
                if (text != null) {
                    try {
                        int sourcePosition = Integer.parseInt(text.toString());
                        // While a pinned item is in drag mode, only a drop on the trash counts,
                        // and it removes the item at the clip's position; drops elsewhere are
                        // ignored.
                        if (pinnedAdapter.isDragging()) {
                            if (view.getId() == R.id.trash_area) {
                                pinnedAdapter.removeItem(sourcePosition);
                                pinnedAdapter.notifyItemRemoved(sourcePosition);
                            }
                        } else {
                            // Example: with 4 pinned items, a drop on the grid itself inserts at
                            // 4, while a drop on a pinned item tagged 1 inserts at 1 and shifts
                            // the later items down.
                            int toPosition = pinnedAdapter.getItemCount();
                            // dropped on the container appends, dropped on an item inserts at that item's position
                            if (view.getId() != R.id.pinned_container) {
                                toPosition = (int) view.getTag();
                            }
                            if (copyItemToList(sourcePosition, toPosition)) {
                                // A full rebind refreshes every container's position tag, because
                                // the tags of items after the insert have shifted.
                                pinnedAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        // Parse or cast failures, such as a clip text that is not a number or a
                        // view without an int tag, are logged and the drop has no effect.
                        AppLogger.getInstance().logException(e);
                    }
                }
            }
        } else if (dragEvent.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            onDragEnded();
        }
        return true;
    }

    @Override
    public void onItemMoved(int toPosition) {
        if (dragPosition != -1) {
            dragPosition = toPosition;
        }
    }

    @Override
    public void onDragEnded() {
        // Returns early if the views are not bound, since this is reached both from the adapter's
        // drop callback and from drag events.
        if (allRecycler == null || pinnedRecycler == null || trashArea == null) {
            return;
        }
        if (dragPosition != -1) {
            // The pinned grid's last touch point is hit-tested against the trash area's rectangle
            // on screen.
            boolean insideView = isInsideView(trashArea, Math.round(pinnedRecycler.getTouchX()),
                    Math.round(pinnedRecycler.getTouchY()));
            if (insideView) {
                pinnedAdapter.removeItem(dragPosition);
                pinnedAdapter.notifyDataSetChanged();
                dragPosition = -1;
            }
        }
        // The catalogue, label and tint are restored whatever the outcome, undoing both the
        // reorder setup and the drop-target tint.
        allRecycler.setVisibility(View.VISIBLE);
        trashArea.setVisibility(View.GONE);
        pinnedLabel.setText(R.string.menu_editor_add_title);
        ViewUtils.tintBackground(pinnedRecycler, style.containerBackgroundColor);
    }

    /**
     * Only an IconMenuItem with both a title and an icon is copied; for anything else it returns
     * false and callers skip their notify.
     */
    private boolean copyItemToList(int fromPosition, int toPosition) {
        BaseMenuItem items = allAdapter.getItem(fromPosition);
        if (items instanceof IconMenuItem) {
            IconMenuItem baseMenuItem = (IconMenuItem) items;
            if (baseMenuItem.getTitle() != null && baseMenuItem.getIcon() != null) {
                // The copy gets a fresh id and a wrapped, mutated drawable, so later changes to
                // its icon state do not reach the catalogue item's drawable.
                BaseMenuItem itemToAdd = new IconMenuItem(generateUniqueId(),
                        baseMenuItem.getItemType(), baseMenuItem.getTitle(),
                        DrawableCompat.wrap(baseMenuItem.getIcon()).mutate());
                // MenuEditorAdapter.insertItem also saves the pinned list to the view model.
                pinnedAdapter.insertItem(itemToAdd, toPosition);
                pinnedRecycler.scrollToPosition(toPosition);
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the hash of a random UUID as a candidate id and recurses while any pinned IconMenuItem
     * already has it; items of other types are not checked.
     */
    private int generateUniqueId() {
        ArrayList<BaseMenuItem> list = pinnedAdapter.items;
        int id = UUID.randomUUID().hashCode();
        for (BaseMenuItem items : list) {
            if (items instanceof IconMenuItem) {
                IconMenuItem baseMenuItem = (IconMenuItem) items;
                if (baseMenuItem.getId() == id) {
                    return generateUniqueId();
                }
            }
        }
        return id;
    }

    private void showAddMenu(@NonNull View view, final int position) {
        final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.menu_editor_add_item);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.add_to_list) {
                    // Appends to the end: with 3 pinned items the copy goes to index 3, and only
                    // that slot is notified.
                    int toPosition = pinnedAdapter.getItemCount();
                    if (copyItemToList(position, toPosition)) {
                        pinnedAdapter.notifyItemInserted(toPosition);
                    }
                }
                return true;
            }
        });
        // Showing the menu through MenuPopupHelper with setForceShowIcon displays its item icons;
        // if the menu is not a MenuBuilder, the plain popup is shown instead.
        if (popupMenu.getMenu() instanceof MenuBuilder) {
            MenuPopupHelper helper = new MenuPopupHelper(view.getContext(), (MenuBuilder) popupMenu.getMenu(), view);
            helper.setForceShowIcon(true);
            helper.show();
        } else {
            popupMenu.show();
        }
    }

    private void showRemoveMenu(@NonNull View view, final int position) {
        final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.menu_editor_remove_item);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.remove_from_list) {
                    // Removes the item, notifies and saves here, since this path does not go
                    // through the adapter's drop callback that saves after a drag.
                    pinnedAdapter.removeItem(position);
                    pinnedAdapter.notifyItemRemoved(position);
                    pinnedAdapter.saveItems();
                }
                return true;
            }
        });
        // Same icon-forcing display as showAddMenu.
        if (popupMenu.getMenu() instanceof MenuBuilder) {
            MenuPopupHelper helper = new MenuPopupHelper(view.getContext(), (MenuBuilder) popupMenu.getMenu(), view);
            helper.setForceShowIcon(true);
            helper.show();
        } else {
            popupMenu.show();
        }
    }

    /**
     * Moves the view's drawing rect to screen coordinates using its on-screen location, so x and y
     * must be screen coordinates too; e.g. an unscrolled 100x50 view at screen (20, 300) contains
     * (60, 320) but not (60, 400).
     */
    private boolean isInsideView(View v, int x, int y) {
        v.getDrawingRect(hitRect);
        v.getLocationOnScreen(screenLocation);
        hitRect.offset(screenLocation[0], screenLocation[1]);
        return hitRect.contains(x, y);
    }
}
