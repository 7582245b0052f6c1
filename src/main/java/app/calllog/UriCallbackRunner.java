/*
 * Wraps a fixed fragment, entity and request code so that, when called with a Uri, it schedules a
 * LifecycleLaunchTask carrying them on TaskRunner and returns Unit.
 */
package app.calllog;

import android.net.Uri;

import entity.RingtoneEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.TaskRunner;

public final class UriCallbackRunner implements Function1 {
    public final RingtoneServerFragment fragment;
    public final RingtoneEntity callback;
    public final int requestCode;

    public UriCallbackRunner(RingtoneServerFragment fragment, RingtoneEntity callback, int requestCode) {
        this.fragment = fragment;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public Object invoke(Object uri) {
        // The argument must be a Uri; any other type fails this cast with ClassCastException.
        Uri it = (Uri) uri;
        TaskRunner.execute(new LifecycleLaunchTask(this.fragment, this.callback, it, this.requestCode));
        return Unit.INSTANCE;
    }

}
