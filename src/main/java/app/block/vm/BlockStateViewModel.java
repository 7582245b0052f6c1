package app.block.vm;

import androidx.lifecycle.i0_2;

import org.jetbrains.annotations.NotNull;

import pricing.PricingState;

import viewmodel.BaseViewModel;

public final class BlockStateViewModel extends BaseViewModel {

    /**
     * Exposes pricing state to observers; it starts with no value.
     */
    @NotNull
    public final i0_2<PricingState> stateLiveData = new i0_2<>();
}
