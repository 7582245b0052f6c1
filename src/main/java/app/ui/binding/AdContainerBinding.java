/*
 * Wraps the views of the ad_container layout so callers reach them through typed final fields
 * instead of repeated lookups. Callers either inflate the layout with one of the inflate methods,
 * which both end in bind, or call bind directly on a tree that already exists. bind resolves each
 * required child in a fixed order and hands the found views to the constructor. getRoot returns
 * the RelativeLayout at the top of the tree.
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

public final class AdContainerBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Nested binding built from the adContent child, so that child's own views are reached through
     * this object rather than as fields of this class.
     */
    @NonNull
    public final SimpleItemBinding2 adContent;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    public AdContainerBinding(@NonNull RelativeLayout rootLayout,
                              @NonNull SimpleItemBinding2 adContent,
                              @NonNull FrameLayout frameContainer,
                              @NonNull View dividerOne,
                              @NonNull View dividerTwo) {
        this.rootLayout = rootLayout;
        this.adContent = adContent;
        this.frameContainer = frameContainer;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static AdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because with true inflate would
        // return parent instead of the layout root and bind would search and cast the wrong view;
        // parent, if given, only shapes the LayoutParams here.
        View root = inflater.inflate(R.layout.ad_container, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so a missing child is only reported after the root is
            // already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static AdContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID just
        // searched, so the code after the block reports the first missing view. Lookups run
        // adContent, frameContainer, dividerOne, dividerTwo, so if both dividers are absent only
        // dividerOne is named.
        missingId: {
            id = R.id.adContent;
            View adContentView = ViewBindings.findChildViewById(rootView, id);
            if (adContentView == null) {
                break missingId;
            }
            // adContent is bound as its own nested binding as soon as it is found, before
            // frameContainer and the dividers are looked up.
            SimpleItemBinding2 adContent = SimpleItemBinding2.bind(adContentView);
            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.dividerOne;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }
            id = R.id.dividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }
            // The cast requires the root of the tree to be a RelativeLayout; any other root type
            // raises ClassCastException here, after all four children were found.
            return new AdContainerBinding((RelativeLayout) rootView, adContent, frameContainer, dividerOne, dividerTwo);
        }
        // getResourceName gives the package:type/entry form of the ID, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
