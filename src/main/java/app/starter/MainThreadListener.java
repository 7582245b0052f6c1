package app.starter;

import com.vungle.ads.internal.executor.a_2;

import app.config.ConfigStore;

import handler.MainHandler;

public final class MainThreadListener implements ConfigStore.Listener {

    public final BaseStarter starter;

    public MainThreadListener(BaseStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void onChanged(String eventName) {
        // Posts to the main handler, so the reaction runs on the main thread whatever thread fired
        // it.
        MainHandler.HANDLER.post(new a_2(this.starter, 5));
    }
}
