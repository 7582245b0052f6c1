/*
 * Dispatches one of several UI callbacks from a single Function1, choosing the branch by the kind
 * given at construction and casting the stored target to the type that branch expects. Most
 * branches take a clicked View or image and act on an activity, fragment or dialog: dismissing
 * dialogs, saving settings to KvStore, requesting permissions or a role, or opening a country
 * picker. Branches 6 and 7 react to nullable Boolean state, and the default branch applies a
 * selected index to a list. Kind and target must be paired correctly, since a mismatched target
 * fails its cast with ClassCastException.
 */
package app.util.collections;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;

import app.ui.actions.UiActionHandler;
import analytics.AnalyticsLogger;
import app.base.AppMVVMActivity;
import app.ui.binding.HideMockBinding;
import app.ui.binding.MineSettingsBinding;
import app.block.vm.BlockStatusViewModel;
import app.block.vm.QueryNewBlockDbCoroutine;
import callbacks.FragmentAction;
import app.helpers2.BlockListChecker;
import app.compose.MessageComposer;
import app.consent.GlobalKt;
import app.contact.ContactTabFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import phone.dialog.TimePickerDialog;
import app.helpers.PermissionHelper;
import json.JsonUtils;
import loading.BlockLoadingCoroutine;
import app.attachment.AttachmentOption;
import app.mock.coroutine.MockViewModel;
import tipdialog.TipDialog;
import dialog.PopupDialog;
import app.host.HostConfig;
import app.logging.KvStore;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity;
import com.obvavo.contact.elbelio.function.block.activity.BlockLoadingActivity;
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity;
import com.obvavo.contact.elbelio.function.mock.HideMockActivity;
import com.obvavo.contact.elbelio.function.msg.activity.NewMessageActivity;
import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;
import com.obvavo.contact.elbelio.function.phone.model.FlashlightConfig;
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class ActivityActionFunction implements Function1 {
   /**
    * Branch selector read on every invoke; values 0 to 10 have their own case and any other value
    * falls through to the index-selection branch.
    */
   public final int kind;
   /**
    * Receiver for the chosen branch, cast inside invoke; its runtime type must match what that
    * kind expects.
    */
   public final Object target;

   public ActivityActionFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Returns Unit for every branch except kind 0, which returns a String; the expected type of
    * value also depends on kind.
    */
   public final Object invoke(Object value) {
      final Object target = this.target;
      switch(this.kind) {
         case 0:
            // Compares by identity, so a collection that contains itself prints a placeholder
            // instead of recursing back into its own toString.
            return value == (java.util.Collection)target ? "(this Collection)" : String.valueOf(value);
         case 1: {
            View view = (View)value;
            FlashlightSettingActivity activity = (FlashlightSettingActivity)target;
            // Resets the window to time type 1 spanning 00:00 to 00:00 before saving, so the
            // persisted JSON holds the reset values.
            activity.getConfig().setTimeType(1);
            activity.getConfig().setTimeStart("00:00");
            activity.getConfig().setTimeEnd("00:00");
            FlashlightConfig config = activity.getConfig();
            String json = JsonUtils.gson().toJson(config);
            // The whole config is serialized and written, overwriting whatever was stored under
            // this key.
            KvStore.putString("QRoC4baYlK6jj4TMu", json);
            // The on-screen time selection is refreshed only after the store has been updated.
            activity.updateTimeSelection();
            return Unit.INSTANCE;
         }
         case 2: {
            View view = (View)value;
            ((TimePickerDialog)target).dismiss();
            return Unit.INSTANCE;
         }
         case 3: {
            AppCompatImageView imageView = (AppCompatImageView)value;
            AnalyticsLogger.logEvent("contact_add_click");
            String[] permissions = PermissionHelper.getContactPermissions();
            Fragment fragment = (ContactTabFragment)target;
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity, so the permission request is skipped in that
            // case.
            if (activity != null) {
               PermissionHelper.requestPermissions(activity, new FragmentAction(fragment, 2), permissions);
            }
            return Unit.INSTANCE;
         }
         case 4: {
            View view = (View)value;
            AppMVVMActivity activity = (AuthorizeNewActivity)target;
            // Requests the role only when it is not already held, so repeated clicks do not prompt
            // again.
            if (!BlockListChecker.isSpamRoleHeld(activity)) {
               activity.requestSpamRole(0);
            }
            return Unit.INSTANCE;
         }
         case 5: {
            View view = (View)value;
            AnalyticsLogger.logEvent("search_location_click");
            String countryCode = GlobalKt.getCountryCode();
            Locale locale = Locale.ROOT;
            // Lowercases with Locale.ROOT so the code is unaffected by locale-specific casing
            // rules such as the Turkish dotted i.
            String lowerCode = countryCode.toLowerCase(locale);
            String saved = KvStore.getString("pguGr2W3jHpALLmPD8", lowerCode);
            // Falls back to the device country code if the store returns null, so the picker
            // always receives a value.
            String country = saved == null ? GlobalKt.getCountryCode().toLowerCase(locale) : saved;
            SearchActivity activity = (SearchActivity)target;
            PopupDialog dialog = new PopupDialog(activity, country);
            // The handler is set before show so that a pick made in the dialog reaches the
            // activity.
            dialog.onSelected = new UiActionHandler(activity, 11);
            dialog.show();
            return Unit.INSTANCE;
         }
         case 6: {
            Boolean loaded = (Boolean)value;
            Unit result;
            // Null means no state is available yet, so nothing is changed.
            if (loaded == null) {
               result = Unit.INSTANCE;
            } else {
               boolean loadedValue = loaded;
               BlockLoadingActivity activity = (BlockLoadingActivity)target;
               // The loading state is updated for both true and false; only true starts the work
               // below.
               activity.updateLoadingState(loadedValue);
               if (loaded) {
                  BlockStatusViewModel viewModel = activity.getViewModel();
                  MyApp app = MyApp.getInstance();
                  QueryNewBlockDbCoroutine query = new QueryNewBlockDbCoroutine(viewModel, activity, null);
                  // Runs the database query in the application-wide scope, so it is not cancelled
                  // when this activity is destroyed.
                  BuildersKt.launch(app.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, query);
                  // The loading coroutine instead runs in the activity's lifecycle scope and is
                  // cancelled with it; its Job is kept in loadingJob.
                  activity.loadingJob = BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                          new BlockLoadingCoroutine(activity, null));
               }
               result = Unit.INSTANCE;
            }
            return result;
         }
         case 7: {
            Boolean uploading = (Boolean)value;
            Unit result;
            if (uploading == null) {
               result = Unit.INSTANCE;
            } else {
               EditCardInfoActivity activity = (EditCardInfoActivity)target;
               MineSettingsBinding binding = activity.getBinding();
               // 8 and 0 are View.GONE and View.VISIBLE, so the upload bar shows only while
               // uploading is true.
               int visibility = !uploading.booleanValue() ? 8 : 0;
               binding.uploadBar.setVisibility(visibility);
               MineSettingsBinding textBinding = activity.getBinding();
               // The label is cleared while uploading and restored once uploading turns false.
               String text = uploading.booleanValue() ? "" : activity.getString(NPFog.d(2147300073));
               textBinding.saveButton.setText(text);
               MineSettingsBinding clickBinding = activity.getBinding();
               // The save button stops accepting clicks for the duration of the upload.
               boolean clickable = !uploading;
               clickBinding.saveButton.setClickable(clickable);
               result = Unit.INSTANCE;
            }
            return result;
         }
         case 8: {
            AppCompatImageView imageView = (AppCompatImageView)value;
            ((TipDialog)target).dismiss();
            return Unit.INSTANCE;
         }
         case 9:
            // Only true switches the config off; false leaves active as it was.
            if ((Boolean)value) {
               ((HostConfig)target).active = false;
            }
            return Unit.INSTANCE;
         case 10: {
            View view = (View)value;
            AppMVVMActivity activity = (HideMockActivity)target;
            MockViewModel viewModel = (MockViewModel)activity.getViewModel();
            // Reads the switch state after the click, so the stored flag matches what is shown.
            boolean checked = ((HideMockBinding)activity.getBinding()).hideBannerSwitch.isChecked();
            KvStore.putBoolean("bind_hide_banner", checked);
            return Unit.INSTANCE;
         }
         default: {
            // Kinds outside 0 to 10 land here, so value must be an Integer.
            int selectedIndex = (Integer)value;
            boolean firstSelected = selectedIndex == 0;
            // The stored flag is true only when index 0 is chosen.
            KvStore.putBoolean("4aCmcVh816", firstSelected);
            NewMessageActivity activity = (NewMessageActivity)target;
            int index = 0;
            for (Object item : activity.getItems()) {
               int nextIndex = index + 1;
               // Guards against the running index wrapping past Integer.MAX_VALUE.
               if (index < 0) {
                  kotlin.collections.CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               ((AttachmentOption)item).selected = index == selectedIndex;
               index = nextIndex;
            }
            ((MessageComposer)activity.getAdapter().getValue()).notifyDataSetChanged();
            return Unit.INSTANCE;
         }
      }
   }
}
