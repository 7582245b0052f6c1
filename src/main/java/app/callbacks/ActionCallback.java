/*
 * Runs one of several Kotlin callbacks, chosen by kind, and always returns Unit. The two untyped
 * slots are cast to whatever that branch expects, so a kind paired with the wrong objects fails
 * with a ClassCastException only when invoke runs. Kind 0 handles a pick from the chooser that
 * SheetLauncher builds, kind 1 releases a coroutine mutex, kind 2 reacts to a main-screen tab
 * change, and any other kind applies a country dial code.
 */
package app.callbacks;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import ads.delegate.BannerOrNativeDelegate;
import ads.delegate.BaseAdDelegate;
import app.block.vm.BlockItemSelection;
import app.logging.KvStore;
import app.ui.binding.EditFormBinding;
import app.ui.binding.SearchScreenBinding;
import app.ui.binding.TabPagerAdBinding;
import androidx.core.view.WindowInsetsControllerCompat;
import call.model.SelectionItem;
import kotlin.collections.CollectionsKt;
import com.obvavo.contact.elbelio.function.block.activity.SearchNumberInfoActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import org.greenrobot.eventbus.EventBus;
import kotlinx.coroutines.sync.Mutex;
import maintab.MainTab;
import app.eventmsg.EventMsg;
import analytics.AnalyticsLogger;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean defaultValue = true;
        int code = 0;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                SelectionItem it = (SelectionItem) obj;
                TextView textView = ((SearchScreenBinding) first).titleText;
                int textRes = it.itemId == 0 ? 2131954228 : 2131954229;
                textView.setText(((Context) second).getString(textRes));
                // The flag is true only for item 0. SheetLauncher reads the same key, with default
                // true, to decide which row starts selected, so picking item 1 stores false and
                // the next sheet preselects row 1.
                boolean enabled = it.itemId != 0 ? false : defaultValue;
                KvStore.putBoolean("4aCmcVh816", enabled);
                return Unit.INSTANCE;
            }
            case 1:
                ((Mutex) first).unlock(null);
                return Unit.INSTANCE;
            case 2: {
                MainActivity activity = (MainActivity) first;
                int intValue = (Integer) obj;
                boolean isDialpad;
                try {
                    activity.setupTabViews();
                    // obj is the tab position, and the key comes from the entry at that position
                    // in getTabFragments(). The position must follow that map's iteration order,
                    // and an out-of-range index throws into the catch below.
                    String key = ((MainTab) ((Map.Entry) CollectionsKt.elementAt(activity.getTabFragments().entrySet(), intValue)).getKey()).getAction();
                    // Every tab except the one keyed DATA_EXPIRED asks for a light status bar with
                    // dark icons.
                    boolean lightStatusBars = !key.equals("DATA_EXPIRED");
                    Window window = activity.getWindow();
                    View decorView = activity.getWindow().getDecorView();
                    // The compat controller picks the insets controller the running SDK supports.
                    new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(lightStatusBars);
                    if (key.equals("ipa_tab_nearby")) {
                        AnalyticsLogger.logEvent("nearby_show");
                    }
                    isDialpad = key.equals("ipa_tab_dialpad");
                } catch (Exception e) {
                    // Any failure while reading the tab returns early, so the ad handling and the
                    // event post below are skipped for that change.
                    e.toString();
                    return Unit.INSTANCE;
                }
                View adContainer = ((TabPagerAdBinding) second).nativeAd;
                try {
                    // The ad is hidden while the dialpad tab is shown
                    if (isDialpad) {
                        // GONE (8) removes the ad container from layout, and the other branch
                        // restores it with VISIBLE (0).
                        adContainer.setVisibility(8);
                        BannerOrNativeDelegate delegate = activity.getHomeBanner();
                        // The banner delegate is optional; when it is null, only the container's
                        // visibility changes.
                        if (delegate != null) {
                            delegate.pending = true;
                            delegate.hideAd();
                        }
                    } else {
                        adContainer.setVisibility(0);
                        BannerOrNativeDelegate delegate = activity.getHomeBanner();
                        if (delegate != null) {
                            delegate.pending = false;
                            delegate.showAd();
                        }
                    }
                    // Posted for every tab, unless the ad code above threw first.
                    EventBus.getDefault().post(new EventMsg(0, ""));
                } catch (Exception e) {
                    e.toString();
                }
                return Unit.INSTANCE;
            }
            default: {
                BlockItemSelection it2 = (BlockItemSelection) obj;
                if (it2 != null) {
                    int defaultCode = SearchNumberInfoActivity.DEFAULT_VALUE;
                    // With a null selection, code stays 0, so the field becomes 0 and the label
                    // reads +0. A dialCode of 44 gives +44.
                    code = it2.item.dialCode;
                }
                ((SearchNumberInfoActivity) first).countryCode = code;
                ((EditFormBinding) second).labelOne.setText("+" + code);
                return Unit.INSTANCE;
            }
        }
    }
}
