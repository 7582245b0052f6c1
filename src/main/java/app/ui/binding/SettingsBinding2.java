/*
 * Bundles the views of a settings screen under a LinearLayoutCompat root: an ad view, text labels,
 * several row containers, image views, seven switches and a scroll container. The constructor
 * stores each argument in the field of the same name, and getRoot returns the root; the class has
 * no inflate or bind of its own. Because many parameters share a type, the caller's argument order
 * is the only thing that ties each field to the right view.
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

import com.obvavo.contact.elbelio.ads.view.Native122View;

import app.viewbinding.RootViewHolder;

public final class SettingsBinding2 implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    
    @NonNull
    public final Native122View adView;
    
    @NonNull
    public final AppCompatTextView versionText;
    
    @NonNull
    public final FrameLayout profileFrame;
    
    /**
     * notifyLayout, aboutLayout and logoutLayout are LinearLayout, while privacyLayout and
     * accountLayout are LinearLayoutCompat, which is not a LinearLayout subclass. A swap across
     * the two groups will not compile, but a swap within one group will.
     */
    @NonNull
    public final LinearLayout notifyLayout;
    
    @NonNull
    public final LinearLayoutCompat privacyLayout;
    
    @NonNull
    public final LinearLayout aboutLayout;
    
    @NonNull
    public final LinearLayoutCompat accountLayout;
    
    @NonNull
    public final LinearLayout logoutLayout;
    
    /**
     * backImage, avatarImage and editImage all share AppCompatImageView, so only their positions
     * keep them apart.
     */
    @NonNull
    public final AppCompatImageView backImage;
    
    @NonNull
    public final AppCompatImageView avatarImage;
    
    @NonNull
    public final AppCompatImageView editImage;
    
    /**
     * The seven SwitchCompat fields, from notifySwitch through lockSwitch, are told apart only by
     * parameter position.
     */
    @NonNull
    public final SwitchCompat notifySwitch;
    
    @NonNull
    public final SwitchCompat soundSwitch;
    
    @NonNull
    public final SwitchCompat vibrateSwitch;
    
    @NonNull
    public final SwitchCompat darkSwitch;
    
    @NonNull
    public final SwitchCompat autoSwitch;
    
    @NonNull
    public final SwitchCompat pinSwitch;
    
    @NonNull
    public final SwitchCompat lockSwitch;
    
    @NonNull
    public final ScrollView scrollView;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView footerText;
    
    /**
     * Takes 22 views in the same order the fields are declared. versionText is third, while
     * titleText and footerText are the last two, and all three share AppCompatTextView, so a
     * misplaced text view still compiles.
     */
    public SettingsBinding2(@NonNull LinearLayoutCompat rootLayout, 
                             @NonNull Native122View adView,
                             @NonNull AppCompatTextView versionText,
                             @NonNull FrameLayout profileFrame,
                             @NonNull LinearLayout notifyLayout,
                             @NonNull LinearLayoutCompat privacyLayout,
                             @NonNull LinearLayout aboutLayout,
                             @NonNull LinearLayoutCompat accountLayout,
                             @NonNull LinearLayout logoutLayout,
                             @NonNull AppCompatImageView backImage,
                             @NonNull AppCompatImageView avatarImage,
                             @NonNull AppCompatImageView editImage,
                             @NonNull SwitchCompat notifySwitch,
                             @NonNull SwitchCompat soundSwitch,
                             @NonNull SwitchCompat vibrateSwitch,
                             @NonNull SwitchCompat darkSwitch,
                             @NonNull SwitchCompat autoSwitch,
                             @NonNull SwitchCompat pinSwitch,
                             @NonNull SwitchCompat lockSwitch,
                             @NonNull ScrollView scrollView,
                             @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.versionText = versionText;
        this.profileFrame = profileFrame;
        this.notifyLayout = notifyLayout;
        this.privacyLayout = privacyLayout;
        this.aboutLayout = aboutLayout;
        this.accountLayout = accountLayout;
        this.logoutLayout = logoutLayout;
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        this.editImage = editImage;
        this.notifySwitch = notifySwitch;
        this.soundSwitch = soundSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.darkSwitch = darkSwitch;
        this.autoSwitch = autoSwitch;
        this.pinSwitch = pinSwitch;
        this.lockSwitch = lockSwitch;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
