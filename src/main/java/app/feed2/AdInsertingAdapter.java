/*
 * Feeds a list of Row objects to a RecyclerView and splices advertisement rows into that list at
 * the configured positions. The constructor, insertAdAt and removeAds all change the same list
 * that binding reads, which is the caller's list held by reference, and each change is followed by
 * the matching notify call. A per-type index keeps one Row for every RowType. getItemViewType
 * returns a type's ordinal, and onCreateViewHolder maps that ordinal back to the indexed Row to
 * build the holder. refreshAds inserts ads again only when no advertisement type is indexed, which
 * holds once removeAds has rebuilt the index.
 */
package app.feed2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.news.weather.model.WeatherToday;
import com.sylavel.api.article.component.AdRow;
import com.sylavel.api.article.component.DefconSectionRow;
import com.sylavel.api.article.component.Row;
import com.sylavel.api.article.component.RowActionListener;
import com.sylavel.api.article.component.RowTapListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView.Adapter implementation.
 */
public class AdInsertingAdapter extends RecyclerView.Adapter {
  private Context context;
  private List<Row> items;
  /**
   * Holds one Row for each RowType and is used only as a factory for view holders. Every type
   * present in items therefore needs an entry, because onCreateViewHolder dereferences the lookup
   * result directly.
   */
  private Map<Row.RowType, Row> componentsByType;
  private boolean adsEnabled;
  private String adUnitId;
  /**
   * Added to each requested ad position before insertion. For example, an offset of 2 turns
   * position 3 into list index 5.
   */
  private int adOffset;
  private int adFrequency;
  private Handler handler;

  private RowActionListener itemClickListener;
  private RowTapListener itemLongClickListener;

  public AdInsertingAdapter(Context context, List<Row> items, boolean premiumEnabled, boolean isLoaded,
      String adUnitId, int adFrequency, int adOffset, boolean isFirst, boolean adsEnabled, List<Integer> adPositions) {
    this.items = items;
    this.context = context;
    this.adUnitId = adUnitId;
    this.adFrequency = adFrequency;
    this.adOffset = adOffset;
    this.adsEnabled = adsEnabled;

    // With ads disabled or without an ad unit id, no ads are inserted.
    if (adsEnabled && adUnitId != null) {
      // This runs before componentsByType exists, so insertAdAt skips its index update here.
      // indexComponents, called just after, then picks the new ad rows up from items.
      insertAds(isLoaded, isFirst, adPositions);
    }

    this.componentsByType = indexComponents();
    handler = new Handler();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
    onBindViewHolder(viewHolder, position, Collections.emptyList());
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position, List payloads) {
    final Row item = items.get(position);

    // A WeatherToday payload aimed at a DefconSectionRow updates the weather and rebinds only that
    // row. For any other non-empty payload list, nothing is bound.
    if (payloads.isEmpty() == false) {
      // the payload represents a targeted update, such as an alteration to the content of a particular element
      for (Object payload : payloads) {
        if (payload instanceof WeatherToday && item instanceof DefconSectionRow) {
          ((DefconSectionRow) item).setWeather((WeatherToday) payload);
          item.bindViewHolder(viewHolder);
          return;
        }
      }
    } else {
      // by default, attach the basic click listener if necessary
      if (item.isFullWidth()) {
        // Click handling is attached only to full-width rows. The lambda captures the position as
        // it was at bind time.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(item, position, v));
      }

      // The long-click listener field is read at bind time, so it must be set before rows are
      // bound if they are to get long-click handling.
      if (itemLongClickListener != null && item.isSelectable()) {
        viewHolder.itemView.setLongClickable(true);
        viewHolder.itemView.setOnLongClickListener(v -> onItemLongClick(item, position, v));
      }

      item.bindViewHolder(viewHolder);
    }
  }

  /**
   * Later rows overwrite earlier ones of the same type, so the map ends up holding the last row of
   * each type.
   */
  private Map<Row.RowType, Row> indexComponents() {
    Map<Row.RowType, Row> componentFinder = new HashMap<>();

    for (Row item : items) {
      componentFinder.put(item.getRowType(), item);
    }

    return componentFinder;
  }

  private void insertAds(boolean isLoaded, boolean isFirst, List<Integer> adPositions) {
    // Positions are applied in list order to a list that already contains the earlier ads, so each
    // later position counts those ads. For example, with offset 0 and positions [2, 4] on a 6-row
    // list, an ad goes in at index 2, the list grows to 7 rows, and the second ad goes in at index
    // 4.
    adPositions.forEach(this::insertAdAt);
  }

  private void onItemClick(Row item, int position, View v) {
    item.onChildClick(item, v);

    if (itemClickListener != null) {
      itemClickListener.onRowAction(v, item, position);
    }
  }

  /**
   * Returns true so the long click counts as consumed. This handler is only installed when a
   * listener was present at bind time.
   */
  private boolean onItemLongClick(Row item, int position, View v) {
    itemLongClickListener.onRowTap(v, item, position);
    return true;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The view type is the ordinal, which onCreateViewHolder turns back into a RowType through
    // RowType.values().
    return items.get(position).getRowType().ordinal();
  }

  public List<Row> getItems() {
    return items;
  }

  /**
   * After the offset is added, positions at or past the end of the list are ignored. For example,
   * offset 2 and position 8 on a 10-row list give index 10, so no ad is added.
   */
  public void insertAdAt(int pos) {
    pos += adOffset;

    if (items.size() <= pos) {
      return;
    }

    Row advert = new AdRow(context, Row.RowType.ADVERTISEMENT, adUnitId);
    items.add(pos, advert);

    // The index is null only while the constructor is still inserting ads.
    if (componentsByType != null) {
      componentsByType.put(advert.getRowType(), advert);
    }

    notifyItemInserted(pos);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Row.RowType rowType = Row.RowType.values()[viewType];
    return componentsByType.get(rowType).createViewHolder(parent);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);

    // The holder's adapter position can be RecyclerView.NO_POSITION (-1) or out of range. Any
    // exception from the lookup or from the row callback is swallowed.
    try {
      Row item = items.get(holder.getAdapterPosition());
      item.onPause();
    } catch (Exception ignore) {
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);

    try {
      Row item = items.get(holder.getAdapterPosition());
      item.onResume();
    } catch (Exception ignore) {
    }
  }

  /**
   * Position advances only past rows that are kept, so each notification uses the index the ad had
   * after earlier removals. For example, [A, Ad, B, Ad] notifies index 1 and then index 2.
   */
  public void removeAds() {
    int position = 0;
    Iterator<Row> i = items.iterator();

    while (i.hasNext()) {
      Row row = i.next();

      if (row instanceof AdRow) {
        i.remove();
        notifyItemRemoved(position);
        continue;
      }

      position++;
    }

    // rebuild the view type index without the removed ads
    componentsByType = indexComponents();
  }

  public void refreshAds(boolean screenVisible, boolean preferencesVisible, boolean isFirst,
      List<Integer> adPositions) {
    // Inserts only when ads are enabled, an ad unit id exists and no ADVERTISEMENT row is indexed,
    // so repeated calls do not stack duplicate ads.
    if (adsEnabled && componentsByType.containsKey(Row.RowType.ADVERTISEMENT) == false && adUnitId != null) {
      insertAds(preferencesVisible, isFirst, adPositions);
    }
  }

  public void setOnItemClickListener(RowActionListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setOnItemLongClickListener(RowTapListener itemLongClickListener) {
    this.itemLongClickListener = itemLongClickListener;
  }
}
