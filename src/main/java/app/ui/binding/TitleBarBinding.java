/*
 * Holds a LinearLayoutCompat title bar and its title text view, both set once by the constructor;
 * getRoot returns the bar for the caller to place.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class TitleBarBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    /**
     * Stores the two views without checking that the text view lies inside the root.
     */
    public TitleBarBinding(@NonNull LinearLayoutCompat rootLayout, 
                            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
