/*
 * Holds the thirteen parts of a search screen: a ConstraintLayout root, back, clear, mic and
 * filter icons, a title, an edit text, an included toolbar binding, a results container with two
 * lists, and two dividers. Nothing here inflates or looks up views. The constructor stores what
 * the caller found, and getRoot gives the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class SearchScreenBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * A DetailListBinding for an included layout, not a view; reach that layout's views through this
   * binding.
   */
  @NonNull
  public final DetailListBinding includedToolbar;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final LinearLayoutCompat resultsLayout;

  /**
   * resultsList and suggestionsList share the RecyclerView type, so the constructor's argument
   * order alone decides which list is which.
   */
  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final RecyclerView suggestionsList;

  /**
   * topDivider and bottomDivider are plain Views, so only View methods apply without a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public SearchScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView clearIcon, @NonNull AppCompatEditText searchEditText,
      @NonNull DetailListBinding includedToolbar, @NonNull AppCompatImageView micIcon,
      @NonNull AppCompatImageView filterIcon, @NonNull LinearLayoutCompat resultsLayout,
      @NonNull RecyclerView resultsList, @NonNull RecyclerView suggestionsList,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.clearIcon = clearIcon;
    this.searchEditText = searchEditText;
    this.includedToolbar = includedToolbar;
    this.micIcon = micIcon;
    this.filterIcon = filterIcon;
    this.resultsLayout = resultsLayout;
    this.resultsList = resultsList;
    this.suggestionsList = suggestionsList;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
