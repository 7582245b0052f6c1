/*
 * Packs many small deferred actions into one Function0. The constructor stores a target and an
 * integer kind, and each invoke() casts the target to the type that kind expects. Depending on the
 * kind, it then starts a screen, runs a callback, or builds and returns an adapter, DAO or helper.
 * Each kind must be paired with a matching target, since a mismatch fails with ClassCastException
 * only when invoke() runs.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;

import com.obvavo.contact.elbelio.db.AppDatabase_Impl;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.mine.activity.FeedbackActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity;
import com.obvavo.contact.elbelio.function.msg.activity.NewMessageActivity;
import com.obvavo.contact.elbelio.function.phone.activity.FrequentlyUsedContactsActivity;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;
import com.obvavo.contact.elbelio.function.search.activity.OnlineSearchActivity;
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity;
import com.obvavo.contact.elbelio.views.FlowLayoutManager;
import com.obvavo.contact.elbelio.views.ripple.RippleView;

import app.ui.binding.SearchBinding;

import app.callback.ActionRunner;

import app.db.dao.BlockNumDao;

import app.home.SpamInfoAdapter;

import app.block.holder.OptionAdapter;

import app.onboarding.PermissionStepsViewModel;

import app.contact.adapter2.IconAdapter;

import app.mine.tasks.TasksViewModel;

import ui.adapters.PromoBannerAdapter;

import app.base.BaseActivity;
import app.base.AppMVVMActivity;

import ripplelifecycle.RippleLifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Function0 whose work is selected by {@code kind} and performed on {@code target}.
 */
public final class SwitchInvoker implements Function0 {
    /**
     * Selects the branch in invoke(): 0 to 11 have their own cases, while 12 and any other value
     * build a RippleLifecycle.
     */
    public final int kind;
    /**
     * Stored as Object because each kind casts it to a different type.
     */
    public final Object target;

    /**
     * The target comes first and the kind second here, whereas SwitchRunnable takes the kind
     * first.
     */
    public SwitchInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Wrapping every branch means any throwable, checked or not, goes through sneakyThrow
        // unchanged.
        try {
            switch (kind) {
                case 0: {
                    // getContext() is null when the fragment is detached; then no screen starts,
                    // but Unit is still returned.
                    Context context = ((MessageFragment) target).getContext();
                    if (context != null) {
                        // An empty pair array yields an empty Bundle, so the new screen receives
                        // no extras.
                        Pair[] pairs = new Pair[0];
                        context.startActivity(new Intent(context, NewMessageActivity.class)
                                .putExtras(androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, 0))));
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    FrequentlyUsedContactsActivity activity = (FrequentlyUsedContactsActivity) target;
                    CallbackDispatcher callback = new CallbackDispatcher(activity, 5);
                    return new SpamInfoAdapter(activity, callback);
                }
                case 2:
                    ((ActionRunner) target).invoke();
                    return Unit.INSTANCE;
                case 3:
                    // This is the only branch that returns whatever the wrapped code produces, and
                    // it is where checked exceptions can arise.
                    return ((Callable) target).call();
                case 4: {
                    AppMVVMActivity activity = (AuthorizeActivity) target;
                    // The steps list is read from the view model at the moment invoke() runs.
                    ArrayList steps = ((PermissionStepsViewModel) activity.getViewModel()).steps;
                    return new IconAdapter(activity, steps);
                }
                case 5: {
                    AppDatabase_Impl database = (AppDatabase_Impl) target;
                    return new BlockNumDao(database);
                }
                case 6:
                    ((MainActivity) target).moveTaskToBack(true);
                    return Unit.INSTANCE;
                case 7: {
                    Pair[] pairs = new Pair[1];
                    SearchActivity activity = (SearchActivity) target;
                    // The input text goes through String.valueOf and then trim, so "  cats "
                    // becomes the extra "cats".
                    String keyword = StringsKt.trim(String.valueOf(((SearchBinding) activity.getBinding()).searchInput.getText())).toString();
                    pairs[0] = new Pair<>("keyword", keyword);
                    activity.startActivity(new Intent(activity, OnlineSearchActivity.class)
                            .putExtras(androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, 1))));
                    return Unit.INSTANCE;
                }
                case 8:
                    ((Function1) target).invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                case 9: {
                    AppMVVMActivity activity = (FeedbackActivity) target;
                    List options = (List) ((TasksViewModel) activity.getViewModel()).options.getValue();
                    return new OptionAdapter(activity, options);
                }
                case 10: {
                    MyReportActivity activity = (MyReportActivity) target;
                    ViewActionHandler listener = new ViewActionHandler(activity, 5);
                    return new PromoBannerAdapter(activity, listener);
                }
                case 11:
                    return new FlowLayoutManager((NewMessageActivity) target);
                case 12:
                // Kind 12 and every unmatched kind share this branch, so an out-of-range kind
                // still needs a RippleView target.
                default: {
                    RippleView view = (RippleView) target;
                    RippleLifecycle state = new RippleLifecycle(view);
                    // the reference is created but not kept
                    new WeakReference<>(view);
                    return state;
                }
            }
        } catch (Throwable thrown) {
            // checked exceptions from Callable.call() are rethrown unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast is erased at runtime, so the original throwable leaves unwrapped while the
     * compiler treats it as unchecked. The RuntimeException return type only lets callers write
     * "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
