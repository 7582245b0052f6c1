/*
 * Binds one selected attachment to its row, choosing the path by the item's view type. Media rows
 * (type 8) get tap and remove handlers. They either load the thumbnail through the adapter or, for
 * a pending still image that is not a GIF, show a spinner and post a compression task with a
 * callback built from the adapter, item and binding. File rows (type 7) show the file name, post a
 * task that loads the size into the header, and set an icon by MIME type. They also wire open and
 * remove actions. Any other view type leaves the row as it is.
 */
package app.compose;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.ads.DeferredContactTask;
import app.ads.DeferredTask;
import app.attachment.AttachmentSelection;
import app.callbacks.ClickListener;
import app.callbacks.SheetLauncher;
import app.events.EventBus;
import app.helpers2.ConfigurableClickListener;
import app.helpers2.FileIconMapper;
import app.helpers2.MessageTextUtils;
import app.helpers2.UriSizeLoader;
import app.sync.util.ImageCompressTask;
import app.sync.util.ImageCompressor;
import app.ui.binding.DualPanelBinding;
import app.ui.binding.LoadingScreenBinding;
import app.ui.binding.ProfileItemBinding2;
import app.viewbinding.RootViewHolder;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageItemBinder implements Function2 {
    public final AttachmentSelection item;
    public final MessageAdapter adapter;

    public MessageItemBinder(AttachmentSelection attachmentSelection, MessageAdapter messageAdapter) {
        this.item = attachmentSelection;
        this.adapter = messageAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RootViewHolder rootViewHolder = (RootViewHolder) obj;
        ((Integer) obj2).getClass();
        int viewType = item.viewType;
        Uri uri = item.uri;
        MessageAdapter messageAdapter = adapter;
        String mimetype = item.mimetype;
        if (viewType != 7) {
            if (viewType == 8) {
                final LoadingScreenBinding loadingScreenBinding = (LoadingScreenBinding) rootViewHolder;
                messageAdapter.getClass();
                loadingScreenBinding.coordinatorLayout.setOnClickListener(new ClickListener(1, messageAdapter, item));
                // The remove button is made visible (0 is View.VISIBLE) on every bind and removes
                // this item through the adapter.
                View contentView = loadingScreenBinding.contentView.removeButton;
                contentView.setVisibility(0);
                contentView.setOnClickListener(new RemoveClickListener(item, messageAdapter));

                // Compression is chosen only when all three hold: an image MIME type, no "gif"
                // ending in any case, and the item still pending. A pending "image/jpeg"
                // compresses, while "image/GIF" or a non-pending JPEG loads directly.
                if (MessageTextUtils.isImageMime(mimetype) && !mimetype.toLowerCase(Locale.ROOT).endsWith("gif") && item.pending) {
                    // The image is hidden (8 is View.GONE) and the spinner shown while compression
                    // is outstanding.
                    loadingScreenBinding.rootImage.setVisibility(8);
                    loadingScreenBinding.progressBar.setVisibility(0);

                    final AttachmentSelection attachmentSelection = item;
                    // The first access creates the compressor lazily, and later binds reuse the
                    // same instance.
                    ImageCompressor compressor = (ImageCompressor) messageAdapter.lazyBuilder.getValue();

                    SheetLauncher callback = new SheetLauncher(
                            messageAdapter,
                            attachmentSelection,
                            loadingScreenBinding,
                            1
                    );
                    compressor.getClass();
                    // The task carries the URI, the true flag and the callback. Posting it to the
                    // event bus hands off the work instead of compressing inside this bind.
                    ImageCompressTask task = new ImageCompressTask(compressor, uri, true, callback);
                    EventBus.post(task);
                } else {
                    messageAdapter.bindMedia(loadingScreenBinding, item);
                }
            }
        } else {
            DualPanelBinding dualPanelBinding = (DualPanelBinding) rootViewHolder;
            final AttachmentSelection attachmentSelection2 = item;
            DeferredTask deferredTask = new DeferredTask(3, messageAdapter, attachmentSelection2);
            DeferredContactTask contactTask = new DeferredContactTask(2, messageAdapter, attachmentSelection2);
            ProfileItemBinding2 headerBinding = dualPanelBinding.headerBinding;
            View configurableClickListener = headerBinding.rootLayout;
            Context context = configurableClickListener.getContext();

            String filename = attachmentSelection2.filename;
            // An empty file name leaves the header's phone text as it was.
            if (filename.length() > 0) {
                headerBinding.phoneText.setText(filename);
            }

            // The file size is loaded by a separate task posted to the event bus, which writes
            // into the header binding.
            UriSizeLoader fileInfoTask = new UriSizeLoader(context, uri, headerBinding);
            EventBus.post(fileInfoTask);

            ShapeableImageView avatarImage = headerBinding.avatarImage;
            // The icon resource is chosen from the MIME type alone.
            avatarImage.setImageResource(FileIconMapper.getFileIconRes(mimetype));
            ConfigurableClickListener clickListener = new ConfigurableClickListener(deferredTask, 0);
            configurableClickListener.setOnClickListener(clickListener);
            // Long presses are consumed without any action.
            configurableClickListener.setOnLongClickListener(v -> true);

            View footerRoot = dualPanelBinding.footerBinding.removeButton;
            footerRoot.setVisibility(0);
            // The remove button runs the contact task created above, which holds the adapter and
            // this item.
            footerRoot.setOnClickListener(v -> contactTask.invoke());
        }
        return Unit.INSTANCE;
    }

}
