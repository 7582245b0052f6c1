/*
 * Holds an item whose LinearLayoutCompat root contains a ConstraintLayout and three text views,
 * all supplied by the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class TitledItemBinding implements RootViewHolder {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * firstText, secondText and thirdText share one type, and the constructor maps them by position,
   * so passing them out of order compiles but fills the wrong fields.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public TitledItemBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer LinearLayoutCompat, not contentLayout.
    return rootLayout;
  }
}
