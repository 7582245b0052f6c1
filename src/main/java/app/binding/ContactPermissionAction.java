/*
 * Runs no-argument actions for contacts, ringtones, the privacy page, the main screen, card
 * editing and popup banners, picked by kind. Each branch casts the untyped target to the class it
 * needs. Most branches act and return Unit, but kind 1 returns an ExoPlayer or null and kind 5
 * returns a Float pixel size. Every kind other than 0 to 5 releases a popup banner.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity;
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;
import com.obvavo.contact.elbelio.views.faster.FasterView;

import androidx.media3.exoplayer.ExoPlayer;
import app.calllog.RingtoneBaseFragment;
import app.mine.tasks.EditCardViewModel;
import app.helpers.PermissionHelper;
import app.db.model.ContactInfo;
import ads.delegate.AdHeightController;
import ads.delegate.PopupBannerDelegate;
import app.ui.actions.SwitchFunction;
import app.helpers2.BlockListChecker;
import analytics.AnalyticsLogger;
import app.permission.ContextPermissionChecker;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ContactPermissionAction implements Function0 {
    public final int kind;

    public final Object target;

    public ContactPermissionAction(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unitM = kotlin.Unit.INSTANCE;
        // Never assigned, so kind 1 returns null whenever the host activity is not a
        // RingtonesActivity.
        ExoPlayer audioPlayerImplGetAudioPlayer = null;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i10 = ContactDetailActivity.DEFAULT_VALUE;
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                contactDetailActivity.getClass();
                // Deletion goes ahead only when both contacts permissions are granted; otherwise
                // nothing happens and Unit is returned.
                if (ContextPermissionChecker.hasPermissions(contactDetailActivity, new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"})) {
                    ArrayList arrayList = new ArrayList();
                    ContactInfo contactInfo = contactDetailActivity.contactInfo;
                    Integer contactId;
                    // The id list always holds exactly one entry: the contact id widened to long,
                    // or 0 when contactInfo or its contactId is null. For example, contactId 42
                    // gives [42L].
                    arrayList.add(Long.valueOf((contactInfo == null || (contactId = contactInfo.contactId) == null) ? 0L : contactId.intValue()));
                    // Deletion runs in the activity's lifecycle scope with no dispatcher added.
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(contactDetailActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteContactCoroutine(contactDetailActivity, null, arrayList));
                }
                return unitM;
            case 1:
                // requireActivity throws IllegalStateException if the fragment is not attached.
                FragmentActivity hostActivity = ((RingtoneBaseFragment) obj).requireActivity();
                RingtonesActivity ringtonesActivity = hostActivity instanceof RingtonesActivity ? (RingtonesActivity) hostActivity : null;
                // Reading the Lazy creates the player on first access.
                return ringtonesActivity != null ? (ExoPlayer) ringtonesActivity.audioPlayer.getValue() : audioPlayerImplGetAudioPlayer;
            case 2:
                // Either permission page (AuthorizeActivity or AuthorizeNewActivity) opens it.
                android.app.Activity authorizeActivity = (android.app.Activity) obj;
                // Records privacy_policy as the source in SplashActivity's static fields before
                // the external view is started.
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "privacy_policy";
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.appsite.example/privacy-policy.html"));
                    authorizeActivity.startActivity(intent);
                } catch (Exception e_2) {
                    e_2.toString();
                }
                return unitM;
            case 3:
                MainActivity mainActivity = (MainActivity) obj;
                // There are three outcomes. Without the permissions, the combined request is
                // logged and made. With them but not as default dialer, the default-dialer request
                // is logged and made. With both, only the first-resume flag is set.
                if (PermissionHelper.isGranted(mainActivity)) {
                    if (BlockListChecker.isDefaultDialer(mainActivity)) {
                        mainActivity.setFirstResume(true);
                        unitM = kotlin.Unit.INSTANCE;
                    } else {
                        AnalyticsLogger.logEvent("home_daily_defaultph_show");
                        mainActivity.requestDefaultDialer(2);
                    }
                } else {
                    AnalyticsLogger.logEvent("home_daily_combine_show");
                    PermissionHelper.request(mainActivity, 2);
                }
                return unitM;
            case 4:
                int i12 = EditCardInfoActivity.DEFAULT_VALUE;
                EditCardInfoActivity editCardInfoActivity = (EditCardInfoActivity) obj;
                ((EditCardViewModel) editCardInfoActivity.getViewModel()).runWithLoading(new SwitchFunction(editCardInfoActivity, 11), true);
                return unitM;
            case 5:
                // Returns the integer pixel size converted to a Float.
                return Float.valueOf((float) ((FasterView) obj).getResources().getDimensionPixelSize(2131167220));
            default:
                PopupBannerDelegate popupBannerDelegate = (PopupBannerDelegate) obj;
                // Releases the bottom banner first, then collapses the height controller; reading
                // the Lazy creates the controller if it does not exist yet.
                popupBannerDelegate.args.bottomBanner.release();
                ((AdHeightController) popupBannerDelegate.adLoader.getValue()).collapse();
                return unitM;
        }
    }
}
