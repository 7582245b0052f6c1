/*
 * Bottom sheet that shows a call notice on the main activity. It displays the caller's name, a
 * formatted message, the formatted phone number and an avatar. initViews fills these views and
 * sets the static shown flag. initData logs a show event, stores the notice in AppInfoCache,
 * colors the navigation bar and wires two click actions.
 */
package phone.dialog;

import android.content.Context;
import android.view.Window;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ProfileCardBinding;

import app.helpers.PhoneFormatter;

import app.dispatch.ActionDispatcher;

import app.ads.dialog.BindingBottomSheetDialog;

import cache.AppInfoCache;

import call.model.CallNoticeModel;

import app.network.model.ContactBlockStatus;

import app.helpers.ImageLoader2;

import app.listeners.ClickUtils;

import app.callbacks.ViewCallback;

import np.NPFog;

import analytics.AnalyticsLogger;

import org.jetbrains.annotations.NotNull;

public final class HomeReminderFragment extends BindingBottomSheetDialog<ProfileCardBinding> {
    /**
     * Shared by all instances and set to true whenever views are initialised; this class never
     * sets it back to false.
     */
    public static boolean shown;

    @NotNull
    public final MainActivity activity3;
    @NotNull
    public final CallNoticeModel callData;

    public HomeReminderFragment(@NotNull MainActivity activity, @NotNull CallNoticeModel callData) {
        super(activity, new ViewBinderFactory(0));
        this.activity3 = activity;
        this.callData = callData;
    }

    @Override
    public final void initViews() {
        shown = true;

        ProfileCardBinding binding = getBinding();

        String nameObject = this.callData.name;
        // A null name is shown as an empty string.
        String value = nameObject == null ? "" : nameObject;
        binding.statusText.setText(value);

        ProfileCardBinding binding2 = getBinding();
        String phoneNumber = this.callData.phoneNumber;
        String name = this.callData.name;
        // The message argument is the name, or the formatted phone number when the name is null;
        // an empty name is used as it is.
        Object[] args = {name == null ? PhoneFormatter.formatPhone(phoneNumber) : name};
        // Uses the activity field inherited from the base dialog, not activity3.
        String formatted = this.activity.getString(NPFog.d(2147300472), args);
        binding2.detailText.setText(formatted);

        ProfileCardBinding binding3 = getBinding();
        String headerUrl = PhoneFormatter.formatPhone(phoneNumber);
        binding3.subtitleText.setText(headerUrl);

        String headerStr = this.callData.header;
        // A null or empty header shows a bundled image; any other header is passed to ImageLoader2
        // together with a second resource id.
        if ((headerStr == null ? "" : headerStr).length() == 0) {
            ProfileCardBinding avatarBinding = getBinding();
            ContactBlockStatus type = ContactBlockStatus.NORMAL;
            avatarBinding.avatarImage.setImageResource(2131232732);
        } else {
            Context context = getContext();
            String header = headerStr != null ? headerStr : "";
            ShapeableImageView imageView = getBinding().avatarImage;
            ImageLoader2.INSTANCE.load(context, header, imageView, 2131233061);
        }
    }

    @Override
    public final void initData() {
        AnalyticsLogger.logEvent("home_reminder_show");
        // Stores the notice each time the sheet is shown.
        AppInfoCache.put(this.callData);

        ProfileCardBinding binding = getBinding();
        Window window = getWindow();
        // getWindow can return null, so the navigation bar colour is set only when a window
        // exists.
        if (window != null) {
            Context context = getContext();
            int color = context.getColor(NPFog.d(2145926335));
            window.setNavigationBarColor(color);
        }

        ActionDispatcher dismissAction = new ActionDispatcher(this, 3);
        // The action row and the name row each get a separate handler that receives this sheet.
        ClickUtils.setOnClick(binding.actionText, dismissAction);

        ViewCallback openAction = new ViewCallback(this, 5);
        ClickUtils.setOnClick(binding.statusText, openAction);
    }

}
