/*
 * Wraps an inflated placeholder tree whose ConstraintLayout root holds one required child, a
 * divider view. bind looks up that child by ID and builds the holder, or throws naming the ID when
 * the child is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class PlaceholderBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  public PlaceholderBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Collects the views of an inflated tree. If a required child is absent, it throws a
   * NullPointerException naming the first missing ID.
   */
  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerView;
      // Searches only below rootView, so a root that itself carries R.id.dividerView does not
      // satisfy this lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // Reached only once the divider is found; the root cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new PlaceholderBinding((ConstraintLayout) rootView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
