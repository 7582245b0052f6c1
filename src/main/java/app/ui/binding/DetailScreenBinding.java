/*
 * Holds references to the fourteen parts of a detail screen, from the ConstraintLayout root to two
 * included loading layouts. It has no inflate or bind method, so whoever constructs it must find
 * each view and bind each include first. The constructor only stores what it is given, and getRoot
 * returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class DetailScreenBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayoutCompat leftLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * firstIncluded and secondIncluded are separate LoadingBinding instances of the same type. Keep
   * their order when passing arguments, because the types cannot tell them apart.
   */
  @NonNull
  public final LoadingBinding firstIncluded;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LoadingBinding secondIncluded;

  public DetailScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayoutCompat leftLayout, @NonNull LinearLayoutCompat rightLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat footerLayout,
      @NonNull ProgressBar progressBar, @NonNull LoadingBinding firstIncluded,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull View divider,
      @NonNull LoadingBinding secondIncluded) {
    // Assigns each argument to the field of the same name with no checks; @NonNull is only an
    // annotation, so a null argument is stored as is.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.firstIncluded = firstIncluded;
    this.listView = listView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.divider = divider;
    this.secondIncluded = secondIncluded;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
