/*
 * Any touch sets pendingScroll, which stops ScrollRestoreListener from re-aligning; returning
 * false leaves the touch to normal handling.
 */
package app.contact;

import android.view.MotionEvent;
import android.view.View;

public final class UserTouchListener implements View.OnTouchListener {
  public final ContactChildFragment fragment;

  public UserTouchListener(ContactChildFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent ev) {
    fragment.pendingScroll = true;
    return false;
  }
}
