/*
 * Holds the suspended state of SupportTransactor.transaction so that the call can be resumed. The
 * connection and database fields carry values across the suspension point. invokeSuspend stores
 * the resumed result and re-enters transaction with this continuation.
 */
package db.driver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.db.SupportSQLiteDatabase;

@DebugMetadata(c = "androidx.room.driver.SupportSQLitePooledConnection", f = "SupportSQLiteConnectionPool.android.kt", l = {83}, m = "transaction")
public final class TransactionContinuation<R> extends ContinuationImpl {
    public Object result;
    public int resultFlags;

    public SupportTransactor connection;

    public SupportSQLiteDatabase transaction;
    public final SupportTransactor owner;

    public TransactionContinuation(SupportTransactor owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resumed. transaction is then called with
        // null arguments, so it must take its state from this object.
        resultFlags = this.resultFlags | Integer.MIN_VALUE;
        return this.owner.transaction(null, null, this);
    }
}
