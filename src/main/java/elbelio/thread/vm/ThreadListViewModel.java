package elbelio.thread.vm;

import androidx.lifecycle.i0_2;

import attachment.OptionItem;
import app.logging.KvStore;

import com.obvavo.contact.elbelio.R;

import framework.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ThreadListViewModel extends BaseViewModel {
    @NotNull
    public final i0_2<List<OptionItem>> items = new i0_2<>();

    @Override
    public final void loadData() {
        // Builds two options, and exactly one of them is selected.
        ArrayList<OptionItem> cs = new ArrayList<>();

        // When the key has never been written, the dark theme counts as chosen.
        boolean isDarkTheme = KvStore.getBoolean("4aCmcVh816", true);
        cs.add(new OptionItem(R.string.theme_mode_dark, isDarkTheme));
        cs.add(new OptionItem(R.string.theme_mode_light, !isDarkTheme));

        items.i(cs);
    }

}
