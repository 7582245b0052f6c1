/*
 * A zero-argument callback that sets a boolean flag in KvStore and then hands the stored intent to
 * the activity's dispatchIntent. Because the flag is written first, it is already set while the
 * intent is handled.
 */
package app.main.handlers;

import android.content.Intent;

import app.logging.KvStore;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntentLaunchAction implements Function0 {
    public final MainActivity activity;
    public final Intent intent;

    public IntentLaunchAction(MainActivity mainActivity, Intent intent) {
        this.activity = mainActivity;
        this.intent = intent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = MainActivity.DEFAULT_TAB;
        KvStore.INSTANCE.getClass();
        KvStore.putBoolean("PoTvpgViUt", true);
        this.activity.dispatchIntent(this.intent);
        return Unit.INSTANCE;
    }
}
