/*
 * Marker type for view click listeners; it adds nothing to View.OnClickListener.
 */
package ui.listeners;

import android.view.View;

public interface ViewClickHandler extends View.OnClickListener {
}
