/*
 * Kotlin no-argument callback for an attachment tap that has no image branch and always falls
 * through to the file opener. With a selection active in the owning adapter it forwards the
 * message to the view holder's tap handler. Otherwise it opens the URI through
 * CursorUtils.openFile with the stored MIME type and file name, then logs the attachment click
 * event. It returns Unit.INSTANCE because Function0 has to return an Object.
 */
package app.compose;

import android.net.Uri;

import analytics.AnalyticsLogger;
import app.db.model.CommMessage;
import app.db.model.MessageAttachment;
import app.helpers2.CursorUtils;

import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentFileAction implements Function0 {
    public final SelectionAdapter owner;
    public final BaseSelectionAdapter.SelectionViewHolder holder;
    public final CommMessage attachment;
    public final Uri uri;
    public final String mimeType;
    public final MessageAttachment info;

    public AttachmentFileAction(SelectionAdapter selectionAdapter, BaseSelectionAdapter.SelectionViewHolder viewHolder, CommMessage messageAttachment, Uri uri, String string, MessageAttachment attachmentInfo) {
        this.owner = selectionAdapter;
        this.holder = viewHolder;
        this.attachment = messageAttachment;
        this.uri = uri;
        this.mimeType = string;
        this.info = attachmentInfo;
    }

    @Override
    public final Object invoke() {
        SelectionAdapter adapter = owner;
        if (adapter.hasSelection) {
            CommMessage message = attachment;
            holder.onItemTapped(message);
        } else {
            String fileName = info.fileName;
            Uri uri = this.uri;
            String mimetype = this.mimeType;
            CursorUtils.openFile(adapter.activity, uri, mimetype, fileName);

            // Logging sits only in the open branch, so taps that only change the selection are not
            // counted.
            AnalyticsLogger.logEvent("sms_attach_click", null);
        }

        return Unit.INSTANCE;
    }

}
