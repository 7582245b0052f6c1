/*
 * Forwards a status broadcast to both handlers of a SmsStatusReceiver, with the result code
 * captured when the broadcast arrived; onReceive passes it to
 * BackgroundRunner.ensureBackgroundThread.
 */
package sms.mms;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReceiverResultAction implements Function0<Unit> {
    public final SmsStatusReceiver receiver;
    public final Context context;
    public final Intent intent;
    public final int resultCode;

    public ReceiverResultAction(SmsStatusReceiver receiver, Context context, Intent intent, int resultCode) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
        this.resultCode = resultCode;
    }

    @Override
    public final Unit invoke() {
        SmsStatusReceiver r = this.receiver;
        Context c = this.context;
        Intent i = this.intent;
        int code = this.resultCode;

        // Both handlers get every intent, sent first and delivered second.
        r.handleSmsSent(c, i, code);
        r.handleSmsDelivered(c, i, code);
        return Unit.INSTANCE;
    }
}
