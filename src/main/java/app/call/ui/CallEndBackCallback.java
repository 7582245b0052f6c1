package app.call.ui;

// Consumes back presses without doing anything
public final class CallEndBackCallback extends f.p_2 {
    public CallEndBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void a() {
    }
}
