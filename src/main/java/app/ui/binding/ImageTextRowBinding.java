/*
 * Keeps a LinearLayoutCompat root, an ImageFilterView and a caption text view in final fields set
 * once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.viewbinding.RootViewHolder;

public final class ImageTextRowBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ImageFilterView photoView;
    @NonNull
    public final AppCompatTextView captionText;

    public ImageTextRowBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull ImageFilterView photoView, @NonNull AppCompatTextView captionText) {
        this.rootLayout = rootLayout;
        this.photoView = photoView;
        this.captionText = captionText;
    }

    /**
     * Returns the root passed to the constructor; the image and caption are reached only through
     * their own fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
