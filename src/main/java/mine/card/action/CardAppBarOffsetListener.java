/*
 * Fades and scales the card screen's header views as the app bar collapses, and switches the
 * status bar icons between light and dark to match. Each offset callback turns the scroll offset
 * into a collapse progress and applies it to the views held in the binding. It then builds a
 * version-specific insets controller wrapper around the activity window to set the
 * light-status-bar flag.
 */
package mine.card.action;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.MainScreenBinding;

import app.view.tree.WindowDecorViewHolder;
import app.view.tree.WindowInsetsControllerWrapper;

public final class CardAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MineCardInfoActivity activity;
    public final MainScreenBinding binding;

    public CardAppBarOffsetListener(MineCardInfoActivity mineCardInfoActivity, MainScreenBinding mainScreenBinding) {
        this.activity = mineCardInfoActivity;
        this.binding = mainScreenBinding;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int i2 = MineCardInfoActivity.DEFAULT_FLAG;
        MineCardInfoActivity mineCardInfoActivity = this.activity;
        // The fade finishes at 55% of the dimension resource rather than at its full value. For a
        // 200px dimension the distance is 110px, so an offset of -55 gives abs = 1 - 55/110 = 0.5.
        float dimension = mineCardInfoActivity.getResources().getDimension(2131167031) * 0.55f;
        float abs = 1.0f - (Math.abs(i) / dimension);
        // f is the collapse progress. It is 0 when fully expanded and grows as abs shrinks, so
        // expanded-state views follow abs and collapsed-state views follow f.
        float f = 1.0f - abs;
        MainScreenBinding mainScreenBinding = this.binding;
        View panelLayout = mainScreenBinding.panelLayout;
        panelLayout.setScaleX(abs);
        panelLayout.setScaleY(abs);
        panelLayout.setAlpha(abs);
        mainScreenBinding.divider.setAlpha(f);
        mainScreenBinding.label16.setAlpha(f);
        mainScreenBinding.iconTwo.setAlpha(f);
        mainScreenBinding.iconOne.setAlpha(abs);
        // Light status bar appearance while the header is still mostly expanded.
        boolean z = f < 0.6;
        Window window = mineCardInfoActivity.getWindow();
        WindowDecorViewHolder windowDecorViewHolder = new WindowDecorViewHolder(mineCardInfoActivity.getWindow().getDecorView());
        // Picks the newest wrapper the running API level supports: 35 and up, 30 to 34, 26 to 29,
        // otherwise the base implementation. A new wrapper is built on every offset callback.
        int i3 = Build.VERSION.SDK_INT;
        (i3 >= 35 ? new WindowInsetsControllerWrapper.Api35Impl(window, windowDecorViewHolder) : i3 >= 30 ? new WindowInsetsControllerWrapper.Api30Impl(window, windowDecorViewHolder) : i3 >= 26 ? new WindowInsetsControllerWrapper.Api26Impl(window, windowDecorViewHolder) : new WindowInsetsControllerWrapper.BaseImpl(window, windowDecorViewHolder)).setLightStatusBars(z);
    }
}
