/*
 * Pairs a file with live data carrying an integer progress value for it.
 */
package app.net;

import androidx.lifecycle.MutableLiveData;
import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class DownloadTask {
    @NotNull
    public MutableLiveData<Integer> progress;
    @NotNull
    public File file;
}
