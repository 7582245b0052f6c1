package elbelio.thread.vm;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import app.db.model.ContactQueryParams;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.db.CommDatabase;
import ui.cardlabel.CallBlockInfo;
import app.eventbus.ChangeTrackingLiveData;
import app.network.model.BlockType;

import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ThreadViewModel extends BaseViewModel {
    @NotNull
    public final ChangeTrackingLiveData<Boolean> loadingFlag = new ChangeTrackingLiveData<>();
    public CallBlockInfo threadInfo;

    @NotNull
    public final MutableLiveData<Boolean> starredFlag = new MutableLiveData<>(false);
    @NotNull
    public final ChangeTrackingLiveData<List<BlockType>> conversationsLiveData = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Map<String, Object>> extrasLiveData = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Boolean> errorLiveData = new ChangeTrackingLiveData<>();

    /** The conversations stored in the app, newest first; the new-message screen redraws when they change. */
    @NotNull
    public final LiveData<List<ContactQueryParams>> threads = CommDatabase.Companion.getInstance(MyApp.getContext()).getConversationDao().observeAll();

    /** The thread's numbers, set by the thread screen once they are known. */
    @NotNull
    public ArrayList<String> participants = new ArrayList<>();

    /** Keeps the thread's numbers and loads the block info of the first one. */
    public final void setParticipants(@NotNull ArrayList<String> numbers) {
        participants = numbers;
        loadThread(numbers);
    }

    /** After a block state change, reloads the block info so the switch shows what is stored. */
    public final void onStateUpdated(@NotNull ArrayList<String> tels) {
        loadThread(tels);
    }

    @Override
    public final void loadData() {
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestReasonsCoroutine(this, null));
    }

    /**
     * Only the first number in the list is looked up. Any others are ignored.
     */
    public final void loadThread(@NotNull ArrayList dialNumbers) {
        if (dialNumbers.isEmpty()) {
            // With no number to look up, loadingFlag is cleared here so its observers are not left
            // waiting.
            loadingFlag.postValue(false);
            return;
        }

        final String dialNumber = (String) dialNumbers.get(0);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockInfoCoroutine(this, dialNumber, null));
    }
}
