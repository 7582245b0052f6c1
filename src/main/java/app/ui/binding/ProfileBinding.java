/*
 * Binds a profile layout's tree into a holder with eleven view fields, using ViewFinder.find for
 * each lookup. bind walks nine IDs in order, casting the root partway through, and builds the
 * holder once all nine are found. Otherwise it throws with the resource name of the first missing
 * ID. The field names differ from the resource IDs, so the lookup sequence in bind is the place to
 * match a field with its XML view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.R;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;

public final class ProfileBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * bind passes the root view here too, so headerLayout and rootLayout refer to the same object.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled from the lookup of R.id.root_layout, not from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  public ProfileBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout linearContainer,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView imageView, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView footerText) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.progressBar = progressBar;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so a break leaves the failing one for the message after the
    // block.
    int id;
    missingId: {
      id = R.id.bg_img_frame;
      FrameLayout frameContainer = ViewFinder.find(id, rootView);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imgOne;
      AppCompatImageView imageOne = ViewFinder.find(id, rootView);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imgOne2;
      AppCompatImageView imageTwo = ViewFinder.find(id, rootView);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.img_progress_bar;
      ProgressBar progressBar = ViewFinder.find(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewFinder.find(id, rootView);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.madeByTv;
      AppCompatTextView titleText = ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes after six lookups, so a root of another type throws ClassCastException only
      // once those six children were found, and before proView is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.proView;
      ImageView imageView = ViewFinder.find(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout footerLayout = ViewFinder.find(id, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView footerText = ViewFinder.find(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      // Argument order follows the constructor; for example, the madeByTv view lands in titleText
      // and the tvProgress view in footerText.
      return new ProfileBinding(rootLayout, frameContainer, imageOne, imageTwo, progressBar, linearContainer, titleText, rootLayout, imageView, footerLayout, footerText);
    }
    // Example: with every view present except tvProgress, id is R.id.tvProgress and the message
    // ends in its <package>:id/tvProgress name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
