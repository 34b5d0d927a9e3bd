/*
 * Stateless static helpers for view state, display metrics, drawables, colour strings, intent
 * resolution, hashing and text checks. Each method stands alone, and the deprecated dp overloads
 * only forward to ContextExtension. Screen size lookups fall back to DEFAULT_SIZE when the window
 * manager or display is missing, while getDefaultDisplayMetrics returns null in that case.
 */
package com.news.screens.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.news.screens.util.extensions.ContextExtension;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import timber.log.Timber;

public class Util {

  /**
   * Fallback in pixels returned by getScreenHeight and getScreenWidth when no window manager or
   * display is available.
   */
  private static final int DEFAULT_SIZE = 1080;

  @NonNull
  private static <T> T castToNonNull(@Nullable T potentiallyNull) {
    // Logs before throwing, so the failure also shows in debug logs.
    if (potentiallyNull == null) {
      Timber.d("This object should never be null");
      throw new IllegalStateException("This object can never be null");
    }
    return potentiallyNull;
  }

  /**
   * Clear a SwipeRefreshLayout of its refreshing state and its animation
   *
   * @return true if it was refreshing, otherwise false
   */
  public static boolean clearRefreshAnimation(@Nullable SwipeRefreshLayout refreshLayout) {
    // The short-circuit keeps isRefreshing from being called on null, and a null layout counts as
    // not refreshing.
    boolean refreshing = refreshLayout != null && refreshLayout.isRefreshing();
    // The layout is touched only when it was refreshing; otherwise nothing changes and false is
    // returned.
    if (refreshing) {
      SwipeRefreshLayout nonNullRefreshLayout = castToNonNull(refreshLayout);
      nonNullRefreshLayout.setRefreshing(false);
      nonNullRefreshLayout.clearAnimation();
    }
    return refreshing;
  }

  @Deprecated
  public static int dpToPx(@Nullable Context context, double dp) {
    // Overloads for double, float and int each pass the value unchanged to the matching
    // ContextExtension method.
    return ContextExtension.dpToPx(context, dp);
  }

  @Deprecated
  public static int dpToPx(@Nullable Context context, float dp) {
    return ContextExtension.dpToPx(context, dp);
  }

  @Deprecated
  public static int dpToPx(@Nullable Context context, int dp) {
    return ContextExtension.dpToPx(context, dp);
  }

  /** {@link android.view.View#setFilterTouchesWhenObscured(boolean)} */
  public static void filterTouchesWhenObscured(Activity activity) {
    // only applied below API 23
    if (Build.VERSION.SDK_INT < 23) {
      // Set on the root view of the decor, so touches are discarded while another visible window
      // covers this one.
      activity.getWindow().getDecorView().getRootView().setFilterTouchesWhenObscured(true);
    }
  }

  public static int fontSizeDimensionIndependent(@Nullable Context context,
      @DimenRes int pixelDimenId) {
    Resources resources = context.getResources();
    float pixelFontSize = resources.getDimension(pixelDimenId);

    float screenDensity = resources.getDisplayMetrics().density;
    // Divides pixels by density and truncates toward zero: a 50px dimension at density 3.0 gives
    // 16.
    return (int) (pixelFontSize / screenDensity);
  }

  @Nullable
  public static DisplayMetrics getDefaultDisplayMetrics(@Nullable Context context) {
    // Returns null when either the service or its default display is unavailable, so callers must
    // check the result.
    final WindowManager windowManager = (WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null) {
      return null;
    }

    final Display display = windowManager.getDefaultDisplay();
    if (display == null) {
      return null;
    }

    final DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    return outMetrics;
  }

  public static int getScreenHeight(Context context) {
    final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null) {
      return DEFAULT_SIZE;
    }

    final Display display = windowManager.getDefaultDisplay();
    if (display == null) {
      return DEFAULT_SIZE;
    }

    final Point size = new Point();
    display.getSize(size);
    // Swaps axes in landscape, so the value stays the portrait height. A 1080x1920 screen gives
    // 1920 in portrait (y) and, rotated to 1920x1080, still 1920 (x).
    return ContextExtension.isInPortraitOrientation(context) ? size.y : size.x;
  }

  public static int getScreenWidth(Context context) {
    final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null) {
      return DEFAULT_SIZE;
    }

    final Display display = windowManager.getDefaultDisplay();
    if (display == null) {
      return DEFAULT_SIZE;
    }

    final Point size = new Point();
    display.getSize(size);
    // The mirror of getScreenHeight: the same screen gives 1080 in either orientation.
    return ContextExtension.isInPortraitOrientation(context) ? size.x : size.y;
  }

  public static Drawable getVectorDrawable(@Nullable Context context,
      @DrawableRes int drawableResId) {
    // Up to API 23 (M) the AppCompat loader is used; newer versions build a VectorDrawableCompat
    // with the context's theme.
    return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ?
        AppCompatResources.getDrawable(context, drawableResId) :
        VectorDrawableCompat.create(context.getResources(), drawableResId, context.getTheme());
  }

  public static Drawable getVectorDrawable(@NonNull Context context, @DrawableRes int drawableResId,
      @Nullable Integer tintColor) {
    // tintColor is boxed, so null means the drawable is left untinted. A null drawable is returned
    // as is.
    Drawable drawable = Util.getVectorDrawable(context, drawableResId);
    if (drawable != null && tintColor != null) {
      DrawableCompat.setTint(drawable, tintColor);
    }
    return drawable;
  }

  @NonNull
  public static String integerColorTransform(@ColorInt int intColor) {
    // Formats all 32 bits as eight uppercase hex digits with alpha first: 0xFF336699 becomes
    // #FF336699, and a negative int prints without a minus sign.
    String maxAlphaString = String.format("#%08X", (intColor));
    return maxAlphaString;
  }

  public static boolean isEmpty(CharSequence str) {
    // Null and zero-length input both count as empty; whitespace does not.
    return str == null || str.length() == 0;
  }

  public static boolean isIntentSafe(@NonNull Intent intent, @NonNull Context context) {
    return isIntentSafe(intent, context, PackageManager.MATCH_DEFAULT_ONLY);
  }

  public static boolean isIntentSafe(@NonNull Intent intent, @NonNull Context context,
      int flags) {
    // Verify it resolves
    PackageManager packageManager = context.getPackageManager();
    // Only activities are queried. The two-argument form passes MATCH_DEFAULT_ONLY, so only
    // handlers that accept CATEGORY_DEFAULT count.
    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, flags);
    return activities.size() > 0;
  }

  public static String md5(@NonNull String string) {
    final String MD5 = "MD5";
    try {
      // Create MD5 Hash
      MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
      // Encodes with the platform default charset, so non-ASCII input can hash differently where
      // that charset differs.
      digest.update(string.getBytes(Charset.defaultCharset()));
      byte messageDigest[] = digest.digest();

      // Create Hex String
      StringBuilder hexString = new StringBuilder();
      for (byte aMessageDigest : messageDigest) {
        // Masking with 0xFF stops sign extension, so byte -1 becomes ff rather than ffffffff. The
        // loop pads single digits, e.g. 0x0a to 0a, so 16 digest bytes give 32 hex characters.
        StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
        while (h.length() < 2) {
          h.insert(0, "0");
        }

        hexString.append(h);
      }

      return hexString.toString();
    } catch (NoSuchAlgorithmException e) {
      Timber.e(e, "Error hashing device id");
    }

    // Reached only if MD5 is unavailable: the error is logged and an empty string is returned
    // instead of an exception.
    return "";
  }

  @NonNull
  public static String requireNonEmpty(@NonNull String text) {
    return requireNonEmpty(text, null);
  }

  @NonNull
  public static String requireNonEmpty(@NonNull String text,
      @Nullable String message) {
    if (TextUtils.isEmpty(text)) {
      // An empty message gives an exception with no detail message, the same as passing null.
      if (TextUtils.isEmpty(message)) {
        throw new IllegalArgumentException();
      } else {
        throw new IllegalArgumentException(message);
      }
    }

    return text;
  }

  @NonNull
  public static String shortColorTransform(@NonNull String color) {
    // expands a short "#RGB" color to "#RRGGBB"
    String shortColorTransformToLong = (color.length() == 4) && (color.charAt(0) == '#') ?
        "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3)
            + color.charAt(3) :
        color;
    // Only a four-character string starting with '#' is expanded, e.g. #f0a becomes #ff00aa.
    // Anything else, such as #ff00aa or f0a, comes back unchanged.
    return shortColorTransformToLong;
  }

}
