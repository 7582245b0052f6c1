package botX

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * MainActivity hands itself over here on every resume, before super.onResume. What the original
 * guard did with it is not known from the tree (nothing else calls it); this keeps a weak reference
 * to the screen last handed over, so it never keeps a finished screen alive.
 */
object ActivityGuard {
    private var last: WeakReference<Activity>? = null

    /** Records [activity] as the screen last resumed and returns it. */
    @JvmStatic
    fun get(activity: Activity): Activity {
        last = WeakReference(activity)
        return activity
    }
}
