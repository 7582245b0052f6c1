/*
 * A Runnable that writes a formatted duration into a binding's name text and sets its visibility
 * to 0; it must run on the UI thread because it touches views.
 */
package app.helpers2;

import app.ui.binding.ProfileItemBinding2;

public final class DurationTextUpdater implements Runnable {
    public final ProfileItemBinding2 binding;
    public final long duration;

    public DurationTextUpdater(ProfileItemBinding2 binding, long duration) {
        this.binding = binding;
        this.duration = duration;
    }

    public final void run() {
        this.binding.nameText.setVisibility(0);
        this.binding.nameText.setText(TimeWindowProvider.formatDuration(this.duration));
    }
}
