/*
 * Cross-fades the check-in screen's expanded header against its collapsed bar as the app bar
 * scrolls, and picks the status bar icon colour to match. Each offset change recomputes every
 * alpha from the absolute offset, so the result depends only on the current position and not on
 * earlier calls.
 */
package app.callback;

import android.view.View;
import android.view.Window;

import app.ui.binding.CheckInBinding;

import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity;
import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.WindowInsetsControllerCompat;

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
        // The fade spans 55% of a dimension resource. Example: a 200 px dimension gives a 110 px
        // span, so an offset of -55 gives ratio 0.5 and puts both view groups at alpha 0.5.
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
        // Since bottomAlpha works out to ratio, dark status bar icons are requested while less
        // than 60% of the span has scrolled. Example: offset -77 of 110 gives 0.7, which is not
        // below 0.6, so light icons are requested.
        boolean useDarkIcons = bottomAlpha < 0.6;
        Window window = activity.getWindow();
        View decorView = activity.getWindow().getDecorView();
        // WindowInsetsControllerCompat picks the insets controller implementation for the running
        // API level.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(useDarkIcons);
    }
}
