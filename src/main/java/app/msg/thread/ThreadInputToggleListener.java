/*
 * Click handler that toggles the thread's input area and the on-screen keyboard together. The
 * scroll view's visibility decides the direction. When it is visible, the activity's inputVisible
 * flag is cleared and the keyboard is hidden. Otherwise the flag is set, the activity recomputes
 * its insets and the keyboard is shown. In both cases insets are requested again at the end.
 */
package app.msg.thread;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.WindowInsetsControllerCompat;

import app.ui.binding.DetailBinding;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

public final class ThreadInputToggleListener implements View.OnClickListener {
    public final DetailBinding binding;
    public final ThreadActivity activity;

    public ThreadInputToggleListener(DetailBinding detailBinding, ThreadActivity threadActivity) {
        this.binding = detailBinding;
        this.activity = threadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailBinding detailBinding = this.binding;
        // 0 is View.VISIBLE, so INVISIBLE and GONE both count as closed and lead to showing the
        // keyboard.
        boolean z = detailBinding.scrollView.getVisibility() == 0;
        AppCompatEditText appCompatEditText = detailBinding.inputEdit;
        ThreadActivity threadActivity = this.activity;
        // 8 is the IME insets type
        if (z) {
            threadActivity.inputVisible = false;
            Window window = threadActivity.getWindow();
            new WindowInsetsControllerCompat(window, appCompatEditText).hide(8);
        } else {
            threadActivity.inputVisible = true;
            threadActivity.updateInsets();
            Window window2 = threadActivity.getWindow();
            new WindowInsetsControllerCompat(window2, appCompatEditText).show(8);
        }
        // Asks the window to dispatch insets again after inputVisible has changed.
        threadActivity.getWindow().getDecorView().requestApplyInsets();
    }
}
