/*
 * Inflates or binds a picker layout: a LinearLayout root with a title, a subtitle and three
 * WheelView instances. inflate creates the tree and hands it to bind, which resolves the five
 * children in a fixed order and builds the holder only when all of them are present. The class
 * stores the wheels but sets nothing on them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvavo.contact.elbelio.views.wheel.WheelView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class WheelPickerBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The three wheels share one type, so they differ only by the ID each was found under.
     */
    @NonNull
    public final WheelView hourWheel;

    @NonNull
    public final WheelView minuteWheel;

    @NonNull
    public final WheelView secondWheel;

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

    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form: the tree is returned detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; attachment, if requested, is the addView
        // below.
        View root = inflater.inflate(R.layout.wheel_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static WheelPickerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the five lookups, so a break leaves it on the missing view.
        // With the title, subtitle and hour wheel present but no minute wheel, the throw names
        // R.id.minuteWheel, and the second wheel is never searched.
        missingId: {
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.hourWheel;
            WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
            if (hourWheel == null) {
                break missingId;
            }
            id = R.id.minuteWheel;
            WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
            if (minuteWheel == null) {
                break missingId;
            }
            id = R.id.secondWheel;
            WheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
            if (secondWheel == null) {
                break missingId;
            }
            // The cast requires the root element to be a LinearLayout.
            return new WheelPickerBinding((LinearLayout) rootView, titleText, subtitleText, hourWheel, minuteWheel, secondWheel);
        }
        // The message is built from the resource name of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
