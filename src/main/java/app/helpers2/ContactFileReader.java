/*
 * Opens the uri through the activity's content resolver, parses contact cards from it with relaxed
 * parsing and hands the collected list to the callback on the thread that calls invoke. If the
 * stream cannot be opened, the callback gets an empty list instead, and other failures propagate
 * unchecked.
 */
package app.helpers2;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

import contactio.ContactReader;

import card.ContactCard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Reads all entries from the file at the given uri and passes them to the callback.
public final class ContactFileReader implements Function0 {

    public final ListLoadedCallback callback;
    public final FragmentActivity activity;
    public final Uri uri;


    public ContactFileReader(FragmentActivity activity, Uri uri, ListLoadedCallback callback) {
        this.activity = activity;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        try {
            Context appContext = this.activity;
            Uri uri = this.uri;
            ListLoadedCallback proxy = this.callback;
            InputStream inputStream;
            try {
                inputStream = appContext.getContentResolver().openInputStream(uri);
            } catch (Exception e) {
                // An open failure still reports through the callback, so the caller always gets a
                // list rather than an exception for this case.
                proxy.invoke(Collections.emptyList());
                return Unit.INSTANCE;
            }

            ContactReader reader;
            if (inputStream != null) {
                reader = new ContactReader(new InputStreamReader(inputStream));
            } else {
                reader = new ContactReader(new BufferedReader(new FileReader((File) null)));
            }
            // Set before the first readNext so lenient parsing applies to every entry.
            reader.settings.relaxedParsing = true;
            ArrayList entries;
            try {
                entries = new ArrayList<>();
                while (true) {
                    ContactCard nextEntry = reader.readNext();
                    // A null from readNext marks the end of input.
                    if (nextEntry == null) {
                        break;
                    }
                    entries.add(nextEntry);
                }
            } finally {
                // Closing the reader closes the stream under it, also when a read fails.
                reader.close();
            }
            // Runs only after the reader is closed and only if reading finished without throwing.
            proxy.invoke(entries);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Checked exceptions from reading or closing escape unwrapped, since invoke declares
            // none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is, and the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
