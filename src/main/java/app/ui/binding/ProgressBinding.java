package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds a LinearLayout root and offers bind, which insists the progress indicator exists under
 * that root but keeps no field for it.
 */
public final class ProgressBinding implements ViewBinding, app.viewbinding.RootViewHolder {
  @NonNull
  public final LinearLayout rootView;

  public ProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
      // ViewBindings.findChildViewById is handed the root view and an ID and its result is treated as possibly null; a
      // null result means the layout lacks the progress view and binding fails.
      CircularProgressIndicator progress = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        // getResourceName turns the numeric ID into its full resource name, so the exception text
        // names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(R.id.progress);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The progress view is only checked for presence and is never stored; the root must itself
      // be a LinearLayout or this cast throws ClassCastException.
      return new ProgressBinding((LinearLayout) rootView);
  }
}
