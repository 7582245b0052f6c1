/*
 * Configures and shows a non-draggable, non-cancelable bottom sheet over a StatsPanelBinding. The
 * sheet has a primary and a secondary text button, a close button, a clickable content container,
 * a banner container, an icon and a message. Callers fill it through the show and set methods,
 * which write text, background and visibility straight onto the bound views and keep button
 * callbacks and flags in public fields. initData then gives the close button, both buttons and the
 * content container each their own click handler object built from this dialog. Every show form
 * funnels into its $default method, where a bit mask picks which arguments are replaced by
 * built-in resource ids.
 */
package app.ads.dialog;

import app.dispatch.BindingFactory2;
import app.dispatch.BlockAndNavActionHandler;
import app.dispatch.UiActionHandler;
import app.dispatch.ViewActionHandler;
import app.listeners.ClickUtils;
import app.ui.actions.ClickDispatcher;
import app.ui.binding.StatsPanelBinding;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AdPromptDialog extends BindingBottomSheetDialog<StatsPanelBinding> {
    /**
     * onPrimary is set only by showPrimaryButton and onSecondary only by showSecondaryAction, so
     * both stay null until those run.
     */
    public Function0<Unit> onPrimary;
    public Function0<Unit> onQuaternary;
    public Function0<Unit> onSecondary;
    public Function0<Unit> onTertiary;
    /**
     * secondaryFlag takes its value from the caller or the mask, while primaryFlag is set back to
     * true on every showPrimaryButton call.
     */
    public boolean secondaryFlag = true;
    public boolean primaryFlag = true;

    public AdPromptDialog(@NotNull Activity activity) {
        super(activity, new BindingFactory2(4));
    }

    /**
     * Mask bit 1 swaps in a default text resource and bit 2 a default background; e.g. mask 3
     * ignores i and i2, while mask 0 uses both as given. Either way the button becomes visible and
     * primaryFlag true.
     */
    public static void showPrimaryButton$default(AdPromptDialog adPromptDialog, int i, int i2, Function0 function0, int i3) {
        if ((i3 & 1) != 0) {
            i = 2131954127;
        }
        if ((i3 & 2) != 0) {
            i2 = 2131232713;
        }
        AppCompatTextView appCompatTextView = adPromptDialog.getBinding().primaryButton;
        appCompatTextView.setText(i);
        appCompatTextView.setBackgroundResource(i2);
        appCompatTextView.setVisibility(0);
        adPromptDialog.primaryFlag = true;
        adPromptDialog.onPrimary = function0;
    }

    /**
     * Unlike showSecondaryAction, the text here is fixed and only background and flag vary;
     * onSecondary keeps whatever was stored before.
     */
    public static void showSecondaryButton$default(AdPromptDialog adPromptDialog, int i, boolean z) {
        AppCompatTextView appCompatTextView = adPromptDialog.getBinding().secondaryButton;
        appCompatTextView.setText(2131954136);
        appCompatTextView.setBackgroundResource(i);
        appCompatTextView.setVisibility(0);
        adPromptDialog.secondaryFlag = z;
    }

    public static void showSecondaryAction$default(AdPromptDialog adPromptDialog, int i, int i2, Function0 function0, int i3) {
        if ((i3 & 1) != 0) {
            i = 2131954136;
        }
        if ((i3 & 2) != 0) {
            i2 = 2131232717;
        }
        // Bit 4 alone decides the flag: mask 4 or 7 gives true, mask 0 or 3 gives false.
        boolean z = true;
        if ((i3 & 4) == 0) {
            z = false;
        }
        AppCompatTextView appCompatTextView = adPromptDialog.getBinding().secondaryButton;
        appCompatTextView.setText(i);
        appCompatTextView.setBackgroundResource(i2);
        appCompatTextView.setVisibility(0);
        adPromptDialog.secondaryFlag = z;
        adPromptDialog.onSecondary = function0;
    }

    // The forms the Kotlin callers use: the instance calls give every argument but the flag (which
    // keeps its default, true); the static calls pass the default mask like the $default forms.

    public final void showPrimaryButton(int text, int background, Function0<Unit> action) {
        showPrimaryButton$default(this, text, background, action, 0);
    }

    public final void showSecondaryAction(int text, int background, Function0<Unit> action) {
        showSecondaryAction$default(this, text, background, action, 4);
    }

    public final void showSecondaryButton(int background, boolean flag) {
        showSecondaryButton$default(this, background, flag);
    }

    public static void showPrimaryButton(AdPromptDialog adPromptDialog, int i, int i2, Function0 function0, int i3) {
        showPrimaryButton$default(adPromptDialog, i, i2, function0, i3);
    }

    public static void showSecondaryAction(AdPromptDialog adPromptDialog, int i, int i2, Function0 function0, int i3) {
        showSecondaryAction$default(adPromptDialog, i, i2, function0, i3);
    }

    public static void showSecondaryButton(AdPromptDialog adPromptDialog, int i, boolean z) {
        showSecondaryButton$default(adPromptDialog, i, z);
    }



    @Override
    public final void initData() {
        BindingBottomSheetDialog.Companion.setupSheet(this, -1, 3);
        StatsPanelBinding binding = getBinding();
        // f() is called when the behaviour is not ready yet, so y is set before d0 is written.
        // getBehavior() makes the behaviour first when it is not there yet.
        getBehavior().setDraggable(false);
        // With cancel off, back presses and outside taps don't dismiss the sheet, and with
        // dragging off it can't be swiped down either.
        setCancelable(false);
        View appCompatTextView = binding.closeButton;
        // Listeners are attached here, since initViews is empty; each handler is built from this
        // dialog and an int argument.
        ClickDispatcher clickHandler = new ClickDispatcher(this, 17);
        ClickUtils.setOnClick(appCompatTextView, clickHandler);
        AppCompatTextView appCompatTextView2 = binding.secondaryButton;
        ViewActionHandler viewHandler = new ViewActionHandler(this, 7);
        ClickUtils.setOnClick(appCompatTextView2, viewHandler);
        AppCompatTextView appCompatTextView3 = binding.primaryButton;
        BlockAndNavActionHandler blockHandler = new BlockAndNavActionHandler(this, 11);
        ClickUtils.setOnClick(appCompatTextView3, blockHandler);
        // The content container gets a listener too, so views added through addContentView sit
        // inside a clickable area.
        View constraintLayout = getBinding().contentContainer;
        UiActionHandler uiHandler = new UiActionHandler(this, 17);
        ClickUtils.setOnClick(constraintLayout, uiHandler);
    }

    @Override
    public final void initViews() {
    }

    /**
     * Views are only appended, so calling this twice stacks two banners; passing a view that
     * already has a parent makes addView throw.
     */
    public final void addBannerView(NativeOrBannerView bannerView) {
        getBinding().bannerContainer.addView(bannerView);
    }

    public final void addContentView(View view) {
        getBinding().contentContainer.addView(view);
    }

    public final void setIconImage(int i) {
        Activity previewactivity = this.activity;
        // Boxing to Integer steers Glide to its resource-id load overload. Anything thrown while
        // starting the load is printed and swallowed, and the icon is made visible either way.
        Integer num = i;
        AppCompatImageView appCompatImageView = getBinding().iconImage;
        try {
            Glide.with(previewactivity).load(num).into(appCompatImageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        getBinding().iconImage.setVisibility(0);
    }

    /**
     * Both message setters reveal the text view: this one takes a ready string, setMessageRes a
     * string resource id.
     */
    public final void setMessage(String str) {
        getBinding().messageText.setText(str);
        getBinding().messageText.setVisibility(0);
    }

    public final void setMessageRes(int i) {
        getBinding().messageText.setText(i);
        getBinding().messageText.setVisibility(0);
    }

}
