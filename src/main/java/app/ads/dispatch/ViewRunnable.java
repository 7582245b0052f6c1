package app.ads.dispatch;

import android.view.View;

import ads.delegate.NativeStyle6Delegate;

import app.alnolix.CleanupTask;
import app.base2.BindingViewHolder;

/**
 * Shared runnable whose kind selects the branch: 3 stops the DTMF tone of the active call, 10
 * settles the caller overlay once it has slid in, 12 hides a list item whose load failed, 13
 * reloads the home list native ad after its view was hidden.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRunnable(int kind) {
        this(null, kind);
    }

    public ViewRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                // Same work as the shared cleanup task: stop the tone when a call is active.
                new CleanupTask(3).run();
                return;
            case 10:
                ((View) this.target).setTranslationY(0.0f);
                return;
            case 12:
                ((BindingViewHolder) this.target).itemView.setVisibility(View.GONE);
                return;
            default:
                // Relaunches the load with the current visibility, as onVisibilityChanged does.
                NativeStyle6Delegate delegate = (NativeStyle6Delegate) this.target;
                delegate.onVisibilityChanged(delegate.notifyEnabled);
        }
    }
}
