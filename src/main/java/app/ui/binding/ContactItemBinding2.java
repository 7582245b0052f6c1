package app.ui.binding;

import com.obvavo.contact.elbelio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.obvavo.contact.elbelio.views.FixNestedScrollView;

import app.viewbinding.RootViewHolder;

/**
 * Views of the call end page: two buttons, the header, the contact area and the empty state, the
 * native ad, the scroll container, the number, history, result, status and time texts, and two
 * dividers. The factory that inflates the page passes them in this order.
 */
public final class ContactItemBinding2 implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstButton;

    @NonNull
    public final AppCompatTextView secondButton;

    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final LinearLayoutCompat contentView;

    @NonNull
    public final LinearLayoutCompat emptyView;

    @NonNull
    public final Native122View adView;

    @NonNull
    public final FixNestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView historyText;

    @NonNull
    public final AppCompatTextView numberText;

    @NonNull
    public final AppCompatTextView resultText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View navigationBarSpace;

    @NonNull
    public final LinearLayoutCompat contactLayout;

    @NonNull
    public final AppCompatTextView detailButton;

    @NonNull
    public final AppCompatTextView callButton;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final AppCompatTextView blockButton;

    @NonNull
    public final AppCompatTextView smsButton;

    @NonNull
    public final View backgroundMask;

    /** The card that slides in and out; always shown, whether the caller is a contact or not. */
    @NonNull
    public final View contentPanel;

    @NonNull
    public final AppCompatTextView appNameText;

    @NonNull
    public final LinearLayoutCompat centerContent;

    @NonNull
    public final AppCompatTextView centerButton;

    public ContactItemBinding2(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView firstButton,
            @NonNull AppCompatTextView secondButton, @NonNull LinearLayoutCompat headerLayout,
            @NonNull AppCompatImageView deleteIcon, @NonNull LinearLayoutCompat contentView,
            @NonNull LinearLayoutCompat emptyView, @NonNull Native122View adView,
            @NonNull FixNestedScrollView scrollView, @NonNull AppCompatTextView historyText,
            @NonNull AppCompatTextView numberText, @NonNull AppCompatTextView resultText,
            @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView timeText,
            @NonNull View dividerOne, @NonNull View dividerTwo) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.headerLayout = headerLayout;
        this.deleteIcon = deleteIcon;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.adView = adView;
        this.scrollView = scrollView;
        this.historyText = historyText;
        this.numberText = numberText;
        this.resultText = resultText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dividerOne = dividerOne;
        // The after-call card (EldCallEndActivity) reads these views of the same tree.
        this.navigationBarSpace = rootLayout.findViewById(R.id.callend_navigation_bar_space);
        this.contactLayout = rootLayout.findViewById(R.id.callend_contact_layout);
        this.detailButton = rootLayout.findViewById(R.id.callend_detail_button);
        this.callButton = rootLayout.findViewById(R.id.callend_call_button);
        this.saveButton = rootLayout.findViewById(R.id.callend_save_button);
        this.blockButton = rootLayout.findViewById(R.id.callend_block_button);
        this.smsButton = rootLayout.findViewById(R.id.callend_sms_button);
        this.backgroundMask = rootLayout.findViewById(R.id.callend_background_mask);
        this.contentPanel = rootLayout.findViewById(R.id.callend_content_panel);
        this.appNameText = rootLayout.findViewById(R.id.callend_app_name);
        this.dividerTwo = dividerTwo;
        // The centre layout of the after-call card, shown once its wait is over.
        this.centerContent = rootLayout.findViewById(R.id.callend_center_content);
        this.centerButton = rootLayout.findViewById(R.id.callend_center_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
