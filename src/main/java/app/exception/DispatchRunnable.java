/*
 * Packages one of three deferred actions as a Runnable, chosen by kind: resuming a coroutine
 * continuation undispatched on a dispatcher, handing a font to a holder's callback, or telling a
 * channel session's callback that its message channel is ready, with the args bundle.
 */
package app.exception;

import android.graphics.Typeface;
import android.os.Bundle;

import app.browser.ChannelSession;
import app.compat.ActivityCallback;
import kotlinx.coroutines.CancellableContinuation;
import app.res.ResourcesHelper;

import kotlin.Unit;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public DispatchRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public DispatchRunnable(ChannelSession channel, Bundle args) {
        this.kind = 2;
        this.target = channel;
        this.payload = args;
    }

    @Override
    public final void run() {
        // Kinds other than 0 and 1 fall to default, which kind 2 from the second constructor
        // reaches; payload and target must match each branch's casts.
        switch (this.kind) {
            case 0: {
                Unit subResult = Unit.INSTANCE;
                ((CancellableContinuation) this.payload).resumeUndispatched((HandlerDispatcher) this.target, subResult);
                return;
            }
            case 1: {
                ResourcesHelper.FontCallback callback = ((ActivityCallback.Holder) this.payload).callback;
                // A null callback leaves this kind without effect.
                if (callback != null) {
                    callback.onFontRetrieved((Typeface) this.target);
                    return;
                }
                return;
            }
            default:
                ((ChannelSession) this.target).callback.onMessageChannelReady((Bundle) this.payload);
        }
    }
}
