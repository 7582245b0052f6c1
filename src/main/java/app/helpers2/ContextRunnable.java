/*
 * A Runnable that shows a toast with the stored text and duration when it runs, so the toast can
 * be posted from elsewhere.
 */
package app.helpers2;

import android.content.Context;

public final class ContextRunnable implements Runnable {
    public final int duration;
    public final Context context;
    public final String text;

    public ContextRunnable(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    public final void run() {
        // showToast takes the duration before the text, unlike the constructor.
        BlockListChecker.showToast(this.context, this.duration, this.text);
    }
}
