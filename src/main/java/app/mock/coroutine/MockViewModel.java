/*
 * Holds the mock screen's state as nine lazy properties. Each one is built by its factory on first
 * access and reused afterwards. Kotlin's default lazy is synchronized, so concurrent first reads
 * still build a value only once. Callers cast what they get: MockAdToggle treats openAdState as
 * MutableLiveData and posts to it.
 */
package app.mock.coroutine;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.ads.InitTask;
import app.ads.ServiceFactory;
import app.ads.LazyProvider;
import app.alnolix.ActionInvoker;
import viewmodel.BaseViewModel;
import app.binding.ContactDetailDefaultAction;
import app.callbacks.ValueFactory;
import ads.delegate.LazyValueFactory;
import phone.ringtone.ValueSupplier;

import org.jetbrains.annotations.NotNull;

public final class MockViewModel extends BaseViewModel {

    @NotNull
    public final Lazy openAdState = LazyKt.lazy(new InitTask(3));
    @NotNull
    public final Lazy configState = LazyKt.lazy(new ValueFactory(5));
    /**
     * This is the only factory here that receives the view model itself, so its value can depend
     * on this instance.
     */
    @NotNull
    public final Lazy hideState = LazyKt.lazy(new ActionInvoker(this, 12));
    @NotNull
    public final Lazy phoneState = LazyKt.lazy(new ValueSupplier(2));
    @NotNull
    public final Lazy contactState = LazyKt.lazy(new LazyValueFactory(1));
    /**
     * Seeded from the stored bind_hide_interstitial_native flag through NativeFlagStateFactory,
     * with false when the flag was never written.
     */
    @NotNull
    public final Lazy interstitialState = LazyKt.lazy(new NativeFlagStateFactory());
    @NotNull
    public final Lazy rewardState = LazyKt.lazy(new ContactDetailDefaultAction(4));
    @NotNull
    public final Lazy nativeState = LazyKt.lazy(new ServiceFactory(7));
    @NotNull
    public final Lazy selectionState = LazyKt.lazy(new LazyProvider(3));
}
