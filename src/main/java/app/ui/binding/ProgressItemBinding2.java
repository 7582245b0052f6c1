/*
 * Inflates the progress_item layout and binds its five children in one step. The result is a
 * holder with a ConstraintLayout root, an ImageFilterView, a horizontal progress bar and three
 * text views. There is no separate bind method and no inflate that takes a parent, so the root
 * always comes back detached and the caller must add it to a container. Lookups run in order
 * through ViewFinder.find and stop at the first missing ID, which the exception reports.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.R;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;

public final class ProgressItemBinding2 implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageFilterView imageFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public ProgressItemBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageFilterView imageFilter, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText) {
    this.rootLayout = rootLayout;
    this.imageFilter = imageFilter;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProgressItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from the root's layout_
    // attributes; the container that later adds the root supplies them.
    View root = inflater.inflate(R.layout.progress_item, null, false);
    int id;
    missingId: {
      id = R.id.img;
      ImageFilterView imageFilter = ViewFinder.find(id, root);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressBar = ViewFinder.find(id, root);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCategoryTxt;
      AppCompatTextView firstText = ViewFinder.find(id, root);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tvProgressTxt;
      AppCompatTextView secondText = ViewFinder.find(id, root);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tvTotalTxt;
      AppCompatTextView thirdText = ViewFinder.find(id, root);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ProgressItemBinding2((ConstraintLayout) root, imageFilter, progressBar, firstText, secondText, thirdText);
    }
    // Example: if tvProgressTxt is missing, the three earlier lookups succeeded, and the message
    // names R.id.tvProgressTxt.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
