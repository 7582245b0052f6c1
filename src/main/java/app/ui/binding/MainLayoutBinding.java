/*
 * Collects typed references to the views of one inflated layout tree, so callers reach each view
 * as a field instead of searching the tree every time. Most references arrive ready-made as
 * constructor arguments. The call-screen references are then looked up inside the same tree by
 * resource id, and the dialpad part is wrapped in a binding of its own. Every field is final and
 * set once during construction, so the object is a fixed snapshot of the tree it was built from.
 * getRoot hands back the top container, so the whole tree can be attached to a window or parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obvavo.contact.elbelio.ads.view.Native100StyleView;
import com.airbnb.lottie.LottieAnimationView;

import app.call.ui.CallDialpadBinding;
import app.viewbinding.RootViewHolder;
import com.obvavo.contact.elbelio.R;

/**
 * Final, and through RootViewHolder it offers getRoot, so generic code can get the top view
 * without knowing this concrete layout; nothing in the class reassigns a field after construction.
 */
public final class MainLayoutBinding implements RootViewHolder {
    /**
     * Top container of the tree: getRoot returns it, and every id lookup in the constructor
     * searches it, so the looked-up fields can only resolve views that sit somewhere inside it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Supplied by the caller; the constructor stores this same reference in adContainer as well,
     * so anything set through either field acts on one single view.
     */
    @NonNull
    public final Native100StyleView adView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatImageView topIcon;

    @NonNull
    public final AppCompatImageView bottomIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final AppCompatImageView addIcon;

    @NonNull
    public final AppCompatImageView editIcon;

    @NonNull
    public final AppCompatImageView deleteIcon;

    /**
     * The plain references run in the same order as the constructor parameters; each holds
     * whatever view the caller passed in that position.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView starIcon;

    @NonNull
    public final AppCompatImageView phoneIcon;

    @NonNull
    public final AppCompatImageView mailIcon;

    @NonNull
    public final AppCompatImageView callIcon;

    /**
     * ImageFilterView is a ConstraintLayout image view that can also apply effects such as
     * rounding or saturation on top of the plain image.
     */
    @NonNull
    public final ImageFilterView avatarView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A ConstraintLayout Group sets its own visibility on every view it references, so changing
     * the visibility of one group shows or hides several views together; groupTwo through groupSix
     * behave the same way.
     */
    @NonNull
    public final Group groupOne;

    @NonNull
    public final Group groupTwo;

    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * Nested binding for part of the layout, handed in already built by the caller, unlike
     * dialpad, which the constructor builds itself from a looked-up view.
     */
    @NonNull
    public final DetailListBinding detailList;

    /**
     * Editable text field; reading or changing its text goes through the AppCompatEditText API on
     * this reference.
     */
    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final Group groupThree;

    @NonNull
    public final Group groupFour;

    @NonNull
    public final Group groupFive;

    @NonNull
    public final Group groupSix;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final ImageFilterView previewImage;

    @NonNull
    public final ImageFilterView thumbImage;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final AppCompatImageView iconSeven;

    @NonNull
    public final AppCompatImageView iconEight;

    @NonNull
    public final AppCompatImageView iconNine;

    @NonNull
    public final AppCompatImageView iconTen;

    /**
     * Lottie views that play vector animations; this class only holds them, so starting, stopping
     * or looping playback is up to whoever uses the binding.
     */
    @NonNull
    public final LottieAnimationView animationOne;

    @NonNull
    public final LottieAnimationView animationTwo;

    @NonNull
    public final LinearLayoutCompat toolbarBar;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatTextView hintTextOne;

    @NonNull
    public final AppCompatTextView hintTextTwo;

    @NonNull
    public final AppCompatTextView captionOne;

    @NonNull
    public final AppCompatTextView captionTwo;

    @NonNull
    public final AppCompatTextView captionThree;

    @NonNull
    public final AppCompatTextView captionFour;

    /**
     * Typed only as View, so callers can change visibility, size or background but get no
     * widget-specific methods; dividerTwo through dividerSix are the same.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    @NonNull
    public final View dividerSix;

    /** The ad slot of the call screen; the same view as adView. */
    @NonNull
    public final Native100StyleView adContainer;

    /**
     * From here on, the fields are not constructor parameters; the constructor fills them by id
     * lookups in rootLayout, so each one refers to a view only if the inflated tree holds a view
     * with the matching call_ id.
     */
    @NonNull
    public final ConstraintLayout callInfoLayout;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ConstraintLayout sosLayout;

    @NonNull
    public final ConstraintLayout incomingLayout;

    @NonNull
    public final ConstraintLayout dialpadLayout;

    /**
     * Plain View spacers found by id; being typed as View, they expose only generic properties
     * such as size and visibility.
     */
    @NonNull
    public final View statusBarSpace;

    @NonNull
    public final View dialpadStatusBarSpace;

    @NonNull
    public final View navBarSpace;

    @NonNull
    public final View dialpadNavBarSpace;

    @NonNull
    public final View incomingNavBarSpace;

    @NonNull
    public final LottieAnimationView aiLottieView;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final View avatarCover;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final View backgroundCover;

    @NonNull
    public final AppCompatTextView callerNameText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView dialpadNameText;

    @NonNull
    public final AppCompatTextView incomingNameText;

    @NonNull
    public final AppCompatTextView rejectHint;

    @NonNull
    public final AppCompatImageView muteButton;

    @NonNull
    public final AppCompatImageView audioRouteButton;

    @NonNull
    public final AppCompatImageView holdButton;

    @NonNull
    public final AppCompatImageView messageButton;

    @NonNull
    public final AppCompatImageView addCallButton;

    @NonNull
    public final AppCompatImageView contactsButton;

    @NonNull
    public final AppCompatImageView recordButton;

    @NonNull
    public final AppCompatImageView noteButton;

    @NonNull
    public final AppCompatImageView swapCallButton;

    @NonNull
    public final AppCompatImageView mergeCallButton;

    @NonNull
    public final AppCompatImageView manageConferenceButton;

    /**
     * Looked up by id like the other call fields; as a ConstraintLayout Group it sets the
     * visibility of all the views it references at once.
     */
    @NonNull
    public final Group singleCallGroup;

    @NonNull
    public final AppCompatImageView endCallButton;

    @NonNull
    public final AppCompatImageView dialpadButton;

    @NonNull
    public final AppCompatImageView dialpadHideButton;

    /**
     * Editable text field of the call screen, separate from inputField; both are AppCompatEditText
     * but come from different sources, one passed in and one looked up.
     */
    @NonNull
    public final AppCompatEditText dialpadInput;

    @NonNull
    public final AppCompatImageView incomingMessageButton;

    @NonNull
    public final AppCompatImageView incomingRemindButton;

    @NonNull
    public final AppCompatImageView incomingBlockButton;

    /**
     * The decline and accept sets are three image views each, and all six are found by id in the
     * same tree.
     */
    @NonNull
    public final AppCompatImageView declineHandle;

    @NonNull
    public final AppCompatImageView declineTrack;

    @NonNull
    public final AppCompatImageView declineHint;

    @NonNull
    public final AppCompatImageView acceptHandle;

    @NonNull
    public final AppCompatImageView acceptTrack;

    @NonNull
    public final AppCompatImageView acceptHint;

    /** The animation shown while the caller is announced, and the button that stops it. */
    @NonNull
    public final LottieAnimationView callerAnimation;

    @NonNull
    public final AppCompatImageView stopButton;

    /** The dialpad included in the call screen. */
    @NonNull
    public final CallDialpadBinding dialpad;

    public MainLayoutBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull Native100StyleView adView,
                             @NonNull AppCompatImageView leftIcon,
                             @NonNull AppCompatImageView rightIcon,
                             @NonNull AppCompatImageView topIcon,
                             @NonNull AppCompatImageView bottomIcon,
                             @NonNull AppCompatImageView closeIcon,
                             @NonNull AppCompatImageView backIcon,
                             @NonNull AppCompatImageView shareIcon,
                             @NonNull AppCompatImageView moreIcon,
                             @NonNull AppCompatImageView addIcon,
                             @NonNull AppCompatImageView editIcon,
                             @NonNull AppCompatImageView deleteIcon,
                             @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatImageView starIcon,
                             @NonNull AppCompatImageView phoneIcon,
                             @NonNull AppCompatImageView mailIcon,
                             @NonNull AppCompatImageView callIcon,
                             @NonNull ImageFilterView avatarView,
                             @NonNull AppCompatTextView subtitleText,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull Group groupOne,
                             @NonNull Group groupTwo,
                             @NonNull AppCompatImageView arrowIcon,
                             @NonNull DetailListBinding detailList,
                             @NonNull AppCompatEditText inputField,
                             @NonNull ConstraintLayout headerLayout,
                             @NonNull Group groupThree,
                             @NonNull Group groupFour,
                             @NonNull Group groupFive,
                             @NonNull Group groupSix,
                             @NonNull ConstraintLayout panelLayout,
                             @NonNull ImageFilterView previewImage,
                             @NonNull ImageFilterView thumbImage,
                             @NonNull AppCompatTextView labelOne,
                             @NonNull AppCompatTextView labelTwo,
                             @NonNull AppCompatTextView labelThree,
                             @NonNull AppCompatTextView labelFour,
                             @NonNull AppCompatTextView labelFive,
                             @NonNull AppCompatImageView iconSix,
                             @NonNull AppCompatImageView iconSeven,
                             @NonNull AppCompatImageView iconEight,
                             @NonNull AppCompatImageView iconNine,
                             @NonNull AppCompatImageView iconTen,
                             @NonNull LottieAnimationView animationOne,
                             @NonNull LottieAnimationView animationTwo,
                             @NonNull LinearLayoutCompat toolbarBar,
                             @NonNull AppCompatTextView footerText,
                             @NonNull ConstraintLayout footerLayout,
                             @NonNull ConstraintLayout bottomLayout,
                             @NonNull AppCompatTextView hintTextOne,
                             @NonNull AppCompatTextView hintTextTwo,
                             @NonNull AppCompatTextView captionOne,
                             @NonNull AppCompatTextView captionTwo,
                             @NonNull AppCompatTextView captionThree,
                             @NonNull AppCompatTextView captionFour,
                             @NonNull View dividerOne,
                             @NonNull View dividerTwo,
                             @NonNull View dividerThree,
                             @NonNull View dividerFour,
                             @NonNull View dividerFive,
                             @NonNull View dividerSix) {
        // Each field takes the argument of the same name. Arguments of the same type are not told
        // apart by the compiler: passing the left icon view where rightIcon is expected, and the
        // right one where leftIcon is expected, still compiles, and it puts the left icon view
        // into rightIcon.
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.addIcon = addIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.titleText = titleText;
        this.starIcon = starIcon;
        this.phoneIcon = phoneIcon;
        this.mailIcon = mailIcon;
        this.callIcon = callIcon;
        this.avatarView = avatarView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.arrowIcon = arrowIcon;
        this.detailList = detailList;
        this.inputField = inputField;
        this.headerLayout = headerLayout;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.groupFive = groupFive;
        this.groupSix = groupSix;
        this.panelLayout = panelLayout;
        this.previewImage = previewImage;
        this.thumbImage = thumbImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.toolbarBar = toolbarBar;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.hintTextOne = hintTextOne;
        this.hintTextTwo = hintTextTwo;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.captionFour = captionFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        // The in-call screen (CallActivity) reads its views under these names; the ad slot is
        // adView, the others are looked up in the same tree.
        this.adContainer = adView;
        // findViewById searches rootLayout and its descendants for a view with this id and returns
        // null when none has it. Its generic result is cast to the field type at the assignment,
        // so a view of another class under that id throws ClassCastException here, during
        // construction.
        this.callInfoLayout = rootLayout.findViewById(R.id.call_info_layout);
        this.controlsLayout = rootLayout.findViewById(R.id.call_controls_layout);
        this.sosLayout = rootLayout.findViewById(R.id.call_sos_layout);
        this.incomingLayout = rootLayout.findViewById(R.id.call_incoming_layout);
        this.dialpadLayout = rootLayout.findViewById(R.id.call_dialpad_layout);
        this.statusBarSpace = rootLayout.findViewById(R.id.call_status_bar_space);
        this.dialpadStatusBarSpace = rootLayout.findViewById(R.id.call_dialpad_status_bar_space);
        this.navBarSpace = rootLayout.findViewById(R.id.call_nav_bar_space);
        this.dialpadNavBarSpace = rootLayout.findViewById(R.id.call_dialpad_nav_bar_space);
        this.incomingNavBarSpace = rootLayout.findViewById(R.id.call_incoming_nav_bar_space);
        // Like the other lookups, this reads only rootLayout and no earlier field, so the order of
        // these lookup lines does not change any result.
        this.aiLottieView = rootLayout.findViewById(R.id.call_ai_lottie);
        this.avatarImage = rootLayout.findViewById(R.id.call_avatar_image);
        this.avatarCover = rootLayout.findViewById(R.id.call_avatar_cover);
        this.backgroundImage = rootLayout.findViewById(R.id.call_background_image);
        this.backgroundCover = rootLayout.findViewById(R.id.call_background_cover);
        this.callerNameText = rootLayout.findViewById(R.id.call_caller_name);
        this.statusText = rootLayout.findViewById(R.id.call_status_text);
        this.dialpadNameText = rootLayout.findViewById(R.id.call_dialpad_name);
        this.incomingNameText = rootLayout.findViewById(R.id.call_incoming_name);
        this.rejectHint = rootLayout.findViewById(R.id.call_reject_hint);
        this.muteButton = rootLayout.findViewById(R.id.call_mute_button);
        this.audioRouteButton = rootLayout.findViewById(R.id.call_audio_route_button);
        this.holdButton = rootLayout.findViewById(R.id.call_hold_button);
        this.messageButton = rootLayout.findViewById(R.id.call_message_button);
        this.addCallButton = rootLayout.findViewById(R.id.call_add_call_button);
        this.contactsButton = rootLayout.findViewById(R.id.call_contacts_button);
        this.recordButton = rootLayout.findViewById(R.id.call_record_button);
        this.noteButton = rootLayout.findViewById(R.id.call_note_button);
        this.swapCallButton = rootLayout.findViewById(R.id.call_swap_button);
        this.mergeCallButton = rootLayout.findViewById(R.id.call_merge_button);
        this.manageConferenceButton = rootLayout.findViewById(R.id.call_manage_conference_button);
        // A Group found this way governs visibility only for the ids it references in the layout,
        // not for views added to the tree later by code.
        this.singleCallGroup = rootLayout.findViewById(R.id.call_single_call_group);
        this.endCallButton = rootLayout.findViewById(R.id.call_end_button);
        this.dialpadButton = rootLayout.findViewById(R.id.call_dialpad_button);
        this.dialpadHideButton = rootLayout.findViewById(R.id.call_dialpad_hide_button);
        this.dialpadInput = rootLayout.findViewById(R.id.call_dialpad_input);
        this.incomingMessageButton = rootLayout.findViewById(R.id.call_incoming_message_button);
        this.incomingRemindButton = rootLayout.findViewById(R.id.call_incoming_remind_button);
        this.incomingBlockButton = rootLayout.findViewById(R.id.call_incoming_block_button);
        this.declineHandle = rootLayout.findViewById(R.id.call_decline_handle);
        this.declineTrack = rootLayout.findViewById(R.id.call_decline_track);
        this.declineHint = rootLayout.findViewById(R.id.call_decline_hint);
        this.acceptHandle = rootLayout.findViewById(R.id.call_accept_handle);
        this.acceptTrack = rootLayout.findViewById(R.id.call_accept_track);
        this.acceptHint = rootLayout.findViewById(R.id.call_accept_hint);
        // The dialpad container is looked up first and then passed to CallDialpadBinding.bind, so
        // the nested binding works only within that subtree; if no view carries the id, bind
        // receives null from the lookup.
        this.dialpad = CallDialpadBinding.bind(rootLayout.findViewById(R.id.call_dialpad));
        // These lookups run after the nested binding is built, but they do not depend on it; each
        // is an independent search of rootLayout.
        this.callerAnimation = rootLayout.findViewById(R.id.call_caller_animation);
        this.stopButton = rootLayout.findViewById(R.id.call_stop_button);
    }

    /**
     * Fulfils RootViewHolder, so code that only knows that type can still reach the top view.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the very container passed to the constructor, not a copy, so attaching it
        // attaches the tree that every field points into.
        return rootLayout;
    }
}
