package ads.delegate;

import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Test applied to an ad container view.
 */
public interface AdViewPredicate {
    boolean test(@NotNull FrameLayout frameLayout);
}
