/*
 * Animator listener adapter that overrides no callbacks, so it ignores every event.
 */
package com.obvavo.contact.elbelio.views.faster;

import android.animation.AnimatorListenerAdapter;

public final class HideAnimatorListener extends AnimatorListenerAdapter {

}
