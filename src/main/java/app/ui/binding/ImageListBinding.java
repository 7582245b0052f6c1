/*
 * Holds a LinearLayoutCompat root with an AppCompatImageView and a RecyclerView beneath it, all
 * passed in already found and kept in final fields. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Stores the three references as given. Nothing is looked up or checked, so the caller decides
     * which views end up here.
     */
    public ImageListBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView headerImage,
            @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.recyclerList = recyclerList;
    }

    /**
     * Returns the LinearLayoutCompat root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
