package app.mock.coroutine;

import app.ads.InitTask;
import app.ads.ServiceFactory;
import app.ads.LazyProvider;
import app.alnolix.ActionInvoker;
import app.base.BaseViewModel;
import app.binding.ContactDetailDefaultAction;
import app.callbacks.ValueFactory;
import ads.delegate.LazyValueFactory;
import phone.ringtone.ValueSupplier;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one lazily built state per setting.
 */
public final class MockViewModel extends BaseViewModel {

    /**
     * Each state is created by its factory only on first access, not with the view model.
     */
    @NotNull
    public final an.h_2 openAdState = an.i_2.b(new InitTask(3));
    @NotNull
    public final an.h_2 configState = an.i_2.b(new ValueFactory(5));
    @NotNull
    public final an.h_2 hideState = an.i_2.b(new ActionInvoker(this, 12));
    @NotNull
    public final an.h_2 phoneState = an.i_2.b(new ValueSupplier(2));
    @NotNull
    public final an.h_2 contactState = an.i_2.b(new LazyValueFactory(1));
    /**
     * Seeded from the stored native flag when first read.
     */
    @NotNull
    public final an.h_2 interstitialState = an.i_2.b(new NativeFlagStateFactory());
    @NotNull
    public final an.h_2 rewardState = an.i_2.b(new ContactDetailDefaultAction(4));
    @NotNull
    public final an.h_2 nativeState = an.i_2.b(new ServiceFactory(7));
    @NotNull
    public final an.h_2 selectionState = an.i_2.b(new LazyProvider(3));
}
