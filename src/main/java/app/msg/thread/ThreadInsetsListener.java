/*
 * Window-insets listener that calls updateInsets each time insets are dispatched to the view.
 */
package app.msg.thread;

import android.view.View;
import android.view.WindowInsets;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

public final class ThreadInsetsListener implements View.OnApplyWindowInsetsListener {
    public final ThreadActivity this$0;

    public ThreadInsetsListener(ThreadActivity threadActivity) {
        this.this$0 = threadActivity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        ThreadActivity threadActivity = this.this$0;
        threadActivity.updateInsets();
        // Delegating to the view's own onApplyWindowInsets keeps its default handling and returns
        // what that handling produces.
        return view.onApplyWindowInsets(windowInsets);
    }
}
