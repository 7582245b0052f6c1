package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.viewbinding.RootViewHolder;

/**
 * The card itself is the only view here, so the root and the single field are the same object.
 */
public final class CardItemBinding implements RootViewHolder {
  @NonNull
  public final CardView rootCard;

  public CardItemBinding(@NonNull CardView rootCard) {
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

  /**
   * The layout's root is its only view here, so nothing is looked up.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    return new CardItemBinding((CardView) rootView);
  }
}
