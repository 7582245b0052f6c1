package app.alnolix;

import actions.ActionItem;

import app.adapters.LabelAdapter;

import app.ads.holder.NativeAdHolder;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import app.binding.DispatchThunk;

import app.callbacks.DialpadFragment;

import app.calllog.PhoneFragment;

import app.rendatec.DialpadState;

import kotlin.collections.CollectionsKt;

import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.function.phone.activity.NewbieTaskActivity;
import com.obvavo.contact.elbelio.function.setting.activity.AboutMeActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;
import com.obvavo.contact.elbelio.views.faster.FasterView;

import app.contact.adapter.ItemBindingInflater;

import app.db.DatabaseOpener;

import app.ui.binding.HomeFragmentBinding;

import ads.delegate.AdHeightController;
import ads.delegate.PopupBannerDelegate;

import app.dispatch.CallbackDispatcher2;

import app.helpers2.ViewUtils;

import app.home.ContactListView;
import app.home.ContactItemBinder;
import app.home.EldPhoneItemInflater;
import app.home.HomeActionHandler;
import app.home.ItemDiffCallback;
import app.home.NativeAdStyleInflater;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.logging.KvStore;

import app.tracking.ItemSelector;

import app.mock.coroutine.MockViewModel;

/**
 * A single Function0 whose behaviour depends on kind; target must be of the type that each case
 * casts it to, or a ClassCastException follows.
 */
public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ActionInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Used by Cooldown as its lazy config source; it picks one of the providers of the
                // entry.
                return ItemSelector.select(((Cooldown) obj).entry.getCachedAds());
            case 1:
                DialpadFragment dialpadFragment = (DialpadFragment) obj;
                FragmentActivity requireActivity = dialpadFragment.requireActivity();
                DialpadState value = dialpadFragment.getState();
                // Three fixed actions with ids 0 to 2, each with an icon and a label resource,
                // listed in display order.
                ArrayList asList = CollectionsKt.arrayListOf(new ActionItem[]{new ActionItem(0, 2131233089, 2131954231), new ActionItem(1, 2131233062, 2131954230), new ActionItem(2, 2131233192, 2131954232)});
                String lastInput = dialpadFragment.getLastInput();
                return new LabelAdapter(requireActivity, asList, lastInput);
            case 2:
                int i2 = NumberReportDetailActivity.NONE;
                ((DispatchThunk) obj).invoke();
                return Unit.INSTANCE;
            case 3:
                int i3 = NewbieTaskActivity.DEFAULT_INDEX6;
                ((NewbieTaskActivity) obj).finish();
                return Unit.INSTANCE;
            case 4:
                obj.getClass();
                return Unit.INSTANCE;
            case 5:
                // Opens an in-memory database, so nothing in it persists after it is closed.
                return ((DatabaseOpener) obj).open(":memory:");
            case 6:
                FragmentActivity activity = ((PhoneFragment) obj).requireActivity();
                ItemDiffCallback itemDiffCallback = new ItemDiffCallback();
                ContactListView callPresentViewHolder = new ContactListView(activity, itemDiffCallback);
                EldPhoneItemInflater eldPhoneItemInflater = EldPhoneItemInflater.INSTANCE;
                ContactItemBinder contactItemBinder = new ContactItemBinder(activity, callPresentViewHolder);
                Map map = callPresentViewHolder.inflaters;
                // Key 0 pairs the phone item inflater with its binder, and key 1 pairs the native
                // ad style inflater with its binder. Each inflater and binder pair must share a
                // key.
                map.put(0, new CallbackDispatcher2((kotlin.jvm.functions.Function3<android.view.LayoutInflater, android.view.ViewGroup, Boolean, Object>) eldPhoneItemInflater::invoke, 12));
                Map map2 = callPresentViewHolder.binders;
                map2.put(0, new HomeActionHandler(contactItemBinder, 2));
                NativeAdStyleInflater nativeAdStyleInflater = NativeAdStyleInflater.INSTANCE;
                ItemBindingInflater itemBindingInflater = new ItemBindingInflater(1);
                map.put(1, new CallbackDispatcher2((kotlin.jvm.functions.Function3<android.view.LayoutInflater, android.view.ViewGroup, Boolean, Object>) nativeAdStyleInflater::invoke, 12));
                map2.put(1, new HomeActionHandler(itemBindingInflater, 2));
                return callPresentViewHolder;
            case 7:
                ((Function1) obj).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                AboutMeActivity aboutMeActivity = (AboutMeActivity) obj;
                int i5 = AboutMeActivity.DEFAULT_MODE;
                // Marks the source before starting the activity, so the mark stays set even if no
                // browser can handle the intent.
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "service_term";
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.app-site.example/terms-service.html"));
                    aboutMeActivity.startActivity(intent);
                } catch (Exception e) {
                    e.toString();
                }
                return Unit.INSTANCE;
            case 9:
                return (ImageView) ((FasterView) obj).findViewById(2131364981);
            case 10:
                PopupBannerDelegate popupBannerDelegate = (PopupBannerDelegate) obj;
                return new AdHeightController(popupBannerDelegate.args.bottomBanner.getAdView(), popupBannerDelegate.visible);
            case 11:
                ArrayList pendingAds = AlnoLixCache.pendingAds;
                return AlnoLixCache.loadAd(((NativeAdHolder) obj).placement);
            case 12:
                ((MockViewModel) obj).getClass();
                KvStore.INSTANCE.getClass();
                // Falls back to "US" both when the key is absent and when the stored value is
                // null.
                String string = KvStore.getString("KEY_CHOOSE_COUNTRY", "US");
                if (string == null) {
                    string = "US";
                }
                return new MutableLiveData<>(string);
            default:
                int noFlags = ThreadActivity.NO_FLAGS;
                ThreadActivity threadActivity = (ThreadActivity) obj;
                // Hides the top bar before updateViews runs.
                ViewUtils.hide(((HomeFragmentBinding) threadActivity.getBinding()).headerBinding.root);
                threadActivity.updateViews();
                return Unit.INSTANCE;
        }
    }
}
