/*
 * Holds three FrameLayout references supplied by the caller, named top, middle and bottom, and
 * gives the top one to RootViewHolder users as the root view.
 */
package ads.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;

public final class ThreeFrameLayoutBinding implements RootViewHolder {
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final FrameLayout middleContainer;
    @NonNull
    public final FrameLayout topContainer;

    public ThreeFrameLayoutBinding(@NonNull FrameLayout topContainer, @NonNull FrameLayout middleContainer, @NonNull FrameLayout bottomContainer) {
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is the top container itself, not a separate wrapper view.
        return this.topContainer;
    }
}
