/*
 * Executes one caller-supplied SQL statement whose first two placeholders take text and whose
 * later placeholders take ids from a list, stepping once and returning Unit. The statement is
 * closed in the catch on the failing path and after it on the normal path.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateIdsStatement implements Function1 {
    public final String sql;
    public final String firstArg;
    public final String secondArg;
    public final List args;

    public UpdateIdsStatement(String query, List args, String firstArg, String secondArg) {
        this.sql = query;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.args = args;
    }

    @Override
    public final Object invoke(Object db) {
        String str = this.firstArg;
        String str2 = this.secondArg;
        List list = this.args;
        SQLiteStatement statement = ((SQLiteConnection) db).prepare(this.sql);
        try {
            statement.bindText(1, str);
            // A null second argument becomes SQL NULL; the first is bound as text with no null
            // check.
            if (str2 == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, str2);
            }
            // the id arguments follow the two text arguments
            int index = 3;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Each id is narrowed with intValue before binding, so only int-range values bind
                // unchanged; two ids fill placeholders 3 and 4.
                statement.bindLong(index, ((Number) iterator.next()).intValue());
                index++;
            }
            statement.step();
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
        statement.close();
        return Unit.INSTANCE;
    }
}
