package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/** Looks up a view of a binding's tree by id. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * The first view with {@code id} under one of {@code root}'s children, in child order; the root
     * itself is not matched. Null when {@code root} has no children or none holds the id.
     */
    @Nullable
    public static <T extends View> T find(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
