/*
 * Runs one of four fixed background jobs picked by kind: flushing pending listener callbacks, one
 * of two analytics calls, or stopping the DTMF tone of the active call.
 */
package app.alnolix;

import android.telecom.Call;

import app.callhelper.CallServiceHolder;

import com.vungle.ads.AnalyticsClient;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class CleanupTask implements Runnable {
    public final int kind;

    public CleanupTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 calls each pending listener still reachable through its SoftReference,
                // skipping null or cleared entries, then empties the list so none runs twice.
                ArrayList arrayList = AlnoLixCache.pendingListeners;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    SoftReference next = (SoftReference) it.next();
                    Function0 function0 = next != null ? (Function0) next.get() : null;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                arrayList.clear();
                return;
            case 1:
                com.facebook.appevents.b_2.a.getClass();
                com.facebook.appevents.b_2.a();
                return;
            case 2:
                AnalyticsClient.b();
                return;
            default:
                // Any other kind stops the tone only when a call is active; with no call it does
                // nothing.
                Call call = CallServiceHolder.activeCall;
                if (call != null) {
                    call.stopDtmfTone();
                    return;
                }
                return;
        }
    }
}
