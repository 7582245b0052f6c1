/*
 * Click callback for MineCardInfoActivity whose construction-time code picks one of three actions.
 * Code 0 logs an analytics event and launches RefreshCardCoroutine in the activity's lifecycle
 * scope, but only on API 25 and above. Code 1 opens LanguageActivity. Any other code opens
 * SetFontSizeActivity with an int extra of 1. The argument is cast to View up front for every
 * code.
 */
package mine.card.action;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import com.obvavo.contact.elbelio.function.authorize.activity.SetFontSizeActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity.RefreshCardCoroutine;
import com.obvavo.contact.elbelio.function.setting.activity.LanguageActivity;

import analytics.AnalyticsLogger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardQuickAddAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardQuickAddAction(MineCardInfoActivity mineCardInfoActivity, int i) {
        this.action = i;
        this.activity = mineCardInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MineCardInfoActivity mineCardInfoActivity = this.activity;
        int i = this.action;
        View it = (View) obj;
        int i2 = MineCardInfoActivity.DEFAULT_FLAG;
        switch (i) {
            case 0:
                // Shortcuts are only available from API 25 on.
                if (Build.VERSION.SDK_INT >= 25) {
                    AnalyticsLogger.logEvent("me_addquick_click");
                    // The lifecycle scope cancels the coroutine when the activity is destroyed.
                    // EmptyCoroutineContext keeps the scope's own dispatcher, and
                    // CoroutineStart.DEFAULT schedules the block at once.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mineCardInfoActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCardCoroutine(mineCardInfoActivity, null));
                }
                // This return is reached on every API level; below 25 the click has no visible
                // effect.
                return Unit.INSTANCE;
            case 1:
                mineCardInfoActivity.startActivity(new Intent(mineCardInfoActivity, (Class<?>) LanguageActivity.class));
                return Unit.INSTANCE;
            default:
                Intent intent = new Intent(mineCardInfoActivity, (Class<?>) SetFontSizeActivity.class);
                // The int extra 1 under this key is the only data passed to SetFontSizeActivity.
                // The key string is used exactly as written.
                intent.putExtra("ieleS02hSPns3rdSnVgbW5", 1);
                mineCardInfoActivity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
