package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

/**
 * Card form of the detail view: a title, progress bar, list and subtitle, with the same loading
 * layout included twice.
 */
public final class CardDetailBinding implements RootViewHolder {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LoadingBinding firstIncluded;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LoadingBinding secondIncluded;

  /**
   * The two loading bindings come in as separate arguments; their order decides which one is first
   * and which is second.
   */
  public CardDetailBinding(@NonNull CardView rootCard, @NonNull AppCompatTextView titleText,
      @NonNull ProgressBar progressBar, @NonNull LoadingBinding firstIncluded,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView subtitleText,
      @NonNull LoadingBinding secondIncluded) {
    this.rootCard = rootCard;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.firstIncluded = firstIncluded;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.secondIncluded = secondIncluded;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }
}
