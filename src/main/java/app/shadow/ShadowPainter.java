/*
 * Paints soft shadows on a Canvas from two kinds of piece: ring-shaped corner sectors filled with
 * a radial gradient, and straight edge rectangles filled with a linear gradient. Both fade the
 * shadow color through the three alpha levels set by setShadowColor, from colorStart through
 * colorMid to a fully transparent colorEnd. Each draw call applies the caller's Matrix inside a
 * save/restore pair and changes the caller's RectF in place. The color and position arrays are
 * static, so every instance shares them and each call rewrites them.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
  private static final int[] RADIAL_COLORS = new int[4];
  /**
   * Entries 1 and 2 are overwritten on every corner draw, while entry 0 stays at the gradient
   * center.
   */
  private static final float[] RADIAL_POSITIONS = {0f, 0f, 0.5f, 1.0f};

  private static final int[] LINEAR_COLORS = new int[3];
  private static final float[] LINEAR_POSITIONS = {0f, 0.5f, 1.0f};

  private final Path path = new Path();
  private final Paint clipPaint;
  private final Paint cornerPaint;
  private final Paint edgePaint;
  private final Paint borderPaint;
  private int colorStart;
  private int colorMid;
  private int colorEnd;

  public ShadowPainter() {
    this(Color.BLACK);
  }

  public ShadowPainter(int shadowColor) {
    // Created before setShadowColor runs, because that method sets this paint's color.
    borderPaint = new Paint();
    setShadowColor(shadowColor);

    clipPaint = new Paint();
    clipPaint.setColor(Color.TRANSPARENT);

    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    // The copy takes over the dither flag and fill style of cornerPaint.
    edgePaint = new Paint(cornerPaint);
  }

  public void drawCorner(
      Canvas canvas, Matrix matrix, RectF bounds, int radius,
      float startAngle, float sweepAngle) {

    // A negative sweep draws an inverted corner: the colors run in reverse, the stored path is not
    // rebuilt, the bounds are not grown, and no inner clip is applied.
    boolean inverted = sweepAngle < 0;
    Path path;

    if (inverted) {
      RADIAL_COLORS[0] = 0;
      RADIAL_COLORS[1] = colorEnd;
      RADIAL_COLORS[2] = colorMid;
      RADIAL_COLORS[3] = colorStart;
      path = this.path;
    } else {
      // Pie-shaped path of the inner arc, which is clipped out of the gradient below.
      path = this.path;
      path.rewind();
      path.moveTo(bounds.centerX(), bounds.centerY());
      path.arcTo(bounds, startAngle, sweepAngle);
      path.close();

      // Grows the bounds by radius on every side, so the gradient circle extends radius beyond the
      // inner arc.
      bounds.inset(-radius, -radius);
      RADIAL_COLORS[0] = 0;
      RADIAL_COLORS[1] = colorStart;
      RADIAL_COLORS[2] = colorMid;
      RADIAL_COLORS[3] = colorEnd;
    }

    final float boundsRadius = bounds.width() / 2f;
    // Also guards the divisions below, so a zero-width bounds draws nothing.
    if (boundsRadius <= 0) {
      return;
    }

    // This is the fraction of the gradient radius taken up by the shadow band. For example, inner
    // bounds 20 wide with radius 10 grow to 40, giving boundsRadius 20 and level 0.5. The
    // positions are then 0, 0.5, 0.75 and 1.0: colorStart sits at the inner arc, colorMid halfway
    // out, and transparent at the rim.
    final float level = radius / boundsRadius;
    RADIAL_POSITIONS[1] = 1.0f - level;
    // Position colorMid at the midpoint of the remaining interval.
    RADIAL_POSITIONS[2] = (RADIAL_POSITIONS[1] + 1.0f) / 2f;

    final RadialGradient gradient = new RadialGradient(bounds.centerX(),
        bounds.centerY(), boundsRadius, RADIAL_COLORS, RADIAL_POSITIONS,
        Shader.TileMode.CLAMP);

    cornerPaint.setShader(gradient);

    canvas.save();
    canvas.concat(matrix);
    // Squash the circle corner gradient into the ellipse corner.
    canvas.scale(1, bounds.height() / bounds.width());

    if (!inverted) {
      // Cuts the inner pie out, so the filled sector below shows only the ring between the inner
      // arc and the grown bounds.
      canvas.clipPath(path, Region.Op.DIFFERENCE);
      canvas.drawPath(path, clipPaint);
    }

    // With useCenter set to true, drawArc fills a pie sector reaching back to the gradient center.
    canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
    canvas.restore();
  }

  public void drawEdge(Canvas canvas, Matrix matrix, RectF bounds, int radius) {
    // The net effect moves only the top edge up by radius. For example, top 10, bottom 20 and
    // radius 5 become top 5, bottom 20.
    bounds.bottom += radius;
    bounds.offset(0, -radius);

    LINEAR_COLORS[0] = colorEnd;
    LINEAR_COLORS[1] = colorMid;
    LINEAR_COLORS[2] = colorStart;
    // A vertical gradient that is transparent at the new top and colorStart at the bottom.
    edgePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left,
        bounds.bottom, LINEAR_COLORS, LINEAR_POSITIONS, Shader.TileMode.CLAMP));

    canvas.save();
    canvas.concat(matrix);
    canvas.drawRect(bounds, edgePaint);
    canvas.restore();
  }

  public void setShadowColor(int shadowColor) {
    // Keeps the color's RGB and replaces its alpha with 68, 20 and 0 out of 255, so the shadow
    // fades from faint to invisible.
    colorStart = ColorUtils.setAlphaComponent(shadowColor, 68);
    colorMid = ColorUtils.setAlphaComponent(shadowColor, 20);
    colorEnd = ColorUtils.setAlphaComponent(shadowColor, 0);
    borderPaint.setColor(colorStart);
  }

  public Paint getBorderPaint() {
    return borderPaint;
  }
}
