/*
 * Turns an inflated row whose root is a LinearLayoutCompat into typed fields. bind searches under
 * the given root for seven ids in a fixed order and casts each hit to its expected widget class.
 * It returns only when every lookup is non-null, building the binding from the root, the action
 * button and the divider. The constructor only assigns, so bind is the path that checks the
 * layout. A missing view ends in a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.R;
import com.google.android.material.button.MaterialButton;

import app.viewbinding.ViewFinder;

public final class ButtonRowBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final View dividerView;

    /**
     * Assigns the four references as given. bind passes the same root object for both rootView and
     * contentLayout, so those two fields point at one view.
     */
    public ButtonRowBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton actionButton,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
    }

    /**
     * Returns the LinearLayoutCompat root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a null result it names the view that was not
        // found, for the message at the end.
        int id;
        id = R.id.actionButton;
        // The cast runs on the raw result. Casting null succeeds in Java, so an absent view
        // reaches the null check, while a view of another class fails here with
        // ClassCastException.
        MaterialButton actionButton = (MaterialButton) ViewFinder.find(R.id.actionButton, rootView);
        if (actionButton != null) {
            id = R.id.avatarImage;
            // bind goes on only while this and each later lookup are non-null. For example, a
            // missing leadingIcon leaves id at R.id.leadingIcon and drops straight to the throw.
            ConstraintLayout avatarImage = (ConstraintLayout) ViewFinder.find(R.id.avatarImage, rootView);
            if (avatarImage != null) {
                id = R.id.leadingIcon;
                AppCompatImageView leadingIcon = (AppCompatImageView) ViewFinder.find(R.id.leadingIcon, rootView);
                if (leadingIcon != null) {
                    id = R.id.trailingIcon;
                    AppCompatImageView trailingIcon = (AppCompatImageView) ViewFinder.find(R.id.trailingIcon, rootView);
                    if (trailingIcon != null) {
                        // The root itself is cast, not searched for. A root that is not a
                        // LinearLayoutCompat throws ClassCastException here, after four lookups
                        // have already succeeded.
                        LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;
                        id = R.id.titleText;
                        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.find(R.id.titleText, rootView);
                        if (titleText != null) {
                            id = R.id.valueText;
                            AppCompatTextView valueText = (AppCompatTextView) ViewFinder.find(R.id.valueText, rootView);
                            if (valueText != null) {
                                id = R.id.verticalDivider;
                                View verticalDivider = ViewFinder.find(R.id.verticalDivider, rootView);
                                if (verticalDivider != null) {
                                    return new ButtonRowBinding(contentLayout, actionButton, contentLayout, verticalDivider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a package:type/entry string. For an id it does
        // not know, it throws Resources.NotFoundException in place of the NullPointerException
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
