package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import app.viewbinding.RootViewHolder;

/**
 * Crop screen binding; the button row is kept as its own nested binding, not as flat views.
 */
public final class CropPageBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ButtonRowBinding includedLayout;

  /**
   * The progress bar is held next to the crop view so callers can show it while the crop runs.
   */
  public CropPageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull CropImageView cropImageView, @NonNull ButtonRowBinding includedLayout) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.cropImageView = cropImageView;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
