package app.consent;

import android.content.Context;

/** Holds the Context a module was created with, for code that receives the module later. */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
