/*
 * Callbacks for moving an item between positions and for dismissing one.
 */
package peltavio;

public interface ItemMoveListener {
    boolean onItemMove(int oldPosition, int newPosition);
    void onItemDismiss(int position);
}
