/*
 * Shows AttachmentSelection items in a RecyclerView, with MessageDiffCallback comparing successive
 * lists. onCreateViewHolder inflates one of two layouts by view type and wraps it in a binding.
 * onBindViewHolder passes that binding and the position to a new MessageItemBinder, and bindMedia
 * loads an item's URI into the image view with Glide. The items list is the adapter's own editable
 * copy of the data: removeItem edits it and submits a fresh snapshot, and once it is empty it
 * posts a follow-up task on the RecyclerView. A failed image load removes its item and shows a
 * toast.
 */
package app.compose;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import app.alnolix.ActionInvoker;
import app.attachment.AttachmentSelection;
import app.binding.DispatchThunk;
import app.binding2.DialogCancelListener2;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.helpers2.BlockListChecker;
import app.helpers2.MessageTextUtils;
import app.helpers2.ViewUtils;
import app.ui.actions.ActionCallback;
import app.ui.binding.DualPanelBinding;
import app.ui.binding.ImageFilterBinding;
import app.ui.binding.LoadingScreenBinding;
import app.ui.binding.ProfileItemBinding2;
import kotlin.collections.CollectionsKt;
import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;
import app.work.unfinished.WorkTask;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Locale;

public final class MessageAdapter extends ListAdapter {
    public final @org.jetbrains.annotations.NotNull ThreadActivity activity;
    public final @org.jetbrains.annotations.NotNull RecyclerView recyclerView;
    public final @org.jetbrains.annotations.NotNull ActionInvoker presenter;
    public final @org.jetbrains.annotations.NotNull DialogCancelListener2 host;

    /**
     * Taken once from the activity, so bindMedia can look up dimensions without asking the
     * activity on every bind.
     */
    public final Resources resources;

    /**
     * Built from WorkTask(this, 12); its value is computed on first access, not in the
     * constructor.
     */
    public final @org.jetbrains.annotations.NotNull Lazy lazyBuilder;

    /**
     * Only removeItem edits this list. The ListAdapter receives copies through submitList, so
     * changing this list alone does not update what is shown.
     */
    public final @org.jetbrains.annotations.NotNull ArrayList items;

    public MessageAdapter(@org.jetbrains.annotations.NotNull ThreadActivity activity, @org.jetbrains.annotations.NotNull RecyclerView recyclerView, @org.jetbrains.annotations.NotNull ActionInvoker presenter, @org.jetbrains.annotations.NotNull DialogCancelListener2 host) {
        // ListAdapter uses this callback to diff each newly submitted list against the previous
        // one on a background thread, then dispatch the changes.
        super(new MessageDiffCallback());
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.presenter = presenter;
        this.host = host;
        Resources resources = activity.getResources();
        this.resources = resources;
        this.lazyBuilder = LazyKt.lazy(new WorkTask(this, 12));
        this.items = new ArrayList<>();
    }

    /**
     * Loads item.uri into rootImage as a rounded square of targetSize pixels. Success shows the
     * image, hides the progress bar and shows the start icon only for video types. Failure drops
     * the item from the list and shows a toast.
     */
    public final void bindMedia(final LoadingScreenBinding binding, final AttachmentSelection item) {
        Resources resources = this.resources;
        float dimension = resources.getDimension(2131166672);
        int targetSize = (int) resources.getDimension(2131167198);
        // With DiskCacheStrategy.NONE, every bind decodes the URI again instead of reading a
        // cached copy from disk.
        RequestOptions baseOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        // MultiTransformation applies its transformations in order, so the corners are rounded on
        // the already center-cropped square.
        RequestOptions options = baseOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) dimension)));
        RequestManager requestManager = Glide.with(binding.rootImage);
        Uri uri = item.uri;
        RequestBuilder<Drawable> drawableBuilder = requestManager.as(Drawable.class);
        RequestBuilder<Drawable> request = drawableBuilder.load(uri);
        // load(Uri) applies the extra resource-URI options itself for android.resource URIs.
        DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade();
        // override asks Glide to decode at targetSize by targetSize, so a large photo is
        // downsampled rather than held at full resolution.
        RequestBuilder<Drawable> loadRequestOptions = (RequestBuilder<Drawable>) request.transition(transition).override(targetSize, targetSize);
        loadRequestOptions.apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                LoadingScreenBinding loadingBinding = binding;
                // 0 is View.VISIBLE; the image view is revealed only once a drawable is ready.
                loadingBinding.rootImage.setVisibility(0);
                String mimetype = item.mimetype;
                int defaultIndex = MessageTextUtils.DEFAULT_INDEX;
                // Lowercasing with Locale.ROOT makes the check ignore case and device locale, so
                // "Video/MP4" still shows the icon.
                boolean startsWith = mimetype.toLowerCase(Locale.ROOT).startsWith("video");
                ViewUtils.setVisible(loadingBinding.iconStart, startsWith);
                loadingBinding.progressBar.setVisibility(8);
                // Returning false lets Glide go on to set the drawable on the target itself.
                return false;
            }

            @Override
            public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                MessageAdapter adapter = MessageAdapter.this;
                // A URI that fails to load is taken out of the list instead of staying as an item
                // with no image.
                adapter.removeItem(item);
                BlockListChecker.showResourceToast(adapter.activity, 2131955893);
                // Returning false leaves Glide's normal failure handling on the target in place.
                return false;
            }
        }).into(binding.rootImage);
    }

    public final void removeItem(AttachmentSelection item) {
        ArrayList arrayList = this.items;
        // Removes every entry for which the ActionCallback(item, 25) predicate returns true, so
        // more than one entry can go in a single call.
        CollectionsKt.removeAll((java.util.List) arrayList, (kotlin.jvm.functions.Function1) new ActionCallback(item, 25));
        // When the last entry is gone, an empty list is submitted and a DispatchThunk is posted to
        // the RecyclerView. Posting makes it run on a later pass of the main thread's message
        // queue, not inside this call, which can itself be running in a Glide callback.
        if (arrayList.isEmpty()) {
            arrayList.clear();
            submitList(CollectionsKt.emptyList());
            DispatchThunk thunk = new DispatchThunk(this, 12);
            this.recyclerView.post(thunk::invoke);
        } else {
            // toList hands over a new list instance. ListAdapter ignores a submission of the same
            // instance it already holds, so passing items directly would not show the removal.
            submitList(CollectionsKt.toList(arrayList));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from the item itself, so every value an item can carry must be
        // handled in onCreateViewHolder, which accepts only 7 and 8.
        return ((AttachmentSelection) getItem(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        AttachmentSelection item = (AttachmentSelection) getItem(position);
        // A new MessageItemBinder is built for each bind. getAdapterPosition can be
        // RecyclerView.NO_POSITION (-1) while adapter updates are still pending.
        MessageItemBinder hierarchyManager = new MessageItemBinder(item, this);
        Integer integer = holder.getAdapterPosition();
        hierarchyManager.invoke(holder.binding, integer);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Id of the first required child view that could not be found
        int missingId = 2131365903;
        RootViewHolder messageInputViewBinder;
        created: {
            // Type 8 builds a LoadingScreenBinding and type 7 a DualPanelBinding; any other value,
            // for example 3, throws IllegalArgumentException at once.
            if (viewType != 7) {
                if (viewType != 8) {
                    throw new IllegalArgumentException("Unknown view type: " + viewType);
                }
                // Required children are looked up one at a time, and viewId is updated before each
                // lookup, so the one that comes back null is the one named in the exception.
                View view = from.inflate(2131559584, viewGroup, false);
                int viewId = 2131364791;
                ProgressBar progressBar = (ProgressBar) ViewFinder.find(2131364791, view);
                if (progressBar != null) {
                    viewId = 2131365730;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.find(2131365730, view);
                    if (coordinatorLayout != null) {
                        viewId = 2131365867;
                        AppCompatImageView iconStart = (AppCompatImageView) ViewFinder.find(2131365867, view);
                        if (iconStart != null) {
                            // This lookup still uses missingId's starting value. If the content
                            // bubble is absent, the error names that id; missingId is changed only
                            // afterwards, for the rootImage lookup.
                            View contentViewInBubble = ViewFinder.find(2131365903, view);
                            if (contentViewInBubble != null) {
                                ImageFilterBinding contentViewInBubbleBinding = ImageFilterBinding.bind(contentViewInBubble);
                                ConstraintLayout layout = (ConstraintLayout) view;
                                missingId = 2131366120;
                                AppCompatImageView rootImage = (AppCompatImageView) ViewFinder.find(2131366120, view);
                                if (rootImage != null) {
                                    messageInputViewBinder = new LoadingScreenBinding(layout, progressBar, coordinatorLayout, iconStart, contentViewInBubbleBinding, rootImage);
                                    // Leaving the labelled block here skips every throw below with
                                    // the binding assigned.
                                    break created;
                                }
                            }
                        } else {
                            missingId = viewId;
                        }
                    } else {
                        missingId = viewId;
                    }
                } else {
                    missingId = viewId;
                }
                // getResourceName turns the numeric id into its resource name, so the message
                // names the missing view.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // For type 7, the header's children are searched inside headerContentView rather than
            // the root, so their missing ids are also resolved against that view.
            View view = from.inflate(2131559581, viewGroup, false);
            View headerContentView = ViewFinder.find(2131364930, view);
            header: {
                if (headerContentView != null) {
                    LinearLayout linearLayout = (LinearLayout) headerContentView;
                    int viewId = 2131364985;
                    AppCompatTextView sizeText = (AppCompatTextView) ViewFinder.find(2131364985, headerContentView);
                    if (sizeText != null) {
                        viewId = 2131364986;
                        AppCompatTextView phoneText = (AppCompatTextView) ViewFinder.find(2131364986, headerContentView);
                        if (phoneText != null) {
                            viewId = 2131365060;
                            ShapeableImageView avatarImage = (ShapeableImageView) ViewFinder.find(2131365060, headerContentView);
                            if (avatarImage != null) {
                                ProfileItemBinding2 headerBinding = new ProfileItemBinding2(linearLayout, sizeText, phoneText, avatarImage);
                                View contentViewInBubble = ViewFinder.find(2131365903, view);
                                if (contentViewInBubble != null) {
                                    ImageFilterBinding contentViewInBubbleBinding = ImageFilterBinding.bind(contentViewInBubble);
                                    ConstraintLayout layout2 = (ConstraintLayout) view;
                                    messageInputViewBinder = new DualPanelBinding(layout2, headerBinding, contentViewInBubbleBinding);
                                    break created;
                                }
                                // Reached when the header is complete but the content bubble is
                                // absent, and it goes to the shared throw with missingId still
                                // holding the bubble's id.
                                break header;
                            }
                        }
                    }
                    String resourceName = headerContentView.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Only reached when the header view itself cannot be found.
                missingId = 2131364930;
            }
            String resourceName2 = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        return new ViewHolder(messageInputViewBinder);
    }

    /**
     * Keeps the binding so onBindViewHolder can hand it to MessageItemBinder; the item view passed
     * to the base class is that binding's root.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final @org.jetbrains.annotations.NotNull RootViewHolder binding;

        public ViewHolder(@org.jetbrains.annotations.NotNull RootViewHolder rootViewHolder) {
            super(rootViewHolder.getRoot());
            this.binding = rootViewHolder;
        }
    }
}
