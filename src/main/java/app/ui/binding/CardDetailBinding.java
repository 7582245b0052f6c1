/*
 * Wraps an inflated card_detail layout so its child views can be reached through typed fields
 * without repeated ID lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing tree to bind. Both paths end in bind, which finds each required
 * child by ID in a fixed order and then builds the binding through the constructor. Two children
 * are nested layouts and get their own LoadingBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class CardDetailBinding implements RootViewHolder {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  /** The progress bar under the name the plan-loading handler (ContactPermissionHandler kind 5) reads. */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LoadingBinding firstIncluded;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LoadingBinding secondIncluded;

  public CardDetailBinding(@NonNull CardView rootCard, @NonNull AppCompatTextView titleText,
      @NonNull ProgressBar progressBar, @NonNull LoadingBinding firstIncluded,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView subtitleText,
      @NonNull LoadingBinding secondIncluded) {
    this.rootCard = rootCard;
    this.titleText = titleText;
    this.progressBar = progressBar;
    // loadingView is not a separate view; it holds the same ProgressBar instance as progressBar,
    // so a change made through either field shows on the same widget.
    this.loadingView = progressBar;
    this.firstIncluded = firstIncluded;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.secondIncluded = secondIncluded;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the CardView that bind received, so callers add or replace this view when
    // placing the card.
    return rootCard;
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters from the root tag of the layout are not applied, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
   */
  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, so bind always receives the card itself; attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Collects the views of an inflated tree. If a required child is absent, it throws a
   * NullPointerException naming the first missing ID.
   */
  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID it was
    // looking for, so the code after the block reports that ID.
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.firstIncluded;
      View firstIncludedView = ViewBindings.findChildViewById(rootView, id);
      if (firstIncludedView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so a missing view inside the
      // included layout is reported before the checks for listView and the views after it run.
      LoadingBinding firstIncluded = LoadingBinding.bind(firstIncludedView);
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.secondIncluded;
      View secondIncludedView = ViewBindings.findChildViewById(rootView, id);
      if (secondIncludedView == null) {
        break missingId;
      }
      LoadingBinding secondIncluded = LoadingBinding.bind(secondIncludedView);
      // The root itself is cast to CardView, so a tree whose root is another view type passes
      // every lookup but fails here with a ClassCastException.
      return new CardDetailBinding((CardView) rootView, titleText, progressBar, firstIncluded, listView, subtitleText, secondIncluded);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
