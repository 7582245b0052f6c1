/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated lookups. The static inflate method builds the view tree and attaches it to a parent if
 * asked. It then checks each required child ID in a fixed order. If all are present, it passes the
 * kept views to the constructor; otherwise it throws with the resource name of the first ID it
 * could not find. getRoot returns the top-level FrameLayout, which is the view a caller adds to a
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;
import np.NPFog;

/**
 * Every field is final and set once by the constructor, so a binding keeps referring to the same
 * view instances for its whole life.
 */
public final class BannerLayoutBinding implements RootViewHolder {
    @NonNull
    public final FrameLayout rootLayout;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final AppCompatImageView iconImage;
    
    @NonNull
    public final AppCompatImageView arrowImage;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @NonNull
    public final AppCompatTextView captionText;
    
    /**
     * Stores the given views as they are, with no lookup or check of its own, so any caller other
     * than inflate must supply matching non-null views from one tree.
     */
    public BannerLayoutBinding(@NonNull FrameLayout rootLayout, 
                                @NonNull AppCompatTextView titleText,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull AppCompatImageView iconImage,
                                @NonNull AppCompatImageView arrowImage,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull AppCompatTextView captionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * attachToParent requires a non-null parent, since parent.addView is called on it directly; a
     * null parent with true ends in a NullPointerException.
     */
    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters for
        // the root, while the attach step stays under this method's control.
        View root = inflater.inflate(NPFog.d(2145598698), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the value most recently tried, so after a failed lookup it identifies
        // the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block, past the return, so the code after
        // the block runs only when some required view was absent. For example, if the first two
        // lookups succeed and the third yields null, id still holds the third value when the
        // message is built.
        missingId: {
            id = 2131364581;
            // Views that are looked up here but not passed to the constructor are still required:
            // if any one of them is absent, the whole inflate fails.
            BannerViewPager bannerView = ViewFinder.find(id, root);
            if (bannerView == null) {
                break missingId;
            }
            id = 2131364671;
            AppCompatTextView titleText = ViewFinder.find(id, root);
            if (titleText == null) {
                break missingId;
            }
            id = 2131364760;
            ConstraintLayout indicatorOverlay = ViewFinder.find(id, root);
            if (indicatorOverlay == null) {
                break missingId;
            }
            id = 2131364766;
            ConstraintLayout contentLayout = ViewFinder.find(id, root);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131365084;
            IndicatorView indicatorView = ViewFinder.find(id, root);
            if (indicatorView == null) {
                break missingId;
            }
            id = 2131365342;
            AppCompatImageView iconImage = ViewFinder.find(id, root);
            if (iconImage == null) {
                break missingId;
            }
            id = 2131365362;
            AppCompatImageView arrowImage = ViewFinder.find(id, root);
            if (arrowImage == null) {
                break missingId;
            }
            id = 2131365484;
            LinearLayoutCompat ribbonLayout = ViewFinder.find(id, root);
            if (ribbonLayout == null) {
                break missingId;
            }
            id = 2131366356;
            AppCompatTextView subtitleText = ViewFinder.find(id, root);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131366452;
            AppCompatTextView captionText = ViewFinder.find(id, root);
            if (captionText == null) {
                break missingId;
            }
            // The cast assumes the inflated root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new BannerLayoutBinding((FrameLayout) root, titleText, contentLayout, iconImage, arrowImage, subtitleText, captionText);
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
