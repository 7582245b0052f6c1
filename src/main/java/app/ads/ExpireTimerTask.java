package app.ads;

import java.util.TimerTask;

/**
 * Armed on the controller's expireTimer before show is called; notifyShown and failed cancel it,
 * so it fires only when the show neither succeeded nor failed within initDelayMillis, and then
 * fails the show as timed out.
 */
public final class ExpireTimerTask extends TimerTask {
    public final BaseAdController controller;

    public ExpireTimerTask(BaseAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.failed(-20013, "ERROR_AD_SHOW_TIME_OUT");
    }
}
