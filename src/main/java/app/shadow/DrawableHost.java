/*
 * Target for a drawable: it accepts padding and the drawable itself, and reports whether it is
 * ready.
 */
package app.shadow;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
  void setPadding(int left, int top, int right, int bottom);

  void setDrawable(Drawable drawable);

  boolean isReady();
}
