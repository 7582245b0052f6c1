// Stand-in for the shrunk transition helper of androidx.fragment (FragmentTransitionImpl, no public static form): g(view, rect) writes the view's on-screen bounds into rect.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public abstract class x0_2 {
    public static void g(View view, Rect rect) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
