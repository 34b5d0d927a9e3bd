/*
 * Callback that receives a boolean visibility state.
 */
package app.feed2;

public interface VisibilityListener {
  void setVisible(boolean isVisible);
}
