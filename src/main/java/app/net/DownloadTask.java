package app.net;

import androidx.lifecycle.i0_2;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class DownloadTask {
    @NotNull
    public i0_2<Integer> progress;
    @NotNull
    public File file;
}
