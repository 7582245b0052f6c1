/*
 * Two callbacks for the block settings fragment, chosen by action. With 0 it receives a Boolean
 * and sets blockPanel's switchTwo to it. Any other value treats the argument as a click and opens
 * the notification setting with true.
 */
package app.block2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.binding.BlockSettingsBinding;
import app.ui.binding.SwitchSettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchStateAction implements Function1 {

    // selects which of the two callbacks this instance runs
    public final int action;
    public final BlockFragment fragment;

    public SwitchStateAction(BlockFragment blockFragment, int action) {
        this.action = action;
        this.fragment = blockFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                SwitchCompat switchCompat;
                SwitchSettingsBinding switchSettingsBinding;
                Boolean z = (Boolean) obj;
                BlockSettingsBinding blockSettingsBinding = this.fragment.binding;
                // Each link in the chain, from binding to panel to switch, may be null, and if any
                // is, the new state is dropped without error.
                if (blockSettingsBinding != null && (switchSettingsBinding = blockSettingsBinding.blockPanel) != null && (switchCompat = switchSettingsBinding.switchTwo) != null) {
                    switchCompat.setChecked(z);
                }
                return Unit.INSTANCE;
            }
            default: {
                View view2 = (View) obj;
                this.fragment.openNotificationSetting(true);
                return Unit.INSTANCE;
            }
        }
    }
}
