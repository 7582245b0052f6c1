/*
 * Inflates or wraps the crop_page layout into a holder with a ConstraintLayout root, a progress
 * bar, a CropImageView and an included button row. inflate inflates without attaching, optionally
 * adds the root to the parent, then calls bind. bind looks up the three children in order and
 * binds the included row through ButtonRowBinding. A missing child stops the lookups and produces
 * an exception naming its ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class CropPageBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Binding for the included layout, not a view; the included root is found under
   * R.id.includedLayout.
   */
  @NonNull
  public final ButtonRowBinding includedLayout;

  public CropPageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull CropImageView cropImageView, @NonNull ButtonRowBinding includedLayout) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.cropImageView = cropImageView;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CropPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
   */
  @NonNull
  public static CropPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.crop_page, parent, false);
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
  public static CropPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }
      id = R.id.includedLayout;
      View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutView == null) {
        break missingId;
      }
      // Runs only after the included view is found, and binds the row against that view, not
      // against rootView.
      ButtonRowBinding includedLayout = ButtonRowBinding.bind(includedLayoutView);
      return new CropPageBinding((ConstraintLayout) rootView, progressBar, cropImageView, includedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
