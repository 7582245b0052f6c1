/*
 * Provides the shared base for fragments that list call backgrounds (ChannelItem) inside
 * PhoneBgSettingActivity and keeps their selection state in step. Each fragment listens to
 * AccountManager from initViews until onDestroy, and a true result runs refreshSelection. That
 * method clears the flags in both view-model lists, marks selectedItem, and stores any new unlock
 * of a type 2 item. It then redraws every tab's adapter and publishes the current selection. The
 * view model is read from the host activity, so these calls need the fragment to be attached.
 */
package app.calllog;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AccountManager;
import app.analytics.BooleanCallback;
import app.base.BaseActivity;
import app.base.AppMVVMActivity;
import app.base2.BaseBindingFragment;
import app.home.PhoneBgAdapter;
import app.logging.KvStore;
import app.viewbinding.RootViewHolder;

import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity;
import com.google.gson.Gson;

import entity.ChannelItem;

import phone.ringtone.PhoneBgSettingViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class PhoneBgBaseFragment<B extends RootViewHolder> extends BaseBindingFragment<B> implements BooleanCallback {
    public ChannelItem selectedItem;

    public PhoneBgBaseFragment(Function1 inflate, boolean enabled) {
        super(inflate, enabled);
    }

    /**
     * A false result is ignored, so nothing is redrawn or stored.
     */
    @Override
    public final void onResult(boolean ok) {
        if (ok) {
            refreshSelection();
        }
    }

    @Override
    public void initViews() {
        // This pairs with the removal in onDestroy, which keeps the callback registered only for
        // the fragment's lifetime.
        AccountManager.addListener(this);
    }

    public abstract PhoneBgAdapter getAdapter();

    public abstract List<ChannelItem> getItems();

    /**
     * Called by the adapter once an item's cover and resource are both in the cache: the item is
     * ready to be picked. The selection itself changes only on a tap (PhoneBgClickListener).
     */
    public final void selectItem(ChannelItem item, int position) {
        item.downloaded = true;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshSelection() {
        PhoneBgSettingViewModel vm = getViewModel();
        List<ChannelItem> list;
        // The previous selection in either list loses its flag before the new one is set. A null
        // view model or list is simply skipped.
        if (vm != null && (list = vm.highMemBgs) != null) {
            for (ChannelItem item : list) item.selected = false;
        }
        vm = getViewModel();
        if (vm != null && (list = vm.lowMemBgs) != null) {
            for (ChannelItem item : list) item.selected = false;
        }
        ChannelItem sel = selectedItem;
        if (sel != null) {
            sel.selected = true;
            Integer type = sel.type;
            // Type 2 backgrounds are ad-locked; remember that this one is unlocked now.
            if (type != null && type == 2) {
                sel.unlocked = true;
                vm = getViewModel();
                if (vm != null) {
                    List<String> ids = vm.getUnlockedIds();
                    String id = sel.id;
                    // The contains check keeps the list free of duplicates, and the store is
                    // written only when an id is added. The full list is saved as a JSON array,
                    // for example ["a","b"].
                    if (!ids.contains(id)) {
                        ids.add(id);
                        String json = new Gson().toJson(ids);
                        KvStore.putString("call_bg_ad_unlock_ids", json);
                    }
                }
            }
        }
        FragmentActivity act = requireActivity();
        PhoneBgSettingActivity host = act instanceof PhoneBgSettingActivity ? (PhoneBgSettingActivity) act : null;
        if (host != null) {
            // Every tab's adapter is refreshed, not just this fragment's, because the flags just
            // cleared may belong to items shown in other tabs. Each map value is cast to
            // PhoneBgBaseFragment.
            for (Map.Entry entry : host.tabFragments.entrySet()) {
                PhoneBgBaseFragment<?> f = (PhoneBgBaseFragment<?>) entry.getValue();
                RecyclerView.Adapter ad = f.getAdapter();
                if (ad != null) ad.notifyDataSetChanged();
            }
        }
        vm = getViewModel();
        if (vm != null) {
            // postValue accepts a call from any thread and hands the value to observers on the
            // main thread.
            vm.selectedBgLive.postValue(vm.getSelectedBg());
        }

        KvStore.putString("3xHwPGIGb3", "3xHwPGIGb3");

        KvStore.putBoolean("UF6zgzFcxfBt1FiJpdDJuR", true);
    }

    /**
     * Returns null when the host is some other activity. requireActivity throws if the fragment is
     * detached.
     */
    public final PhoneBgSettingViewModel getViewModel() {
        FragmentActivity act = requireActivity();
        AppMVVMActivity<?, ?> host = act instanceof PhoneBgSettingActivity ? (PhoneBgSettingActivity) act : null;
        if (host != null) {
            return (PhoneBgSettingViewModel) host.getViewModel();
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AccountManager.removeListener(this);
    }
}
