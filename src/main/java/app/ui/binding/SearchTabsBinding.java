/*
 * Holds a ConstraintLayout root with an AvatarSearchBarView, a MyTabLayout2, a ViewPager2, an
 * image view and a divider. It only keeps references; linking the tab layout to the pager, if
 * anything does, happens outside this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView;
import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;

import app.viewbinding.RootViewHolder;

public final class SearchTabsBinding implements RootViewHolder {
    @NonNull
    public final AvatarSearchBarView searchBar;
    @NonNull
    public final MyTabLayout2 tabLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final AppCompatImageView iconButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the six references as given. Only the root is returned by getRoot; the other five are
     * reached through the public final fields.
     */
    public SearchTabsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AvatarSearchBarView searchBar,
            @NonNull MyTabLayout2 tabLayout,
            @NonNull ViewPager2 pager,
            @NonNull AppCompatImageView iconButton,
            @NonNull View divider) {
        this.root = root;
        this.searchBar = searchBar;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.iconButton = iconButton;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
