/*
 * Fills a recycled contact row from a CallHistory item each time the list binds it, taking the
 * binding as the first argument and the item as the second. Row taps go to ItemSelectListener and
 * long presses go to LongPressListener, and both read the shared ContactListView's selectionMode
 * when touched. Taps on the icon go to a PickerCallbackFunction. Title, colours, checked state and
 * avatar come from the item, while the list's selectionMode decides whether the checkbox or the
 * icon shows.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.PickerCallbackFunction;
import app.db.model.CallHistory;
import functions.TriFunction;
import app.helpers.DrawableCache;
import app.helpers2.MessageTextUtils;
import app.listeners.ClickUtils;
import app.ui.binding.SelectableItemBinding;

import kotlin.Unit;

import np.NPFog;

/**
 * Binds one contact row: click and long-click routing, title with the contact count,
 * checked state, avatar and the selection-mode controls.
 */
public final class ContactItemBinder implements TriFunction {
   public final FragmentActivity activity;
   /**
    * Shared with the row listeners: its selectionMode decides both how they route a touch and
    * which control this binder shows.
    */
   public final ContactListView listView;

   public ContactItemBinder(FragmentActivity activity, ContactListView listView) {
      this.activity = activity;
      this.listView = listView;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      SelectableItemBinding binding = (SelectableItemBinding) first;
      CallHistory item = (CallHistory) second;
      ContactListView listView = this.listView;
      // Listeners are rebuilt on every bind so the captured item always matches the recycled row;
      // they look the row's position up when touched.
      ClickUtils.setOnClick(binding.root, new ItemSelectListener(listView, item));
      LongPressListener longPressListener = new LongPressListener(listView);
      View root = binding.root;
      root.setOnLongClickListener(longPressListener);
      FragmentActivity activity = this.activity;
      View icon = binding.icon;
      ClickUtils.setOnClick(icon, new PickerCallbackFunction(item, activity));
      String name = item.name;
      TextView title = binding.title;
      // Only rows grouping more than one contact show a count, so "Ann" with three contacts reads
      // "Ann (3)", and with one it reads just "Ann".
      if (item.contacts.size() > 1) {
         title.setText(name + " (" + item.contacts.size() + ")");
      } else {
         title.setText(name);
      }

      title.setTextColor(activity.getColor(item.type == 3 ? 2131100842 : NPFog.d(2145923131)));
      AppCompatCheckBox checkBox = binding.checkBox;
      checkBox.setChecked(item.checked);
      // Set on every bind, because a recycled row would otherwise keep the previous item's
      // background.
      root.setBackgroundResource(item.checked ? 2131232719 : 2131232704);
      AppCompatImageView avatar = binding.avatar;
      // Avatar order: the photo first, then a coloured initial when showInitial is set and the
      // name is non-empty, else a default drawable.
      if (item.photoUri.length() > 0) {
         String photoUrl = item.photoUri;
         // Glide shows the error drawable if loading fails, and anything thrown while starting the
         // request is only printed, leaving the avatar unchanged.
         try {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                    .load(photoUrl.length() == 0 ? Integer.valueOf(2131233297) : photoUrl).error(2131233297)).circleCrop()).into(avatar);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      } else if (item.showInitial && item.name.length() > 0) {
         avatar.setImageDrawable(MessageTextUtils.buildColoredText(item.name, true));
      } else {
         avatar.setImageDrawable(DrawableCache.INSTANCE.getCachedDrawable(activity, 2131233056));
      }

      // Visibility 0 is VISIBLE and 8 is GONE, so in selection mode the checkbox takes the icon's
      // place.
      if (listView.selectionMode) {
         checkBox.setVisibility(0);
         icon.setVisibility(8);
      } else {
         checkBox.setVisibility(8);
         icon.setVisibility(0);
      }

      return Unit.INSTANCE;
   }
}
