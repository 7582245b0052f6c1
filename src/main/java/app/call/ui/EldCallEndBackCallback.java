package app.call.ui;

// Consumes back presses without doing anything
public final class EldCallEndBackCallback extends f.p_2 {
    public EldCallEndBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void a() {
    }
}
