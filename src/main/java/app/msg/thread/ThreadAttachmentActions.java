/*
 * Runs one of two actions for the thread screen, chosen by the $kind value fixed at construction.
 * Kind 0 treats the argument as a clicked view, marks SplashActivity's source as a file choice,
 * and opens a file picker that accepts any type. Every other kind inspects a message result; for a
 * ThreadError it clears the input box and resets lastSentTime. Both branches return Unit.
 */
package app.msg.thread;

import android.view.View;
import android.widget.TextView;

import app.db.model.CommMessage;
import app.db.model.ThreadError;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreadAttachmentActions implements Function1 {
    public final int $kind;
    public final ThreadActivity this$0;

    public ThreadAttachmentActions(ThreadActivity threadActivity, int kind) {
        this.$kind = kind;
        this.this$0 = threadActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i10 = this.$kind;
        ThreadActivity threadActivity = this.this$0;
        switch (i10) {
            case 0:
                View view = (View) obj;
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "choose_file";
                threadActivity.launchFilePicker(47, new String[]{"*/*"});
                return Unit.INSTANCE;
            default:
                // The input is cleared only when the object is a ThreadError that is not a
                // scheduled CommMessage. Any other object leaves the screen unchanged.
                if ((!(obj instanceof CommMessage) || !((CommMessage) obj).isScheduled) && obj instanceof ThreadError) {
                    TextView inputEdit = threadActivity.getBinding().headerBinding.inputEdit;
                    inputEdit.setText((CharSequence) null);
                    threadActivity.lastSentTime = 0L;
                }
                return Unit.INSTANCE;
        }
    }
}
