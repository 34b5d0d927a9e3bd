/*
 * Callback that switches an enabled state on or off.
 */
package app.feed2;

public interface EnabledListener {
  void setEnabled(boolean enabled);
}
