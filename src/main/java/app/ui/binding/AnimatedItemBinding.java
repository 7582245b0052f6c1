/*
 * Holds typed references to the four views of an animated list item: a row root, a title text, an
 * icon and a Lottie animation view. Callers build it from views they have already found, and
 * getRoot hands back the row so it can be added to a parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.viewbinding.RootViewHolder;

public final class AnimatedItemBinding implements RootViewHolder {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  public AnimatedItemBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconView,
      @NonNull LottieAnimationView animationView) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
