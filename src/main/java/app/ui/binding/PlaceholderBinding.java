package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

/**
 * Placeholder layout holding only a root and a divider view.
 */
public final class PlaceholderBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  /**
   * The divider is typed as a plain View, so no widget behaviour is assumed.
   */
  public PlaceholderBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
