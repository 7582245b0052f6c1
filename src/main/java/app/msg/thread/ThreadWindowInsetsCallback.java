/*
 * Insets-animation callback that leaves each animation frame untouched and calls updateInsets once
 * when an animation ends.
 */
package app.msg.thread;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import java.util.List;

public final class ThreadWindowInsetsCallback extends WindowInsetsAnimationCompat.Callback {
    public final ThreadActivity this$0;

    public ThreadWindowInsetsCallback(ThreadActivity threadActivity) {
        // Mode 1 is DISPATCH_MODE_CONTINUE_ON_SUBTREE, so child views still receive the animation
        // events.
        super(1);
        this.this$0 = threadActivity;
    }

    @Override // androidx.core.view.WindowInsetsAnimationCompat.Callback
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        this.this$0.updateInsets();
    }

    @Override // androidx.core.view.WindowInsetsAnimationCompat.Callback
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List<WindowInsetsAnimationCompat> list) {
        // Returning the insets unchanged means no per-frame adjustment; the layout moves to its
        // final state in onEnd.
        return windowInsetsCompat;
    }
}
