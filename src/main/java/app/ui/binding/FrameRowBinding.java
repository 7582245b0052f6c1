/*
 * Holds the views of one row, with a LinearLayoutCompat as the root, so callers reach each child
 * through a final field set once in the constructor. Two of those fields take no constructor
 * argument of their own and reuse views already passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class FrameRowBinding implements ViewBinding, app.viewbinding.RootViewHolder {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;
  /** subtitleText and titleText under the names app.ads.dialog.SimpleDialog reads them by (main and second button). */
  @NonNull
  public final AppCompatTextView primaryButton;
  @NonNull
  public final AppCompatTextView secondaryButton;

  public FrameRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.frameLayout = frameLayout;
    this.iconView = iconView;
    this.labelText = labelText;
    this.valueText = valueText;
    // These two names point at the same objects as subtitleText and titleText, not at separate
    // views. Setting text or a click listener through primaryButton therefore changes the subtitle
    // view, and doing so through secondaryButton changes the title view.
    this.primaryButton = subtitleText;
    this.secondaryButton = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
