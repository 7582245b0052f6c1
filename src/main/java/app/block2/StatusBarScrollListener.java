/*
 * Scroll listener for the block settings screen that fades the four header icons as the first
 * section rises. On each scroll it works out an alpha f from the new vertical scroll position
 * divided by sectionOne's window y. It applies f to iconOne, iconTwo, iconNine and iconTen and
 * stores it in fragment.scale, which the icon-swap animation reuses. It also turns light
 * status-bar icons on when f reaches 0 and off otherwise.
 */
package app.block2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.ui.binding.BlockSettingsBinding;
import app.view.tree.WindowDecorViewHolder;
import app.view.tree.WindowInsetsControllerWrapper;

import kotlin.ranges.RangesKt;

public final class StatusBarScrollListener implements View.OnScrollChangeListener {

    public final BlockFragment fragment;

    public StatusBarScrollListener(BlockFragment blockFragment) {
        this.fragment = blockFragment;
    }

    @Override
    public final void onScrollChange(View view, int n, int n2, int n3, int n4) {
        BlockSettingsBinding blockSettingsBinding = this.fragment.binding;
        if (blockSettingsBinding != null) {
            int[] iArr = new int[2];
            blockSettingsBinding.sectionOne.getLocationInWindow(iArr);
            // Example: scrollY 150 with sectionOne at window y 600 gives f = 1 - 0.25 = 0.75, and
            // a scrollY of 600 or more gives 0.
            int n5 = iArr[1];
            // header icons fade out as the first section scrolls towards the top
            float f = 1.0f - RangesKt.coerceIn((float) n2 / (float) n5, 0.0f, 1.0f);
            // A negative y would make the ratio negative, which clamps to 0 and would give full
            // alpha, so f is forced to 0 instead.
            if (n5 < 0) {
                f = 0.0f;
            }
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                if (f == 0.0f) {
                    Window window = activity.getWindow();
                    View view2 = activity.getWindow().getDecorView();
                    WindowDecorViewHolder holder = new WindowDecorViewHolder(view2);
                    // The insets-controller wrapper is chosen by SDK level, with separate
                    // implementations for 35 and up, 30 and up, 26 and up, and older.
                    int sdk = Build.VERSION.SDK_INT;
                    (sdk >= 35 ? new WindowInsetsControllerWrapper.Api35Impl(window, holder)
                            : sdk >= 30 ? new WindowInsetsControllerWrapper.Api30Impl(window, holder)
                            : sdk >= 26 ? new WindowInsetsControllerWrapper.Api26Impl(window, holder)
                            : new WindowInsetsControllerWrapper.BaseImpl(window, holder)).setLightStatusBars(true);
                } else {
                    Window window = activity.getWindow();
                    View view2 = activity.getWindow().getDecorView();
                    WindowDecorViewHolder holder = new WindowDecorViewHolder(view2);
                    int sdk = Build.VERSION.SDK_INT;
                    (sdk >= 35 ? new WindowInsetsControllerWrapper.Api35Impl(window, holder)
                            : sdk >= 30 ? new WindowInsetsControllerWrapper.Api30Impl(window, holder)
                            : sdk >= 26 ? new WindowInsetsControllerWrapper.Api26Impl(window, holder)
                            : new WindowInsetsControllerWrapper.BaseImpl(window, holder)).setLightStatusBars(false);
                }
            }
            blockSettingsBinding.iconOne.setAlpha(f);
            blockSettingsBinding.iconTwo.setAlpha(f);
            blockSettingsBinding.iconNine.setAlpha(f);
            blockSettingsBinding.iconTen.setAlpha(f);
            this.fragment.scale = f;
        }
    }
}
