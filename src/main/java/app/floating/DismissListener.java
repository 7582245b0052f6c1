/*
 * Single-method callback interface; implementers put their dismissal handling in onDismiss.
 */
package app.floating;

public interface DismissListener {
    void onDismiss();
}
