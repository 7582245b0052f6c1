/*
 * Holds a LinearLayoutCompat root and seventeen views beneath it, each in a final field assigned
 * once by the constructor. The fields cover a Native122View, a FrameLayout, five section layouts,
 * and matched groups of icons, SwitchCompat toggles and text views inside a ScrollView hierarchy.
 * The binding does no lookup of its own, so every view must be found before construction.
 * Afterwards callers read the fields directly, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.ads.view.Native122View;

public final class SettingsLayoutBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Native122View comes from the app's own ads package. It is held here only as a typed
     * reference.
     */
    @NonNull
    public final Native122View adView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Four sections are plain LinearLayout, but secondSectionLayout is a LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayout firstSection;

    /**
     * LinearLayoutCompat extends ViewGroup rather than LinearLayout, so code that handles all five
     * sections together can treat them only as ViewGroup.
     */
    @NonNull
    public final LinearLayoutCompat secondSectionLayout;

    @NonNull
    public final LinearLayout thirdSection;

    @NonNull
    public final LinearLayout fourthSection;

    @NonNull
    public final LinearLayout fifthSection;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    /**
     * The three switches share the SwitchCompat type, so their order in the constructor call is
     * the only thing tying each one to its field.
     */
    @NonNull
    public final SwitchCompat firstSwitch;

    @NonNull
    public final SwitchCompat secondSwitch;

    @NonNull
    public final SwitchCompat thirdSwitch;

    /**
     * A ScrollView accepts at most one direct child, so any scrolling content sits inside a single
     * container beneath this view.
     */
    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * Assigns all eighteen arguments without checks. Runs of the same type (three icons, three
     * switches, two labels, three LinearLayout sections) mean that a misordered call compiles and
     * silently swaps views.
     */
    public SettingsLayoutBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull Native122View adView,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout adContainer,
            @NonNull LinearLayout firstSection,
            @NonNull LinearLayoutCompat secondSectionLayout,
            @NonNull LinearLayout thirdSection,
            @NonNull LinearLayout fourthSection,
            @NonNull LinearLayout fifthSection,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull SwitchCompat firstSwitch,
            @NonNull SwitchCompat secondSwitch,
            @NonNull SwitchCompat thirdSwitch,
            @NonNull ScrollView scrollContainer,
            @NonNull AppCompatTextView firstLabel,
            @NonNull AppCompatTextView secondLabel) {
        this.rootView = rootView;
        this.adView = adView;
        this.titleText = titleText;
        this.adContainer = adContainer;
        this.firstSection = firstSection;
        this.secondSectionLayout = secondSectionLayout;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.scrollContainer = scrollContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Returns the LinearLayoutCompat root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
