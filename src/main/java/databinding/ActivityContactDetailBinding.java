package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvavo.contact.elbelio.R;

import app.viewbinding.RootViewHolder;

/**
 * Views of the contact detail page: the collapsing header with avatar, name and favourite star, the
 *  action buttons, the number and detail lists and the two native ad slots.
 */
public final class ActivityContactDetailBinding implements RootViewHolder {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View headerBackground;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final AppCompatImageView avatarOverlay;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView serviceTypeText;

    @NonNull
    public final AppCompatTextView unknownTip;

    @NonNull
    public final View toolbarBackground;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView favoriteButton;

    @NonNull
    public final AppCompatTextView moreButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView callButton;

    @NonNull
    public final AppCompatTextView messageButton;

    @NonNull
    public final AppCompatTextView editButton;

    @NonNull
    public final AppCompatTextView addContactButton;

    @NonNull
    public final AppCompatTextView shortcutButton;

    @NonNull
    public final AppCompatTextView blockButton;

    @NonNull
    public final AppCompatTextView reportButton;

    @NonNull
    public final AppCompatTextView copyButton;

    @NonNull
    public final AppCompatTextView shareButton;

    @NonNull
    public final AppCompatTextView emailButton;

    @NonNull
    public final AppCompatTextView expandButton;

    @NonNull
    public final RecyclerView numberList;

    @NonNull
    public final FrameLayout nativeAdSmall;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final FrameLayout nativeAdLarge;

    public ActivityContactDetailBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull View headerBackground, @NonNull ShapeableImageView avatar,
            @NonNull AppCompatImageView avatarOverlay, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView serviceTypeText, @NonNull AppCompatTextView unknownTip,
            @NonNull View toolbarBackground, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView favoriteButton, @NonNull AppCompatTextView moreButton,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatTextView callButton, @NonNull AppCompatTextView messageButton,
            @NonNull AppCompatTextView editButton, @NonNull AppCompatTextView addContactButton,
            @NonNull AppCompatTextView shortcutButton, @NonNull AppCompatTextView blockButton,
            @NonNull AppCompatTextView reportButton, @NonNull AppCompatTextView copyButton,
            @NonNull AppCompatTextView shareButton, @NonNull AppCompatTextView emailButton,
            @NonNull AppCompatTextView expandButton, @NonNull RecyclerView numberList,
            @NonNull FrameLayout nativeAdSmall, @NonNull FrameLayout adContainer,
            @NonNull RecyclerView detailList, @NonNull FrameLayout nativeAdLarge) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.headerBackground = headerBackground;
        this.avatar = avatar;
        this.avatarOverlay = avatarOverlay;
        this.nameText = nameText;
        this.serviceTypeText = serviceTypeText;
        this.unknownTip = unknownTip;
        this.toolbarBackground = toolbarBackground;
        this.titleText = titleText;
        this.favoriteButton = favoriteButton;
        this.moreButton = moreButton;
        this.contentLayout = contentLayout;
        this.callButton = callButton;
        this.messageButton = messageButton;
        this.editButton = editButton;
        this.addContactButton = addContactButton;
        this.shortcutButton = shortcutButton;
        this.blockButton = blockButton;
        this.reportButton = reportButton;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.emailButton = emailButton;
        this.expandButton = expandButton;
        this.numberList = numberList;
        this.nativeAdSmall = nativeAdSmall;
        this.adContainer = adContainer;
        this.detailList = detailList;
        this.nativeAdLarge = nativeAdLarge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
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
    public static ActivityContactDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.headerBackground;
            View headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }
            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.avatarOverlay;
            AppCompatImageView avatarOverlay = ViewBindings.findChildViewById(rootView, id);
            if (avatarOverlay == null) {
                break missingId;
            }
            id = R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.serviceTypeText;
            AppCompatTextView serviceTypeText = ViewBindings.findChildViewById(rootView, id);
            if (serviceTypeText == null) {
                break missingId;
            }
            id = R.id.unknownTip;
            AppCompatTextView unknownTip = ViewBindings.findChildViewById(rootView, id);
            if (unknownTip == null) {
                break missingId;
            }
            id = R.id.toolbarBackground;
            View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.favoriteButton;
            AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }
            id = R.id.moreButton;
            AppCompatTextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.callButton;
            AppCompatTextView callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            id = R.id.messageButton;
            AppCompatTextView messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }
            id = R.id.editButton;
            AppCompatTextView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.addContactButton;
            AppCompatTextView addContactButton = ViewBindings.findChildViewById(rootView, id);
            if (addContactButton == null) {
                break missingId;
            }
            id = R.id.shortcutButton;
            AppCompatTextView shortcutButton = ViewBindings.findChildViewById(rootView, id);
            if (shortcutButton == null) {
                break missingId;
            }
            id = R.id.blockButton;
            AppCompatTextView blockButton = ViewBindings.findChildViewById(rootView, id);
            if (blockButton == null) {
                break missingId;
            }
            id = R.id.reportButton;
            AppCompatTextView reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }
            id = R.id.copyButton;
            AppCompatTextView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }
            id = R.id.shareButton;
            AppCompatTextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.emailButton;
            AppCompatTextView emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }
            id = R.id.expandButton;
            AppCompatTextView expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }
            id = R.id.numberList;
            RecyclerView numberList = ViewBindings.findChildViewById(rootView, id);
            if (numberList == null) {
                break missingId;
            }
            id = R.id.nativeAdSmall;
            FrameLayout nativeAdSmall = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSmall == null) {
                break missingId;
            }
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.detailList;
            RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
            if (detailList == null) {
                break missingId;
            }
            id = R.id.nativeAdLarge;
            FrameLayout nativeAdLarge = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLarge == null) {
                break missingId;
            }
            return new ActivityContactDetailBinding((CoordinatorLayout) rootView, appBar, headerBackground,
                    avatar, avatarOverlay, nameText, serviceTypeText, unknownTip, toolbarBackground,
                    titleText, favoriteButton, moreButton, contentLayout, callButton, messageButton, editButton,
                    addContactButton, shortcutButton, blockButton, reportButton, copyButton, shareButton,
                    emailButton, expandButton, numberList, nativeAdSmall, adContainer, detailList,
                    nativeAdLarge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
