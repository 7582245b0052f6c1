/*
 * Gives typed access to a card layout with three text views and a divider under a CardView root.
 * Either inflate overload builds the tree and hands it to bind. bind looks up each child by ID and
 * stops at the first one it cannot find. bind can also be called on its own for a tree inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

/**
 * Fields are final and set only through the constructor.
 */
public final class CardItemBinding2 implements RootViewHolder {
    @NonNull
    public final CardView rootCard;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @NonNull
    public final AppCompatTextView valueText;
    
    @NonNull
    public final View dividerView;
    
    public CardItemBinding2(@NonNull CardView rootCard, 
                             @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatTextView subtitleText,
                             @NonNull AppCompatTextView valueText,
                             @NonNull View dividerView) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no container layout
     * parameters and is not attached.
     */
    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching is done separately just below, so bind
        // receives the inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.card_item_binding2, parent, false);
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
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // Assigned before every lookup. For example, with titleText and subtitleText present but
        // valueText absent, the break leaves id at R.id.valueText, which getResourceName then
        // turns into the message.
        int id;
        missingId: {
            id = R.id.titleText;
            // findChildViewById searches within the root's children, not the root itself, and a
            // null result leaves the labeled block early.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // The cast requires the root to be a CardView, or it throws ClassCastException.
            return new CardItemBinding2((CardView) rootView, titleText, subtitleText, valueText, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
