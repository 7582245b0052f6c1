package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView;
import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;

import app.viewbinding.RootViewHolder;

/**
 * Binds a header with a search bar, five icon buttons, tabs, a pager, a count label and a divider;
 * rootLayout and searchContainer are separate ConstraintLayouts.
 */
public final class SearchHeaderBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AvatarSearchBarView searchBar;
    @NonNull
    public final ConstraintLayout searchContainer;
    @NonNull
    public final AppCompatImageView filterButton;
    @NonNull
    public final AppCompatImageView sortButton;
    @NonNull
    public final AppCompatImageView addButton;
    @NonNull
    public final AppCompatImageView deleteButton;
    @NonNull
    public final AppCompatImageView moreButton;
    @NonNull
    public final MyTabLayout2 tabLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final View dividerView;

    /**
     * Five AppCompatImageView parameters and two ConstraintLayout parameters line up by position
     * only, so a reordered call compiles but binds the wrong buttons or containers.
     */
    public SearchHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull AvatarSearchBarView searchBar, @NonNull ConstraintLayout searchContainer,
            @NonNull AppCompatImageView filterButton, @NonNull AppCompatImageView sortButton,
            @NonNull AppCompatImageView addButton, @NonNull AppCompatImageView deleteButton, @NonNull AppCompatImageView moreButton,
            @NonNull MyTabLayout2 tabLayout, @NonNull ViewPager2 pager,
            @NonNull AppCompatTextView countText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.searchContainer = searchContainer;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.moreButton = moreButton;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.countText = countText;
        this.dividerView = dividerView;
    }

    /**
     * Returns rootLayout; searchContainer is a separate, inner container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
