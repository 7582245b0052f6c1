/*
 * Two-row dialog that attaches a separate click handler to each row. The width is set from a
 * dimension resource in initData, and initViews is empty. The ActionInvoker passed in is kept in a
 * public field; this class never calls it itself.
 */
package phone.dialog;

import app.ui.actions.ClickActionHandler;

import androidx.fragment.app.FragmentActivity;

import app.binding2.BindingFactory;

import app.ui.binding.DoubleTextBinding;

import app.binding.ActionInvoker;

import app.dispatch.UiActionHandler;

import app.listeners.ClickUtils;

import app.ads.dialog.BindingDialog;

import org.jetbrains.annotations.NotNull;

public final class ServiceFragment extends BindingDialog<DoubleTextBinding> {
    @NotNull
    public final FragmentActivity hostActivity;
    /**
     * Kept so that code holding this dialog, such as the row handlers, can reach the caller's
     * invoker.
     */
    @NotNull
    public final ActionInvoker callback;

    public ServiceFragment(@NotNull FragmentActivity activity, @NotNull ActionInvoker callback) {
        super(activity, new BindingFactory(1));
        this.hostActivity = activity;
        this.callback = callback;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        // Same width resource and gravity 0 as the check-in dialog.
        BindingDialog.Companion.setDialogLayout(this, this.hostActivity.getResources().getDimensionPixelSize(2131167115), 0);

        DoubleTextBinding binding = getBinding();

        // Each handler receives this dialog, which gives it access to the public hostActivity and
        // callback fields.
        UiActionHandler firstHandler = new UiActionHandler(this, 4);
        ClickUtils.setOnClick(binding.firstText, firstHandler);

        ClickActionHandler secondHandler = new ClickActionHandler(this, 5);
        ClickUtils.setOnClick(binding.secondText, secondHandler);
    }
}
