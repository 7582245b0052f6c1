package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

/**
 * The three icons and the avatar are separate views. Each can be shown, hidden or changed on its
 * own.
 */
public final class ContactItemBinding implements RootViewHolder {
    @NonNull public final LinearLayoutCompat rootLayout;
    @NonNull public final AppCompatImageView iconOne;
    @NonNull public final AppCompatImageView iconTwo;
    @NonNull public final AppCompatImageView iconThree;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final AppCompatTextView labelText;

    public ContactItemBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.avatarImage = avatarImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
