/*
 * Holds the twenty-eight views of a home screen in final fields. They include a ConstraintLayout
 * root, an AppBarLayout, a CoordinatorLayout, a Native122View and a Native79View, several linear
 * bars, two RecyclerViews, and groups of icons and text labels. The class does no lookup or
 * inflation: a caller finds every view and passes it to the constructor, which stores it
 * unchanged. getRoot exposes only the ConstraintLayout, so the other containers must be reached
 * through their own fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.obvavo.contact.elbelio.ads.view.Native79View;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeScreenBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Native122View and Native79View are held like any other view; this class calls nothing on them.
   */
  @NonNull
  public final Native122View nativeAdTop;

  @NonNull
  public final Native79View nativeAdBottom;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final LinearLayoutCompat topBar;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final LinearLayoutCompat sideBar;

  @NonNull
  public final AppCompatImageView logoIcon;

  /**
   * listView and gridView share the RecyclerView type, so swapping them in the constructor call
   * still compiles.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconBadge;

  /**
   * labelOne through labelFive are five AppCompatTextViews passed one after another; their
   * position in the argument list is the only thing that ties each one to its field.
   */
  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  /**
   * headerSpacer and footerSpacer are plain Views, kept without a narrower type.
   */
  @NonNull
  public final View headerSpacer;

  @NonNull
  public final View footerSpacer;

  /**
   * Takes twenty-eight parameters in the same order as the fields are declared. Because many
   * parameters share a type, the argument order must match that field order exactly.
   */
  public HomeScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull Native122View nativeAdTop, @NonNull Native79View nativeAdBottom,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatImageView shareIcon,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView moreIcon,
      @NonNull LinearLayoutCompat topBar, @NonNull LinearLayoutCompat bottomBar,
      @NonNull AppCompatImageView menuIcon, @NonNull LinearLayoutCompat sideBar,
      @NonNull AppCompatImageView logoIcon, @NonNull RecyclerView listView,
      @NonNull RecyclerView gridView, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView iconBadge, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
      @NonNull View headerSpacer, @NonNull View footerSpacer) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.nativeAdTop = nativeAdTop;
    this.nativeAdBottom = nativeAdBottom;
    this.coordinator = coordinator;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.moreIcon = moreIcon;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.menuIcon = menuIcon;
    this.sideBar = sideBar;
    this.logoIcon = logoIcon;
    this.listView = listView;
    this.gridView = gridView;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconBadge = iconBadge;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.headerSpacer = headerSpacer;
    this.footerSpacer = footerSpacer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootLayout, not appBar or coordinator, so adding getRoot to a parent adds the whole
    // screen.
    return rootLayout;
  }
}
