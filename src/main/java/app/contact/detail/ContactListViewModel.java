/*
 * Exposes the contact list screen's block details, report reasons and a spam flag. loadData fills
 * only reasons, synchronously from the caller list loaded with false.
 */
package app.contact.detail;

import java.util.List;

import app.eventbus.ChangeTrackingLiveData;
import app.helpers.AppFeatureUtils;
import app.network.model.BlockInfoResponse;
import app.network.model.BlockType;
import app.network.model.BlockTypeResponse;
import viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class ContactListViewModel extends BaseViewModel {
    @NotNull
    public final ChangeTrackingLiveData<BlockInfoResponse> contactDetail = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<List<BlockType>> reasons = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Boolean> spamFlag = new ChangeTrackingLiveData<>();

    @Override
    public void loadData() {
        BlockTypeResponse response = AppFeatureUtils.loadCallerList(false);
        // A null response leaves reasons unchanged, so observers keep any earlier value.
        if (response != null) {
            this.reasons.setValue(response.getList());
        }
    }
}
