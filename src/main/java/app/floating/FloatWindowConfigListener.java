/*
 * Reacts to configuration changes by re-anchoring a visible floating window after an orientation
 * switch. When the reported orientation differs from the stored one, it reads the window's current
 * FloatPosition. It then turns the view's placement into screen fractions that snap to 0 or 1 near
 * an edge. A FloatLayoutListener carrying those fractions and the old width is registered on the
 * view, so the next layout can use them.
 */
package app.floating;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.view.View;

import layout.FloatLayoutListener;
import layout.FloatPosition;

import org.jetbrains.annotations.NotNull;

/**
 * ComponentCallbacks implementation that handles configuration changes (orientation)
 * for the current FloatWindow instance.
 */
public final class FloatWindowConfigListener implements ComponentCallbacks {
    /**
     * Last orientation seen; it is 0 unless set, so the first callback then counts as a change.
     */
    public int orientation;
    public FloatingWindow window;

    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        int i = this.orientation;
        int i2 = newConfig.orientation;
        if (i != i2) {
            this.orientation = i2;
            FloatingWindow w = this.window;
            if (w == null) return;
            if (w.getVisible()) {
                FloatPosition pos = w.getPosition();
                if (pos == null) return;
                View v = pos.view;
                if (v == null) return;
                int width = v.getWidth();
                int height = v.getHeight();
                int absX = pos.windowX - pos.marginX;
                int absY = pos.windowY - pos.marginY;
                float thresh = pos.threshold();
                // Relative position (0..1) of the view's center, snapped to an edge within the threshold
                float posX;
                // A left edge at or within thresh gives 0, and a right edge within thresh of
                // screenWidth gives 1; otherwise, e.g. screenWidth 1080, absX 300 and width 200
                // give (100 + 300) / 1080 ≈ 0.37.
                float centerX = absX;
                if (centerX <= thresh) {
                    posX = 0.0f;
                } else if (Math.abs(pos.screenWidth - (absX + width)) < thresh) {
                    posX = 1.0f;
                } else {
                    posX = (width / 2.0f + absX) / pos.screenWidth;
                }
                float posY;
                float centerY = absY;
                if (centerY <= thresh) {
                    posY = 0.0f;
                } else if (Math.abs(pos.screenHeight - (absY + height)) < thresh) {
                    posY = 1.0f;
                } else {
                    posY = (absY + (height / 2.0f)) / pos.screenHeight;
                }
                v.addOnLayoutChangeListener(new FloatLayoutListener(pos, posX, width, posY));
            }
        }
    }

    @Override
    public final void onLowMemory() {
    }
}
