/*
 * Holds a LinearLayoutCompat root, a divider view and a whole ImageTextDividerBinding. Because the
 * nested binding is kept intact, its icon, text and divider stay reachable through includedPanel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class ContainerBinding implements RootViewHolder {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageTextDividerBinding includedPanel;
    @NonNull
    public final LinearLayoutCompat root;

    public ContainerBinding(@NonNull LinearLayoutCompat root, @NonNull ImageTextDividerBinding includedPanel, @NonNull View divider) {
        this.root = root;
        this.includedPanel = includedPanel;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
