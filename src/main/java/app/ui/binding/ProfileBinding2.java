/*
 * Keeps the views of a profile header under a LinearLayoutCompat root: an avatar, a filtered
 * background image, an inner ConstraintLayout and two text views. Its constructor just stores the
 * views, and getRoot returns the root; there is no inflate or bind here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class ProfileBinding2 implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    
    @NonNull
    public final ShapeableImageView avatarImage;
    
    @NonNull
    public final ImageFilterView backgroundImage;
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final AppCompatTextView nameText;
    
    @NonNull
    public final AppCompatTextView bioText;
    
    /**
     * The parameter list takes bioText before nameText, unlike the field declarations, so callers
     * must pass the bio view fifth and the name view sixth. Both are AppCompatTextView, so the
     * reverse order still compiles and swaps them.
     */
    public ProfileBinding2(@NonNull LinearLayoutCompat rootLayout, 
                            @NonNull ShapeableImageView avatarImage,
                            @NonNull ImageFilterView backgroundImage,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull AppCompatTextView bioText,
                            @NonNull AppCompatTextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        // Fields are matched by name, not by position, so nameText receives the sixth argument.
        this.nameText = nameText;
        this.bioText = bioText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
