package app.call.ui;

// Consumes back presses without doing anything
public final class EldCallEndBackCallback extends androidx.activity.OnBackPressedCallback {
    public EldCallEndBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
