package app.block.vm;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.i0_2;

import com.obvavo.contact.elbelio.MyApp;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

import app.marknum.model.BlockNumEntity;

import org.jetbrains.annotations.NotNull;

import app.solvoza.block.PhoneLookup;

import viewmodel.BaseViewModel;

public final class BlockSettingsViewModel extends BaseViewModel {

    @NotNull
    public final PhoneLookup repository;
    @NotNull
    public final i0_2<List<BlockNumEntity>> blockListLiveData;
    @NotNull
    public final i0_2<Map<String, Object>> statusLiveData;

    public BlockSettingsViewModel() {
        // Reading MyApp.w has no effect here; the value is not used.
        boolean test = MyApp.w;
        MyApp application = MyApp.AppAccessor.get();
        this.repository = new PhoneLookup(application);
        this.blockListLiveData = new i0_2<>();
        this.statusLiveData = new i0_2<>();
    }

    @Override
    public final void loadBlockData() {
        // Launched in the view model's scope, so loading stops when the view model is cleared.
        CoroutineScope scope = f1_2.a(this);
        CoroutineLauncher.launch(scope, null, null, new BlacklistCreateCoroutine(this, null), 3);
    }
}
