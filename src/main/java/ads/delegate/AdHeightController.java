/*
 * Switches a container's height between a fixed 80 dp and zero by rewriting its layout params, but
 * only if it was enabled at construction. The expanded flag tracks the current state so that a
 * repeated expand does nothing.
 */
package ads.delegate;

import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

public final class AdHeightController {

    @NotNull
    public final ViewGroup container;
    public final boolean enabled;
    public boolean expanded;

    public AdHeightController(@NotNull ViewGroup container, boolean enabled) {
        this.container = container;
        this.enabled = enabled;
    }

    public final void expand() {
        if (!this.enabled || this.expanded) {
            return;
        }
        this.expanded = true;
        ViewGroup view = this.container;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // dp2px converts 80 dp to pixels for the screen density, and reassigning the params
        // through setLayoutParams applies the new height.
        params.height = SizeUtils.dp2px(80.0F);
        view.setLayoutParams(params);
    }

    public final void collapse() {
        if (!this.enabled) {
            return;
        }
        // Collapse does not check expanded, so when enabled it always writes a height of zero.
        this.expanded = false;
        ViewGroup view = this.container;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);
    }
}
