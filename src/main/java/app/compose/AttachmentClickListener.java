/*
 * Handles a tap on a message attachment in one of two modes, chosen by whether the owning adapter
 * currently has a selection. While selecting, the tap goes to the view holder with the
 * attachment's message, so it acts on the selection instead of opening anything. Otherwise an
 * image MIME type opens the URI in MediaViewer, anchored on the bound image view, and any other
 * type goes to CursorUtils.openFile with the attachment's file name; both of these paths log the
 * same click event. The references are fixed when the listener is built, and the adapter's
 * selection flag is read again on each click.
 */
package app.compose;

import android.net.Uri;
import android.view.View;

import analytics.AnalyticsLogger;
import app.db.model.CommMessage;
import app.db.model.MessageAttachment;
import app.helpers2.CursorUtils;
import app.media.MediaViewer;
import app.ui.binding.ImagePairBinding;
import java.util.Collections;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter;

import java.util.List;

public final class AttachmentClickListener implements View.OnClickListener {
    public final SelectionAdapter owner;

    public final BaseSelectionAdapter.SelectionViewHolder holder;

    public final CommMessage attachment;

    public final String mimeType;

    public final Uri uri;
    public final ImagePairBinding binding;
    public final MessageAttachment info;

    public AttachmentClickListener(SelectionAdapter selectionAdapter, BaseSelectionAdapter.SelectionViewHolder viewHolder, CommMessage messageAttachment, String string, Uri uri, ImagePairBinding imagePairBinding, MessageAttachment attachmentInfo) {
        this.owner = selectionAdapter;
        this.holder = viewHolder;
        this.attachment = messageAttachment;
        this.mimeType = string;
        this.uri = uri;
        this.binding = imagePairBinding;
        this.info = attachmentInfo;
    }

    @Override
    public final void onClick(View view) {
        SelectionAdapter adapter = owner;
        if (adapter.hasSelection) {
            CommMessage message = attachment;
            holder.onItemTapped(message);
        } else {
            String mimetype = mimeType;
            // The prefix test is case-sensitive, so "image/png" opens the viewer while "IMAGE/PNG"
            // takes the file-opening branch.
            boolean isImage = mimetype.startsWith("image");

            ThreadActivity activity = adapter.activity;
            Uri uri = this.uri;

            if (isImage) {
                String url = uri.toString();
                // MediaViewer.open takes a list of URL strings, and a one-element list limits it
                // to this single attachment.
                List<String> urls = Collections.singletonList(url);
                ImagePairBinding imagePairBinding = this.binding;
                MediaViewer.open(activity, urls, imagePairBinding.imageView);
            } else {
                String fileName = info.fileName;
                CursorUtils.openFile(activity, uri, mimetype, fileName);
            }

            AnalyticsLogger.logEvent("sms_attach_click", null);
        }
    }

}
