package app.tracking;

import android.text.TextUtils;

import app.logging.KvStore;

import collections.SizeUtils;

import com.obvavo.contact.elbelio.MyApp;
import com.google.gson.internal.k_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.Charsets;
import kotlin.text.v_2;

import org.jetbrains.annotations.NotNull;

import textio.ReaderUtils;

public final class TrackWhiteListLoader {

    @NotNull
    public static final CopyOnWriteArrayList<String> whiteList = new CopyOnWriteArrayList<>();

    // Loads the list from the stored setting, falling back to the bundled asset file.
    public static void load(boolean force) {
        ArrayList mutableList;
        if (!whiteList.isEmpty() && !force) {
            return;
        }
        mutableList = new ArrayList();

        try {
            KvStore.INSTANCE.getClass();
            String stringOrEmpty = KvStore.getStringOrEmpty("track_white_list");
            if (stringOrEmpty.length() > 0) {
                Iterable iterable = (Iterable) v_2.C(stringOrEmpty, new String[]{","}, 0, 6);
                ArrayList trimmed = new ArrayList(SizeUtils.collectionSizeOrDefault(iterable, 10));
                for (String s : (Iterable<String>) iterable) {
                    trimmed.add(v_2.F(s).toString());
                }
                ArrayList copy = new ArrayList(trimmed);
                for (String s : (ArrayList<String>) copy) {
                }
                mutableList.addAll(copy);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        if (mutableList.isEmpty()) {
            mutableList = new ArrayList();

            try {
                boolean z = MyApp.appFlag;
                InputStream open = MyApp.AppAccessor.get().getAssets().open("track_white_list.txt");
                Charset charset = Charsets.UTF_8;

                InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                String content;
                try {
                    content = ReaderUtils.readText(bufferedReader);
                } catch (Throwable th) {
                    k_2.d(bufferedReader, th);
                    throw th;
                }

                k_2.d(bufferedReader, null);

                Iterable iterable2 = (Iterable) v_2.C(content, new String[]{","}, 0, 6);
                ArrayList destination = new ArrayList();

                for (Object next : iterable2) {
                    if (!TextUtils.isEmpty((String) next)) {
                        destination.add(next);
                    }
                }

                ArrayList<String> mutableList2 = new ArrayList<>(SizeUtils.collectionSizeOrDefault(destination, 10));

                for (String s : (ArrayList<String>) destination) {
                    mutableList2.add(v_2.F(s).toString());
                }

                mutableList.addAll(new ArrayList(mutableList2));
            } catch (Throwable th5) {
                th5.printStackTrace();
            }
        }
        whiteList.clear();
        whiteList.addAll(mutableList);
    }
}
