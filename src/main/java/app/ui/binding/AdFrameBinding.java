/*
 * Gives typed access to the views of the ad_frame layout: a RelativeLayout root holding a nested
 * CardItemBinding and a FrameLayout. Both inflate methods route into bind, which finds adContent
 * and then adContainer under the root and builds the object. getRoot hands back the
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class AdFrameBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CardItemBinding adContent;

    @NonNull
    public final FrameLayout adContainer;

    public AdFrameBinding(@NonNull RelativeLayout rootLayout,
                          @NonNull CardItemBinding adContent,
                          @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.adContent = adContent;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is created detached and without parent
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static AdFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root even when a
        // parent is given; with true, inflate would return parent and bind would search the wrong
        // view.
        View root = inflater.inflate(R.layout.ad_frame, parent, false);
        // The root is added before bind runs, so it is already in parent if bind then throws for a
        // missing child.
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
    public static AdFrameBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block leaves id set to the ID that was not found; adContent
        // is checked before adContainer, so if both are absent the message names adContent.
        missingId: {
            id = R.id.adContent;
            View adContentView = ViewBindings.findChildViewById(rootView, id);
            if (adContentView == null) {
                break missingId;
            }
            CardItemBinding adContent = CardItemBinding.bind(adContentView);
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a RelativeLayout, even when both
            // children were found.
            return new AdFrameBinding((RelativeLayout) rootView, adContent, adContainer);
        }
        // Turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
