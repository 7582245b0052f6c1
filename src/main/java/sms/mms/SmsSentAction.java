/*
 * Sets the stored status of a sent message from the broadcast's result code, then posts a startup
 * event.
 */
package sms.mms;

import android.content.Context;

import app.consent.DeviceUtils;
import app.helpers2.ConversationHelper;

import com.obvavo.contact.elbelio.receivers.msg.SmsStatusSentReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmsSentAction implements Function0<Unit> {
    public final int resultCode;
    public final SmsStatusSentReceiver receiver;
    public final Context context;
    public final long messageId;

    public SmsSentAction(int resultCode, SmsStatusSentReceiver receiver, Context context, long messageId) {
        this.resultCode = resultCode;
        this.receiver = receiver;
        this.context = context;
        this.messageId = messageId;
    }

    @Override
    public final Unit invoke() {
        // A result code of -1 (Activity.RESULT_OK) stores status 2; any other code stores 5.
        int status = (this.resultCode == -1) ? 2 : 5;
        ConversationHelper.getMessagesDao(this.context).updateStatusById(status, this.messageId);
        DeviceUtils.postStartupEvent();
        return Unit.INSTANCE;
    }
}
