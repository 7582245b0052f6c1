/*
 * Holds the paints and color state for drawing shadows. setShadowColor derives three alpha
 * variants of one color, at 68, 20 and 0, and applies the first to shadowPaint. The constructor
 * starts with black, makes cornerPaint transparent and gives edgePaint and centerPaint a dithered
 * fill.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import androidx.core.graphics.ColorUtils;

/** Renderer for shadows. */
public final class ShadowRenderer {
  public final void setShadowColor(int shadowColor) {
    shadowAlpha = ColorUtils.setAlphaComponent(shadowColor, 68);
    spotAlpha = ColorUtils.setAlphaComponent(shadowColor, 20);
    ambientAlpha = ColorUtils.setAlphaComponent(shadowColor, 0);
    shadowPaint.setColor(shadowAlpha);
  }

  public static final int[] shadowColors = new int[3];
  public static final float[] shadowPositions = new float[] { 0f, .5f, 1f };

  public static final int[] keyColors = new int[4];
  public static final float[] keyPositions = new float[] { 0f, 0f, .5f, 1f };

  public ShadowRenderer() {
    // Field initializers such as shadowPaint run before this body even though they are declared
    // later, so setShadowColor can use them here.
    setShadowColor(Color.BLACK);

    cornerPaint.setColor(Color.TRANSPARENT);

    edgePaint = new Paint(Paint.DITHER_FLAG);
    edgePaint.setStyle(Paint.Style.FILL);
    // centerPaint copies edgePaint's flags and fill style at this point; later changes to
    // edgePaint do not carry over.
    centerPaint = new Paint(edgePaint);
  }

  public final Path shadowPath = new Path();
  @NonNull public final Paint centerPaint;
  @NonNull public final Paint edgePaint;
  public final Paint cornerPaint = new Paint();
  @NonNull public final Paint shadowPaint = new Paint();
  public int shadowAlpha;
  public int spotAlpha;
  public int ambientAlpha;
}
