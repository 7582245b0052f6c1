/*
 * Collects the views of a form screen: progress indicators, a save button, several
 * SectionInputView fields, an avatar image and an ad view, under a ConstraintLayout root. The
 * class only stores what its constructor receives and returns the root from getRoot. Since it has
 * no inflate or bind, a correct instance depends on the caller looking each view up from one tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.function.mine.widget.SectionInputView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class MineSettingsBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * loadingBar and uploadBar are both ProgressBar, so only the constructor's argument order
     * decides which is which.
     */
    @NonNull
    public final ProgressBar loadingBar;
    
    @NonNull
    public final MaterialButton saveButton;
    
    @NonNull
    public final ProgressBar uploadBar;
    
    /**
     * The five input fields share the SectionInputView type; swapping any two arguments still
     * compiles but points each field at the wrong view.
     */
    @NonNull
    public final SectionInputView nameInput;
    
    @NonNull
    public final SectionInputView phoneInput;
    
    @NonNull
    public final SectionInputView emailInput;
    
    @NonNull
    public final SectionInputView addressInput;
    
    @NonNull
    public final SectionInputView noteInput;
    
    @NonNull
    public final ShapeableImageView avatarImage;
    
    @NonNull
    public final NativeOrBannerView adView;
    
    /**
     * Assignments follow the parameter order, and every argument is annotated non-null, with
     * nothing here checking it.
     */
    public MineSettingsBinding(@NonNull ConstraintLayout rootLayout, 
                                @NonNull ProgressBar loadingBar,
                                @NonNull MaterialButton saveButton,
                                @NonNull ProgressBar uploadBar,
                                @NonNull SectionInputView nameInput,
                                @NonNull SectionInputView phoneInput,
                                @NonNull SectionInputView emailInput,
                                @NonNull SectionInputView addressInput,
                                @NonNull SectionInputView noteInput,
                                @NonNull ShapeableImageView avatarImage,
                                @NonNull NativeOrBannerView adView) {
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.saveButton = saveButton;
        this.uploadBar = uploadBar;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.noteInput = noteInput;
        this.avatarImage = avatarImage;
        this.adView = adView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
