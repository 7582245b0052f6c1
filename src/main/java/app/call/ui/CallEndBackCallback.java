package app.call.ui;

// Consumes back presses without doing anything
public final class CallEndBackCallback extends androidx.activity.OnBackPressedCallback {
    public CallEndBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
