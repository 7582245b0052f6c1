/*
 * When its first Boolean is true and the activity has at least one number, opens the system
 * insert-contact screen for a result, prefilled with the first number. The second Boolean is
 * unused.
 */
package app.msg.thread;

import android.content.Intent;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ThreadSaveContactHandler implements Function2 {
    public final ThreadActivity this$0;

    public ThreadSaveContactHandler(ThreadActivity threadActivity) {
        this.this$0 = threadActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((Boolean) obj2).booleanValue();
        if (booleanValue) {
            ThreadActivity threadActivity = this.this$0;
            String number = (String) CollectionsKt.firstOrNull(threadActivity.getNumbers());
            if (number != null) {
                try {
                    // The source marker is set before the intent is built, so it stays set even if
                    // the launch then fails.
                    SplashActivity.sourceMarked = true;
                    SplashActivity.sourceValue = "save_edit_contact";
                    Intent intent = new Intent("android.intent.action.INSERT");
                    intent.setType("vnd.android.cursor.dir/contact");
                    intent.putExtra("phone", number);
                    // Request code 1 identifies this launch when the result returns to the
                    // activity.
                    threadActivity.startActivityForResult(intent, 1);
                } catch (Exception e10) {
                    // A failed launch, such as having no app that handles the intent, is caught
                    // and only turned into a string, so nothing is shown to the user.
                    e10.toString();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
