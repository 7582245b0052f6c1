/*
 * Holds a LinearLayout root with a NativeOrBannerView, a SwitchCompat and three text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

import app.viewbinding.RootViewHolder;

public final class SwitchNativeAdBinding implements RootViewHolder {
    @NonNull
    public final NativeOrBannerView nativeAd;
    @NonNull
    public final SwitchCompat switchControl;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final LinearLayout root;

    /**
     * The three text views share one type, so their order must match textOne, textTwo and
     * textThree exactly. Nothing here reads or changes the switch state.
     */
    public SwitchNativeAdBinding(@NonNull LinearLayout root, @NonNull NativeOrBannerView nativeAd, @NonNull SwitchCompat switchControl, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree) {
        this.root = root;
        this.nativeAd = nativeAd;
        this.switchControl = switchControl;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
