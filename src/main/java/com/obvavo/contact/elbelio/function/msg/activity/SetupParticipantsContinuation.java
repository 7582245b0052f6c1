/*
 * A coroutine body for the thread screen that links its header to the participants. If the current
 * contact has an id, it observes that stored contact and passes each emitted value to a
 * ThreadHeaderUpdater; otherwise it shows the no-contact view. It then checks the participants'
 * normalized numbers and, at the first one that cannot be replied to, empties the draft and hides
 * the header binding's root view. The body has no suspension points, so invokeSuspend always
 * finishes in one pass and returns Unit.
 */
package com.obvavo.contact.elbelio.function.msg.activity;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.ui.binding.HomeFragmentBinding;

import app.helpers2.BlockDbHelper;
import app.helpers2.ConversationHelper;
import app.helpers2.PermissionGuide;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.db.model.ContactInfo;

import app.msg.thread.ThreadHeaderUpdater;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity$setupParticipants$4", f = "ThreadActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupParticipantsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ThreadActivity activity;

    public SetupParticipantsContinuation(ThreadActivity activity, Continuation<? super SetupParticipantsContinuation> completion) {
        // The arity 2 passed to SuspendLambda matches invoke, which takes the scope and the
        // continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        CoroutineScope scope = (CoroutineScope) p0;
        // Each invoke runs on a fresh instance from create, so separate launches never share
        // continuation state.
        return ((SetupParticipantsContinuation) create(scope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetupParticipantsContinuation(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ContactInfo contactInfo = this.activity.contactInfo;
        Number contactId;
        // If there is no contact info or no contact id, the no-contact view is shown and nothing
        // is observed.
        if (contactInfo != null && (contactId = contactInfo.contactId) != null) {
            // The activity is the lifecycle owner, so LiveData delivers updates only while the
            // activity is active and drops the observer when it is destroyed.
            LiveData contact = BlockDbHelper.contactDao(this.activity).observeContact(contactId.intValue());

            final ThreadHeaderUpdater headerUpdater = new ThreadHeaderUpdater(this.activity, 1);
            contact.observe(this.activity, new ThreadActivity.LiveDataObserver(headerUpdater));
        } else {
            ((HomeFragmentBinding) this.activity.getBinding()).headerBinding.noContactView.setVisibility(View.VISIBLE);
        }
        // An empty list skips the scan, and the input stays visible.
        ArrayList numbers = PermissionGuide.collectNormalizedNumbers(this.activity.participants);
        if (!numbers.isEmpty()) {
            Iterator it = numbers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // One participant that cannot be replied to disables the message input
                if (ConversationHelper.isNoReplyNumber((String) it.next())) {
                    // The draft is cleared before the input is hidden, so no
                    // unsent text is left behind.
                    Editable text = ((HomeFragmentBinding) this.activity.getBinding()).headerBinding.inputEdit.getText();
                    if (text != null) {
                        text.clear();
                    }
                    ((HomeFragmentBinding) this.activity.getBinding()).headerBinding.root.setVisibility(View.GONE);
                    // Stopping at the first match leaves the remaining numbers unchecked, because
                    // one match is enough to hide the input.
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
