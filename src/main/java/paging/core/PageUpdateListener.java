/*
 * Receives inserted, removed and changed ranges as a start position plus an item count.
 */
package paging.core;

public interface PageUpdateListener {
    void onInserted(int position, int itemCount);

    void onRemoved(int position,int itemCount);

    void onChanged(int position,int itemCount);
}
