/*
 * Marks every message in a thread read, then the conversation itself, refreshes the unread badge
 * and posts a startup event, as a Function0 to run later.
 */
package sms.mms;

import android.content.Context;

import app.consent.DeviceUtils;
import app.helpers2.ConversationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkAsReadAction implements Function0<Unit> {
    public final Context context;
    public final long threadId;

    public MarkAsReadAction(Context context, long threadId) {
        this.context = context;
        this.threadId = threadId;
    }

    @Override
    public final Unit invoke() {
        Context ctx = this.context;
        long tid = this.threadId;

        ConversationHelper.markThreadMessagesRead(tid, ctx);
        ConversationHelper.markConversationRead(ctx, tid);
        // Recounted after both marks, so this thread no longer counts as unread.
        ConversationHelper.updateUnreadCountBadge(ConversationHelper.getUnreadConversations(ctx));
        DeviceUtils.postStartupEvent();
        return Unit.INSTANCE;
    }
}
