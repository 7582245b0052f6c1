/*
 * Holds a ConstraintLayout root with a custom tab layout and a ViewPager2, all supplied to the
 * constructor because the class has no inflate or bind method. getRoot returns the root, and the
 * tab layout and pager are reached through the public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.viewbinding.RootViewHolder;

import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;

public final class TabPagerBinding implements RootViewHolder {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final MyTabLayout2 tabLayout;
    @NonNull public final ViewPager2 viewPager;

    public TabPagerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MyTabLayout2 tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
