/*
 * Keeps final references to a LinearLayoutCompat root and four of its descendants: an avatar
 * image, a nested header layout, a list and a count label. Nothing is looked up here; the caller
 * supplies every view and the constructor stores them as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class ContactListBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView countText;

    public ContactListBinding(@NonNull LinearLayoutCompat root,
            @NonNull AppCompatImageView avatarView,
            @NonNull LinearLayoutCompat headerLayout, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView countText) {
        this.root = root;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }

    /**
     * Exposes root, so code written against RootViewHolder gets the outer layout, not
     * headerLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
