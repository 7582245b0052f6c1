package app.call.ui;

// Consumes back presses without doing anything
public final class CallActivityBackCallback extends androidx.activity.OnBackPressedCallback {
    public CallActivityBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
