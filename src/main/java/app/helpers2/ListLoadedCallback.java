/*
 * Receives a loaded contact list and posts a ResultCardUpdater onto the activity's UI thread. It
 * passes along the card binding, context, flag and three callbacks unchanged, so the list may
 * arrive on any thread.
 */
package app.helpers2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ContactCardBinding;

import card.ContactCard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListLoadedCallback implements Function1 {

    public final Context context;
    public final FragmentActivity fragment;
    public final Function0<Unit> onEmpty;
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onSuccess;
    public final ContactCardBinding model;
    public final boolean showDefault;

    public ListLoadedCallback(FragmentActivity fragment, ContactCardBinding contactCardBinding, Context context, boolean showDefault, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03) {
        this.fragment = fragment;
        this.model = contactCardBinding;
        this.context = context;
        this.showDefault = showDefault;
        this.onEmpty = function0;
        this.onSuccess = function02;
        this.onRetry = function03;
    }

    public Object invoke(Object contacts) {
        // The unchecked cast means a non-List argument throws ClassCastException here.
        invoke((List) contacts);
        return Unit.INSTANCE;
    }

    public final void invoke(List<? extends ContactCard> list) {
        // runOnUiThread runs the updater at once when already on the UI thread and queues it
        // otherwise.
        this.fragment.runOnUiThread(new ResultCardUpdater(list, this.model, this.context, this.fragment, this.showDefault, this.onEmpty, this.onSuccess, this.onRetry));
    }
}
