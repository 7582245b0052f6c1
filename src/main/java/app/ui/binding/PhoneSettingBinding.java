/*
 * Inflates the phone settings page and gathers its root and eighteen children into typed final
 * fields. Either inflate overload creates the tree and hands it to bind, which looks up each child
 * by id in the constructor's order and stops at the first one that is absent. The constructor then
 * stores the views, and getRoot returns the root. A caller therefore gets either a complete
 * binding or an exception, never one with a field left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

import app.viewbinding.RootViewHolder;

/**
 * Views of the phone settings page: the header and footer pictures, the setting rows, the permission
 *  and default-app status texts with their tip dots, the sound and vibrate choice, the missed call
 *  switch and the banner slot.
 */
public final class PhoneSettingBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final AppCompatTextView permissionItem;

    @NonNull
    public final AppCompatTextView ringtoneItem;

    @NonNull
    public final AppCompatTextView settingItem;

    @NonNull
    public final AppCompatTextView floatWindowItem;

    @NonNull
    public final AppCompatTextView blockItem;

    @NonNull
    public final AppCompatTextView callerItem;

    @NonNull
    public final AppCompatTextView actionItem;

    @NonNull
    public final AppCompatTextView notificationItem;

    @NonNull
    public final AppCompatTextView permissionText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * tipView and extraTipView are plain View fields, looked up without a narrower type, so any
     * view class under their ids is accepted.
     */
    @NonNull
    public final View tipView;

    @NonNull
    public final View extraTipView;

    @NonNull
    public final AppCompatTextView soundOption;

    @NonNull
    public final AppCompatTextView vibrateOption;

    /**
     * A SwitchCompat is a CompoundButton: its state is read with isChecked, and changes reach a
     * caller only through a listener the caller sets.
     */
    @NonNull
    public final SwitchCompat missedCloseSwitch;

    @NonNull
    public final AppCompatImageView footerImage;

    @NonNull
    public final NativeOrBannerView bannerView;

    public PhoneSettingBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView headerImage, @NonNull AppCompatTextView permissionItem,
            @NonNull AppCompatTextView ringtoneItem, @NonNull AppCompatTextView settingItem,
            @NonNull AppCompatTextView floatWindowItem, @NonNull AppCompatTextView blockItem,
            @NonNull AppCompatTextView callerItem, @NonNull AppCompatTextView actionItem,
            @NonNull AppCompatTextView notificationItem, @NonNull AppCompatTextView permissionText,
            @NonNull AppCompatTextView statusText, @NonNull View tipView, @NonNull View extraTipView,
            @NonNull AppCompatTextView soundOption, @NonNull AppCompatTextView vibrateOption,
            @NonNull SwitchCompat missedCloseSwitch, @NonNull AppCompatImageView footerImage,
            @NonNull NativeOrBannerView bannerView) {
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.permissionItem = permissionItem;
        this.ringtoneItem = ringtoneItem;
        this.settingItem = settingItem;
        this.floatWindowItem = floatWindowItem;
        this.blockItem = blockItem;
        this.callerItem = callerItem;
        this.actionItem = actionItem;
        this.notificationItem = notificationItem;
        this.permissionText = permissionText;
        this.statusText = statusText;
        this.tipView = tipView;
        this.extraTipView = extraTipView;
        this.soundOption = soundOption;
        this.vibrateOption = vibrateOption;
        this.missedCloseSwitch = missedCloseSwitch;
        this.footerImage = footerImage;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayoutCompat given first to the constructor, typed as View for
        // RootViewHolder.
        return rootLayout;
    }

    @NonNull
    public static PhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root's layout_
        // attributes from XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; a non-null parent is still passed so the inflater can
        // build layout params for the root from it.
        View root = inflater.inflate(R.layout.phone_setting, parent, false);
        // When attachToParent is true, parent must not be null or addView throws a
        // NullPointerException; the root is appended after the parent's current children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a child is missing, the exception is thrown while
        // the root is already in the parent.
        return bind(root);
    }

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static PhoneSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the child that was
        // absent.
        int id;
        // Every success path ends in the return inside this block, so the code after it runs only
        // when a lookup broke out.
        missingId: {
            id = R.id.headerImage;
            // findChildViewById searches the root's descendants, not the root, and its generic
            // result is cast to the local's type, so a view of another class under this id throws
            // ClassCastException here.
            AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }
            // Example: if only permissionItem is absent, headerImage is found, id now holds
            // R.id.permissionItem, the break leaves the block and the message names
            // permissionItem.
            id = R.id.permissionItem;
            AppCompatTextView permissionItem = ViewBindings.findChildViewById(rootView, id);
            if (permissionItem == null) {
                break missingId;
            }
            id = R.id.ringtoneItem;
            AppCompatTextView ringtoneItem = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneItem == null) {
                break missingId;
            }
            id = R.id.settingItem;
            AppCompatTextView settingItem = ViewBindings.findChildViewById(rootView, id);
            if (settingItem == null) {
                break missingId;
            }
            id = R.id.floatWindowItem;
            AppCompatTextView floatWindowItem = ViewBindings.findChildViewById(rootView, id);
            if (floatWindowItem == null) {
                break missingId;
            }
            id = R.id.blockItem;
            AppCompatTextView blockItem = ViewBindings.findChildViewById(rootView, id);
            if (blockItem == null) {
                break missingId;
            }
            id = R.id.callerItem;
            AppCompatTextView callerItem = ViewBindings.findChildViewById(rootView, id);
            if (callerItem == null) {
                break missingId;
            }
            id = R.id.actionItem;
            AppCompatTextView actionItem = ViewBindings.findChildViewById(rootView, id);
            if (actionItem == null) {
                break missingId;
            }
            id = R.id.notificationItem;
            AppCompatTextView notificationItem = ViewBindings.findChildViewById(rootView, id);
            if (notificationItem == null) {
                break missingId;
            }
            id = R.id.permissionText;
            AppCompatTextView permissionText = ViewBindings.findChildViewById(rootView, id);
            if (permissionText == null) {
                break missingId;
            }
            id = R.id.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.tipView;
            View tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }
            id = R.id.extraTipView;
            View extraTipView = ViewBindings.findChildViewById(rootView, id);
            if (extraTipView == null) {
                break missingId;
            }
            // Later ids are looked up only once every earlier one was found, so at most one
            // missing id is reported even when several are absent.
            id = R.id.soundOption;
            AppCompatTextView soundOption = ViewBindings.findChildViewById(rootView, id);
            if (soundOption == null) {
                break missingId;
            }
            id = R.id.vibrateOption;
            AppCompatTextView vibrateOption = ViewBindings.findChildViewById(rootView, id);
            if (vibrateOption == null) {
                break missingId;
            }
            id = R.id.missedCloseSwitch;
            SwitchCompat missedCloseSwitch = ViewBindings.findChildViewById(rootView, id);
            if (missedCloseSwitch == null) {
                break missingId;
            }
            id = R.id.footerImage;
            AppCompatImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }
            // The eighteenth and last lookup; reaching the next line means every child was found.
            id = R.id.bannerView;
            NativeOrBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            // The root is cast to LinearLayoutCompat, so a tree with another root class throws
            // ClassCastException; the arguments follow the lookup order.
            return new PhoneSettingBinding((LinearLayoutCompat) rootView, headerImage, permissionItem,
                    ringtoneItem, settingItem, floatWindowItem, blockItem, callerItem, actionItem,
                    notificationItem, permissionText, statusText, tipView, extraTipView, soundOption,
                    vibrateOption, missedCloseSwitch, footerImage, bannerView);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so both inflate overloads pass it on to their caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
