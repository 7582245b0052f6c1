/*
 * Holds the views of a row with a ConstraintLayout root, start and end icons, and a title and a
 * detail text, as supplied to its constructor. It has no bind or inflate step, so the caller must
 * find the four children before building it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class ItemRowBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * startIcon and endIcon have the same type, so their order in the constructor call decides which
   * is which.
   */
  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  public ItemRowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView detailText) {
    this.rootLayout = rootLayout;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
