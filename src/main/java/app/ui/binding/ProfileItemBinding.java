/*
 * Inflates a profile row layout and binds it in one method. The tree is created and optionally
 * added to a parent, and then six children are looked up through ViewFinder in a nested chain. The
 * constraint-layout root and all six views go into the holder only when every lookup succeeds;
 * otherwise the method throws with the ID that failed.
 */
package app.ui.binding;

import com.obvavo.contact.elbelio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import np.NPFog;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;

public final class ProfileItemBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView phoneText;

    /**
     * Filled from the view found under R.id.secondText.
     */
    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView labelText;

    public ProfileItemBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView avatarView,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView phoneText,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView labelText) {
        this.root = root;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource ID comes from NPFog.d applied to a constant, not from an R.layout
        // field.
        View rootView = inflater.inflate(NPFog.d(2145598672), parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws.
            parent.addView(rootView);
        }
        int id;
        // Each level records its ID in id before calling ViewFinder.find and goes one level deeper
        // only on a non-null result. Falling out of any level reaches the break with id naming the
        // view that was not found; for example, if the avatar and name resolve but the phone text
        // is null, id is R.id.phoneText.
        missingId: {
            id = R.id.avatarView;
            ShapeableImageView avatarView = ViewFinder.find(R.id.avatarView, rootView);
            if (avatarView != null) {
                id = R.id.nameText;
                AppCompatTextView nameText = ViewFinder.find(R.id.nameText, rootView);
                if (nameText != null) {
                    id = R.id.phoneText;
                    // Required to be present, but not kept in the binding
                    AppCompatTextView phoneText = ViewFinder.find(R.id.phoneText, rootView);
                    if (phoneText != null) {
                        id = R.id.secondText;
                        AppCompatTextView statusText = ViewFinder.find(R.id.secondText, rootView);
                        if (statusText != null) {
                            id = R.id.timeText;
                            AppCompatTextView timeText = ViewFinder.find(R.id.timeText, rootView);
                            if (timeText != null) {
                                // This lookup uses a numeric ID literal instead of an R.id field;
                                // the error path still turns it into a resource name.
                                id = 2131366464;
                                AppCompatTextView labelText = ViewFinder.find(2131366464, rootView);
                                if (labelText != null) {
                                    return new ProfileItemBinding((ConstraintLayout) rootView, avatarView, nameText, phoneText, statusText, timeText, labelText);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because full success returns above.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
