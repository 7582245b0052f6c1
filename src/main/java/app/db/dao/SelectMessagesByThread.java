/*
 * Reads every messages row with a given thread_id into CommMessage objects. Column positions are
 * looked up by name once; each row is then stepped and converted. Flags stored as integers become
 * booleans, participants and attachment are parsed from JSON by the owning DAO's shared
 * converters, and the other columns are copied. Because of this it must be built with the
 * MessageDaoImpl whose converters match the stored format.
 */
package app.db.dao;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.contacts.Recipient;
import kotlin.jvm.functions.Function1;
import app.db.model.CommMessage;
import app.db.model.CommMessageAttachment;

public final class SelectMessagesByThread implements Function1 {

    /**
     * Bound as the only parameter of the query.
     */
    public final long threadId;
    /**
     * Used only to reach its converters field, which parses participants and attachment.
     */
    public final MessageDaoImpl messageDao;

    public SelectMessagesByThread(long threadId, MessageDaoImpl messageDao) {
        this.threadId = threadId;
        this.messageDao = messageDao;
    }

    @Override
    public Object invoke(Object input) {
        final SQLiteConnection _connection = (SQLiteConnection) input;
        final String _sql = "SELECT * FROM messages WHERE thread_id = ?";
        // The statement is closed in finally, on both a normal return and a thrown error.
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            long _tmpThreadId = this.threadId;
            _stmt.bindLong(_argIndex, _tmpThreadId);
            // getColumnIndexOrThrow throws if a name is missing. With SELECT *, positions follow
            // the table's column order.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
            final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final int _columnIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read");
            final int _columnIndexOfThreadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thread_id");
            final int _columnIndexOfMms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_mms");
            final int _columnIndexOfAttachment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachment");
            final int _columnIndexOfSenderPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_phone_number");
            final int _columnIndexOfSenderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_name");
            final int _columnIndexOfSenderPhotoUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_photo_uri");
            final int _columnIndexOfSubscriptionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subscription_id");
            final int _columnIndexOfIsScheduled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_scheduled");
            final ArrayList<CommMessage> _result = new ArrayList<CommMessage>();
            while (_stmt.step()) {
                final CommMessage _item;
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final String _tmpBody;
                _tmpBody = _stmt.getText(_columnIndexOfBody);
                final int _tmpType;
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
                final int _tmpStatus;
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
                final ArrayList<Recipient> _tmpParticipants;
                final String _tmp;
                // A NULL column is passed to the converter as null rather than read as text, so
                // the converter decides what an absent participants value becomes.
                if (_stmt.isNull(_columnIndexOfParticipants)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_columnIndexOfParticipants);
                }
                _tmpParticipants = this.messageDao.converters.parseRecipients(_tmp);
                final int _tmpDate;
                _tmpDate = (int) (_stmt.getLong(_columnIndexOfDate));
                final boolean _tmpRead;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfRead));
                // Any nonzero value counts as true; for example, 1 or 2 both give read true.
                _tmpRead = _tmp_1 != 0;
                final long _tmpThreadId_1;
                _tmpThreadId_1 = _stmt.getLong(_columnIndexOfThreadId);
                final boolean _tmpIsMms;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfMms));
                _tmpIsMms = _tmp_2 != 0;
                final CommMessageAttachment _tmpAttachment;
                final String _tmp_3;
                if (_stmt.isNull(_columnIndexOfAttachment)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfAttachment);
                }
                // Same null handling as participants: a NULL attachment reaches parseContactDetail
                // as null.
                _tmpAttachment = this.messageDao.converters.parseContactDetail(_tmp_3);
                final String _tmpSenderPhoneNumber;
                _tmpSenderPhoneNumber = _stmt.getText(_columnIndexOfSenderPhoneNumber);
                final String _tmpSenderName;
                _tmpSenderName = _stmt.getText(_columnIndexOfSenderName);
                final String _tmpSenderPhotoUri;
                _tmpSenderPhotoUri = _stmt.getText(_columnIndexOfSenderPhotoUri);
                final int _tmpSubscriptionId;
                _tmpSubscriptionId = (int) (_stmt.getLong(_columnIndexOfSubscriptionId));
                final boolean _tmpIsScheduled;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsScheduled));
                _tmpIsScheduled = _tmp_4 != 0;
                // Arguments follow the CommMessage constructor's order, which matches the column
                // order the adapters write.
                _item = new CommMessage(_tmpId,_tmpBody,_tmpType,_tmpStatus,_tmpParticipants,_tmpDate,_tmpRead,_tmpThreadId_1,_tmpIsMms,_tmpAttachment,_tmpSenderPhoneNumber,_tmpSenderName,_tmpSenderPhotoUri,_tmpSubscriptionId,_tmpIsScheduled);
                _result.add(_item);
            }
            // Returns an empty ArrayList when no row has this thread_id.
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
