/*
 * A Kotlin Function0 whose invoke result depends on kind. Kind 0 builds a ForegroundAdTrigger and
 * is the lazy initializer of ForegroundAdTrigger.instance. Kind 1 builds a LinearLayoutManager.
 * Kind 2 registers an AppScreenReceiver for USER_PRESENT and SCREEN_ON and returns Unit. Any other
 * kind returns a new empty ArrayList.
 */
package activitytracker;

import android.content.Context;
import android.content.IntentFilter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity;
import com.obvavo.contact.elbelio.work.AppScreenReceiver;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComponentFactory implements Function0<Object> {

    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The activity argument is not kept, so this constructor behaves exactly like kind 1.
     */
    public ComponentFactory(AuthorizeActivity activity) {
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ForegroundAdTrigger();
            case 1:
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, without reversed layout.
                return new LinearLayoutManager(null, 0, false);
            case 2: {
                Context context = MyApp.getContext();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.USER_PRESENT");
                intentFilter.addAction("android.intent.action.SCREEN_ON");
                AppScreenReceiver screenReceiver = new AppScreenReceiver();
                // Every invoke with kind 2 registers another receiver instance on the application
                // context.
                context.registerReceiver(screenReceiver, intentFilter);
                return Unit.INSTANCE;
            }
            case 3:
                return new ArrayList<>();
            default:
                return new ArrayList<>();
        }
    }
}
