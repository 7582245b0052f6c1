/*
 * Handles the confirm button of a grant guide, chosen by kind. For kind 0, the notification guide,
 * it either records notifications as enabled and continues at once, or sends the user to a system
 * settings page and starts a coroutine that checks the permission again. Any other kind opens
 * default apps settings for call screening and queues ActionInvoker kind 5, the same steps as
 * GrantGuideDismissListener kind 0.
 */
package app.base;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LifecycleOwnerKt;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import app.binding.ActionInvoker;
import app.listeners.LifecycleLaunchKt;
import app.logging.KvStore;
import app.logging.NotificationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GrantGuideOkListener implements Function0 {
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // Already enabled: both stored flags are set to true and the flow continues
                // without leaving the app. GrantGuideCancelListener writes the same pair, with the
                // first flag as false.
                if (NotificationUtils.isNotificationEnabled(MyApp.getInstance())) {
                    KvStore.putBoolean("ScKZecaRkgPBJybycQeFeb", true);
                    KvStore.putBoolean("MILWWEkuycWqOPjZrgkkfr", true);
                    host.onNotificationGranted();
                } else {
                    SplashActivity.sourceMarked = true;
                    SplashActivity.sourceValue = "permission_notification";
                    // API 26 and up can open the app's own notification page through the package
                    // extra; older versions fall back to the app details screen, addressed by a
                    // package: URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", host.getPackageName());
                        host.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(268435456);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", host.getPackageName(), null));
                        host.startActivity(intent);
                    }
                    // Runs in the activity's lifecycle scope, so the check is cancelled if the
                    // activity is destroyed before the user comes back.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppMVVMActivity.NotificationPermissionCheck(host, null));
                }
                return Unit.INSTANCE;
            }
            default: {
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "permission_call_screening";
                host.openDefaultAppsSettings(1021);
                LifecycleLaunchKt.launchLifecycleTask(host, 500L, new ActionInvoker(host, 5));
                return Unit.INSTANCE;
            }
        }
    }
    public final int kind;
    public final AppMVVMActivity host;

    public GrantGuideOkListener(AppMVVMActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
