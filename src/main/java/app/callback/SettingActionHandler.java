/*
 * Serves PhoneSettingActivity in two roles chosen by variant. Variant 0 shows or hides the tip
 * view from a Boolean. Every other variant opens FlashlightSettingActivity.
 */
package app.callback;

import android.content.Intent;

import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;

import bundles.BundleUtils;
import app.ui.binding.PhoneSettingBinding;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingActionHandler implements Function1 {
    public final int variant;
    public final PhoneSettingActivity activity;

    public SettingActionHandler(PhoneSettingActivity phoneSettingActivity, int i) {
        this.variant = i;
        this.activity = phoneSettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneSettingActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                Boolean hidden = (Boolean) obj;
                PhoneSettingBinding binding = activity.getBinding();
                // True hides the tip (View.GONE) and false shows it (View.VISIBLE); a null
                // argument throws when unboxed.
                binding.tipView.setVisibility(hidden ? 8 : 0);
                return Unit.INSTANCE;
            }
            default: {
                // With zero pairs, bundleOf builds an empty Bundle, so the started activity
                // receives no extras.
                Pair[] pairs = new Pair[0];
                activity.startActivity(new Intent(activity, FlashlightSettingActivity.class)
                        .putExtras(BundleUtils.bundleOf(Arrays.copyOf(pairs, 0))));
                return Unit.INSTANCE;
            }
        }
    }
}
