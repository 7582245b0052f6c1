/*
 * Helpers that read typed columns from the cursor's current row by column name, and that open a
 * URI in an external viewer.
 */
package app.helpers2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import files.FileExtensionUtils;

import java.util.Locale;

public final class CursorUtils {
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, so a
     * missing column fails loudly instead of reading index -1.
     */
    public static final int getIntColumn(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * getInt and getIntValue are plain aliases of getIntColumn.
     */
    public static final int getInt(Cursor cursor, String columnName) {
        return getIntColumn(cursor, columnName);
    }

    public static final int getIntValue(Cursor cursor, String columnName) {
        return getIntColumn(cursor, columnName);
    }

    public static final long getIdColumn(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
    }

    public static final String getStringColumn(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    public static final void openFile(Activity activity, Uri uri, String mimeType, String path) {
        startViewIntent(activity, uri, mimeType, path);
    }

    public static final void startViewIntent(Activity activity, Uri uri, String mimeType, String path) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Only the intent gets the type lower-cased with the default locale; the retry check
        // compares the unlowered mimeType argument.
        String lowerCase = mimeType.toLowerCase(Locale.getDefault());
        intent.setDataAndType(uri, lowerCase);
        intent.addFlags(1);
        try {
            ActivityUtils.hideKeyboardOnUi(activity);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Retry once with the type derived from the path
            String pathMimeType = FileExtensionUtils.getMimeType(path);
            // The retry passes the path type as mimeType, so a second failure finds the two equal
            // and shows the toast. At most one retry happens, and an empty path type skips it.
            if (pathMimeType.length() > 0 && !mimeType.equals(pathMimeType)) {
                startViewIntent(activity, uri, pathMimeType, path);
            } else {
                BlockListChecker.showResourceToast(activity, 2131955575);
            }
        } catch (Exception e) {
            // Any other launch failure shows an error toast built from the exception.
            BlockListChecker.showErrorToast(activity, e);
        }
    }
}
