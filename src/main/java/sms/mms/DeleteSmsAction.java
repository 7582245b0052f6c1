/*
 * Deletes one message, then refreshes the unread badge from the current unread conversations and
 * the last-message data using the stored timestamp, and posts a startup event, as a Function0 to
 * be run later.
 */
package sms.mms;

import android.content.Context;

import app.consent.DeviceUtils;
import app.helpers2.ConversationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteSmsAction implements Function0<Unit> {
    public final Context context;
    public final long messageId;
    public final boolean force;
    public final long timestamp;

    public DeleteSmsAction(Context context, long messageId, boolean force, long timestamp) {
        this.context = context;
        this.messageId = messageId;
        this.force = force;
        this.timestamp = timestamp;
    }

    @Override
    public final Unit invoke() {
        ConversationHelper.deleteMessage(this.context, this.messageId, this.force);

        Context ctx = this.context;
        // Counted after the deletion, so the removed message no longer contributes to the badge.
        ConversationHelper.updateUnreadCountBadge(ConversationHelper.getUnreadConversations(ctx));
        ConversationHelper.updateLastConversationMessage(this.timestamp, ctx);

        DeviceUtils.postStartupEvent();
        return Unit.INSTANCE;
    }
}
