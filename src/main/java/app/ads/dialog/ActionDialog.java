/*
 * A dialog with a title, a subtitle and two buttons, built on a QuadTextBinding made by
 * BindingFactory. Callers fill it through the static show...$default helpers and the set...Res
 * methods, and each of these also makes its view visible. initData then turns off cancelling and
 * gives each button's click handler this dialog, through which the stored onPrimary and
 * onSecondary callbacks can be reached.
 */
package app.ads.dialog;

import app.calllog.BindingFactory;
import app.dispatch.ViewActionHandler;
import app.listeners.ClickUtils;
import app.ui.actions.ClickDispatcher;
import app.ui.binding.QuadTextBinding;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ActionDialog extends BindingDialog<QuadTextBinding> {
    public Function0<Unit> onPrimary;
    public Function0<Unit> onSecondary;
    public boolean primaryFlag = true;
    public boolean secondaryFlag = true;

    public ActionDialog(@NotNull Activity activity) {
        super(activity, new BindingFactory(8));
    }

    /**
     * Shows the secondary button with the caller's text resource i and a fixed background, sets
     * secondaryFlag, and stores the callback in place of any earlier one.
     */
    public static void showSecondaryButton$default(ActionDialog actionDialog, int i, Function0 function0) {
        AppCompatTextView appCompatTextView = ((QuadTextBinding) actionDialog.getBinding()).secondaryButton;
        appCompatTextView.setText(i);
        appCompatTextView.setBackgroundResource(2131232710);
        appCompatTextView.setVisibility(0);
        actionDialog.secondaryFlag = true;
        actionDialog.onSecondary = function0;
    }

    /**
     * Works like the secondary helper, but both text and background are fixed, so the caller
     * supplies only the callback kept in onPrimary.
     */
    public static void showPrimaryButton$default(ActionDialog actionDialog, Function0 function0) {
        AppCompatTextView appCompatTextView = ((QuadTextBinding) actionDialog.getBinding()).primaryButton;
        appCompatTextView.setText(2131954136);
        appCompatTextView.setBackgroundResource(2131232717);
        appCompatTextView.setVisibility(0);
        actionDialog.primaryFlag = true;
        actionDialog.onPrimary = function0;
    }

    /**
     * With cancelling off, back press and outside taps do not close the dialog; the two button
     * handlers below are each given this dialog.
     */
    @Override
    public final void initData() {
        setCancelable(false);
        QuadTextBinding binding = getBinding();
        AppCompatTextView appCompatTextView = binding.primaryButton;
        ClickDispatcher clickHandler = new ClickDispatcher(this, 18);
        ClickUtils.setOnClick(appCompatTextView, clickHandler);
        AppCompatTextView appCompatTextView2 = binding.secondaryButton;
        ViewActionHandler viewHandler = new ViewActionHandler(this, 8);
        ClickUtils.setOnClick(appCompatTextView2, viewHandler);
    }

    @Override
    public final void initViews() {
    }

    /**
     * Setting the text alone leaves visibility unchanged, so the view is also set to VISIBLE (0);
     * setSubtitleRes does the same for the subtitle.
     */
    public final void setTitleRes(int i) {
        ((QuadTextBinding) getBinding()).titleText.setText(i);
        ((QuadTextBinding) getBinding()).titleText.setVisibility(0);
    }

    public final void setSubtitleRes(int i) {
        ((QuadTextBinding) getBinding()).subtitleText.setText(i);
        ((QuadTextBinding) getBinding()).subtitleText.setVisibility(0);
    }

}
