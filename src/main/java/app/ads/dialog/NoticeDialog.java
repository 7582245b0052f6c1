/*
 * Builds a non-cancelable bottom sheet over a ProfileCardBinding3 with close, action and cancel
 * buttons, an optional coloured badge, a hint line and a title. Callers set content through
 * showAction, showBadge, showCloseHint and setTitleRes, which write directly onto the bound views.
 * initData gives each of the three buttons its own click handler object built from this dialog,
 * and showAction stores the callback in onAction.
 */
package app.ads.dialog;

import app.binding.ViewBindingFactory3;
import app.dispatch.CallbackDispatcher2;
import app.listeners.ClickUtils;
import app.ui.actions.ActionCallback;
import app.ui.actions.UiActionHandler;
import app.ui.binding.ProfileCardBinding3;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class NoticeDialog extends BindingBottomSheetDialog<ProfileCardBinding3> {
    /**
     * dismissible is final, and the constructor always sets it to true.
     */
    public final boolean dismissible;
    public Function0<Unit> onAction;
    public boolean actionShown = true;

    public NoticeDialog(@NotNull Activity activity) {
        super(activity, new ViewBindingFactory3(8));
        this.dismissible = true;
    }

    /**
     * Text and background are fixed, the same ids as the defaults in
     * AdPromptDialog.showSecondaryAction. Each call overwrites onAction and sets actionShown to
     * true again.
     */
    public static void showAction$default(NoticeDialog noticeDialog, Function0 function0) {
        AppCompatTextView appCompatTextView = ((ProfileCardBinding3) noticeDialog.getBinding()).actionButton;
        appCompatTextView.setText(2131954136);
        appCompatTextView.setBackgroundResource(2131232717);
        appCompatTextView.setVisibility(0);
        noticeDialog.actionShown = true;
        noticeDialog.onAction = function0;
    }

    // The forms the callers use: the instance call (app.dispatch.CallbackDispatcher2) and the static
    // call without the $default suffix (app.binding.ContactDetailHandler).

    public final void showAction(Function0<Unit> action) {
        showAction$default(this, action);
    }

    public static void showAction(NoticeDialog noticeDialog, Function0 function0) {
        showAction$default(noticeDialog, function0);
    }


    @Override
    public final void initData() {
        // Back presses and outside taps won't cancel the sheet.
        setCancelable(false);
        ProfileCardBinding3 binding = getBinding();
        android.view.View appCompatTextView = binding.closeButton;
        ActionCallback callback = new ActionCallback(this, 19);
        ClickUtils.setOnClick(appCompatTextView, callback);
        AppCompatTextView appCompatTextView2 = binding.actionButton;
        CallbackDispatcher2 dispatcher = new CallbackDispatcher2(this, 15);
        ClickUtils.setOnClick(appCompatTextView2, dispatcher);
        AppCompatTextView appCompatTextView3 = binding.cancelButton;
        UiActionHandler uiHandler = new UiActionHandler(this, 16);
        ClickUtils.setOnClick(appCompatTextView3, uiHandler);
    }

    @Override
    public final void initViews() {
    }

    /**
     * A null or empty label hides the badge frame (8 is View.GONE, so it also gives up its space).
     * Otherwise i colours the label text and i2 the avatar background; e.g. showBadge(red, white,
     * "VIP") shows red text on a white avatar, while showBadge(red, white, null) shows no badge.
     */
    public final void showBadge(int i, int i2, String str) {
        if (str != null && !TextUtils.isEmpty(str)) {
            ((ProfileCardBinding3) getBinding()).frameThree.setVisibility(0);
            ((ProfileCardBinding3) getBinding()).textOne.setText(str);
            ((ProfileCardBinding3) getBinding()).textOne.setTextColor(i);
            ((ProfileCardBinding3) getBinding()).avatar.setBackgroundColor(i2);
            return;
        }
        ((ProfileCardBinding3) getBinding()).frameThree.setVisibility(8);
    }

    /**
     * The string resource is fixed, so callers can only turn the hint on, not change its text, and
     * nothing here hides it again.
     */
    public final void showCloseHint() {
        ((ProfileCardBinding3) getBinding()).textTwo.setText(2131954381);
        ((ProfileCardBinding3) getBinding()).textTwo.setVisibility(0);
    }

    /**
     * The title takes a string resource id and becomes visible on the first call.
     */
    public final void setTitleRes(int i) {
        ((ProfileCardBinding3) getBinding()).textThree.setText(i);
        ((ProfileCardBinding3) getBinding()).textThree.setVisibility(0);
    }

}
