/*
 * Contract for exporting state as a Bundle and restoring it from a Parcelable.
 */
package app.pager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface Saveable {

    @NonNull
    Bundle saveState();

    void restoreState(@NonNull Parcelable savedState);

}
