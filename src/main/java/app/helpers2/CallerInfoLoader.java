/*
 * Looks up a caller's name on whichever thread calls invoke, then hands display to the main
 * thread. invoke passes the stored context, number and cursor to ConversationHelper.lookupName and
 * wraps the result, with the other captured values, in a NotificationRunnable. The label fills
 * that runnable's name slot and the looked-up name its text slot.
 */
package app.helpers2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Looks up the caller's name and posts the notification on the main thread.
public final class CallerInfoLoader implements Function0 {

    public final Cursor cursor;
    public final Context context;
    public final String label;
    public final String phoneNumber;
    public final boolean isSpam;
    public final long photoId;
    public final long contactId;
    public final Bitmap photo;

    public CallerInfoLoader(Context context, String phoneNumber, Cursor cursor, long contactId, String label, long photoId, Bitmap photo, boolean isSpam) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.cursor = cursor;
        this.contactId = contactId;
        this.label = label;
        this.photoId = photoId;
        this.photo = photo;
        this.isSpam = isSpam;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        String phoneNumber = this.phoneNumber;
        String name = ConversationHelper.lookupName(context, phoneNumber, cursor);
        // A new main-looper Handler per call; the notification runs later, after invoke has
        // already returned Unit.
        new Handler(Looper.getMainLooper()).post(new NotificationRunnable(context, this.contactId, phoneNumber, this.label, this.photoId, this.photo, name, this.isSpam));
        return Unit.INSTANCE;
    }
}
