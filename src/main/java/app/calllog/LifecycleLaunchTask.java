/*
 * Runnable that launches a DownloadSuccessJob in the fragment lifecycle's coroutine scope, passing
 * the captured entity, uri and request code. It does this only when the fragment's isActive flag
 * is set. Any throwable from the check or the launch is printed and not propagated.
 */
package app.calllog;

import android.net.Uri;

import androidx.lifecycle.LifecycleKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import entity.RingtoneEntity;

public final class LifecycleLaunchTask implements Runnable {
    public final RingtoneServerFragment fragment;
    public final RingtoneEntity callback;
    public final Uri uri;
    public final int requestCode;

    public LifecycleLaunchTask(RingtoneServerFragment fragment, RingtoneEntity callback, Uri uri, int requestCode) {
        this.fragment = fragment;
        this.callback = callback;
        this.uri = uri;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        RingtoneEntity callback = this.callback;
        Uri uri = this.uri;
        int requestCode = this.requestCode;
        RingtoneServerFragment fragment = this.fragment;
        try {
            // The flag is read when run executes, not at construction, so a fragment that has
            // become inactive by then gets no job.
            if (fragment.isActive) {
                BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadSuccessJob(callback, uri, fragment, requestCode, null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
