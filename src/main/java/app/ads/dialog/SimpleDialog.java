/*
 * A non-cancelable bottom sheet on FrameRowBinding, whose two buttons get click handlers in
 * initData that receive this dialog. Unlike the other dialogs here, its binding factory comes from
 * the caller.
 */
package app.ads.dialog;

import app.callbacks.ViewCallback;
import app.dispatch.ActionDispatcher;
import app.listeners.ClickUtils;
import app.ui.binding.FrameRowBinding;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SimpleDialog extends BindingBottomSheetDialog<FrameRowBinding> {
    public Function0<Unit> onAction;
    public boolean visibleFlag;
    public boolean enabledFlag;

    /**
     * function1 goes straight to the base class as the binding factory, so the caller decides how
     * the binding is created.
     */
    public SimpleDialog(Activity activity, Function1 function1) {
        super(activity, function1);
    }

    @Override
    public final void initData() {
        this.setCancelable(false);
        FrameRowBinding binding = this.getBinding();
        AppCompatTextView textView = binding.primaryButton;
        ActionDispatcher dispatcher = new ActionDispatcher(this, 13);
        ClickUtils.setOnClick(textView, dispatcher);
        AppCompatTextView textView2 = binding.secondaryButton;
        ViewCallback callback = new ViewCallback(this, 15);
        ClickUtils.setOnClick(textView2, callback);
    }

    @Override
    public final void initViews() {
    }


}
