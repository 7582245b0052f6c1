package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.obvavo.contact.elbelio.R;

import app.viewbinding.RootViewHolder;

/**
 * A file attachment row of a message: the file type icon and the caption inside a LinearLayout.
 */
public final class ImageTextBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView rootImage;

    @NonNull
    public final AppCompatTextView secondAudioText;

    public ImageTextBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView rootImage,
            @NonNull AppCompatTextView secondAudioText) {
        this.rootLayout = rootLayout;
        this.rootImage = rootImage;
        this.secondAudioText = secondAudioText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Collects the views of an inflated row. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rootImage;
            AppCompatImageView rootImage = ViewBindings.findChildViewById(rootView, id);
            if (rootImage == null) {
                break missingId;
            }
            id = R.id.secondAudioText;
            AppCompatTextView secondAudioText = ViewBindings.findChildViewById(rootView, id);
            if (secondAudioText == null) {
                break missingId;
            }
            return new ImageTextBinding((LinearLayout) rootView, rootImage, secondAudioText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
