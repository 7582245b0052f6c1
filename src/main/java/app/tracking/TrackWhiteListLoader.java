/*
 * Fills the shared whitelist from a comma-separated KvStore setting, or from the bundled asset
 * file when the setting yields nothing. Without force, a list that is already filled is kept and
 * nothing is read. Errors from either source are printed and swallowed. If both sources fail, the
 * shared list ends up empty.
 */
package app.tracking;

import kotlin.text.StringsKt;
import android.text.TextUtils;

import app.logging.KvStore;

import kotlin.collections.CollectionsKt;

import com.obvavo.contact.elbelio.MyApp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

import kotlin.io.TextStreamsKt;

public final class TrackWhiteListLoader {

    /**
     * Shared copy-on-write list, so readers can iterate it while it is being replaced.
     */
    @NotNull
    public static final CopyOnWriteArrayList<String> whiteList = new CopyOnWriteArrayList<>();

    // Loads the list from the stored setting, falling back to the bundled asset file.
    public static void load(boolean force) {
        ArrayList mutableList;
        // Only an empty list or a true force flag triggers a reload.
        if (!whiteList.isEmpty() && !force) {
            return;
        }
        mutableList = new ArrayList();

        try {
            KvStore.INSTANCE.getClass();
            String stringOrEmpty = KvStore.getStringOrEmpty("track_white_list");
            // An empty setting skips straight to the asset fallback.
            if (stringOrEmpty.length() > 0) {
                Iterable iterable = (Iterable) StringsKt.split(stringOrEmpty, new String[]{","}, false, 0);
                ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String s : (Iterable<String>) iterable) {
                    // Pieces are trimmed but not dropped, so "a, ,b" gives a, an empty string and
                    // b.
                    trimmed.add(StringsKt.trim(s).toString());
                }
                ArrayList copy = new ArrayList(trimmed);
                for (String s : (ArrayList<String>) copy) {
                }
                mutableList.addAll(copy);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // Reached when the setting is empty or reading it threw; a non-empty setting always yields
        // at least one piece.
        if (mutableList.isEmpty()) {
            mutableList = new ArrayList();

            try {
                InputStream open = MyApp.getInstance().getAssets().open("track_white_list.txt");
                Charset charset = Charsets.UTF_8;

                InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                String content;
                try {
                    content = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    // On a read failure the reader is closed, and the error then goes to the outer
                    // catch.
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                    throw th;
                }

                kotlin.io.CloseableKt.closeFinally(bufferedReader, null);

                Iterable iterable2 = (Iterable) StringsKt.split(content, new String[]{","}, false, 0);
                ArrayList destination = new ArrayList();

                for (Object next : iterable2) {
                    // Empty pieces are dropped before trimming, so "a,,b" gives a and b, while a
                    // piece of only spaces survives as an empty string.
                    if (!TextUtils.isEmpty((String) next)) {
                        destination.add(next);
                    }
                }

                ArrayList<String> mutableList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destination, 10));

                for (String s : (ArrayList<String>) destination) {
                    mutableList2.add(StringsKt.trim(s).toString());
                }

                mutableList.addAll(new ArrayList(mutableList2));
            } catch (Throwable th5) {
                th5.printStackTrace();
            }
        }
        // The shared list is replaced even when both sources gave nothing.
        whiteList.clear();
        whiteList.addAll(mutableList);
    }
}
