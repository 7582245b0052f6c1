package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** Exposes the root {@link View} of a view tree. */
public interface RootViewHolder {
  /**
   * Implementations must never return null.
   */
  @NonNull
  View getRoot();
}
