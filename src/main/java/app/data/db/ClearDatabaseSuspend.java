/*
 * Runs as a suspend function body that empties every table of the given database and then
 * completes with Unit. invoke builds a fresh instance tied to the caller's continuation through
 * create and runs it at once. The body contains no suspension point, so it finishes within that
 * one call.
 */
package app.data.db;

import com.facebook.share.internal.d_2;
import com.belvalia.belvalia.data.BelvaliaDatabase;
import core.Unit;
import coroutines.Continuation;
import functions.Function1;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class ClearDatabaseSuspend extends SuspendLambda implements Function1 {
    public final BelvaliaDatabase database;

    public ClearDatabaseSuspend(BelvaliaDatabase database, Continuation continuation) {
        super(1, continuation);
        this.database = database;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Only the database reference carries over to the new instance; the continuation is the
        // one passed in.
        return new ClearDatabaseSuspend(this.database, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ClearDatabaseSuspend) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.G(obj);
        // Wipes every table of the database
        this.database.clearAllTables();
        return Unit.INSTANCE;
    }
}
