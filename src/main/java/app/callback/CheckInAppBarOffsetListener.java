package app.callback;

import android.os.Build;
import android.view.View;
import android.view.Window;

import app.ui.binding.CheckInBinding;

import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity;
import com.google.android.material.appbar.AppBarLayout;

import app.view.tree.a1_2;

/**
 * Fades the check-in header and collapsed bar against each other as the app bar scrolls, and
 * switches status bar icon tone.
 */
public final class CheckInAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final CheckInActivity checkInActivity;

    public final CheckInBinding binding;

    public CheckInAppBarOffsetListener(CheckInActivity checkInActivity, CheckInBinding checkInBinding) {
        this.checkInActivity = checkInActivity;
        this.binding = checkInBinding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int defaultFlags = CheckInActivity.defaultValue;
        CheckInActivity activity = checkInActivity;
        // The fade completes after 55% of the dimension; offset is negative when collapsing, hence
        // the absolute value.
        float totalScrollDistance = activity.getResources().getDimension(2131167018) * 0.55f;
        // Cross-fade the expanded header against the collapsed bar as the app bar scrolls
        float ratio = Math.abs(offset) / totalScrollDistance;
        float topAlpha = 1.0f - ratio;
        float bottomAlpha = 1.0f - topAlpha;
        binding.headerView.setAlpha(topAlpha);
        binding.bottomText.setAlpha(bottomAlpha);
        binding.bottomIcon.setAlpha(bottomAlpha);
        binding.bottomLayout.setAlpha(bottomAlpha);
        binding.topLayout.setAlpha(topAlpha);
        // Dark icons while the collapsed bar is under 60% opaque, e.g. ratio 0.5 gives bottomAlpha
        // 0.5, so dark icons.
        boolean useDarkIcons = bottomAlpha < 0.6;
        Window window = activity.getWindow();
        View decorView = activity.getWindow().getDecorView();
        q0.y_2 decorViewHolder = new q0.y_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        // Pick the insets controller implementation for the running API level
        (sdkInt >= 35 ? new a1_2.f_2(window, decorViewHolder)
                : sdkInt >= 30 ? new a1_2.d_2(window, decorViewHolder)
                : sdkInt >= 26 ? new a1_2.c_2(window, decorViewHolder) : new a1_2.b_2(window, decorViewHolder))
                .d(useDarkIcons);
    }
}
