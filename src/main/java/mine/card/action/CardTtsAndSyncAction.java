/*
 * Three callbacks for MineCardInfoActivity, chosen by the action code. Code 0 opens
 * TTSSettingActivity with extras built from a pair array. Code 1 reacts to an EventMessage: while
 * the activity is not finishing, it shows label2 only when AccountManager.isTypeThree() holds,
 * then reloads the avatar. Any other code clears FeatureFlags.enabled and launches an
 * OverlayPermissionTask on the main dispatcher in the application-wide scope, passing the
 * activity's overlay permission launcher.
 */
package mine.card.action;

import android.content.Intent;
import android.view.View;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;

import app.ui.binding.MainScreenBinding;

import app.analytics.AccountManager;

import app.callhelper.FeatureFlags;

import app.calllog.model.EventMessage;

import bundles.BundleUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardTtsAndSyncAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardTtsAndSyncAction(MineCardInfoActivity mineCardInfoActivity, int i) {
        this.action = i;
        this.activity = mineCardInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MineCardInfoActivity mineCardInfoActivity = this.activity;
        switch (this.action) {
            case 0:
                View it = (View) obj;
                int i = MineCardInfoActivity.DEFAULT_FLAG;
                Pair[] pairArr = new Pair[0];
                // pairArr has length 0, so Arrays.copyOf returns another empty array and toBundle
                // receives no pairs to put into the extras.
                mineCardInfoActivity.startActivity(new Intent(mineCardInfoActivity, (Class<?>) TTSSettingActivity.class).putExtras(BundleUtils.toBundle((Pair[]) Arrays.copyOf(pairArr, pairArr.length))));
                return Unit.INSTANCE;
            case 1:
                EventMessage it2 = (EventMessage) obj;
                int i2 = MineCardInfoActivity.DEFAULT_FLAG;
                // The event can arrive after the activity has started finishing, and this check
                // then skips touching its views and reloading the avatar.
                if (!mineCardInfoActivity.isFinishing()) {
                    MainScreenBinding binding = mineCardInfoActivity.getBinding();
                    int labelVisibility = View.VISIBLE;
                    // For example, isTypeThree() false sets label2 to GONE, so it takes no layout
                    // space; true leaves it VISIBLE.
                    if (!AccountManager.isTypeThree()) {
                        labelVisibility = View.GONE;
                    }
                    binding.label2.setVisibility(labelVisibility);
                    // The avatar is reloaded on each event, after label2's visibility is set.
                    mineCardInfoActivity.loadAvatar();
                }
                return Unit.INSTANCE;
            default:
                View it3 = (View) obj;
                // The launcher is read from the activity up front so the task receives it as a
                // constructor argument.
                ActivityResultLauncher<IntentSenderRequest> overlayPermLauncher = mineCardInfoActivity.getOverlayPermissionLauncher();
                // The flag is cleared before the task is launched, so it is already false when the
                // task starts.
                FeatureFlags.enabled = false;
                MyApp app = MyApp.getInstance();
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                OverlayPermissionTask task = new OverlayPermissionTask(null, overlayPermLauncher, null);
                // appScope is the application's scope rather than the activity's lifecycle scope,
                // and the main dispatcher runs the task on the main thread.
                BuildersKt.launch(app.appScope, mainDispatcher, CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
        }
    }
}
