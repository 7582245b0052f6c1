/*
 * Holds one MutableLiveData of BlockPayload, created with the view model and starting with no
 * value set.
 */
package app.block.vm;

import androidx.lifecycle.MutableLiveData;
import org.jetbrains.annotations.NotNull;

import app.pricing.util.BlockPayload;

import viewmodel.BaseViewModel;

public final class BlockStateViewModel extends BaseViewModel {

    @NotNull
    public final MutableLiveData<BlockPayload> stateLiveData = new MutableLiveData<>();
}
