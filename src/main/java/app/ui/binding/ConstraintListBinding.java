/*
 * Binds a list-style layout whose ConstraintLayout root holds a LinearLayout list area, a title
 * text, an icon and a LinearLayoutCompat footer. bind is the entry point for an existing view
 * tree. It looks each child up by ID in a fixed order and builds the binding through the
 * constructor only when every lookup succeeded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.R;

public final class ConstraintListBinding implements ViewBinding, app.viewbinding.RootViewHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  public ConstraintListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayoutCompat footerLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break out of the labeled block, the throw below
    // reports the ID that failed rather than an earlier one.
    int id;
    missingId: {
      id = R.id.listLayout;
      // If the view under this ID has a different type, the explicit cast raises a
      // ClassCastException instead of a missing-view error.
      LinearLayout listLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayoutCompat footerLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Checks run in the order listLayout, titleText, iconView, footerLayout. When several views
      // are absent, only the first in this order is reported.
      return new ConstraintListBinding((ConstraintLayout) rootView, listLayout, titleText, iconView, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
