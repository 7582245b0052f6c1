/*
 * Callback for tapping a contact-card attachment, with two modes. While the adapter has a
 * selection, it forwards the message to the view holder's tap handler. Otherwise it asks the
 * system to show the URI with the type "text/x-vcard" and then logs the click event. If no
 * installed app can handle that request, the ActivityNotFoundException is caught and a toast is
 * shown instead, so the tap does not crash the activity, and the event is still logged.
 */
package app.compose;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import analytics.AnalyticsLogger;
import app.db.model.CommMessage;
import app.listeners.ToastUtils;

import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenVCardAction implements Function0 {
    public final SelectionAdapter owner;
    public final BaseSelectionAdapter.SelectionViewHolder holder;
    public final CommMessage attachment;
    public final Uri uri;

    public OpenVCardAction(SelectionAdapter selectionAdapter, BaseSelectionAdapter.SelectionViewHolder viewHolder, CommMessage messageAttachment, Uri uri) {
        this.owner = selectionAdapter;
        this.holder = viewHolder;
        this.attachment = messageAttachment;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        SelectionAdapter adapter = owner;
        if (adapter.hasSelection) {
            CommMessage message = attachment;
            holder.onItemTapped(message);
        } else {
            Intent shareIntent = new Intent(Intent.ACTION_VIEW);
            Uri uri = this.uri;
            // setDataAndType sets both values at once; Intent.setData and setType each clear the
            // other, so calling them separately would lose one.
            shareIntent.setDataAndType(uri, "text/x-vcard");

            Context context = adapter.activity;
            try {
                context.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show(context, 2131955575);
            }

            AnalyticsLogger.logEvent("sms_attach_click", null);
        }

        return Unit.INSTANCE;
    }
}
