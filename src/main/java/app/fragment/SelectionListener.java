/*
 * Callback that receives the int position of a selected item.
 */
package app.fragment;

public interface SelectionListener {

    void onSelected(int position);
}
