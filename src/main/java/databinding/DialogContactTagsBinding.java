/*
 * Holds typed references to the tag-list dialog's inflated views: a LinearLayout root and its
 * RecyclerView child. The inflate overloads build the dialog_contact_tags layout and pass the tree
 * to bind. bind looks up the required child and either builds the binding or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obvavo.contact.elbelio.R;

import app.viewbinding.RootViewHolder;

/**
 * The tag picker shown in the report dialog of the contact detail page: a list of tags.
 */
public final class DialogContactTagsBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView tagList;

    public DialogContactTagsBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView tagList) {
        this.rootLayout = rootLayout;
        this.tagList = tagList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogContactTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params; the attach happens
        // below, and parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_contact_tags, parent, false);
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
    public static DialogContactTagsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the missing
        // view's ID, which the error message then names.
        missingId: {
            id = R.id.tagList;
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }
            // Assumes the layout's root is a LinearLayoutStrategy-free cast; any other root type
            // throws ClassCastException here.
            return new DialogContactTagsBinding((LinearLayout) rootView, tagList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
