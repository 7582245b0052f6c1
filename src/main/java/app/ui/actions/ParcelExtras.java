/*
 * Reads typed Parcelable data through the class-checked getters: a Uri extra from an Intent and a
 * list of SelectionItem objects stored under the key "data".
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import call.model.SelectionItem;

import java.util.ArrayList;

public final class ParcelExtras {
    public static Object getUriExtra(Intent intent) {
        return intent.getParcelableExtra("chsySJhDIMpKNGke", Uri.class);
    }

    public static ArrayList getParcelableList(Bundle bundle) {
        return bundle.getParcelableArrayList("data", SelectionItem.class);
    }
}
