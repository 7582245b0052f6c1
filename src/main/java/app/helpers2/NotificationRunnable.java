/*
 * Carries the values for one message notification. When run, it builds a MessageNotifier for the
 * stored context and passes every field to the static showMessageNotification.
 */
package app.helpers2;

import android.content.Context;
import android.graphics.Bitmap;

import app.notification.MessageNotifier;

// Runnable for showing a notification on the main thread.
public final class NotificationRunnable implements Runnable {
    public final Context context;
    public final String number;
    public final String name;
    public final long id;
    public final long time;
    public final String text;
    public final Bitmap photo;
    public final boolean isSpam;

    public NotificationRunnable(Context context, long id, String number, String name, long time, Bitmap bitmap, String text, boolean isSpam) {
        this.context = context;
        this.id = id;
        this.number = number;
        this.name = name;
        this.time = time;
        this.photo = bitmap;
        this.text = text;
        this.isSpam = isSpam;
    }

    @Override
    public final void run() {
        MessageNotifier msg = new MessageNotifier(context);
        String jMsg = text;
        boolean spam = isSpam;
        // A fresh notifier is built per run and given as the first argument; false and 128 are
        // passed as fixed trailing values after the spam flag.
        MessageNotifier.showMessageNotification(msg, id, number, name, time, photo, jMsg, spam, false, 128);
    }

}
