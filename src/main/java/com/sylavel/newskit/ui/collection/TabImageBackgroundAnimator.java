/*
 * Fades a tab's background ImageView in after its image loads, and fades it out on request. start
 * clears the drawable, resets the cancel flag and asks the injected ImageLoader to load the URL.
 * Alpha is animated up to 1 only after a successful load, and only if cancel was not requested in
 * the meantime. cancel sets the flag, stops any running fade-in and animates alpha down to 0. The
 * flag is shared between these calls and the loader callback, and is guarded by locking on the
 * view.
 */
package com.sylavel.newskit.ui.collection;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.news.screens.models.Image;
import com.news.screens.ui.NCImageView;
import com.news.screens.ui.tools.ImageLoader;
import com.sylavel.newskit.di.HasNewsKitComponent;

import javax.inject.Inject;

/**
 * Utility to abstract the image slow fade in, and quick fade out for a background on a tab.
 */
public final class TabImageBackgroundAnimator {

  @Inject
  public ImageLoader imageLoader;

  private final ImageView view;
  private final long animTime;
  private ObjectAnimator inAnimator = null;
  private boolean cancelRequested = false;

  /**
   * @param  imageView ImageView that this animator will control.
   */
  public TabImageBackgroundAnimator(final ImageView imageView) {
    ((HasNewsKitComponent) imageView.getContext().getApplicationContext()) //
      .getNewsKitComponent().inject(this);

    this.view = imageView;
    // Both durations come from the platform's short animation time: the fade-in uses all of it,
    // and the fade-out scales it by the current alpha.
    animTime = imageView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  public void cancel() {
    synchronized (view) {
      cancelRequested = true;
    }

    if (inAnimator != null) {
      inAnimator.cancel();
    }

    final float startAlpha = view.getAlpha();
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 0f);
    // The fade-out time scales with the current alpha. For example, alpha 0.5 with a 200 ms short
    // time gives 100 ms, so a half-visible image does not take the full duration to vanish.
    animator.setDuration((long) (animTime * startAlpha));
    animator.setInterpolator(new DecelerateInterpolator()); // Interpolator for quit.
    animator.setTarget(view);
    animator.start();
  }

  /**
   * Loads the specified image into view and animates fade transition.
   *
   * @param  imageUrl URL to the image.
   */
  public void start(final String imageUrl) {

    view.setImageDrawable(null);
    synchronized (view) {
      cancelRequested = false;
    }
    final Image image = new Image(imageUrl);
    image.setFillMode(NCImageView.FillMode.FIT);
    image.setVerticalAlignment(NCImageView.VerticalAlignment.CENTER);
    image.setHorizontalAlignment(NCImageView.HorizontalAlignment.CENTER);

    imageLoader.loadInto(image, view, new ImageLoader.CallBack() {
      @Override public void onSuccess() {
        synchronized (view) {
          // If cancel was called while the image was still loading, this stops the fade-in from
          // starting.
          if (cancelRequested) {
            return;
          }
        }

        inAnimator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1f);
        inAnimator.setDuration(animTime);
        inAnimator.setInterpolator(new AccelerateInterpolator()); // Interpolator for start.
        inAnimator.setTarget(view);
        inAnimator.start();
      }

      @Override public void onFailure() {

      }
    }, null);
  }
}
