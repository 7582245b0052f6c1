/*
 * Builds the theme choice list, a dark and a light OptionItem with exactly one selected from a
 * stored flag, and posts it to items.
 */
package elbelio.thread.vm;

import androidx.lifecycle.MutableLiveData;
import attachment.OptionItem;
import app.logging.KvStore;

import com.obvavo.contact.elbelio.R;

import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ThreadListViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<List<OptionItem>> items = new MutableLiveData<>();

    @Override
    public final void loadData() {
        ArrayList<OptionItem> cs = new ArrayList<>();

        // A missing key counts as true, so the dark entry is selected by default.
        boolean isDarkTheme = KvStore.getBoolean("4aCmcVh816", true);
        cs.add(new OptionItem(R.string.theme_mode_dark, isDarkTheme));
        cs.add(new OptionItem(R.string.theme_mode_light, !isDarkTheme));

        items.postValue(cs);
    }

}
