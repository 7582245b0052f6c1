/*
 * Runs caller-built SQL whose parameters are all ids and maps every result row to a CommMessage.
 * Rows are returned as a list in the order the query yields them. The list's elements are bound as
 * longs to parameters 1 to n in iteration order, so the query must hold exactly one ? per element.
 * The participants and attachment columns hold JSON text decoded by the owning MessageDaoImpl's
 * converters. The statement is closed whether mapping succeeds or throws, and failures are
 * rethrown unchanged.
 */
package app.db.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.util.CursorUtil;
import app.db.model.CommMessage;
import app.db.model.CommMessageAttachment;

import kotlin.jvm.functions.Function1;

import app.contacts.Recipient;

public final class MessagesByIdsQuery implements Function1 {
    /**
     * Must contain one placeholder per element of ids, in the same order.
     */
    public final String query;
    /**
     * Elements must be Numbers; anything else fails the cast while binding.
     */
    public final List ids;
    /**
     * Supplies the converters used to decode the JSON columns.
     */
    public final MessageDaoImpl owner;


    public MessagesByIdsQuery(String str, List list, MessageDaoImpl messageDaoImpl) {
        this.query = str;
        this.ids = list;
        this.owner = messageDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int _columnIndexOfId;
            int _columnIndexOfBody;
            int _columnIndexOfType;
            int _columnIndexOfStatus;
            int _columnIndexOfParticipantsJson;
            int _columnIndexOfDateTS;
            int _columnIndexOfReadStatus;
            int _columnIndexOfThreadId;
            int _columnIndexOfIsMms;
            int _columnIndexOfMediaJson;
            int _columnIndexOfSenderNumber;
            int _columnIndexOfSenderName;
            int _columnIndexOfSenderAvatarUri;
            int _columnIndexOfSimId;
            int _columnIndexOfIsScheduled;
            List list2 = this.ids;
            MessageDaoImpl messageDaoImpl = this.owner;
            SQLiteConnection __db = (SQLiteConnection) obj;
            String __query = this.query;
            String _sql = __query;
            SQLiteStatement _stmt = __db.prepare(_sql);
            List _result;
            try {
                // SQLite parameters are 1-based, so ids [7, 9] bind 7 to the first ? and 9 to the
                // second.
                int _argIndex = 1;
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    _stmt.bindLong(_argIndex, ((Number) it.next()).longValue());
                    _argIndex++;
                }
                // Resolved by name, so the mapping holds whatever column order the caller's SELECT
                // returns.
                _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id");
                _columnIndexOfBody = CursorUtil.getColumnIndex(_stmt, "body");
                _columnIndexOfType = CursorUtil.getColumnIndex(_stmt, "type");
                _columnIndexOfStatus = CursorUtil.getColumnIndex(_stmt, "status");
                _columnIndexOfParticipantsJson = CursorUtil.getColumnIndex(_stmt, "participants");
                _columnIndexOfDateTS = CursorUtil.getColumnIndex(_stmt, "date");
                _columnIndexOfReadStatus = CursorUtil.getColumnIndex(_stmt, "read");
                _columnIndexOfThreadId = CursorUtil.getColumnIndex(_stmt, "thread_id");
                _columnIndexOfIsMms = CursorUtil.getColumnIndex(_stmt, "is_mms");
                _columnIndexOfMediaJson = CursorUtil.getColumnIndex(_stmt, "attachment");
                _columnIndexOfSenderNumber = CursorUtil.getColumnIndex(_stmt, "sender_phone_number");
                _columnIndexOfSenderName = CursorUtil.getColumnIndex(_stmt, "sender_name");
                _columnIndexOfSenderAvatarUri = CursorUtil.getColumnIndex(_stmt, "sender_photo_uri");
                _columnIndexOfSimId = CursorUtil.getColumnIndex(_stmt, "subscription_id");
                _columnIndexOfIsScheduled = CursorUtil.getColumnIndex(_stmt, "is_scheduled");
                // With no matching rows the result is an empty list, never null.
                _result = new ArrayList();
                while (true) {
                    if (!_stmt.step()) {
                        break;
                    }
                    long _tmpId = _stmt.getLong(_columnIndexOfId);
                    String _tmpBody = _stmt.getText(_columnIndexOfBody);
                    int _tmpType = (int) _stmt.getLong(_columnIndexOfType);
                    int _tmpStatus = (int) _stmt.getLong(_columnIndexOfStatus);
                    // A NULL column is passed as null to the converter rather than read with
                    // getText.
                    String _tmp = _stmt.isNull(_columnIndexOfParticipantsJson) ? null : _stmt.getText(_columnIndexOfParticipantsJson);
                    ArrayList<Recipient> _tmpParticipants = messageDaoImpl.converters.parseRecipients(_tmp);
                    // date is read as a long and cast to int, which keeps only its low 32 bits.
                    int _tmpDateTS = (int) _stmt.getLong(_columnIndexOfDateTS);
                    // Any nonzero stored value reads as true, as for is_mms and is_scheduled
                    // below.
                    boolean _tmpReadStatus_ = (int) _stmt.getLong(_columnIndexOfReadStatus) != 0;
                    long _tmpThreadId = _stmt.getLong(_columnIndexOfThreadId);
                    boolean _tmpIsMms_TSM = (int) _stmt.getLong(_columnIndexOfIsMms) != 0;
                    String str = _stmt.isNull(_columnIndexOfMediaJson) ? null : _stmt.getText(_columnIndexOfMediaJson);
                    CommMessageAttachment _tmpMediaMsg = messageDaoImpl.converters.parseContactDetail(str);
                    String _tmpSenderNumber = _stmt.getText(_columnIndexOfSenderNumber);
                    String _tmpSenderName = _stmt.getText(_columnIndexOfSenderName);
                    String _tmpSenderAvatarUri = _stmt.getText(_columnIndexOfSenderAvatarUri);
                    int _tmpSimId = (int) _stmt.getLong(_columnIndexOfSimId);
                    // is_scheduled is read inline and converted to a boolean the same way as read.
                    CommMessage _item = new CommMessage(_tmpId, _tmpBody, _tmpType, _tmpStatus, _tmpParticipants, _tmpDateTS, _tmpReadStatus_, _tmpThreadId, _tmpIsMms_TSM, _tmpMediaMsg, _tmpSenderNumber, _tmpSenderName, _tmpSenderAvatarUri, _tmpSimId, (int) _stmt.getLong(_columnIndexOfIsScheduled) != 0);
                    _result.add(_item);
                }
            } finally {
                // Closed in finally so a failure while mapping a row still releases the statement.
                _stmt.close();
            }
            return _result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
