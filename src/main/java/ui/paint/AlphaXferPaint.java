/*
 * Anti-aliased Paint subclass with an optional Porter-Duff transfer mode. setAlpha takes a
 * different path depending on the platform version, and locale changes are ignored.
 */
package ui.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import drawing.AlphaUtils;

/**
 * Paint with an optional transfer mode; below API 30 the alpha is written into the color.
 */
public final class AlphaXferPaint extends Paint
{
  public AlphaXferPaint(PorterDuff.Mode mode)
  {
    super(Paint.ANTI_ALIAS_FLAG);
    setXfermode(new PorterDuffXfermode(mode));
  }

  @Override
  public void setAlpha(int alpha)
  {
    final int sdk = Build.VERSION.SDK_INT;
    if (sdk < Build.VERSION_CODES.R)
    {
      int color = getColor();
      // Below API 30, the clamped alpha is shifted into bits 24–31 and the color's RGB bits are
      // kept. For example, alpha 128 on 0xFF112233 gives 0x80112233.
      setColor(AlphaUtils.clamp(alpha) << 24 | color & 0x00FFFFFF);
    } else
    {
      // From API 30 on, the clamped value goes through the normal Paint alpha setter.
      super.setAlpha(AlphaUtils.clamp(alpha));
    }
  }

  // Text locales are ignored.
  @Override
  public void setTextLocales(@NonNull final LocaleList locales)
  {
  }

  public AlphaXferPaint()
  {
  }

  public AlphaXferPaint(int flags)
  {
    super(flags);
  }
}
