// Stand-in for androidx.viewbinding.ViewBinding (build-tools view binding runtime, not served): a binding exposes its root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
