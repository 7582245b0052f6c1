/*
 * Continuation state for ContactDetailActivity.createDesktopShortcut. It holds the resume label
 * and the values kept across suspension. When resumed, it stores the result, flags the label and
 * re-enters createDesktopShortcut with itself.
 */
package app.binding;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity", f = "ContactDetailActivity.kt", l = {1035}, m = "getLaunchContactShortcut")
public final class LaunchShortcutContinuation extends ContinuationImpl {
    public int label;
    // activity and text keep values across the suspension point, so they are available when the
    // function resumes.
    public ContactDetailActivity activity;
    public String text;
    public Object result;
    public final ContactDetailActivity this$0;

    public LaunchShortcutContinuation(ContactDetailActivity contactDetailActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = contactDetailActivity;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the top bit of label lets createDesktopShortcut recognise this object as a
        // resumption rather than a fresh call.
        this.label |= 0x80000000;
        return ContactDetailActivity.createDesktopShortcut(this.this$0, this);
    }
}
