package app.helpers2;

import android.view.View;
import android.widget.TextView;

import app.calllog.model.SIMCard;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

/**
 * Clicks on the thread screen's composer views. Kind 1 (the SIM label under the input): switches the
 * SIM the next message is sent from to the following one and shows its label; with one SIM or none
 * nothing changes.
 */
public final class ThreadClickListener implements View.OnClickListener {
    public final ThreadActivity activity;
    public final int kind;

    public ThreadClickListener(ThreadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            int count = activity.simCards.size();
            if (count < 2) {
                return;
            }
            activity.currentSimIndex = (activity.currentSimIndex + 1) % count;
            SIMCard card = activity.simCards.get(activity.currentSimIndex);
            if (view instanceof TextView) {
                ((TextView) view).setText(card.getLabel());
            }
        }
    }
}
