/*
 * Two callbacks for the block settings fragment, chosen by action. With 0 it receives an Integer
 * count and writes it as text into textOne. Any other value treats its argument as a click and
 * opens setting 2 with true.
 */
package app.block2;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.BlockSettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeCountUpdater implements Function1 {

    // selects which of the two callbacks this instance runs
    public final int action;
    public final BlockFragment fragment;

    public BadgeCountUpdater(BlockFragment blockFragment, int action) {
        this.action = action;
        this.fragment = blockFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                TextView blockItem;
                Integer count = (Integer) obj;
                BlockSettingsBinding blockSettingsBinding = this.fragment.binding;
                // If either the binding or textOne is null, the count is dropped without error.
                if (blockSettingsBinding != null && (blockItem = blockSettingsBinding.textOne) != null) {
                    blockItem.setText(count.toString());
                }
                return Unit.INSTANCE;
            }
            default: {
                View view2 = (View) obj;
                this.fragment.openSetting(2, true);
                return Unit.INSTANCE;
            }
        }
    }
}
