/*
 * One listener class serves two click actions chosen by mode, and target and extra are cast to
 * different types in each. Mode 0 stops a running alert and dismisses an incoming-call overlay.
 * Any other mode moves a ThreadActivity to its next SIM, shows its id and label, and records the
 * choice for each key in extra.
 */
package app.helpers2;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import app.ui.binding.HomeFragmentBinding;

import app.callhelper.SpamAlertNotifier;
import app.callhelper.TtsManager;

import app.calllog.model.SIMCard;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import app.logging.KvStore;

// Click listener whose action depends on the mode.
public final class ClickHandler implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final Object extra;
    public final int mode;

    public ClickHandler(KeyEvent.Callback target, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                // Only when an alert was raised: clear the last number and stop speech before the
                // overlay goes.
                if (SpamAlertNotifier.alerted) {
                    SpamAlertNotifier.lastNumber = "";
                    AudioManager audioManager = TtsManager.audioManager;
                    TtsManager.stopSpeak();
                }
                ((LottieAnimationView) target).cancelAnimation();
                // extra must be a Context in this mode; true is passed through to dismissOverlay.
                IncomingCallWindow.dismissOverlay((Context) extra, true);
                return;
            default:
                ThreadActivity thread = (ThreadActivity) target;
                // Wraps around: with 2 SIMs, index 1 becomes (1 + 1) % 2 = 0; an empty list throws
                // ArithmeticException.
                int i = (thread.currentSimIndex + 1) % thread.simCards.size();
                thread.currentSimIndex = i;
                SIMCard sim = thread.simCards.get(i);
                ((HomeFragmentBinding) thread.getBinding()).headerBinding.simIdView.setText(String.valueOf(sim.getId()));
                // extra must be a list of keys here; each passes the subscription id and
                // "use_sim_id_" plus the key to KvStore.putInt.
                for (String key : (ArrayList<String>) extra) {
                    thread.getApplicationContext();
                    KvStore.putInt(sim.getSubscriptionId(), "use_sim_id_" + key);
                }
                // Passes the newly chosen SIM's label to BlockListChecker.showMessage.
                BlockListChecker.showMessage(thread, 0, sim.getLabel());
                return;
        }
    }
}
