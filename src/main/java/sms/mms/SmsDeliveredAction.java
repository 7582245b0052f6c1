/*
 * Records a delivery status for one message through the messages DAO when the receiver holds one,
 * then posts a startup event.
 */
package sms.mms;

import android.content.Context;

import app.consent.DeviceUtils;
import app.helpers2.ConversationHelper;

import com.obvavo.contact.elbelio.receivers.msg.SmsStatusDeliveredReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmsDeliveredAction implements Function0<Unit> {
    public final SmsStatusDeliveredReceiver receiver;
    public final Context context;
    public final long messageId;

    public SmsDeliveredAction(SmsStatusDeliveredReceiver receiver, Context context, long messageId) {
        this.receiver = receiver;
        this.context = context;
        this.messageId = messageId;
    }

    @Override
    public final Unit invoke() {
        SmsStatusDeliveredReceiver receiver = this.receiver;
        // When deliveryStatus is -1 the DAO call is skipped, but the startup event is still
        // posted.
        if (receiver.deliveryStatus != -1) {
            ConversationHelper.getMessagesDao(this.context).countByType(receiver.deliveryStatus, this.messageId);
        }
        DeviceUtils.postStartupEvent();
        return Unit.INSTANCE;
    }
}
