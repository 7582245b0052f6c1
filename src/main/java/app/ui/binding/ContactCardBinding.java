/*
 * Wraps an inflated contact card tree into a holder whose root is a LinearLayout. bind finds five
 * children by ID in order, from contentLayout to tagText, and builds the holder only when each is
 * present; otherwise it throws naming the first missing ID. There is no inflate method, so callers
 * inflate the layout themselves and pass its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.viewbinding.RootViewHolder;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class ContactCardBinding implements RootViewHolder {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A second LinearLayout found among the root's descendants, so it is never the root object
   * itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tagText;

  public ContactCardBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageFilterView avatarImage, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tagText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tagText = tagText;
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
  public static ContactCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break always leaves the ID that just failed.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }
      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      id = R.id.tagText;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }
      // All five children exist at this point; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ContactCardBinding((LinearLayout) rootView, contentLayout, avatarImage, primaryText, secondaryText, tagText);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name; for an ID
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
