/*
 * Supplies a value on demand, chosen by kind: an empty list, true, a new library object, a
 * LiveData holding the result of AccountManager.canNotify(), or Unit after a side effect. Kind 3
 * registers the shared ForegroundAdTrigger for activity lifecycle callbacks on the application
 * each time it is invoked.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import activitytracker.ForegroundAdTrigger;
import app.analytics.AccountManager;

import com.obvavo.contact.elbelio.MyApp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0 {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ArrayList<>();
            case 1:
                return Boolean.TRUE;
            case 2:
                return new com.google.gson.internal.d_2();
            case 3: {
                ForegroundAdTrigger value = ForegroundAdTrigger.instance.getValue();
                MyApp.getInstance().registerActivityLifecycleCallbacks(value);
                return Unit.INSTANCE;
            }
            // Kind 4 was kotlinx.serialization-json's own JsonArray descriptor lambda; that library
            // keeps its copy and nothing in the app asks for this kind.
            case 4:
                throw new IllegalStateException("kind 4 is a kotlinx.serialization descriptor lambda");
            case 5: {
                Boolean canNotify = AccountManager.canNotify();
                return new MutableLiveData<>(canNotify);
            }
            default:
                // Any kind outside 0 to 5, including negative ones, returns Unit with no side
                // effects.
                return Unit.INSTANCE;
        }
    }
}
