/*
 * Serves as a two-argument callback with two modes picked by closeOnBlock: mode 0 shows the String
 * in view as a message when the flag is true, and any other mode stores each incoming coroutine
 * context element into the array in view.
 */
package app.callbacks

import androidx.fragment.app.FragmentActivity
import app.base.AppMVVMActivity
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ActionCallback2(
    val view: Serializable,
    val liveData: Any,
    val closeOnBlock: Int,
) : (Any, Any) -> Unit {
    override fun invoke(enabled: Any, msg: Any) {
        if (this.closeOnBlock == 0) {
            if (enabled as Boolean && (this.view as String).length > 0) {
                val activity: FragmentActivity = this.liveData as FragmentActivity
                // A FragmentActivity that is not an AppMVVMActivity shows nothing.
                val mvvmActivity: AppMVVMActivity<*, *>? = activity as? AppMVVMActivity<*, *>
                if (mvvmActivity != null) {
                    mvvmActivity.showMessage(this.view as String)
                }
            }
        } else {
            // Copies each context element into the next free slot of the array
            val element: CoroutineContext.Element = msg as CoroutineContext.Element
            val counter: Ref.IntRef = this.liveData as Ref.IntRef
            // Post-increment returns the old count, so the first call fills slot 0 and leaves the
            // counter at 1.
            val index: Int = counter.element++
            (this.view as Array<CoroutineContext>)[index] = element
        }
    }
}
