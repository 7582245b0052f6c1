/*
 * Connects an init callback to its adapter. An error calls finishInit(false, message) and success
 * calls finishInit(true, ""); finishInit sets the state and runs every queued callback.
 */
package app.ads;

/** Forwards init callbacks to AdapterInitializer.finishInit */
public final class InitCallbackAdapter implements InitCallback {
    public final AdapterInitializer adapter;

    public InitCallbackAdapter(AdapterInitializer adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInitError(String errorMsg) {
        adapter.finishInit(false, errorMsg);
    }

    @Override
    public final void onInitSuccess() {
        adapter.finishInit(true, "");
    }
}
