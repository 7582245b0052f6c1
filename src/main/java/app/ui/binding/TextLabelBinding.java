/*
 * Wraps a layout whose root is itself a TextView, so rootView is both the root and the only bound
 * view, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextLabelBinding implements ViewBinding, app.viewbinding.RootViewHolder {
  @NonNull
  public final TextView rootView;

  public TextLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
