/*
 * Handles one incoming SMS inside a coroutine. It stores the message through ConversationHelper,
 * resolves the sender's name and photo, wraps them in a single-recipient CommMessage and saves
 * that to the messages DAO. It then refreshes the thread's conversation record and posts an event
 * on the default EventBus. Finally it either starts a background caller-info loader with the
 * notification bitmap or, when notification is off and the SMS permission flag is true, may show a
 * block reminder. Any exception is logged and swallowed, so every run ends with Unit.
 */
package sms.mms;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;

import app.calllog.model.StartupEvent;

import app.contact2.ImageFileResolver;

import app.contacts.Recipient;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.db.model.CommMessage;
import app.db.model.ContactQueryParams;

import org.greenrobot.eventbus.EventBus;

import app.helpers2.BlockListChecker;
import app.helpers2.CallerInfoLoader;
import app.helpers2.ConversationHelper;

import app.notification.BlockReason;
import app.notification.CallerReminderNotifier;

import app.threads.BackgroundRunner;

import kotlin.collections.CollectionsKt;

import blockhelper.BlockHelperManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.gorilla.commons.models.PhoneNumber;

@DebugMetadata(
   c = "com.obvavo.contact.elbelio.receivers.msg.SmsReceiver$handleMessage$1",
   f = "SmsReceiver.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HandleMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // All message data is captured at construction and copied unchanged by create, so every run of
    // the body sees the same values.
    public final Context context;
    public final String address;
    public final String body;
    public final String displayName;
    public final long timestampMillis;
    public final long threadId;
    public final int subscriptionId;
    public final int messageType;
    public final boolean shouldNotify;

    public HandleMessageCoroutine(Context context, 
                               String address, 
                               String body, 
                               String displayName, 
                               long timestampMillis, 
                               long threadId, 
                               int subscriptionId, 
                               int messageType, 
                               boolean shouldNotify, 
                               Continuation continuation) {
        // Arity 2 matches the two-argument invoke of Function2.
        super(2, continuation);
        this.context = context;
        this.address = address;
        this.body = body;
        this.displayName = displayName;
        this.timestampMillis = timestampMillis;
        this.threadId = threadId;
        this.subscriptionId = subscriptionId;
        this.messageType = messageType;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the completion differs from this instance.
        return new HandleMessageCoroutine(this.context, this.address, this.body, this.displayName, this.timestampMillis, this.threadId, this.subscriptionId, this.messageType, this.shouldNotify, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance and runs its body with Unit, so no state carries over
        // between invocations.
        return ((HandleMessageCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String address = this.address;
        Context context = this.context;
        // Rethrows if the resumed result is a failure, before any message work begins.
        ResultKt.throwOnFailure(result);

        try {
            // This cursor feeds the name lookup below.
            Cursor callLogsCursor = BlockListChecker.getCallLogCursor(context);
            ImageFileResolver imageResolver = new ImageFileResolver(context);
            String photoUri = imageResolver.getPhotoUri(address);
            Bitmap bitmap = ConversationHelper.getNotificationBitmap(context, photoUri);
            // Inserted first because the returned id becomes the CommMessage id and is later
            // handed to the caller-info loader.
            long messageId = ConversationHelper.insertNewSms(this.context, this.address, this.body, this.displayName, this.timestampMillis, this.threadId, this.subscriptionId);
            String senderName = ConversationHelper.getNameFromAddress(context, address, callLogsCursor);
            // The address fills both string slots, with 0 and an empty string for the other two.
            PhoneNumber phoneNumber = new PhoneNumber(this.address, 0, "", this.address);
            Recipient[] recipients = new Recipient[1];
            ArrayList phones = CollectionsKt.arrayListOf(new PhoneNumber[] { phoneNumber });
            ArrayList<String> primaryExtras = new ArrayList<>();
            ArrayList<String> secondaryExtras = new ArrayList<>();
            recipients[0] = new Recipient(0, 0, senderName, photoUri, phones, primaryExtras, secondaryExtras);
            ArrayList participants = CollectionsKt.arrayListOf(recipients);
            // Converts milliseconds to whole seconds, truncating; for example 1,700,000,000,123 ms
            // becomes 1,700,000,000.
            int timestamp = (int) (this.timestampMillis / 1000);
            CommMessage message = new CommMessage(messageId, this.displayName, 1, this.messageType, participants, timestamp, false, this.threadId, false, null, this.address, senderName, photoUri, this.subscriptionId, false);
            ConversationHelper.getMessagesDao(context).insertAllCalls(message);
            long threadId = this.threadId;
            // Only the first conversation for the thread is used. If none is found, the method
            // returns here with no event or notification, although both inserts above have already
            // been done.
            ContactQueryParams conversation = (ContactQueryParams) CollectionsKt.firstOrNull(ConversationHelper.getConversations(context, Long.valueOf(threadId)));
            if (conversation == null) {
                return Unit.INSTANCE;
            }
            ConversationHelper.insertOrUpdateConversation(context, conversation);
            // Posted only after the conversation record is written.
            EventBus.getDefault().post(new StartupEvent(2));
            if (this.shouldNotify) {
                Context callerContext = this.context;
                String callerAddress = this.address;
                String callerName = this.displayName;
                long callerThreadId = this.threadId;
                // A new cursor is fetched for the loader instead of reusing the one from the name
                // lookup.
                Cursor callerCursor = BlockListChecker.getCallLogCursor(callerContext);
                // The loader receives the bitmap and the stored message id, and
                // ensureBackgroundThread is asked to run it on a background thread.
                BackgroundRunner.ensureBackgroundThread(new CallerInfoLoader(callerContext, callerAddress, callerCursor, messageId, callerName, callerThreadId, bitmap, false));
            } else {
                // A null LiveData value counts as no permission.
                Boolean perm = BlockHelperManager.smsPermissionLiveData.getValue();
                if (perm != null ? perm.booleanValue() : false) {
                    CallerReminderNotifier notifier = CallerReminderNotifier.INSTANCE;
                    // The reminder is shown only when canNotify allows it.
                    if (CallerReminderNotifier.canNotify()) {
                        CallerReminderNotifier.showNotification(notifier, context, BlockReason.MESSAGE_BLOCK, -1, null, 8);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the remaining steps, but rows already inserted stay in place.
            Log.e("HandleMessageCoroutine", "Failed to handle incoming SMS", e);
        }
        return Unit.INSTANCE;
    }
}
