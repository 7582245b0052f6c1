/*
 * Click listener for an attachment row's remove button. It asks the message adapter to drop this
 * item, and the adapter resubmits its list and handles the empty case.
 */
package app.compose;

import android.view.View;

import app.attachment.AttachmentSelection;

public final class RemoveClickListener implements View.OnClickListener {
    public final AttachmentSelection item;
    public final MessageAdapter adapter;

    public RemoveClickListener(AttachmentSelection item, MessageAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.removeItem(item);
    }
}
