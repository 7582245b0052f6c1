/*
 * Binds a row under a LinearLayoutCompat root: a title text, start and end icons, and subtitle and
 * value texts. The constructor stores every reference as given and getRoot returns the root. The
 * class carries only these references and holds no other state.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class RowWithIconsBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Parameter order is title, start icon, end icon, subtitle, value. The two icons share a type,
     * so swapping them compiles but switches which field names which icon.
     */
    public RowWithIconsBinding(@NonNull LinearLayoutCompat rootView,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatImageView iconStart,
                                @NonNull AppCompatImageView iconEnd,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
