/*
 * Binds a mutable list of Row objects to a RecyclerView and offers methods to insert, remove or
 * replace rows, each followed by the matching change notification. A RowType-to-Row index is
 * rebuilt on setItems and extended on insertItems, and it supplies a prototype row for each view
 * type. getItemViewType encodes a row's type as its ordinal, and onCreateViewHolder decodes it.
 * clear2 drops both structures, after which the adapter reports zero items until setItems supplies
 * a new list.
 */
package app.feed2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.component.AdRow;
import com.sylavel.api.article.component.Row;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView.Adapter implementation.
 */
public class ComponentAdapter extends RecyclerView.Adapter {
  private List<Row> items;
  private Map<Row.RowType, Row> componentsByType;

  public ComponentAdapter() {
    items = new ArrayList<>();
    componentsByType = new HashMap<>();
  }

  /**
   * The list is stored by reference, so later changes made through the adapter also change the
   * caller's list.
   */
  public ComponentAdapter(List<Row> items) {
    this.items = items;
    this.componentsByType = indexComponents();
  }

  /**
   * The parameter shadows the items field. New rows are spliced in at position, their types are
   * added to the index, and one range insertion is notified.
   */
  public void insertItems(int position, List<Row> items) {
    if (items.isEmpty()) {
      return;
    }

    this.items.addAll(position, items);

    for (Row component : items) {
      if (componentsByType != null) {
        componentsByType.put(component.getRowType(), component);
      }
    }

    notifyItemRangeInserted(position, items.size());
  }

  public List<Row> getItems() {
    return items;
  }

  /**
   * Returns -1 when clear2 has dropped the list or when the row is not present.
   */
  public int indexOfItem(Row component) {
    return items != null ? items.indexOf(component) : -1;
  }

  /**
   * For example, (2, 4) removes rows 2, 3 and 4 and notifies a count of 3. A negative start, an
   * end past the last row, or a start after the end leaves the list unchanged.
   */
  public void removeRange(int positionStart, int positionEnd) {
    if (items == null || positionStart < 0 || positionEnd >= items.size() || positionStart > positionEnd) {
      return;
    }

    // inclusive range (positionStart and positionEnd inclusive)
    items.subList(positionStart, positionEnd + 1).clear();
    notifyItemRangeRemoved(positionStart, positionEnd - positionStart + 1);
  }

  /**
   * When several rows share a type, the last one is kept.
   */
  private Map<Row.RowType, Row> indexComponents() {
    Map<Row.RowType, Row> componentFinder = new HashMap<>();

    for (Row component : items) {
      componentFinder.put(component.getRowType(), component);
    }

    return componentFinder;
  }

  private static void handleClick(final Row component, final View itemView) {
    component.onChildClick(component, itemView);
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getRowType().ordinal();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
    if (items != null) {
      final Row item = items.get(position);

      // attach the basic click listener if necessary
      if (item.isFullWidth()) {
        viewHolder.itemView.setOnClickListener(v -> handleClick(item, v));
      }

      item.bindViewHolder(viewHolder);
      // The row is told its bound position only after it has been bound.
      item.setPosition(position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Row.RowType componentType = Row.RowType.values()[viewType];
    return componentsByType.get(componentType).createViewHolder(parent);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);

    // Exceptions caused by a stale or -1 adapter position, or thrown by the row callback, are
    // swallowed.
    try {
      Row component = items.get(holder.getAdapterPosition());
      component.onPause();
    } catch (Exception ignore) {
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);

    try {
      Row component = items.get(holder.getAdapterPosition());
      component.onResume();
    } catch (Exception ignore) {
    }
  }

  public void removeAdvertisement() {
    if (items == null || items.isEmpty()) {
      return;
    }

    int position = 0;

    // Position advances in the loop header, so it equals the removed row's index. The break means
    // only the first AdRow found is removed.
    for (Iterator<Row> i = items.iterator(); i.hasNext(); position++) {
      Row component = i.next();

      if (component instanceof AdRow) {
        i.remove();
        notifyItemRemoved(position);
        break;
      }
    }
  }

  /**
   * Replaces the list by reference, rebuilds the index and notifies a full data change. This is
   * the way to repopulate the adapter after clear2.
   */
  public void setItems(List<Row> items) {
    this.items = items;
    componentsByType = indexComponents();
    notifyDataSetChanged();
  }

  /**
   * Empties the list in place before dropping it, so a list the caller passed in is emptied too,
   * and no change notification is sent. insertItems writes to the list without a null check, so
   * setItems must run first.
   */
  public void clear2() {
    if (items != null) {
      items.clear();
      items = null;
    }

    if (componentsByType != null) {
      componentsByType.clear();
      componentsByType = null;
    }
  }
}
