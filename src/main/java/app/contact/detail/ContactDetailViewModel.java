package app.contact.detail;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import app.eventbus.ChangeTrackingLiveData;
import app.network.model.BlockType;
import app.db.model.CallHistory;
import viewmodel.BaseViewModel;

import ui.cardlabel.CallBlockInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ContactDetailViewModel extends BaseViewModel {
    @NotNull
    public final ChangeTrackingLiveData<List<BlockType>> reasons = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Boolean> toastState = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Map<String, Object>> extras = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Boolean> loadingState = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Boolean> errorState = new ChangeTrackingLiveData<>();
    public String phoneNumber;
    /** Set once phoneNumber holds the session's phone label, so the label is read only once. */
    public boolean phoneNumberLoaded;
    public boolean hasSpam;
    public boolean isReported;
    public boolean isSaved;
    public CallBlockInfo session;
    /** The lookup result of the shown number, posted with each lookup (see ContactBlockInfoContinuation). */
    @NotNull
    public final ChangeTrackingLiveData<CallBlockInfo> numberInfo = new ChangeTrackingLiveData<>();
    /** The report reasons the shown number is marked with, posted with each lookup. */
    @NotNull
    public final ChangeTrackingLiveData<List<BlockType>> labels = new ChangeTrackingLiveData<>();
    /** The calls with the shown numbers, for the call statistics of the detail screen. */
    @NotNull
    public final ChangeTrackingLiveData<List<CallHistory>> reportInfo = new ChangeTrackingLiveData<>();

    /** The report reasons (see loadData). */
    @NotNull
    public final ChangeTrackingLiveData<List<BlockType>> getTags() {
        return reasons;
    }

    /** Whether the looked-up number is blocked (see ContactBlockInfoContinuation). */
    @NotNull
    public final ChangeTrackingLiveData<Boolean> getBlocked() {
        return errorState;
    }

    /**
     * Looks up the shown numbers (see lookupNumber) and loads their calls into reportInfo.
     */
    public final void load(@NotNull List<String> numbers) {
        lookupNumber(new ArrayList(numbers));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCallReportContinuation(this, new ArrayList<>(numbers), null));
    }

    /** submitReport under the name the block action uses. */
    public final void blockNumbers(@NotNull ArrayList tels, Integer blockType, int state) {
        submitReport(tels, blockType, state);
    }

    /** submitReport under the name the block button uses (state 0 unblocks). */
    public final void changeBlockState(@NotNull ArrayList tels, Integer blockType, int state) {
        submitReport(tels, blockType, state);
    }

    /** submitReport under the name the detail menu uses to unblock (state 0). */
    public final void unblockNumbers(@NotNull ArrayList tels, Integer blockType, int state) {
        submitReport(tels, blockType, state);
    }

    /**
     * Launches the reasons request in the view-model scope, so it is cancelled when the view model
     * is cleared.
     */
    @Override
    public void loadData() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestReasonsCoroutine(this, null));
    }

    /**
     * 查询号码信息
     * 
     * @param list 待查询的电话号码列表
     */
    public final void lookupNumber(@NotNull ArrayList list) {
        // The timestamp is taken before the launch, so the elapsed time measured by the
        // continuation includes scheduling delay.
        long currentTimeMillis = System.currentTimeMillis();

        // Only the first number in the list is looked up. An empty list emits false on errorState
        // and launches nothing.
        if (!list.isEmpty()) {
            String number = (String)list.get(0);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactBlockInfoContinuation(this, currentTimeMillis, number, null));
        } else {
            Boolean value = Boolean.FALSE;
            this.errorState.setValue(value);
        }
    }

    /**
     * 提交骚扰电话举报
     * 
     * @param tels 被举报的电话号码列表
     * @param blockType 拉黑类型
     * @param state 状态
     */
    public final void submitReport(@NotNull ArrayList tels, Integer blockType, int state) {
        // The report runs asynchronously; this method returns before the submission completes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostBlockedTelsContinuation(tels, blockType, state, this, null));
    }
}
