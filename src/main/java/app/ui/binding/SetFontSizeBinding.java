/*
 * Gives typed references to the font size page's views so callers need no lookups of their own.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds each
 * required view by id and stops at the first one that is absent. The toolbar's inner bar is looked
 * up inside the toolbar layout and wrapped, with that layout, in the nested ToolbarBinding. Every
 * reference is final and set once by the constructor, and getRoot returns the root layout that
 * callers attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.views.SetTextSizeView;

import app.viewbinding.RootViewHolder;

/**
 * Views of the font size page: the toolbar and banner of the Mine entry, the onboarding area and
 * footer, the preview texts, the size slider with its three step labels and indicators, and the
 * save button.
 */
public final class SetFontSizeBinding implements RootViewHolder {
    /**
     * bind casts the given root view to this type, so a root of any other class throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * This is a nested binding: its bar is found under the toolbar's own layout, not under the
     * page root.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final NativeOrBannerView bannerView;

    @NonNull
    public final LinearLayout newArea;

    @NonNull
    public final LinearLayout meArea;

    @NonNull
    public final AppCompatTextView previewText;

    @NonNull
    public final AppCompatTextView sampleTextA;

    @NonNull
    public final AppCompatTextView sampleTextB;

    @NonNull
    public final SetTextSizeView textSizeView;

    /**
     * The three options pair by number with the three indicators, which are typed as plain View,
     * so any view class carrying those ids binds.
     */
    @NonNull
    public final AppCompatTextView option0;

    @NonNull
    public final View option0Indicator;

    @NonNull
    public final AppCompatTextView option1;

    @NonNull
    public final View option1Indicator;

    @NonNull
    public final AppCompatTextView option2;

    @NonNull
    public final View option2Indicator;

    @NonNull
    public final LinearLayout newFooter;

    @NonNull
    public final AppCompatTextView saveButton;

    /** The included toolbar: its layout and the bar inside it. */
    public static final class ToolbarBinding implements RootViewHolder {
        /**
         * This is found under the page root by the id toolbarLayout and is what getRoot returns.
         */
        @NonNull
        public final LinearLayout rootLayout;

        @NonNull
        public final FrameLayout bar;

        public ToolbarBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout bar) {
            this.rootLayout = rootLayout;
            this.bar = bar;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootLayout;
        }
    }

    /**
     * The constructor only stores the references; bind guarantees that each one was found, so a
     * direct call relies on the caller to pass non-null views.
     */
    public SetFontSizeBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull ToolbarBinding toolbarLayout,
            @NonNull NativeOrBannerView bannerView, @NonNull LinearLayout newArea, @NonNull LinearLayout meArea,
            @NonNull AppCompatTextView previewText, @NonNull AppCompatTextView sampleTextA,
            @NonNull AppCompatTextView sampleTextB, @NonNull SetTextSizeView textSizeView,
            @NonNull AppCompatTextView option0, @NonNull View option0Indicator, @NonNull AppCompatTextView option1,
            @NonNull View option1Indicator, @NonNull AppCompatTextView option2, @NonNull View option2Indicator,
            @NonNull LinearLayout newFooter, @NonNull AppCompatTextView saveButton) {
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.bannerView = bannerView;
        this.newArea = newArea;
        this.meArea = meArea;
        this.previewText = previewText;
        this.sampleTextA = sampleTextA;
        this.sampleTextB = sampleTextB;
        this.textSizeView = textSizeView;
        this.option0 = option0;
        this.option0Indicator = option0Indicator;
        this.option1 = option1;
        this.option1Indicator = option1Indicator;
        this.option2 = option2;
        this.option2Indicator = option2Indicator;
        this.newFooter = newFooter;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root is created detached, and its XML layout attributes are not turned
     * into layout params.
     */
    @NonNull
    public static SetFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, which bind must cast and
        // search; with true it would return parent instead. parent still shapes the root's layout
        // params, and the next lines do the adding.
        View root = inflater.inflate(R.layout.set_font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Collects the views of an inflated page. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static SetFontSizeBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed check leaves id on the view that was missing. For
        // example, if previewText is absent, id still holds R.id.previewText when control reaches
        // the throw.
        int id;
        // A failed lookup breaks out of this labeled block to the error path; only a run where
        // every view is found reaches the return inside it.
        missingId: {
            id = R.id.toolbarLayout;
            // findChildViewById searches beneath rootView's children and never matches rootView
            // itself.
            LinearLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            id = R.id.bar;
            // The bar is searched within toolbarView, so a view with this id elsewhere on the page
            // would not satisfy it.
            FrameLayout bar = ViewBindings.findChildViewById(toolbarView, id);
            if (bar == null) {
                break missingId;
            }
            id = R.id.bannerView;
            NativeOrBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.newArea;
            LinearLayout newArea = ViewBindings.findChildViewById(rootView, id);
            if (newArea == null) {
                break missingId;
            }
            id = R.id.meArea;
            LinearLayout meArea = ViewBindings.findChildViewById(rootView, id);
            if (meArea == null) {
                break missingId;
            }
            id = R.id.previewText;
            AppCompatTextView previewText = ViewBindings.findChildViewById(rootView, id);
            if (previewText == null) {
                break missingId;
            }
            id = R.id.sampleTextA;
            AppCompatTextView sampleTextA = ViewBindings.findChildViewById(rootView, id);
            if (sampleTextA == null) {
                break missingId;
            }
            id = R.id.sampleTextB;
            AppCompatTextView sampleTextB = ViewBindings.findChildViewById(rootView, id);
            if (sampleTextB == null) {
                break missingId;
            }
            id = R.id.textSizeView;
            SetTextSizeView textSizeView = ViewBindings.findChildViewById(rootView, id);
            if (textSizeView == null) {
                break missingId;
            }
            id = R.id.option0;
            AppCompatTextView option0 = ViewBindings.findChildViewById(rootView, id);
            if (option0 == null) {
                break missingId;
            }
            id = R.id.option0Indicator;
            View option0Indicator = ViewBindings.findChildViewById(rootView, id);
            if (option0Indicator == null) {
                break missingId;
            }
            id = R.id.option1;
            AppCompatTextView option1 = ViewBindings.findChildViewById(rootView, id);
            if (option1 == null) {
                break missingId;
            }
            id = R.id.option1Indicator;
            View option1Indicator = ViewBindings.findChildViewById(rootView, id);
            if (option1Indicator == null) {
                break missingId;
            }
            id = R.id.option2;
            AppCompatTextView option2 = ViewBindings.findChildViewById(rootView, id);
            if (option2 == null) {
                break missingId;
            }
            id = R.id.option2Indicator;
            View option2Indicator = ViewBindings.findChildViewById(rootView, id);
            if (option2Indicator == null) {
                break missingId;
            }
            id = R.id.newFooter;
            LinearLayout newFooter = ViewBindings.findChildViewById(rootView, id);
            if (newFooter == null) {
                break missingId;
            }
            id = R.id.saveButton;
            AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // This cast runs only after every child lookup has succeeded, and it throws
            // ClassCastException if the root is not a LinearLayoutCompat.
            return new SetFontSizeBinding((LinearLayoutCompat) rootView, new ToolbarBinding(toolbarView, bar),
                    bannerView, newArea, meArea, previewText, sampleTextA, sampleTextB, textSizeView, option0,
                    option0Indicator, option1, option1Indicator, option2, option2Indicator, newFooter, saveButton);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
