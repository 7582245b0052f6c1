/*
 * Packs several unrelated one-argument callbacks into one Function1. The kind set at construction
 * picks a branch of invoke, first and second carry that branch's inputs, and the invoke argument
 * supplies the rest. Kinds 0 to 2 work on a SQLiteConnection: they bind a list of longs into
 * prepared SQL, load records whose phones text contains a number, or bulk-insert entities through
 * a DAO's adapter. Kind 3 reacts to a Boolean on the main screen, kind 4 makes one plan the only
 * selected one, and kind 5 handles a tap on the call-end screen. Every other kind hands a message
 * to the composer activity's sendMessage.
 */
package app.db.dao;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.alnolix.AlnoLixCache;
import ads.delegate.RewardInterFullNativeDelegate;
import analytics.AnalyticsLogger;
import app.subscribe.model.Plan;
import app.binding.DispatchThunk;
import app.callhelper.MessageChecker;
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import app.compose.MessageComposer;
import app.compose.SelectionAdapter;
import app.db.converter.JsonTypesAlt;
import app.marknum.model.CallRecord;
import app.db.model.CommMessage;
import subscribe.dialog.SubscribeDialog;
import app.tracking.AdConfig;
import app.ui.binding.NativeAdsPageBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One function body shared by several callers; kind selects which action runs.
public final class MultiActionFunction implements Function1 {

    /**
     * Fixed at construction. Values 0 to 5 each pick their own branch, and any other value falls
     * to default.
     */
    public final int kind;

    /**
     * Its type depends on kind: SQL text for 0, a phone string for 1, a DAO for 2, an activity for
     * 3 and 5, a dialog for 4, and the adapter for any other kind.
     */
    public final Object first;

    /**
     * Its type depends on kind: a list of ids, a mark-number DAO, entities, an Intent, a Plan, a
     * page binding or a message.
     */
    public final Object second;

    /**
     * Nothing checks that type matches the argument types; a mismatch shows up only as a
     * ClassCastException when invoke reaches that branch.
     */
    public MultiActionFunction(final int type, final Object first, final Object second) {
        this.kind = type;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument is a SQLiteConnection for kinds 0 to 2 and a Boolean for kind 3, and it is
     * ignored otherwise. Kind 1 returns a list, and every other branch returns Unit.
     */
    @Override
    @SuppressWarnings("all")
    public Object invoke(final Object activityMainBinding) {
        final Object second = this.second;
        final Object first = this.first;

        switch (this.kind) {

            case 0: {
                // For ids [5, 9] the loop binds 5 at slot 1 and 9 at slot 2, so the SQL needs
                // exactly as many placeholders as the list has elements.
                final SQLiteConnection _connection = (SQLiteConnection) activityMainBinding;
                final String _sql = (String) first;
                final List _ids = (List) second;
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _index = 1;
                    Iterator _iterator = _ids.iterator();
                    while (_iterator.hasNext()) {
                        // Integer and Long elements both work through Number; a null element
                        // throws before the statement runs.
                        long _item = ((Number) _iterator.next()).longValue();
                        _stmt.bindLong(_index, _item);
                        _index++;
                    }
                    // A single step executes the statement, and no rows are read back.
                    _stmt.step();
                }
                finally {
                    // The statement is closed even when binding or stepping throws.
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }
            case 1 : {

                final String _phone = (String) first;
                final MarkNumDao _dao = (MarkNumDao) second;
                // Substring match on the stored phones text: phone 123 matches a row whose phones
                // JSON contains 5551234.
                final SQLiteStatement _stmt = (((SQLiteConnection) activityMainBinding).prepare("SELECT * FROM marknumentity WHERE phones LIKE '%' || ? || '%'"));
                try {
                    _stmt.bindText(1, _phone);
                    // Column indexes are looked up once before the loop, and a missing column
                    // throws before any row is read.
                    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _columnIndexOfFromType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromType");
                    final int _columnIndexOfPhones = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phones");
                    final int _columnIndexOfMarkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "markType");
                    final int _columnIndexOfMarkNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "markNum");
                    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                    final int _columnIndexOfCreateData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createData");
                    final int _columnIndexOfUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateDate");
                    final int _columnIndexOfAttribute1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute1");
                    final int _columnIndexOfAttribute2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute2");
                    final int _columnIndexOfAttribute3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute3");
                    final int _columnIndexOfAttribute4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute4");
                    final int _columnIndexOfAttribute5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute5");
                    final ArrayList _result = new ArrayList();
                    while (_stmt.step()) {
                        final long _tmpId = _stmt.getLong(_columnIndexOfId);
                        final int _tmpFromType = (int) _stmt.getLong(_columnIndexOfFromType);
                        final String _tmpPhonesJson = _stmt.getText(_columnIndexOfPhones);
                        final JsonTypesAlt _converter = _dao.converter;
                        // The phones column holds JSON, which the DAO's converter decodes into an
                        // ArrayList using its string-list type.
                        final ArrayList _tmpPhones = (ArrayList) _converter.gson.fromJson(_tmpPhonesJson, _converter.stringListType);
                        final int _tmpMarkType = (int) _stmt.getLong(_columnIndexOfMarkType);
                        final int _tmpMarkNum = (int) _stmt.getLong(_columnIndexOfMarkNum);
                        final int _tmpStatus = (int) _stmt.getLong(_columnIndexOfStatus);
                        final long _tmpCreateData = _stmt.getLong(_columnIndexOfCreateData);
                        final long _tmpUpdateDate = _stmt.getLong(_columnIndexOfUpdateDate);
                        final String _tmpAttribute1 = _stmt.getText(_columnIndexOfAttribute1);
                        final String _tmpAttribute2 = _stmt.getText(_columnIndexOfAttribute2);
                        final String _tmpAttribute3 = _stmt.getText(_columnIndexOfAttribute3);
                        final String _tmpAttribute4 = _stmt.getText(_columnIndexOfAttribute4);
                        final String _tmpAttribute5 = _stmt.getText(_columnIndexOfAttribute5);
                        final CallRecord _item = new CallRecord(_tmpId, _tmpFromType, _tmpPhones, _tmpMarkType, _tmpMarkNum, _tmpStatus, _tmpCreateData, _tmpUpdateDate, _tmpAttribute1, _tmpAttribute2, _tmpAttribute3, _tmpAttribute4, _tmpAttribute5);
                        _result.add(_item);
                    }

                    // With no matching rows this is an empty list. The finally block closes the
                    // statement after the list is built.
                    return _result;
                }
                finally {
                    _stmt.close();
                }
            }
            case 2 : {

                final SQLiteConnection _connection = (SQLiteConnection) activityMainBinding;
                final NuisanceDaoImpl _dao = (NuisanceDaoImpl) first;
                final Iterable _entities = (Iterable) second;
                // Inserts all entities on the connection passed in, using the DAO's own adapter
                // and its conflict rule.
                _dao.insertAdapter.insert(_connection, _entities);
                return Unit.INSTANCE;
            }
            case 3 : {

                // Unboxes the argument, so a null Boolean throws here.
                final boolean _value = ((Boolean) activityMainBinding).booleanValue();

                int _state = MainActivity.DEFAULT_TAB;

                // Only false runs the body; true returns Unit with no effect.
                if (!_value) {
                    MessageChecker.INSTANCE.check();
                    final Intent _intent = (Intent) second;
                    final MainActivity _activity = (MainActivity) first;

                    _activity.handleNotificationIntent(_intent);

                    _activity.checkPendingAd();

                    // The coroutine runs in the activity's lifecycle scope and is cancelled when
                    // that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(_activity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new MainActivity.DelayedResumeCoroutine(_activity, null));
                }

                return Unit.INSTANCE;
            }

            case 4 : {

                final SubscribeDialog _dialog = (SubscribeDialog) first;

                // Clearing every plan before marking the chosen one keeps a single plan selected;
                // marking first would let this loop clear it.
                final Iterator _iterator = _dialog.getViewModel().getPlans().iterator();
                while (_iterator.hasNext()) {
                    ((Plan) _iterator.next()).selected = false;
                }

                final Plan _plan = (Plan) second;

                _plan.selected = true;
                _dialog.updatePlans();

                return Unit.INSTANCE;
            }

            case 5 : {
                final CallEndActivity _activity = (CallEndActivity) first;

                final int _tipType = _activity.callType;

                // callType picks the event: 1 logs the id tip, 2 the report tip, and any other
                // value the add-contact tip.
                String _eventName = null;
                if (_tipType == 1) {
                    _eventName = "callfinish_idtips_add_click";
                }
                else {
                    if (_tipType == 2) _eventName = "callfinish_reporttips_add_click";

                    else _eventName = "callfinish_addcontacttips_add_click";
                }
                AnalyticsLogger.logEvent(_eventName);
                final int _type = _activity.callType;

                // Only type 1 goes through the interstitial path; second is never read here, so it
                // may be any value for this type.
                if (_type == 1) {
                    final AdConfig _adConfig = AlnoLixCache.peekAd("report_detail_interstitial");

                    // The interstitial shows only when a cached config exists; otherwise the
                    // report action runs directly for type 1.
                    if (_adConfig != null) {
                        final DispatchThunk _action = new DispatchThunk(_activity, 9);

                        RewardInterFullNativeDelegate.showAdPrepare(_activity, "report_detail_interstitial", "", false, _adConfig, (Function0) _action);
                    } else {
                        new DispatchThunk(_activity, 9).invoke();
                    }
                }
                else {
                    // second must be a NativeAdsPageBinding for every type other than 1.
                    final AppCompatImageView _icon = ((NativeAdsPageBinding) second).iconTop;
                    // Type 2 passes 3 to showAdThenExit, and any other non-1 type passes 1.
                    if (_type == 2) {
                        _activity.showAdThenExit(_icon, 3);
                    }
                    else {
                        _activity.showAdThenExit(_icon, 1);
                    }
                }
                return Unit.INSTANCE;
            }

            // Any kind outside 0 to 5, negative values included, reaches this branch.
            default: {
                // Hands the message to the composer's selection callback.
                // first is the thread list's adapter (ThreadItemBinder, kind 6): the failed-send icon sends the message again.
                final SelectionAdapter _composer = (SelectionAdapter) first;
                final CommMessage _message = (CommMessage) second;

                // Calls sendMessage on the composer's activity field with the message held in
                // second.
                _composer.activity.sendMessage(_message);

                return Unit.INSTANCE;
            }
        }
    }
}
