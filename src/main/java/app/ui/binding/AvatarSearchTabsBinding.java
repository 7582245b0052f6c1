/*
 * Keeps typed references to the views of a screen built on a ConstraintLayout: an
 * AvatarSearchBarView, a nested content ConstraintLayout, four image icons, a MyTabLayout2 with a
 * ViewPager2, a title text and a divider. The constructor fills every public final field once, so
 * a binding instance points at the same views for its whole lifetime. getRoot exposes the outer
 * layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView;
import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;

public final class AvatarSearchTabsBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarSearchBarView searchBar;

    /**
     * This is a second ConstraintLayout alongside rootView. Because both share a type, the
     * constructor accepts them in either order without a compile error.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final MyTabLayout2 tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    /**
     * Arguments are positional. The four icons share AppCompatImageView and the two layouts share
     * ConstraintLayout, so swapping any of them still compiles but binds the wrong view to the
     * field.
     */
    public AvatarSearchTabsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AvatarSearchBarView searchBar,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull AppCompatImageView iconOne,
                                    @NonNull AppCompatImageView iconTwo,
                                    @NonNull AppCompatImageView iconThree,
                                    @NonNull AppCompatImageView iconFour,
                                    @NonNull MyTabLayout2 tabLayout,
                                    @NonNull ViewPager2 viewPager,
                                    @NonNull AppCompatTextView titleText,
                                    @NonNull View divider) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.contentLayout = contentLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
