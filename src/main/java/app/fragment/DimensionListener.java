/*
 * Callback that receives a new width and height after a size change.
 */
package app.fragment;

public interface DimensionListener {

    void onSizeChanged(int width, int height);
}
