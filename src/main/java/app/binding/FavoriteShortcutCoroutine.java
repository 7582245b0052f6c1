/*
 * Posts a contact sync task to the EventBus from a coroutine whose body never suspends. When the
 * activity has a loaded contact, it wraps that single contact in a list and pairs it with a new
 * ContactSyncer built from the image view's context. It posts a DeferredTask of kind 4 for mode 1
 * and kind 5 for any other mode. Without a contact, nothing is posted.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.collections.CollectionsKt;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import app.contact2.ContactSyncer;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.events.EventBus;
import app.db.model.ContactInfo;
import app.ads.DeferredTask;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The activity, mode and image view are captured at construction and carried into every copy made
 * by create.
 */
@DebugMetadata(c = "com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity$setupFavorite$1$1$1", f = "ContactDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class FavoriteShortcutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactDetailActivity this$0;
    public final int $mode;
    public final AppCompatImageView $this_apply;

    public FavoriteShortcutCoroutine(ContactDetailActivity contactDetailActivity, int i, AppCompatImageView appCompatImageView, Continuation<? super FavoriteShortcutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contactDetailActivity;
        this.$mode = i;
        this.$this_apply = appCompatImageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each copy gets a fresh instance with the same captured
        // values and the new continuation.
        int i = this.$mode;
        AppCompatImageView appCompatImageView = this.$this_apply;
        return new FavoriteShortcutCoroutine(this.this$0, i, appCompatImageView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Starts the body straight away with Unit as the resume value.
        return ((FavoriteShortcutCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it rethrows that failure before doing any
        // work.
        ResultKt.throwOnFailure(obj);
        // The contact is read when the body runs, not when the coroutine was created, so a contact
        // cleared in between means no post.
        ContactInfo contactInfo = this.this$0.contactInfo;
        if (contactInfo != null) {
            ArrayList asList = CollectionsKt.arrayListOf(new ContactInfo[]{contactInfo});
            int i = this.$mode;
            View view = this.$this_apply;
            // Only mode 1 maps to task kind 4; every other mode, including 0, maps to kind 5.
            if (i == 1) {
                ContactSyncer contactSyncer = new ContactSyncer(view.getContext());
                EventBus.post(new DeferredTask(4, contactSyncer, asList));
            } else {
                ContactSyncer contactSyncer2 = new ContactSyncer(view.getContext());
                EventBus.post(new DeferredTask(5, contactSyncer2, asList));
            }
        }
        return Unit.INSTANCE;
    }
}
