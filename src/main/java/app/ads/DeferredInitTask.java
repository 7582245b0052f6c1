/*
 * A Function0 whose invoke does one of five unrelated jobs, picked by the mode given at
 * construction. Mode 0 parses the source text of the current BidResponse into a JSONObject. Mode 1
 * creates an ActivityTracker. Mode 2 reads a static field. Mode 3 looks up a hidden SQLiteDatabase
 * method by reflection. The default reads a static field, stores an integer and logs an analytics
 * event.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity;
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity;

import activitytracker.ActivityTracker;
import analytics.AnalyticsLogger;
import kotlin.Result;
import app.logging.KvStore;

import java.lang.reflect.AccessibleObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DeferredInitTask implements Function0 {
    public final int mode;

    public DeferredInitTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Object obj = null;
        switch (this.mode) {
            case 0:
                // Returns null when there is no current page state or when its source text is
                // null.
                BidResponse bidResponse = (BidResponse) OfferJsonParser.pageState.getValue();
                if (bidResponse != null) {
                    String str = bidResponse.source;
                    if (str != null) {
                        Object parsed;
                        try {
                            // Parse errors are caught and turned into a Result.Failure, so
                            // malformed text yields null instead of throwing.
                            parsed = new JSONObject(str);
                        } catch (Throwable th) {
                            parsed = new Result.Failure(th);
                        }
                        if (!(parsed instanceof Result.Failure)) {
                            obj = parsed;
                        }
                        obj = (JSONObject) obj;
                    }
                }
                return obj;
            case 1:
                return new ActivityTracker();
            case 2:
                // Mode 2 has no effect beyond reading this field and returning Unit.
                int i = SubscribeActivity.LAUNCH_MODE;
                return Unit.INSTANCE;
            case 3:
                try {
                    // Any lookup or access failure returns null, so callers must handle a missing
                    // method.
                    AccessibleObject declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable th) {
                    return null;
                }
            default:
                int i2 = MessageSettingActivity.INITIAL_MODE;
                KvStore.INSTANCE.getClass();
                // Stores 1 under a fixed key and logs an open-count event. Both happen on every
                // invoke in this mode.
                KvStore.putInt(1, "CsQWwXYB4GXLMf5g");
                AnalyticsLogger.logEvent("smsset_flash_open_count");
                return Unit.INSTANCE;
        }
    }
}
