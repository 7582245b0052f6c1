/*
 * Reads and writes event rows through EventDatabaseHelper, mapping columns onto ConfigRecord: _id
 * to code, tXIS0opu (the event JSON text) to label, B2xxOc1wk (the AppIdentity id) to level and
 * event_eid to value, while oINMjRDl holds the internal id and only orders reads. Database
 * failures are caught inside each method, so callers get 0, an empty list or a boolean back.
 * helper and context are set by UploadManager.startUp.
 */
package app.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.tracking2.ConfigRecord;
import storage.AppIdentity;

public final class EventRecordStore {

    /**
     * Columns read by loadRecords; oINMjRDl is left out because it only orders the rows.
     */
    public static final String[] COLUMNS = {
            "_id",
            "tXIS0opu",
            "B2xxOc1wk",
            "event_eid"
    };
    public static final String[] COUNT_COLUMNS = {
            "count(*)"
    };
    /**
     * Sorts rows by oINMjRDl descending, ties by B2xxOc1wk descending; loadRecords takes the first
     * five rows of this order.
     */
    public static final String ORDER_BY = String.format(Locale.ENGLISH,
            "%s DESC,%s DESC",
            "oINMjRDl",
            "B2xxOc1wk");

    public EventDatabaseHelper helper;
    public Context context;

    /**
     * Counts all rows with count(*); gives 0 when the cursor is null, has no row or lacks the
     * column, or when an exception is thrown.
     */
    public final int countRecords() {
        try {
            Cursor c = this.helper.queryRecords(null, null, COUNT_COLUMNS);
            if (c != null) {
                try {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        int index = c.getColumnIndex("count(*)");
                        return (index != -1) ? c.getInt(index) : 0;
                    }
                } finally {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.e("b", "queryCount: " + e);
        }
        return 0;
    }

    /**
     * Returns up to five rows in ORDER_BY order, skipping rows whose code or level is 0 or whose
     * label is empty, and rows that fail to read. An empty list comes back when nothing is stored
     * or the query fails; a cursor, once obtained, is closed in the finally block.
     */
    @NonNull
    public final List loadRecords() {
        try {
            Cursor c = this.helper.queryRecords(ORDER_BY, String.valueOf(5), COLUMNS);
            if (c != null) {
                try {
                    if (c.getCount() > 0) {
                        List<ConfigRecord> list = new ArrayList<>(5);
                        while (c.moveToNext()) {
                            ConfigRecord cfg = new ConfigRecord();
                            try {
                                cfg.code = c.getInt(c.getColumnIndexOrThrow("_id"));
                                cfg.label = c.getString(c.getColumnIndexOrThrow("tXIS0opu"));
                                cfg.level = c.getInt(c.getColumnIndexOrThrow("B2xxOc1wk"));
                                cfg.value = c.getString(c.getColumnIndexOrThrow("event_eid"));
                                if (cfg.code != 0 && cfg.level != 0 && !TextUtils.isEmpty(cfg.label)) {
                                    list.add(cfg);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        return list;
                    }
                } finally {
                    c.close();
                }
            }
        } catch (Throwable ignored) {
        }
        return Collections.emptyList();
    }

    /**
     * Deletes rows by the nonzero code of each ConfigRecord, written as integers into one IN
     * clause with no arguments; codes 4, 0 and 9 give _id IN (4,9). A null or empty list does
     * nothing.
     */
    public final void deleteByIds(ArrayList list) {
        if (list == null) return;
        int size = list.size();
        if (size <= 0) return;
        ArrayList<String> ids = new ArrayList<>(size);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ConfigRecord cfg = (ConfigRecord) it.next();
            int id = cfg.code;
            if (id != 0) ids.add(String.valueOf(id));
        }
        try {
            StringBuilder sb = new StringBuilder("_id");
            sb.append(" IN (");
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0) sb.append(",");
                sb.append(ids.get(i));
            }
            sb.append(")");
            this.helper.deleteRecords(sb.toString(), null);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Stores the element's JSON text together with the AppIdentity id, internalId and eid. Returns
     * false only when serializing the element throws, for example on a null element; an empty text
     * or a failed insert still returns true.
     */
    public final boolean insertRecord(JsonElement element, int internalId, String eid) {
        try {
            String json = element.toString();
            boolean empty = TextUtils.isEmpty(json);
            if (!empty) {
                try {
                    EventDatabaseHelper helper = this.helper;
                    int appId = AppIdentity.getId(this.context);
                    ContentValues cv;
                    if (json == null) {
                        cv = null;
                    } else {
                        cv = new ContentValues(4);
                        cv.put("B2xxOc1wk", appId);
                        cv.put("tXIS0opu", json);
                        cv.put("oINMjRDl", internalId);
                        cv.put("event_eid", eid);
                    }
                    helper.insertRecord(cv);
                } catch (Throwable ignored) {
                }
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

}
