package app.call.ui;

// Consumes back presses without doing anything
public final class CallActivityBackCallback extends f.p_2 {
    public CallActivityBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void a() {
    }
}
