/*
 * Supplies one of two values, depending on the branch number. Branch 0 returns the result of
 * AppFeatureUtils.create. Any other branch reflectively looks up a four-parameter beginTransaction
 * method. That lookup returns null instead of throwing when the cached method is absent, when its
 * return type lacks such a method, or when anything else fails.
 */
package app.callback;

import kotlin.Lazy;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.helpers.AppFeatureUtils;

import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class TransactionMethodSupplier implements Function0 {

    public final int branch;

    public TransactionMethodSupplier(int i) {
        this.branch = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (branch) {
            case 0:
               int i = FlashlightSettingActivity.defaultValue;
               return AppFeatureUtils.create();
            default:
                // Looks up beginTransaction on the return type of the cached reflective method, if any
                Method method = null;
                // Any Throwable is swallowed and yields null, including NoSuchMethodException and
                // errors raised while computing the lazy value.
                try {
                    // A Kotlin Lazy computes its value on the first getValue and reuses it
                    // afterwards. A null value skips the lookup.
                    Lazy lazy = (Lazy) s4.c_2.w;
                    Method method2 = (Method) lazy.getValue();
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        // The parameter types must match exactly: int, SQLiteTransactionListener,
                        // int, CancellationSignal. getDeclaredMethod searches only the class
                        // itself, not its superclasses.
                        method = returnType != null ? returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class) : null;
                    }
                } catch (Throwable unused) {
                }
                return method;
        }
    }
}
