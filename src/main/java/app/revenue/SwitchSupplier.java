/*
 * Function0 whose invoke chooses what to return from the kind fixed at construction. Kind 0
 * returns a new FeatureFlags, which is how the revenue policies' lazy frequencyCap fields get
 * their value on first access. Kinds 1 to 4 return the TTS config, Unit, Unit and
 * StaticValues.DEFAULT. Any other kind returns a new empty list.
 */
package app.revenue;

import app.consent.ConsentHelper;

import app.helpers.AppFeatureUtils;

import app.lifecycle.FeatureFlags;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.msg.activity.NewMessageActivity;
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import shared.StaticValues;

public final class SwitchSupplier implements Function0 {
    /**
     * Selects the branch of invoke; set once in the constructor.
     */
    public final int kind;

    public SwitchSupplier(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and the default build a new object on each call; wrapped in a Kotlin lazy, invoke
        // runs only once.
        switch (kind) {
            case 0:
                return new FeatureFlags();
            case 1:
                {
                    int i = TTSSettingActivity.DEFAULT_FLAG;
                    return AppFeatureUtils.INSTANCE.getTtsConfig();
                }
            case 2:
                {
                    int i = ConsentHelper.consentChoice;
                    MyApp.getInstance();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int i = MineCardInfoActivity.DEFAULT_FLAG;
                    return Unit.INSTANCE;
                }
            case 4:
                return StaticValues.DEFAULT;
            default:
                {
                    int i = NewMessageActivity.INITIAL_POSITION;
                    return new ArrayList<>();
                }
        }
    }
}
