/*
 * Holds a panel's LinearLayoutCompat root, its icon, a RecyclerView of items and a title text,
 * exactly as passed to the constructor. It does no lookup or inflation itself, and getRoot returns
 * the LinearLayoutCompat so the whole panel can be attached as one view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class RecyclerPanelBinding implements RootViewHolder {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView titleText;

  public RecyclerPanelBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatImageView iconView, @NonNull RecyclerView itemList,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
