/*
 * Tracks dialogs through weak references and answers which one is currently active. Cleared
 * references and dialogs whose activity is finishing or destroyed are pruned during lookups.
 * Lookup prefers the most recently pushed dialog if it is showing, otherwise the earliest dialog
 * still showing. Example: stack [A showing, B hidden] returns A. removeDialog drops a given dialog
 * by identity.
 */
package app.logging;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public final class DialogTracker {
    /**
     * Held weakly so tracking never keeps a dialog alive; the field may be null, and every method
     * checks for that.
     */
    public Stack<WeakReference<Dialog>> windows;

    @Nullable
    public final Dialog getActiveDialog() {
        // Drop references to dialogs that were collected
        if (windows != null) {
            Iterator iterator = windows.iterator();
            while (iterator.hasNext()) {
                if (((Dialog) ((WeakReference) iterator.next()).get()) == null) {
                    iterator.remove();
                }
            }
        }

        if (windows == null || windows.isEmpty()) {
            return null;
        }

        // Prefer the most recently added dialog
        Dialog lastDialog = windows.lastElement().get();
        if (lastDialog != null && lastDialog.isShowing()) {
            return lastDialog;
        }

        // Otherwise the first dialog still showing whose activity is alive
        Iterator<WeakReference<Dialog>> iter = windows.iterator();
        while (iter.hasNext()) {
            Dialog dialog = iter.next().get();
            if (dialog == null) {
                iter.remove();
                continue;
            }

            Context contextOfDialog = dialog.getContext();
            Activity activityOfDialog = null;
            // Unwraps the ContextWrapper chain until an Activity turns up. If the context does not
            // lead to an Activity, activityOfDialog stays null and the dialog is judged only by
            // isShowing.
            while (contextOfDialog instanceof ContextWrapper) {
                if (contextOfDialog instanceof Activity) {
                    activityOfDialog = (Activity) contextOfDialog;
                    break;
                }
                contextOfDialog = ((ContextWrapper) contextOfDialog).getBaseContext();
            }
            if (activityOfDialog != null) {
                // Dialogs of dying activities are removed during iteration with iter.remove, the
                // only removal that is legal inside the loop.
                if (activityOfDialog.isFinishing() || activityOfDialog.isDestroyed()) {
                    iter.remove();
                    continue;
                }
            }
            if (dialog.isShowing()) {
                return dialog;
            }
        }

        // Reached when every remaining dialog is hidden or was pruned.
        return null;
    }

    /**
     * Removes every entry for this dialog, compared by identity, so duplicates go too. Cleared
     * references are pruned along the way; a null stack is a no-op.
     */
    public final void removeDialog(Dialog dialog) {
        if (windows == null) {
            return;
        }

        Iterator iterator = windows.iterator();
        while (iterator.hasNext()) {
            WeakReference ref = (WeakReference) iterator.next();
            Dialog dialog2 = (Dialog) ref.get();
            if (dialog2 == null) {
                iterator.remove();
            } else if (dialog2 == dialog) {
                iterator.remove();
            }
        }
    }

    public static final class SingletonHolder {
        /**
         * The shared tracker is created the first time SingletonHolder is accessed.
         */
        public static final DialogTracker INSTANCE = new DialogTracker();
    }
}
