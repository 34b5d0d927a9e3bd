/*
 * Supplies a View.OnTouchListener for a caller to attach.
 */
package app.feed2;

import android.view.View;

public interface TouchListenerProvider {
  View.OnTouchListener getTouchListener();
}
