package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvavo.contact.elbelio.views.wheel.WheelView;

import app.viewbinding.RootViewHolder;

/**
 * Holds a title, a subtitle and three WheelView pickers inside a LinearLayout root.
 */
public final class WheelPickerBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final WheelView hourWheel;

    @NonNull
    public final WheelView minuteWheel;

    @NonNull
    public final WheelView secondWheel;

    /**
     * All arguments must be non-null; the wheels are stored in the order hour, minute, second, so
     * swapping arguments swaps which wheel each field refers to.
     */
    public WheelPickerBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull WheelView hourWheel,
            @NonNull WheelView minuteWheel, @NonNull WheelView secondWheel) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
