package sms.mms;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The system SMS store (authorities sms, mms, mms-sms) as a test stands it in: SMS rows, threads made per
 * recipient set, canonical addresses and the conversations view; MMS tables stay empty.
 */
public final class TestSmsStore extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the store for the test's application. */
    public static TestSmsStore install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "sms;mms;mms-sms";
        return Robolectric.buildContentProvider(TestSmsStore.class).create(info).get();
    }

    @Override public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)");
        db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, recipient_ids TEXT)");
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, date INTEGER, read INTEGER DEFAULT 0,"
                + " seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER, subject TEXT, body TEXT, sub_id INTEGER DEFAULT -1)");
        db.execSQL("CREATE TABLE mms (_id INTEGER PRIMARY KEY, thread_id INTEGER, date INTEGER, read INTEGER, msg_box INTEGER, sub_id INTEGER)");
        return true;
    }

    private static final String CONVERSATIONS = "(SELECT t._id AS _id, t.recipient_ids AS recipient_ids,"
            + " (SELECT body FROM sms WHERE thread_id = t._id ORDER BY date DESC LIMIT 1) AS snippet,"
            + " (SELECT MAX(date) FROM sms WHERE thread_id = t._id) AS date,"
            + " (SELECT COUNT(*) FROM sms WHERE thread_id = t._id) AS message_count,"
            + " (SELECT MIN(read) FROM sms WHERE thread_id = t._id) AS read FROM threads t)";

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        List<String> path = uri.getPathSegments();
        if ("mms-sms".equals(uri.getAuthority())) {
            if (path.get(0).equals("threadID")) {
                return db.rawQuery("SELECT ? AS _id", new String[] {String.valueOf(threadFor(uri.getQueryParameters("recipient")))});
            }
            if (path.get(0).equals("canonical-address")) {
                return db.rawQuery("SELECT address FROM canonical_addresses WHERE _id = ?", new String[] {path.get(1)});
            }
            return query(CONVERSATIONS, projection, selection, args, sort);
        }
        if ("mms".equals(uri.getAuthority())) return path.isEmpty() ? query("mms", projection, selection, args, sort) : null;
        return query("sms", projection, selection, args, sort);
    }

    private Cursor query(String table, String[] projection, String selection, String[] args, String sort) {
        SQLiteQueryBuilder b = new SQLiteQueryBuilder();
        b.setTables(table);
        return b.query(db, projection, selection, args, null, null, orderOf(sort), limit(sort));
    }

    private static String orderOf(String sort) {
        return sort == null ? null : sort.split(" LIMIT ")[0];
    }

    private static String limit(String sort) {
        if (sort == null || !sort.contains(" LIMIT ")) return null;
        return sort.split(" LIMIT ")[1].replaceAll("(\\d+) OFFSET (\\d+)", "$2,$1");
    }

    private long threadFor(List<String> recipients) {
        StringBuilder ids = new StringBuilder();
        for (String address : recipients) {
            long id;
            try (Cursor c = db.rawQuery("SELECT _id FROM canonical_addresses WHERE address = ?", new String[] {address})) {
                ContentValues v = new ContentValues();
                v.put("address", address);
                id = c.moveToFirst() ? c.getLong(0) : db.insert("canonical_addresses", null, v);
            }
            ids.append(ids.length() == 0 ? "" : " ").append(id);
        }
        try (Cursor c = db.rawQuery("SELECT _id FROM threads WHERE recipient_ids = ?", new String[] {ids.toString()})) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        ContentValues v = new ContentValues();
        v.put("recipient_ids", ids.toString());
        return db.insert("threads", null, v);
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        if (!"sms".equals(uri.getAuthority())) return null;
        return ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, db.insert("sms", null, values));
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
        if (!"sms".equals(uri.getAuthority())) return 0;
        if (uri.getPathSegments().size() == 1) return db.update("sms", values, "_id = ?", new String[] {uri.getLastPathSegment()});
        return db.update("sms", values, selection, args);
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        if ("mms-sms".equals(uri.getAuthority()) && path.size() == 2) return db.delete("sms", "thread_id = ?", new String[] {path.get(1)});
        if (!"sms".equals(uri.getAuthority())) return 0;
        if (path.size() == 1) return db.delete("sms", "_id = ?", new String[] {path.get(0)});
        return db.delete("sms", selection, args);
    }

    @Override public String getType(Uri uri) {
        return null;
    }

    /** The rows of content://sms matching [selection], as "type:body" strings. */
    public String rows(String selection, String... args) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.query("sms", new String[] {"type", "body"}, selection, args, null, null, "_id")) {
            while (c.moveToNext()) out.append(out.length() == 0 ? "" : ",").append(c.getInt(0)).append(':').append(c.getString(1));
        }
        return out.toString();
    }

    /** An SMS-DELIVER PDU (3gpp, UCS-2 text) from [from] with [body]. */
    public static byte[] deliverPdu(String from, String body) {
        String digits = from.replace("+", "");
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        byte[] pdu = new byte[4 + (digits.length() + 1) / 2 + 10 + text.length];
        int i = 0;
        pdu[i++] = 0x00;                       // no service centre
        pdu[i++] = 0x04;                       // SMS-DELIVER
        pdu[i++] = (byte) digits.length();
        pdu[i++] = (byte) (from.startsWith("+") ? 0x91 : 0x81);
        for (int d = 0; d < digits.length(); d += 2) {
            int lo = digits.charAt(d) - '0';
            int hi = d + 1 < digits.length() ? digits.charAt(d + 1) - '0' : 0xF;
            pdu[i++] = (byte) (hi << 4 | lo);
        }
        pdu[i++] = 0x00;                       // protocol
        pdu[i++] = 0x08;                       // UCS-2
        byte[] time = {0x62, 0x21, (byte) 0x91, 0x71, 0x00, 0x00, 0x00};
        System.arraycopy(time, 0, pdu, i, 7);
        i += 7;
        pdu[i++] = (byte) text.length;
        System.arraycopy(text, 0, pdu, i, text.length);
        return pdu;
    }

    /** Runs the main looper until [done] holds (at most ~10 s), letting background work go on between turns. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
