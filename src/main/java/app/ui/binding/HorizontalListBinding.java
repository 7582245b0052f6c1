/*
 * Holds a FrameLayout root and the HorizontalRecyclerView inside it. The constructor stores both,
 * and getRoot returns the frame, which is the view to add to a container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.obvavo.contact.elbelio.views.recyclerview.HorizontalRecyclerView;

import app.viewbinding.RootViewHolder;

public final class HorizontalListBinding implements RootViewHolder {
    @NonNull
    public final FrameLayout rootLayout;
    
    @NonNull
    public final HorizontalRecyclerView listView;
    
    /**
     * No lookup or check happens here; callers supply both views.
     */
    public HorizontalListBinding(@NonNull FrameLayout rootLayout, 
                                  @NonNull HorizontalRecyclerView listView) {
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
