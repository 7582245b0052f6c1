/*
 * Declares two no-argument callbacks, onShow and onDismiss, which an implementer uses to receive
 * show and dismiss events.
 */
package app.ads.dialog;

public interface DialogListener {
    void onShow();
    void onDismiss();
}
