package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the phone permission result. When access is granted it asks the host to start the call
 * for key and value. In either case it then passes the result to the optional callback; a null
 * callback just skips that step.
 */
public final class PhoneGrantCallback implements Function1 {
    public final AppMVVMActivity host;
    public final String key;
    public final Function1 callback;
    public final boolean value;

    public PhoneGrantCallback(AppMVVMActivity host, String key, boolean value, Function1 callback) {
        this.host = host;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object granted) {
        boolean g = (Boolean) granted;
        if (g) {
            host.startCallOrRequestPermission(key, value);
        }
        Function1 cb = callback;
        if (cb != null) {
            cb.invoke(g);
        }
        return Unit.INSTANCE;
    }
}
