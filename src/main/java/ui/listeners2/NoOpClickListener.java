package ui.listeners2;

import android.view.View;

/**
 * Registering it makes the view clickable, so taps stop at this view and do not pass to views
 * beneath.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Consumes the click without doing anything.
    }
}
