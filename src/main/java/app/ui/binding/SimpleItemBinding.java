/*
 * Holds a simple item's LinearLayoutCompat root with one icon and one text view, as given to the
 * constructor; getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class SimpleItemBinding implements RootViewHolder {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView textView;

  public SimpleItemBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView textView) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
