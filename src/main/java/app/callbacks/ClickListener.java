/*
 * Routes a view click, chosen by kind, to one of three actions: dialing the dialpad text, opening
 * an attachment file, or forwarding a tap to a selection view holder. As in ActionCallback, first
 * and second are cast per branch, so they must match kind.
 */
package app.callbacks;

import kotlin.text.StringsKt;
import android.view.View;

import app.compose.MessageAdapter;
import app.db.model.CommMessage;
import app.helpers2.EditTextUtils;
import app.helpers2.CursorUtils;
import app.ui.binding.SearchScreenBinding;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter;
import app.attachment.AttachmentSelection;
import analytics.AnalyticsLogger;


public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Dial the number currently typed into the dialpad
                String phone = StringsKt.trim(EditTextUtils.getText(((SearchScreenBinding) this.second).searchEditText)).toString();
                ((DialpadFragment) this.first).dial(phone, false);
                AnalyticsLogger.logEvent("callpad_call_click");
                return;
            }
            case 1: {
                ThreadActivity activity = ((MessageAdapter) this.first).activity;
                AttachmentSelection item = (AttachmentSelection) this.second;
                // The file opens in the adapter's host activity, using the selection's own URI,
                // MIME type and file name.
                CursorUtils.openFile(activity, item.uri, item.mimetype, item.filename);
                return;
            }
            default:
                ((BaseSelectionAdapter.SelectionViewHolder) this.first).onItemTapped((CommMessage) this.second);
                return;
        }
    }
}
