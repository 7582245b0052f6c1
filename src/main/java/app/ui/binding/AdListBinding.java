/*
 * Holds references to four views of one layout (a LinearLayout root, a NativeOrBannerView, a
 * RecyclerView and a title text) so callers reach them through typed fields instead of repeated
 * lookups. The constructor stores them and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

public final class AdListBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NativeOrBannerView adView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    public AdListBinding(@NonNull LinearLayout rootView,
                          @NonNull NativeOrBannerView adView,
                          @NonNull RecyclerView recyclerView,
                          @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
